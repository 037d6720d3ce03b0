/*
 * Shows a dialog that lists the explanatory text for a set of requested permissions, with confirm
 * and cancel buttons. The text comes from the shared RxPermissionConfig tips map. The constructor
 * builds the whole view at once through initView, so the layout and text reflect the config as it
 * stands at that moment. setPermissions later rebuilds only the text. Button listeners can be set
 * any time before a click, because the click handlers read the fields only when clicked.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class PermissionMessageDialog extends Dialog {

    private Context mContext;
    private String[] permissions;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private View.OnClickListener onConfirmListener, onCancelListener;
    private View view;

    public PermissionMessageDialog(Context context, String[] permissions) {
        super(context, R.style.permissionDialog);
        mContext = context;
        this.permissions = permissions;
        initView();
    }

    private void initView() {
        // The back key does not cancel the dialog; it goes away through the buttons or a direct
        // dismiss call.
        setCancelable(false);
        // A configured layout id of -1 means none was set, so the bundled tips layout is used.
        int layoutId = (RxPermissionConfig.getInstance().getLayoutId() == -1 ? (R.layout.layout_permissions_dialog_tips) : (RxPermissionConfig.getInstance().getLayoutId())) ;
        view = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // Each view is null-checked because a custom layout may lack any of these ids; a missing
        // button view is simply left unwired.
        if (tvContent != null) tvContent.setText(buildTips());
        // Both buttons run their optional listener first and then dismiss, whether or not a
        // listener was set.
        if (tvConfirm != null) tvConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) onConfirmListener.onClick(v);
            dismiss();
        });
        if (tvCancel != null) tvCancel.setOnClickListener(v -> {
            if (onCancelListener != null) onCancelListener.onClick(v);
            dismiss();
        });

        setContentView(view);
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
        if (tvContent != null) tvContent.setText(buildTips());
    }

    /**
     * Looks up each permission in the config tips map and joins the texts with newlines. For
     * example, two permissions mapped to "a" and "b" give "a" and "b" on separate lines. A null
     * array gives an empty string.
     */
    private String buildTips() {
        StringBuilder stringBuilder = new StringBuilder();
        if (permissions != null) {
            for (String permission : permissions) {
                if (stringBuilder.length() != 0) stringBuilder.append("\n");
                if (!TextUtils.isEmpty(RxPermissionConfig.getInstance().getPermissionTips().get(permission))) {
                    stringBuilder.append(RxPermissionConfig.getInstance().getPermissionTips().get(permission));
                }
            }
        }
        return stringBuilder.length() == 0 ? "" : stringBuilder.toString();
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnButtonCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
