/*
 * Gives typed access to the views of one item_tagging_record row and holds a bindable
 * TaggingRecordEntity that feeds them. Callers obtain it by inflating the item_tagging_record
 * layout through an inflate overload, or by wrapping a view that already exists with bind. All
 * paths reach ViewDataBinding with that layout id and the default component unless one is given. A
 * subclass provides setData, and getData returns the stored entity.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.TaggingRecordEntity;

public abstract class ItemTaggingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ShapeableImageView ivTou;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * The record shown by this row. It is null until setData has been called and is returned
   * unchanged by getData.
   */
  @Bindable
  protected TaggingRecordEntity mData;

  /**
   * The subclass passes the two image views and three text views that it picked from its bindings
   * array, in this exact order.
   */
  protected ItemTaggingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivPic, ShapeableImageView ivTou, TextView textView17, TextView textView19,
      TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivTou = ivTou;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  public abstract void setData(@Nullable TaggingRecordEntity data);

  @Nullable
  public TaggingRecordEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component variant with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false gives the view that root's layout parameters without
    // adding it, which is how list adapters expect item views.
    return ViewDataBinding.<ItemTaggingRecordBinding>inflateInternal(inflater, R.layout.item_tagging_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with neither a parent nor attaching, so any parent layout parameters must be
    // applied later.
    return ViewDataBinding.<ItemTaggingRecordBinding>inflateInternal(inflater, R.layout.item_tagging_record, null, false, component);
  }

  public static ItemTaggingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaggingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tagging_record, because that layout id
    // decides which binding comes back.
    return (ItemTaggingRecordBinding)bind(component, view, R.layout.item_tagging_record);
  }
}
