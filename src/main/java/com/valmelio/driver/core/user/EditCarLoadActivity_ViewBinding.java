/*
 * Connects EditCarLoadActivity to its views: the constructor finds the load input and confirm
 * button under a root view, stores the input on the activity and sends confirm clicks to
 * target.onClick(), and unbind() undoes this once.
 */
package com.valmelio.driver.core.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;

/**
 * Butterknife binding for EditCarLoadActivity (the generated file was not in the sources; same
 * form as the committed bindings).
 */
public class EditCarLoadActivity_ViewBinding implements Unbinder {
  private EditCarLoadActivity target;

  private View viewActionSure;

  public EditCarLoadActivity_ViewBinding(EditCarLoadActivity target) {
    // The decor view as root lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EditCarLoadActivity_ViewBinding(final EditCarLoadActivity target, View source) {
    this.target = target;

    View view;
    target.editCarLoad = Utils.findRequiredViewAsType(source, R.id.edit_car_load, "field 'editCarLoad'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.action_sure, "method 'onClick'");
    viewActionSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditCarLoadActivity target = this.target;
    // A second unbind() throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCarLoad = null;

    // Clearing the listener drops the view's hold on the activity.
    viewActionSure.setOnClickListener(null);
    viewActionSure = null;
  }
}
