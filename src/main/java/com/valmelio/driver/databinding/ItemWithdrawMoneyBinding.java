/*
 * Gives typed access to the six views of one item_withdraw_money row. It has no bindable variable,
 * so callers fill the bank name, money, status and time views and the content layout themselves.
 * An instance is created by inflating the item_withdraw_money layout through one of the inflate
 * overloads, or by wrapping an inflated view with bind. Each overload ends in ViewDataBinding with
 * that layout id and, unless one is passed, the default binding component.
 */
package com.valmelio.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;
import com.skio.view.PxLinearLayout;

public abstract class ItemWithdrawMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankName;

  /**
   * The content container is a PxLinearLayout from com.skio.view, so the layout must declare that
   * view type for the cast to hold.
   */
  @NonNull
  public final PxLinearLayout contentLay;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewLine;

  /**
   * No variable field exists here, so the count passed on is whatever the subclass supplies. The
   * subclass must also pass the views in this parameter order.
   */
  protected ItemWithdrawMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankName, PxLinearLayout contentLay, TextView money, TextView status, TextView time,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankName = bankName;
    this.contentLay = contentLay;
    this.money = money;
    this.status = status;
    this.time = time;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not create one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<ItemWithdrawMoneyBinding>inflateInternal(inflater, R.layout.item_withdraw_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemWithdrawMoneyBinding>inflateInternal(inflater, R.layout.item_withdraw_money, null, false, component);
  }

  public static ItemWithdrawMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from item_withdraw_money. The cast depends on
    // the view coming from that layout.
    return (ItemWithdrawMoneyBinding)bind(component, view, R.layout.item_withdraw_money);
  }
}
