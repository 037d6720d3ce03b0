/*
 * Holds the three views of the activity_withdraw_money_list layout, an ImageView, a ByRecyclerView
 * and a PxRelativeLayout, and offers static factories that inflate that layout or bind a view
 * already inflated from it. There is no data variable, so callers drive these views directly
 * through the public fields. Each overload funnels into ViewDataBinding.inflateInternal or bind
 * with this one layout id.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;
import com.skio.view.PxRelativeLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityWithdrawMoneyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ByRecyclerView recyclerView;

  @NonNull
  public final PxRelativeLayout rlNoData;

  /**
   * Each field is assigned once here from the views the base class found and cannot be reassigned
   * afterwards.
   */
  protected ActivityWithdrawMoneyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgEmpty, ByRecyclerView recyclerView,
      PxRelativeLayout rlNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.recyclerView = recyclerView;
    this.rlNoData = rlNoData;
  }

  @NonNull
  public static ActivityWithdrawMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the tree is returned unattached.
    return ViewDataBinding.<ActivityWithdrawMoneyListBinding>inflateInternal(inflater, R.layout.activity_withdraw_money_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityWithdrawMoneyListBinding>inflateInternal(inflater, R.layout.activity_withdraw_money_list, null, false, component);
  }

  public static ActivityWithdrawMoneyListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_withdraw_money_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWithdrawMoneyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ActivityWithdrawMoneyListBinding)bind(component, view, R.layout.activity_withdraw_money_list);
  }
}
