/*
 * Binds BankCardListActivity's RecyclerView and SwipeRefreshLayout by id, with no click listeners.
 * unbind nulls both fields and throws IllegalStateException if it has already run.
 */
package com.valmelio.driver.core.bank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when its id is missing from the layout or the
   * view has another type.
   */
  public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swREfresh = Utils.findRequiredViewAsType(source, R.id.swREfresh, "field 'swREfresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swREfresh = null;
  }
}
