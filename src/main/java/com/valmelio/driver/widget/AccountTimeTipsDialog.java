/*
 * Shows a non-cancelable notice whose confirm button closes the dialog and, when possible, the
 * activity that opened it.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmelio.driver.R;

public class AccountTimeTipsDialog extends Dialog {

    private View view;
    private TextView tvConfirm;

    private Context activity;

    public AccountTimeTipsDialog(Context activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_time_account_tips, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(v -> {
            // The activity is finished only if the Context is a FragmentActivity; with any other
            // Context, the button just dismisses the dialog.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).finish();
            }
            dismiss();
        });

        setContentView(view);

        setDialogWidth();
    }

    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the display width, truncated to an int; for example, 1440 pixels gives
        // 1152.
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }
}
