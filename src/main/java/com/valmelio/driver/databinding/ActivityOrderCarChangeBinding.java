/*
 * Holds typed references to the views of the activity_order_car_change layout and to the OrderVM
 * it shows, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the ViewDataBinding base, which builds the concrete
 * subclass; that subclass passes the views it found to the protected constructor. The public
 * fields are final and set once there, so callers can read them as soon as inflate or bind
 * returns. Text that depends on the OrderVM is written by the subclass after setData, not by this
 * class.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelio.driver.R;
import com.valmelio.driver.core.order.vm.OrderVM;
import com.valmelio.driver.widget.SmartButton;

public abstract class ActivityOrderCarChangeBinding extends ViewDataBinding {
  @NonNull
  public final SmartButton btnSubmit;

  @NonNull
  public final ConstraintLayout clCheckShow;

  @NonNull
  public final TextView errorNotice;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivReceiptDelect;

  @NonNull
  public final ShapeableImageView ivReceiptImg;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final AppCompatTextView tvMakeChoice;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReceiptImageHint;

  @NonNull
  public final TextView tvRedTag;

  @NonNull
  public final TextView tvSerloacation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSelect;

  /**
   * The last OrderVM passed to setData, returned unchanged by getData; null until a value is set,
   * and setting null is allowed.
   */
  @Bindable
  protected OrderVM mData;

  /**
   * Arguments are positional and must follow the same order as the casts in the subclass
   * constructor; adding or moving a view means editing both lists, because a mismatch only shows
   * up as a failed cast at run time.
   */
  protected ActivityOrderCarChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartButton btnSubmit, ConstraintLayout clCheckShow, TextView errorNotice, ImageView imageView5,
      ImageView imageView7, ImageView ivDelect, ShapeableImageView ivImg, ImageView ivReceiptDelect,
      ShapeableImageView ivReceiptImg, RelativeLayout layoutTime, TextView textView12, TextView textView14,
      TextView textView15, TextView textView43, TextView tvAddress, TextView tvImageHint, TextView tvLate,
      AppCompatTextView tvMakeChoice, TextView tvPosition, TextView tvReceiptImageHint, TextView tvRedTag,
      TextView tvSerloacation, TextView tvTime, TextView tvTimeSelect) {
    // The base keeps the component and the root view and sizes its field-observer table from
    // _localFieldCount, which the subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clCheckShow = clCheckShow;
    this.errorNotice = errorNotice;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.ivDelect = ivDelect;
    this.ivImg = ivImg;
    this.ivReceiptDelect = ivReceiptDelect;
    this.ivReceiptImg = ivReceiptImg;
    this.layoutTime = layoutTime;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView43 = textView43;
    this.tvAddress = tvAddress;
    this.tvImageHint = tvImageHint;
    this.tvLate = tvLate;
    this.tvMakeChoice = tvMakeChoice;
    this.tvPosition = tvPosition;
    this.tvReceiptImageHint = tvReceiptImageHint;
    this.tvRedTag = tvRedTag;
    this.tvSerloacation = tvSerloacation;
    this.tvTime = tvTime;
    this.tvTimeSelect = tvTimeSelect;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind, so the
   * labels change later, when the scheduled pass runs, not during this call.
   */
  public abstract void setData(@Nullable OrderVM data);

  @Nullable
  public OrderVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the new tree is
    // added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityOrderCarChangeBinding>inflateInternal(inflater, R.layout.activity_order_car_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCarChangeBinding>inflateInternal(inflater, R.layout.activity_order_car_change, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_order_car_change layout.
   */
  public static ActivityOrderCarChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrderCarChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (ActivityOrderCarChangeBinding)bind(component, view, R.layout.activity_order_car_change);
  }
}
