/*
 * Connects CheckCarConditionActivity's annotated fields and its confirm click to views found under
 * a root view, and undoes that on unbind. The single-argument constructor uses the window's decor
 * view as the root, so the layout must already be set. Each lookup is required and throws if its
 * id is not found.
 */
package com.valmelio.driver.core.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class CheckCarConditionActivity_ViewBinding implements Unbinder {
  private CheckCarConditionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view2131362006;

  public CheckCarConditionActivity_ViewBinding(CheckCarConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckCarConditionActivity_ViewBinding(final CheckCarConditionActivity target,
      View source) {
    this.target = target;

    View view;
    target.lyCarLength = Utils.findRequiredViewAsType(source, R.id.ly_car_length, "field 'lyCarLength'", LinearLayout.class);
    target.editCarLength = Utils.findRequiredViewAsType(source, R.id.edit_car_length, "field 'editCarLength'", TextView.class);
    target.car_other = Utils.findRequiredViewAsType(source, R.id.car_other, "field 'car_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131362006 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckCarConditionActivity target = this.target;
    // A second unbind fails fast rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyCarLength = null;
    target.editCarLength = null;
    target.car_other = null;

    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
