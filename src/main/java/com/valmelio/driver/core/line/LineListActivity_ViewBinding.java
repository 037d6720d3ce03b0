/*
 * Connects a LineListActivity to its counter text and two buttons, storing each in the activity's
 * field. Clicks go through debouncing listeners: the submit button calls onViewClick with the
 * clicked view, and the add button calls onAddLineClick with no argument. unbind clears those
 * fields and listeners and throws if it is called a second time.
 */
package com.valmelio.driver.core.line;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class LineListActivity_ViewBinding implements Unbinder {
  private LineListActivity target;

  private View btnSubmitView;

  private View btnAddView;

  @UiThread
  public LineListActivity_ViewBinding(LineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineListActivity_ViewBinding(final LineListActivity target, View source) {
    this.target = target;

    View view;
    target.txtLineNumber = Utils.findRequiredViewAsType(source, R.id.txt_line_number, "field 'txtLineNumber'", TextView.class);
    // onViewClick switches on the id of the view it receives, so passing p0 is what lets it reach
    // its btn_submit case.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAddLine' and method 'onAddLineClick'");
    target.btnAddLine = Utils.castView(view, R.id.btn_add, "field 'btnAddLine'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLineNumber = null;
    target.btn_submit = null;
    target.btnAddLine = null;

    // Removing the listeners drops their captured reference to the activity before this object
    // lets go of the views.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
