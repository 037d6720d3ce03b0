/*
 * Builds a dialog from the layout_oil_in_dialog layout, with one content area filled by either a
 * custom view or a message text. Builder inflates the layout when it is constructed, and create
 * fills only fl_context before wrapping the root in a new MOilAlertDialog. The dialog adds no
 * buttons of its own. Its show and dismiss do nothing when it is already in the requested state.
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

public class MOilAlertDialog extends Dialog {

    private Context mContext;

    private MOilAlertDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public static class Builder {
        private Context mContext;

        private View mRootView;

        private boolean isShowCancel;

        private MOilAlertDialog mDialog;
        private String title;
        private String message;
        private View mContextView;

        public Builder(Context context) {
            this.mContext = context;
            initView();
        }

        private void initView() {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_oil_in_dialog, null, false);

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

        public MOilAlertDialog create() {

            FrameLayout frameLayout = mRootView.findViewById(R.id.fl_context);
            // The custom view takes priority over message; it must not already have a parent
            // elsewhere, or addView throws.
            if (mContextView != null) {
                frameLayout.removeAllViews();
                frameLayout.addView(mContextView);
            } else {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_message, null, false);
                // An empty message leaves the text blank.
                textView.setText(StringUtils.isEmpty(message) ?"":message);
                frameLayout.removeAllViews();
                frameLayout.addView(textView);
            }

            mDialog = new MOilAlertDialog(mContext);
            mDialog.setContentView(mRootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return mDialog;
        }
    }

    @Override
    public void show() {
        // Calling show while the dialog is showing, or dismiss while it is hidden, does nothing.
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
