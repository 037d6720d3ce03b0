/*
 * Builds a styled alert dialog with a title, a content area and up to two buttons. Builder
 * inflates the layout when it is constructed and keeps both buttons hidden. addCancel and
 * addSubmit reveal and wire the buttons, and create fills in the title and content before placing
 * the root view in a new MAlertDialog. Only Builder can construct the dialog, and its show and
 * dismiss do nothing when it is already in that state.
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

public class MAlertDialog extends Dialog {

    private Context mContext;

    private MAlertDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public static class Builder {
        private Context mContext;

        private View mRootView;

        private boolean isShowCancel;
        private boolean isShowSubmit;

        /**
         * Set by create and read when cancel is clicked, so cancel closes the most recently
         * created dialog.
         */
        private MAlertDialog mDialog;
        private String title;
        private String message;
        private View mContextView;
        private TextView txtCancel;
        private TextView txtSubmit;

        public Builder(Context context) {
            this.mContext = context;
            initView();
        }

        private void initView() {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null, false);
            txtCancel = mRootView.findViewById(R.id.txt_cancel);
            txtSubmit = mRootView.findViewById(R.id.txt_submit);

            txtCancel.setVisibility(View.GONE);
            txtSubmit.setVisibility(View.GONE);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContextView(View contextView) {
            this.mContextView = contextView;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Cancel closes the dialog before running listener, and a null listener only closes it. An
         * empty txt shows 取消.
         */
        public Builder addCancel(String txt, final View.OnClickListener listener) {
            isShowCancel = true;
            txtCancel.setVisibility(View.VISIBLE);
            txtCancel.setText(StringUtils.isEmpty(txt) ? "取消" : txt);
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

        public Builder addSubmit(String txt, final View.OnClickListener listener) {
            isShowSubmit = true;
            txtSubmit.setVisibility(View.VISIBLE);
            // The submit background depends on whether addCancel ran earlier, so call addCancel
            // first when both buttons are wanted.
            if(isShowCancel){
                txtSubmit.setBackgroundResource(R.drawable.shape_dialog_submit_bg1);
            }else {
                txtSubmit.setBackgroundResource(R.drawable.shape_dialog_submit_bg2);
            }
            txtSubmit.setText(StringUtils.isEmpty(txt) ? "确定" : txt);
            // Unlike cancel, submit does not dismiss the dialog; listener must close it if that is
            // wanted.
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public MAlertDialog create() {
            TextView titleTxt = mRootView.findViewById(R.id.txt_title);
            // An empty title falls back to 提示.
            titleTxt.setText(StringUtils.isEmpty(title) ? "提示" : title);

            FrameLayout frameLayout = mRootView.findViewById(R.id.fl_context);
            // A custom content view takes priority over message; it must not already have a parent
            // elsewhere, or addView throws.
            if (mContextView != null) {
                frameLayout.removeAllViews();
                frameLayout.addView(mContextView);
            } else {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_message, null, false);
                textView.setText(StringUtils.isEmpty(message) ?"":message);
                frameLayout.removeAllViews();
                frameLayout.addView(textView);
            }

            mDialog = new MAlertDialog(mContext);
            // Detaches the root from an earlier dialog so the same Builder can call create again,
            // with each call producing a new dialog.
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            mDialog.setContentView(mRootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }
    }

    @Override
    public void show() {
        // These guards make repeated calls harmless, for example a dismiss that arrives after the
        // dialog has already closed.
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
}
