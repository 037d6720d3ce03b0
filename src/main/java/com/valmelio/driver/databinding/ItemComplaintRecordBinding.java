/*
 * Gives typed access to the four text views of the item_complaint_record layout and to the
 * ComplaintItemEntity shown in it, with static factories that inflate the layout or bind a view
 * inflated from it. The subclass's setData stores the entity in mData and schedules a rebind that
 * fills three of the texts; getData returns whatever was stored. tvState is exposed here but never
 * written by the subclass, so callers set it themselves.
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

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.ComplaintItemEntity;

public abstract class ItemComplaintRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvState;

  /**
   * Null until setData runs, and null again after setData(null).
   */
  @Bindable
  protected ComplaintItemEntity mData;

  /**
   * Views arrive in the positional order the subclass casts them; changing one list without the
   * other fails as a bad cast at run time.
   */
  protected ItemComplaintRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView26, TextView textView27, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.tvState = tvState;
  }

  /**
   * The texts change when the scheduled rebind runs, not inside this call.
   */
  public abstract void setData(@Nullable ComplaintItemEntity data);

  @Nullable
  public ComplaintItemEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored and the row is returned unattached, as a list
    // adapter usually wants.
    return ViewDataBinding.<ItemComplaintRecordBinding>inflateInternal(inflater, R.layout.item_complaint_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's XML layout params are not resolved against a container.
    return ViewDataBinding.<ItemComplaintRecordBinding>inflateInternal(inflater, R.layout.item_complaint_record, null, false, component);
  }

  public static ItemComplaintRecordBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_complaint_record layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemComplaintRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding to this type.
    return (ItemComplaintRecordBinding)bind(component, view, R.layout.item_complaint_record);
  }
}
