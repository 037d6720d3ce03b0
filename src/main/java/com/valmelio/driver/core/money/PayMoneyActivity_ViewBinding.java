/*
 * Butterknife-style binding that fills PayMoneyActivity's pay_money and btn_submit fields from the
 * layout and clears them again in unbind. Both lookups throw at bind time if an id is missing or
 * has the wrong type, and a second unbind throws because the first call clears target.
 */
package com.valmelio.driver.core.money;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target, View source) {
    this.target = target;

    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_money = null;
    target.btn_submit = null;
  }
}
