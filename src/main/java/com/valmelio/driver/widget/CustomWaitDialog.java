/*
 * A themed loading dialog built from dialog_custom_wait. Both ways of cancelling are turned off,
 * so neither back nor an outside tap closes it, and whoever shows it must call dismiss().
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valmelio.driver.R;

/** A small non-cancelable "loading" dialog. */
public class CustomWaitDialog extends Dialog {

    public CustomWaitDialog(Context context) {
        super(context, R.style.CustomWaitDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_wait);
    }
}
