/*
 * Shows a non-cancelable notice with fixed text, sized to 80% of the display width, whose only
 * button dismisses it.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmelio.driver.R;

public class AccountFreezeTipsDialog extends Dialog {

    private View view;
    private TextView tvConfirm;
    private TextView tvTips;

    private Context activity;

    public AccountFreezeTipsDialog(Context activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // Back presses and outside taps are ignored, so the confirm button is the only way to
        // close the dialog.
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_account_freeze_tips, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTips = view.findViewById(R.id.tv_tips);

        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });

        setContentView(view);

        setDialogWidth();
    }

    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the display width times 0.8, cast to int, so 720 pixels gives 576. Only the
        // width attribute is changed.
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }
}
