/*
 * Holds the three views of the item_multi_title layout, a ConstraintLayout named idByStickyItem
 * and two TextViews, tvMoney and tvTitle, and provides static factories that inflate the layout or
 * bind a view already inflated from it. It has no data variable, so callers set these views
 * directly through the public fields.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;

public abstract class ItemMultiTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idByStickyItem;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base class finds the views and passes them in this order; each field is set once and
   * cannot change.
   */
  protected ItemMultiTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idByStickyItem, TextView tvMoney, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idByStickyItem = idByStickyItem;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMultiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ItemMultiTitleBinding>inflateInternal(inflater, R.layout.item_multi_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMultiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemMultiTitleBinding>inflateInternal(inflater, R.layout.item_multi_title, null, false, component);
  }

  public static ItemMultiTitleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_multi_title layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMultiTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type.
    return (ItemMultiTitleBinding)bind(component, view, R.layout.item_multi_title);
  }
}
