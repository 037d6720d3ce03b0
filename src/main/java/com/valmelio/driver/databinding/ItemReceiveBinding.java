/*
 * Gives typed access to the views of one item_receive row and holds a bindable Row entity whose
 * fields fill those views. Instances come from inflating the item_receive layout through one of
 * the inflate overloads, or from wrapping an already inflated view with bind. Each factory goes
 * through ViewDataBinding, and only the component overloads let a caller pick a binding component
 * other than the default. A subclass implements setRow, and getRow returns whatever was last
 * stored.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.Row;

public abstract class ItemReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final View view3;

  /**
   * The row whose fields are shown in this item. It is read back by getRow and stays null until
   * setRow has been called.
   */
  @Bindable
  protected Row mRow;

  /**
   * Takes views that the subclass has already resolved from its bindings array. The subclass must
   * pass them in exactly this parameter order, because adjacent TextView parameters are
   * interchangeable to the compiler and a swap would not be caught.
   */
  protected ItemReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, HorizontalScrollView scroll, TextView textView10, TextView textView11,
      TextView textView13, TextView textView2, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView tvReason, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.scroll = scroll;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvReason = tvReason;
    this.view3 = view3;
  }

  public abstract void setRow(@Nullable Row row);

  @Nullable
  public Row getRow() {
    return mRow;
  }

  @NonNull
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that ordinary callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only the layout parameters, and the caller still adds
    // the view to the container.
    return ViewDataBinding.<ItemReceiveBinding>inflateInternal(inflater, R.layout.item_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's own root parameters apply until a container later
    // gives it new ones.
    return ViewDataBinding.<ItemReceiveBinding>inflateInternal(inflater, R.layout.item_receive, null, false, component);
  }

  public static ItemReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from item_receive. The cast holds only if the view
    // really came from that layout.
    return (ItemReceiveBinding)bind(component, view, R.layout.item_receive);
  }
}
