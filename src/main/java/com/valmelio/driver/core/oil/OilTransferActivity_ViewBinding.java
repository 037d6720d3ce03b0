/*
 * Binds eight views of an OilTransferActivity layout into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the whole window through its decor view;
 * the two-argument one searches any given view. unbind may run only once per binding.
 */
package com.valmelio.driver.core.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class OilTransferActivity_ViewBinding implements Unbinder {
  private OilTransferActivity target;

  /**
   * The decor view is the root of the activity window, so every id set through setContentView can
   * be found under it.
   */
  public OilTransferActivity_ViewBinding(OilTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilTransferActivity_ViewBinding(OilTransferActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name goes into that error message.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.driver_lay = Utils.findRequiredViewAsType(source, R.id.driver_lay, "field 'driver_lay'", LinearLayout.class);
    target.switch_money = Utils.findRequiredViewAsType(source, R.id.switch_money, "field 'switch_money'", TextView.class);
  }

  @Override
  public void unbind() {
    OilTransferActivity target = this.target;
    // target is set to null just below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_money = null;
    target.btn_submit = null;
    target.identify = null;
    target.name = null;
    target.all_money = null;
    target.driver_lay = null;
    target.switch_money = null;
  }
}
