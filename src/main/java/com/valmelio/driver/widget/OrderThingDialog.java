/*
 * A dialog that shows one piece of text and a single view that closes it. The constructor inflates
 * the layout and wires the ly_withdraw view to dismiss. setContent can be called at any point
 * afterwards to change the text. The dialog is not cancelable, so that view is the way to close
 * it.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;

public class OrderThingDialog extends Dialog implements View.OnClickListener {

    private TextView ly_withdraw;
    private TextView content;

    public OrderThingDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_thing_order, null, false);
        ly_withdraw = view.findViewById(R.id.ly_withdraw);
        // The view id comes from another package's R class, so the content lookup depends on that
        // id being present in this layout. setContent calls setText on the result with no null
        // check.
        content = view.findViewById(com.apm.applog.R.id.content);
        ly_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Can be called before or after show. The text updates in place either way.
     */
    public void setContent(String con){
        content.setText(con);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Dismisses only while the dialog is visible, so repeated calls are harmless.
     */
    @Override
    public void onClick(View view) {
        if (isShowing()) {
            dismiss();
        }
    }
}
