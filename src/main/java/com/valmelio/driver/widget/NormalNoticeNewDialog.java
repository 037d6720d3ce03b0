/*
 * Shows a non-cancelable notice dialog whose title, body and two buttons are configured entirely
 * through constructor arguments. Each constructor stores its arguments and then calls initView.
 * initView inflates the layout, fills only the non-empty texts, hides any button without a label,
 * wires the click handlers and sizes the window. Every button click and any tap on the root layout
 * dismisses the dialog. The sure handler calls its listener before dismissing, and the cancel
 * handler calls its listener only when one was given.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelio.driver.R;

public class NormalNoticeNewDialog extends Dialog {
    private Context activity;
    private View view;
    private SureClickListener sureClickListener;
    private CancelClickListener cancelClickListener;
    private String title;
    private String content;
    private String sureStr;
    private String cancelStr;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvTitle;
    private TextView tvContent;
    private Integer gravity;

    /**
     * With no cancel listener, the cancel button still dismisses the dialog.
     */
    public NormalNoticeNewDialog(Context context, String title, String content, SureClickListener sureClickListener, String sureStr, String cancelStr) {
        super(context, R.style.Dialog);
        this.activity = context;
        this.sureClickListener = sureClickListener;
        this.title = title;
        this.content = content;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        initView();
    }

    public NormalNoticeNewDialog(Context context, String title, String content, SureClickListener sureClickListener, CancelClickListener cancelClickListener, String sureStr, String cancelStr) {
        super(context, R.style.Dialog);
        this.activity = context;
        this.sureClickListener = sureClickListener;
        this.cancelClickListener = cancelClickListener;
        this.title = title;
        this.content = content;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        initView();
    }

    /**
     * Adds a Gravity value that is applied to the body text.
     */
    public NormalNoticeNewDialog(Context context, String title, String content, SureClickListener sureClickListener, CancelClickListener cancelClickListener, String sureStr, String cancelStr,int gravity) {
        super(context, R.style.Dialog);
        this.activity = context;
        this.sureClickListener = sureClickListener;
        this.cancelClickListener = cancelClickListener;
        this.title = title;
        this.content = content;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        this.gravity = gravity;
        initView();
    }

    private void initView() {
        // Back presses and outside touches do not close it, so dismissal happens only through the
        // handlers below.
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_notice_new_dialog, null, false);
        LinearLayout llRoot = view.findViewById(R.id.llRoot);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSure = view.findViewById(R.id.tvSure);
        // Tapping anywhere on the root layout dismisses without calling either listener.
        llRoot.setOnClickListener(view -> {
            dismiss();
        });
        // A null or empty title or content leaves the layout's own text in place.
        if (this.title != null && !this.title.isEmpty()) {
            tvTitle.setText(this.title);
        }
        if (this.content != null && !this.content.isEmpty()) {
            tvContent.setText(this.content);
        }
        // A button is shown only when it has a non-empty label, so passing null or empty labels
        // for both leaves no buttons.
        if (this.sureStr != null && !this.sureStr.isEmpty()) {
            tvSure.setText(this.sureStr);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
        }
        if (this.cancelStr != null && !this.cancelStr.isEmpty()) {
            tvCancel.setText(this.cancelStr);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        tvSure.setOnClickListener(view -> {
            // The listener is called without a null check, so any constructor call that shows the
            // sure button needs a sure listener.
            sureClickListener.sureClick();
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.cancelClick();
            }
            dismiss();
        });
        // Boxed so that null means the layout's gravity is kept, which is the case in the two
        // constructors without a gravity argument.
        if (gravity != null) {
            tvContent.setGravity(gravity);
        }
        setContentView(view);
        setDialogWidth();
    }
    private void setDialogWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 90% of the display's pixel width, for example 972 on a 1080-wide screen,
        // and the other window attributes are left as they were.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 左右两个按钮的Dialog使用该回调
     */
    public interface SureClickListener {
        void sureClick();
    }

    /**
     * 左右两个按钮的Dialog使用该回调
     */
    public interface CancelClickListener {
        void cancelClick();
    }

}
