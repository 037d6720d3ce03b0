/*
 * Shows a non-cancelable notice whose only button clears the stored login token, closes the dialog
 * and exits the app.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.data.manager.TokenLocalManager;

public class EmulatorLoginTipsDialog extends Dialog {

    private View view;
    private Context activity;
    private SmartButton tvConfirm;

    public EmulatorLoginTipsDialog(Context context) {
        super(context, R.style.Dialog);
        this.activity = context;
        initView();
    }


    private void initView() {
        setCancelable(false);

        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_emulator_login_tips, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // The dialog cannot be cancelled, so this handler is the only way out of it; the token is
        // cleared before the app exits.
        tvConfirm.setOnClickListener(view -> {
            TokenLocalManager.Companion.clearToken();
            dismiss();
            AppUtils.exitApp();
        });

        setContentView(view);
    }
}
