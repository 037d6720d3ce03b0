/*
 * Binds the views of MyOilMoneyActivity's layout to its fields and routes their clicks, in the
 * form Butterknife's Unbinder expects. The constructor looks up each required id under the source
 * view and stores typed references on the target. It gives seven clickable views a debouncing
 * listener that forwards to target.onViewClicked. Those seven views are also kept here so unbind
 * can detach their listeners; unbind must follow construction and can run only once.
 */
package com.valmelio.driver.core.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;

public class MyOilMoneyActivity_ViewBinding implements Unbinder {
  private MyOilMoneyActivity target;

  /**
   * Kept only so unbind can clear the click listener; the target's own fields are nulled
   * separately.
   */
  private View recordView;
  private View recordDownView;
  private View moneyRecordTxtView;
  private View moneyRecordView;
  private View txtMoneyingDownView;
  private View lyWithdrawView;
  private View lyDetailView;

  public MyOilMoneyActivity_ViewBinding(MyOilMoneyActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable from the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyOilMoneyActivity_ViewBinding(final MyOilMoneyActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // a TextView, so a layout change fails at bind time rather than on first use.
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    // The debouncing listener ignores further clicks until the current one has been let through,
    // then passes the real view on, so one onViewClicked serves all seven views by checking which
    // view it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_down, "field 'record_down' and method 'onViewClicked'");
    target.record_down = Utils.castView(view, R.id.record_down, "field 'record_down'", TextView.class);
    recordDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_moneying = Utils.findRequiredViewAsType(source, R.id.txt_moneying, "field 'txt_moneying'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_record_txt, "field 'money_record_txt' and method 'onViewClicked'");
    target.money_record_txt = Utils.castView(view, R.id.money_record_txt, "field 'money_record_txt'", TextView.class);
    moneyRecordTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_record, "field 'money_record' and method 'onViewClicked'");
    // money_record is cast to LinearLayout, not TextView; if the layout gives this id another view
    // type, castView throws here.
    target.money_record = Utils.castView(view, R.id.money_record, "field 'money_record'", LinearLayout.class);
    moneyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_moneying_down, "field 'txt_moneying_down' and method 'onViewClicked'");
    target.txt_moneying_down = Utils.castView(view, R.id.txt_moneying_down, "field 'txt_moneying_down'", LinearLayout.class);
    txtMoneyingDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_withdraw and ly_detail get a listener but no field on the target, so the activity can
    // only react to them through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_withdraw, "method 'onViewClicked'");
    lyWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_detail, "method 'onViewClicked'");
    lyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOilMoneyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMoney = null;
    target.record = null;
    target.record_down = null;
    target.txt_moneying = null;
    target.money_record_txt = null;
    target.money_record = null;
    target.txt_moneying_down = null;

    // Removing the listeners drops the anonymous listeners' reference to the target, so views that
    // outlive the binding do not keep the activity alive.
    recordView.setOnClickListener(null);
    recordView = null;
    recordDownView.setOnClickListener(null);
    recordDownView = null;
    moneyRecordTxtView.setOnClickListener(null);
    moneyRecordTxtView = null;
    moneyRecordView.setOnClickListener(null);
    moneyRecordView = null;
    txtMoneyingDownView.setOnClickListener(null);
    txtMoneyingDownView = null;
    lyWithdrawView.setOnClickListener(null);
    lyWithdrawView = null;
    lyDetailView.setOnClickListener(null);
    lyDetailView = null;
  }
}
