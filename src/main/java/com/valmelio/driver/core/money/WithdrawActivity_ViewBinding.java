/*
 * Connects WithdrawActivity's annotated view fields and click handlers to a root view, and undoes
 * that in unbind. The one-argument constructor uses the window's decor view as the root. Each of
 * the three clickable views forwards to target.onClick through a DebouncingOnClickListener. Those
 * views are kept in fields so unbind can remove their listeners after clearing the activity's view
 * fields.
 */
package com.valmelio.driver.core.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View switchBankView;

  private View lyBankView;

  private View checkView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view must already hold activity_withdraw, so this has to run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtBankCard = Utils.findRequiredViewAsType(source, R.id.txt_bank_card, "field 'txtBankCard'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextView.class);
    View view;
    // switch_bank is both a field and a click target, so it is found once, cast and stored, and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.switch_bank, "field 'switch_bank' and method 'onClick'");
    target.switch_bank = Utils.castView(view, R.id.switch_bank, "field 'switch_bank'", TextView.class);
    switchBankView = view;
    // The debouncing wrapper drops clicks that come too close together, so a quick double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_bank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'image_bank'", ImageView.class);
    // ly_bank and bt_check have no matching field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ly_bank, "method 'onClick'");
    lyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
    target.txtBankCard = null;
    target.tvCardStatus = null;
    target.editMoney = null;
    target.switch_bank = null;
    target.image_bank = null;

    switchBankView.setOnClickListener(null);
    switchBankView = null;
    lyBankView.setOnClickListener(null);
    lyBankView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
