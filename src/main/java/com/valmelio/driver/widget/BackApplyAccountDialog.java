/*
 * Asks whether to leave the account application flow, in a non-cancelable dialog that is 80% of
 * the screen width. The cancel view finishes the hosting Activity and closes the dialog. The
 * confirm view only closes the dialog, leaving the screen open.
 */
package com.valmelio.driver.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmelio.driver.R;

/**
 * 返回关闭入驻提示
 *
 */

public class BackApplyAccountDialog extends Dialog {

    private View view;
    private Context mContext;

    private TextView tvCancel;
    private TextView tvConfirm;

    public BackApplyAccountDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        setCancelable(false);

        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_back_apply_account, null, false);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> {
            // The Activity is finished only when the context is one; with any other context only
            // the dialog closes.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
            // finish does not tear down the Activity at once, so the dialog can still be dismissed
            // afterwards.
            dismiss();
        });

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> dismiss());

        //dialog view
        setContentView(view);

        setDialogWidth();
    }


    /**
     * 设置dialog宽度
     */
    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 720 px wide screen gives a 576 px dialog.
        lp.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }
}
