/*
 * Connects a LineAddEditActivity to the views of its layout. The constructor looks up each view by
 * id under a root view and stores it in the matching activity field. For the clickable views it
 * installs a listener that forwards the click to the activity's single onClick(View). Those
 * clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind clears the activity's fields and the listeners, and may be called only once
 * per binding.
 */
package com.valmelio.driver.core.line;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.skio.view.PxLinearLayout;

public class LineAddEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind reads it to refuse a second call.
   */
  private LineAddEditActivity target;

  /**
   * This and the other View fields below exist so unbind can remove the click listeners; each
   * holds the view found for the id in its name.
   */
  private View txtFromAddressView;

  private View txtToAddressView;

  private View txtCarTypeLengthView;

  private View txtCarEndView;

  private View txtCarStartView;

  private View btmSubmitView;

  private View lyToAddressView;

  private View lyFromAddressView;

  private View lyCarTypeLengthView;

  private View lyCarStartTimeView;

  private View lyCarEndTimeView;

  @UiThread
  public LineAddEditActivity_ViewBinding(LineAddEditActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineAddEditActivity_ViewBinding(final LineAddEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and its message uses the
    // description string. castView then checks that the view is a TextView and names the field if
    // it is not.
    view = Utils.findRequiredView(source, R.id.txt_from_address, "field 'txtFromAddress' and method 'onClick'");
    target.txtFromAddress = Utils.castView(view, R.id.txt_from_address, "field 'txtFromAddress'", TextView.class);
    txtFromAddressView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap calls onClick once. Every listener here passes the clicked view, so onClick
    // must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to_address, "field 'txtToAddress' and method 'onClick'");
    target.txtToAddress = Utils.castView(view, R.id.txt_to_address, "field 'txtToAddress'", TextView.class);
    txtToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_car_type_length, "field 'txtCarTypeLength' and method 'onClick'");
    target.txtCarTypeLength = Utils.castView(view, R.id.txt_car_type_length, "field 'txtCarTypeLength'", TextView.class);
    txtCarTypeLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_car_end, "field 'txt_car_end' and method 'onClick'");
    target.txt_car_end = Utils.castView(view, R.id.txt_car_end, "field 'txt_car_end'", TextView.class);
    txtCarEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_car_start, "field 'txt_car_start' and method 'onClick'");
    target.txt_car_start = Utils.castView(view, R.id.txt_car_start, "field 'txt_car_start'", TextView.class);
    txtCarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // remark and txt_car_money get no listener; findRequiredViewAsType does the lookup and the
    // EditText cast in one step.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.txt_car_money = Utils.findRequiredViewAsType(source, R.id.txt_car_money, "field 'txt_car_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btm_submit, "field 'btmSubmit' and method 'onClick'");
    target.btmSubmit = Utils.castView(view, R.id.btm_submit, "field 'btmSubmit'", TextView.class);
    btmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_from_city = Utils.findRequiredViewAsType(source, R.id.txt_from_city, "field 'txt_from_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_to_address, "field 'ly_to_address' and method 'onClick'");
    target.ly_to_address = Utils.castView(view, R.id.ly_to_address, "field 'ly_to_address'", PxLinearLayout.class);
    lyToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are kept as plain View, so any view type in the layout satisfies them.
    target.view_from = Utils.findRequiredView(source, R.id.view_from, "field 'view_from'");
    target.view_to = Utils.findRequiredView(source, R.id.view_to, "field 'view_to'");
    target.view_length = Utils.findRequiredView(source, R.id.view_length, "field 'view_length'");
    // The remaining four rows are only click targets. The activity has no field for them, so only
    // this object keeps a reference to each.
    view = Utils.findRequiredView(source, R.id.ly_from_address, "method 'onClick'");
    lyFromAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_car_type_length, "method 'onClick'");
    lyCarTypeLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_car_start_time, "method 'onClick'");
    lyCarStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_car_end_time, "method 'onClick'");
    lyCarEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineAddEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the layout's views, so any later read of
    // them in the activity gives null.
    target.txtFromAddress = null;
    target.txtToAddress = null;
    target.txtCarTypeLength = null;
    target.txt_car_end = null;
    target.txt_car_start = null;
    target.remark = null;
    target.txt_car_money = null;
    target.btmSubmit = null;
    target.txt_from_city = null;
    target.ly_to_address = null;
    target.view_from = null;
    target.view_to = null;
    target.view_length = null;

    // Each listener holds the activity through the captured target, so removing it breaks the link
    // from the view back to the activity. The field is then nulled so this object releases the
    // view too.
    txtFromAddressView.setOnClickListener(null);
    txtFromAddressView = null;
    txtToAddressView.setOnClickListener(null);
    txtToAddressView = null;
    txtCarTypeLengthView.setOnClickListener(null);
    txtCarTypeLengthView = null;
    txtCarEndView.setOnClickListener(null);
    txtCarEndView = null;
    txtCarStartView.setOnClickListener(null);
    txtCarStartView = null;
    btmSubmitView.setOnClickListener(null);
    btmSubmitView = null;
    lyToAddressView.setOnClickListener(null);
    lyToAddressView = null;
    lyFromAddressView.setOnClickListener(null);
    lyFromAddressView = null;
    lyCarTypeLengthView.setOnClickListener(null);
    lyCarTypeLengthView = null;
    lyCarStartTimeView.setOnClickListener(null);
    lyCarStartTimeView = null;
    lyCarEndTimeView.setOnClickListener(null);
    lyCarEndTimeView = null;
  }
}
