/*
 * A single-button message dialog with a close icon. The constructor inflates the layout and
 * registers the dialog itself as the close icon's click handler. setViewData then fills the title,
 * message and button label. The button dismisses the dialog and then calls the caller's listener,
 * while the close icon only dismisses through onClick. The dialog is not cancelable, so these two
 * views are its only ways to close.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelio.driver.R;

public class OrderMessageDialog extends Dialog implements View.OnClickListener {

    private TextView txtSubmit, txtTiele, txtMessage;

    public OrderMessageDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_message_order, null, false);
        txtTiele = view.findViewById(R.id.txt_title);
        txtMessage = view.findViewById(R.id.txt_message);
        txtSubmit = view.findViewById(R.id.txt_submit);
        ImageView imgClose = view.findViewById(R.id.img_close);
        // The close icon routes to this class's onClick, which closes the dialog without calling
        // any caller listener.
        imgClose.setOnClickListener(this);
        setContentView(view);
    }

    public void setViewData(String title, String message, String submitStr, final View.OnClickListener listener) {
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtSubmit != null) {
            txtSubmit.setText(submitStr);
            // Each call replaces the button's earlier listener, so only the most recent listener
            // passed in runs.
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * The close icon's handler. The isShowing check makes repeated taps harmless.
     */
    @Override
    public void onClick(View view) {
        if (isShowing()) {
            dismiss();
        }
    }
}
