/*
 * Shows a phone number in a dialog and lets the caller decide what a tap on the number does. Both
 * setters do nothing if the number view was not found. The dialog itself does not dismiss on a
 * tap.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;

/**
 * 拨打货主电话
 *
 */

public class CallOwnerDialog extends Dialog {

    private Context mContext;
    private TextView txtPhohne;


    public CallOwnerDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_call, null);
        txtPhohne = view.findViewById(R.id.text_phone);
        setContentView(view);
    }

    /**
     * 设置电话
     */
    public void setPhone(String phoneNumber) {
        if (txtPhohne != null) {
            // Null or empty input shows an empty string.
            txtPhohne.setText(StringUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
            Log.w("数据电话", "" + phoneNumber);
        }

    }

    /**
     * 设置打电话点击事件
     */
    public void setOnPhoneClickListener(View.OnClickListener listener) {
        // A null listener leaves any listener already set in place instead of clearing it.
        if (listener == null) {
            return;
        }
        if (txtPhohne != null) {
            txtPhohne.setOnClickListener(listener);
        }
    }
}
