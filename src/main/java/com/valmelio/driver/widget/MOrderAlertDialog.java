/*
 * Builds a modal dialog from one inflated layout: a title, a body that is either a caller-supplied
 * view or an inflated message text, and up to two bottom buttons that start hidden. The Builder
 * inflates the root view once in its constructor, and the add methods reveal and wire their
 * buttons at once. create() then fills the title and body, builds the dialog and sets the root as
 * its content. Button handlers reach the dialog through the builder's mDialog field, so a click
 * dismisses only once create() has run, and the caller's listener always runs after that dismiss.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;

/**
 * The constructor is private, so instances come only from Builder.create(), always with the
 * R.style.Dialog theme.
 */
public class MOrderAlertDialog extends Dialog {
    private Context mContext;


    private MOrderAlertDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    @Override
    public void show() {
        // These guards make show and dismiss do nothing when the dialog is already in the
        // requested state, so repeated calls are harmless.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public static class Builder {
        private View mRootView;
        private TextView txtCancel;
        private TextView txtSubmit;
        private Context mContext;
        private String message;
        private String title;
        private View mContextView;
        private boolean isShowCancel;
        private boolean isShowSubmit;
        /**
         * Set by create() and read by the button handlers at click time, so a click before
         * create() skips the dismiss and only runs the listener.
         */
        private MOrderAlertDialog mDialog;

        public Builder(Context mContext) {
            this.mContext = mContext;
            // Inflating here lets addCancel and addSubmit change the button views immediately
            // instead of storing their arguments.
            initView();
        }

        private void initView() {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_dialog, null, false);
            txtCancel = mRootView.findViewById(R.id.txt_cancel);
            txtSubmit = mRootView.findViewById(R.id.txt_submit);
            //默认隐藏掉底部按钮
            txtCancel.setVisibility(View.GONE);
            txtSubmit.setVisibility(View.GONE);
        }

        public Builder setTitle(String txt) {
            this.title = txt;
            return this;
        }

        public Builder setContextView(View view) {
            this.mContextView = view;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder addCancel(String cancelTxt, View.OnClickListener listener) {
            isShowCancel = true;
            txtCancel.setVisibility(View.VISIBLE);
            // A null or empty label falls back to the built-in cancel text.
            txtCancel.setText(StringUtils.isEmpty(cancelTxt) ? "取消" : cancelTxt);
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder addSubmit(String cancelTxt, View.OnClickListener listener) {
            isShowSubmit = true;
            txtSubmit.setVisibility(View.VISIBLE);
            // The background is chosen from whether addCancel was already called. Call addCancel
            // first to get the paired-button style; calling it afterwards leaves the single-button
            // background.
            txtSubmit.setBackgroundResource(isShowCancel ? R.drawable.shape_dialog_submit_bg1 : R.drawable.shape_dialog_submit_bg2);
            txtSubmit.setText(StringUtils.isEmpty(cancelTxt) ? "确定" : cancelTxt);
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }


        public MOrderAlertDialog create() {
            TextView txtTitle = mRootView.findViewById(R.id.txt_title);
            txtTitle.setText(StringUtils.isEmpty(title) ? "提示" : title);
            FrameLayout flContext = mRootView.findViewById(R.id.fl_context);
            // A custom view takes precedence, and any text given to setMessage is then not shown.
            if (mContextView != null) {
                //用户自定义View
                flContext.removeAllViews();
                flContext.addView(mContextView);
            } else {
                //没有用户自定义View
                TextView txtMsg = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_message, null, false);
                txtMsg.setText(StringUtils.isEmpty(message) ? "" : message);
                // Clearing the container first means calling create() again on the same builder
                // replaces the body instead of stacking a second one.
                flContext.removeAllViews();
                flContext.addView(txtMsg);
            }
            // Each call makes a new dialog and overwrites mDialog, so the button handlers then
            // dismiss only the latest one.
            mDialog = new MOrderAlertDialog(mContext);
            // A view that already has a parent cannot be added again, so on a repeated create()
            // the root is detached from the earlier dialog first.
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            mDialog.setContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }

    }


}
