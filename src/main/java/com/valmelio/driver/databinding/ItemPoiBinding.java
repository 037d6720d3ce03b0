/*
 * Gives typed access to three views of the item_poi layout and holds one bindable PoiItem for that
 * row. An instance comes either from inflating the layout through an inflate overload or from
 * wrapping an already inflated view with bind. Every factory ends in ViewDataBinding with
 * R.layout.item_poi and, unless one is passed, the default binding component. A subclass supplies
 * setPoi, which stores the item and schedules the views to be refreshed from it.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.valmelio.driver.R;

public abstract class ItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvSubtitel;

  /**
   * Returned by getPoi and null until setPoi has been called.
   */
  @Bindable
  protected PoiItem mPoi;

  protected ItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView textView70, TextView tvSubtitel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.textView70 = textView70;
    this.tvSubtitel = tvSubtitel;
  }

  public abstract void setPoi(@Nullable PoiItem poi);

  @Nullable
  public PoiItem getPoi() {
    return mPoi;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload so that callers without a custom binding component get
    // the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, null, false, component);
  }

  public static ItemPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view belonging to R.layout.item_poi, so the
    // view must have been inflated from that layout.
    return (ItemPoiBinding)bind(component, view, R.layout.item_poi);
  }
}
