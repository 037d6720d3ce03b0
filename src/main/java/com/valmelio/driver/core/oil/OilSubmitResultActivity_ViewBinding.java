/*
 * Looks up the two TextViews of OilSubmitResultActivity by id and assigns them to its fields;
 * Utils.findRequiredViewAsType fails if a view is missing or of another type. unbind clears the
 * fields again.
 */
package com.valmelio.driver.core.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class OilSubmitResultActivity_ViewBinding implements Unbinder {
  private OilSubmitResultActivity target;

  public OilSubmitResultActivity_ViewBinding(OilSubmitResultActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OilSubmitResultActivity_ViewBinding(OilSubmitResultActivity target, View source) {
    this.target = target;

    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.look_record = Utils.findRequiredViewAsType(source, R.id.look_record, "field 'look_record'", TextView.class);
  }

  @Override
  public void unbind() {
    OilSubmitResultActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.look_record = null;
  }
}
