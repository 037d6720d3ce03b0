/*
 * Binds the fuel station screen's text views and list to the activity's fields. It also routes
 * taps on the two navigate views and the code view to onClickView through Butterknife's debouncing
 * listener, which drops repeated taps in quick succession. unbind clears the fields and removes
 * the listeners.
 */
package com.valmelio.driver.core.oil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class OilDetailActivity_ViewBinding implements Unbinder {
  private OilDetailActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View lyGoView;
  private View lyGo2View;
  private View txtOilCodeView;

  public OilDetailActivity_ViewBinding(OilDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilDetailActivity_ViewBinding(final OilDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtOilName = Utils.findRequiredViewAsType(source, R.id.txt_oil_name, "field 'txtOilName'", TextView.class);
    target.txtOilDistance = Utils.findRequiredViewAsType(source, R.id.txt_oil_distance, "field 'txtOilDistance'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // All three views call the same onClickView, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ly_go, "method 'onClickView'");
    lyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_go2, "method 'onClickView'");
    lyGo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_oil_code, "method 'onClickView'");
    txtOilCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOilName = null;
    target.txtOilDistance = null;
    target.txtAddress = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    lyGoView.setOnClickListener(null);
    lyGoView = null;
    lyGo2View.setOnClickListener(null);
    lyGo2View = null;
    txtOilCodeView.setOnClickListener(null);
    txtOilCodeView = null;
  }
}
