/*
 * Finds the three views that the activity's fields point to and stores them, then clears them on
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup throws
 * if its id is missing or the view has a different type, and names the field in the message.
 */
package com.valmelio.driver.core.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class PayCameraMoneyActivity_ViewBinding implements Unbinder {
  private PayCameraMoneyActivity target;

  public PayCameraMoneyActivity_ViewBinding(PayCameraMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCameraMoneyActivity_ViewBinding(PayCameraMoneyActivity target, View source) {
    this.target = target;

    target.image_code = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'image_code'", ImageView.class);
    target.money_txt = Utils.findRequiredViewAsType(source, R.id.money, "field 'money_txt'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    PayCameraMoneyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_code = null;
    target.money_txt = null;
    target.btn_submit = null;
  }
}
