/*
 * Wires MyMoneyActivity's fields and click handling to views found under a root view, using
 * ButterKnife's helpers. The constructor looks up each required view and assigns it to the
 * matching target field. For each clickable view it installs a debouncing listener that forwards
 * every click to target.onViewClicked. Each clickable view is also kept in a field here so that
 * unbind can detach its listener. unbind must be called at most once: it clears the target
 * reference, nulls every bound field on the activity and removes all nine listeners.
 */
package com.valmelio.driver.core.money;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmelio.driver.R;
import com.skio.view.PxLinearLayout;

public class MyMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MyMoneyActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; views bound without
     * a click handler are not stored here.
     */
    private View recordClickView;
    private View recordDownClickView;
    private View moneyRecordTxtClickView;
    private View moneyRecordClickView;
    private View txtMoneyingDownClickView;
    private View withdrawClickView;
    private View detailClickView;
    private View concernClickView;
    private View extraClickView;

    /**
     * Uses the activity window's decor view as the root, so every id is searched in the whole
     * window.
     */
    public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
        this.target = target;

        // Throws if txt_money is missing under source or is not a TextView; the quoted description
        // is used in that error message.
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        View view;
        // Views that are both a field and a click target are found once, cast to the field type,
        // stored and then given a listener, in that order for each id.
        view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
        target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
        recordClickView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still pending, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_down, "field 'record_down' and method 'onViewClicked'");
        target.record_down = Utils.castView(view, R.id.record_down, "field 'record_down'", TextView.class);
        recordDownClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_moneying = Utils.findRequiredViewAsType(source, R.id.txt_moneying, "field 'txt_moneying'", TextView.class);
        view = Utils.findRequiredView(source, R.id.money_record_txt, "field 'money_record_txt' and method 'onViewClicked'");
        target.money_record_txt = Utils.castView(view, R.id.money_record_txt, "field 'money_record_txt'", TextView.class);
        moneyRecordTxtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_record, "field 'money_record' and method 'onViewClicked'");
        // money_record and txt_moneying_down are cast to PxLinearLayout, so a different view type
        // at that id fails here with an error.
        target.money_record = Utils.castView(view, R.id.money_record, "field 'money_record'", PxLinearLayout.class);
        moneyRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_moneying_down, "field 'txt_moneying_down' and method 'onViewClicked'");
        target.txt_moneying_down = Utils.castView(view, R.id.txt_moneying_down, "field 'txt_moneying_down'", PxLinearLayout.class);
        txtMoneyingDownClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linearNotice, "field 'linearNotice'", PxLinearLayout.class);

        // These four ids are click targets only, with no field on the activity, so only the view
        // reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ly_withdraw, "method 'onViewClicked'");
        withdrawClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_detail, "method 'onViewClicked'");
        detailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_concern, "method 'onViewClicked'");
        concernClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyMoneyActivity target = this.target;
        // A second unbind finds target null and throws instead of touching the cleared fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so they no longer point at the old view tree.
        target.txtMoney = null;
        target.record = null;
        target.record_down = null;
        target.txt_moneying = null;
        target.money_record_txt = null;
        target.money_record = null;
        target.txt_moneying_down = null;
        target.linearNotice = null;

        // Each listener is removed before its reference is dropped; every one of these fields was
        // set in the constructor, so none is null at this point.
        recordClickView.setOnClickListener(null);
        recordClickView = null;
        recordDownClickView.setOnClickListener(null);
        recordDownClickView = null;
        moneyRecordTxtClickView.setOnClickListener(null);
        moneyRecordTxtClickView = null;
        moneyRecordClickView.setOnClickListener(null);
        moneyRecordClickView = null;
        txtMoneyingDownClickView.setOnClickListener(null);
        txtMoneyingDownClickView = null;
        withdrawClickView.setOnClickListener(null);
        withdrawClickView = null;
        detailClickView.setOnClickListener(null);
        detailClickView = null;
        concernClickView.setOnClickListener(null);
        concernClickView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
    }
}
