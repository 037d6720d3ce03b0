/*
 * Presents a blocking notice with a title, body text and up to two buttons, all fixed at
 * construction from layout_normal_notice_new_dialog2. Every constructor saves its arguments and
 * calls initView. initView fills only the texts that are non-empty, shows a button only when its
 * label is non-empty, attaches the handlers and sets the window to 90% of the screen width. Any
 * button press or tap on the root dismisses the dialog. The sure path calls its listener first,
 * and the cancel path calls its listener only when one was supplied.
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

public class NormalNoticeNewDialog2 extends Dialog {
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
     * Leaves the cancel listener null, so the cancel button only dismisses.
     */
    public NormalNoticeNewDialog2(Context context, String title, String content, SureClickListener sureClickListener, String sureStr, String cancelStr) {
        super(context, R.style.Dialog);
        this.activity = context;
        this.sureClickListener = sureClickListener;
        this.title = title;
        this.content = content;
        this.sureStr = sureStr;
        this.cancelStr = cancelStr;
        initView();
    }

    public NormalNoticeNewDialog2(Context context, String title, String content, SureClickListener sureClickListener, CancelClickListener cancelClickListener, String sureStr, String cancelStr) {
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
     * The extra gravity argument aligns the body text.
     */
    public NormalNoticeNewDialog2(Context context, String title, String content, SureClickListener sureClickListener, CancelClickListener cancelClickListener, String sureStr, String cancelStr,int gravity) {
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
        // Back presses and touches outside the window are ignored, so only the handlers below
        // close it.
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_notice_new_dialog2, null, false);
        LinearLayout llRoot = view.findViewById(R.id.llRoot);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSure = view.findViewById(R.id.tvSure);
        // A tap on the root layout closes the dialog and calls neither listener.
        llRoot.setOnClickListener(view -> {
            dismiss();
        });
        // Null or empty strings keep whatever text the layout already holds.
        if (this.title != null && !this.title.isEmpty()) {
            tvTitle.setText(this.title);
        }
        if (this.content != null && !this.content.isEmpty()) {
            tvContent.setText(this.content);
        }
        // An absent or empty label hides that button entirely.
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
            // There is no null check on this listener, so a visible sure button requires a sure
            // listener.
            sureClickListener.sureClick();
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.cancelClick();
            }
            dismiss();
        });
        // Null unless the gravity constructor ran, in which case the layout's own alignment is
        // kept.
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
        // For example, 90% of a 1440-pixel-wide display gives 1296.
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
