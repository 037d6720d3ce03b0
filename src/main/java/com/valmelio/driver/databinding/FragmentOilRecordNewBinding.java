/*
 * Holds the three views of the fragment_oil_record_new layout, an ImageView, a ByRecyclerView and
 * a PxRelativeLayout, with static factories that inflate that layout or attach to a view already
 * inflated from it. There is no data variable, so callers drive these views directly through the
 * public fields. Each overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id.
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

public abstract class FragmentOilRecordNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ByRecyclerView recyclerView;

  @NonNull
  public final PxRelativeLayout rlNoData;

  /**
   * The fields are set once, here, from views the base class located; they stay fixed for the life
   * of the binding.
   */
  protected FragmentOilRecordNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmpty, ByRecyclerView recyclerView, PxRelativeLayout rlNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.recyclerView = recyclerView;
    this.rlNoData = rlNoData;
  }

  @NonNull
  public static FragmentOilRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOilRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentOilRecordNewBinding>inflateInternal(inflater, R.layout.fragment_oil_record_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOilRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOilRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params on the XML root are not resolved against a container.
    return ViewDataBinding.<FragmentOilRecordNewBinding>inflateInternal(inflater, R.layout.fragment_oil_record_new, null, false, component);
  }

  public static FragmentOilRecordNewBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_oil_record_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOilRecordNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (FragmentOilRecordNewBinding)bind(component, view, R.layout.fragment_oil_record_new);
  }
}
