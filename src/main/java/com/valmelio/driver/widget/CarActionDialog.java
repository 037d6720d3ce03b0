/*
 * A general non-cancelable two-button prompt whose title, message, button labels and handlers are
 * all supplied by setViewData after construction. Each button dismisses the dialog before calling
 * its optional listener. Type 1 hides the cancel view and restyles the submit view, making it a
 * single-button notice.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;

public class CarActionDialog extends Dialog implements View.OnClickListener {

    private TextView txtCancel;                  //取消
    private TextView txtSubmit;                  //确定
    private TextView txtTiele;                   //标题
    private TextView txtMessage;                 //提示内容

    public CarActionDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        setCancelable(false);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_dialog_action_car, null, false);
        //标题
        txtTiele = view.findViewById(R.id.txt_title);
        //提示
        txtMessage = view.findViewById(R.id.txt_message);
        //取消按钮
        txtCancel = view.findViewById(R.id.txt_cancel);
        //显示确定按钮
        txtSubmit = view.findViewById(R.id.txt_submit);

        //dialog view
        setContentView(view);
    }


    /**
     * 设置弹窗内容及按钮事件
     */
    public void setViewData(String title, String message, String calcelStr, final View.OnClickListener cancelListener, String submitStr, final View.OnClickListener submitListener,int type) {
        // Each text is set only if its view was found in the layout.
        if (txtTiele != null) {
            txtTiele.setText(title);
        }
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        if (txtCancel != null) {
            txtCancel.setText(calcelStr);
        }
        // Both click handlers are registered inside this block, so they are set only when the
        // submit view exists.
        if (txtSubmit != null) {
            txtSubmit.setText(submitStr);
            // Only type 1 changes the layout; any other value keeps both buttons with their layout
            // styling, and a later call with another type does not make the hidden cancel view
            // visible again.
            if (type == 1){
                txtCancel.setVisibility(View.GONE);
                txtSubmit.setBackgroundResource(R.drawable.shape_dialog_submit_bg);
            }
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the listener runs, and a null listener only closes
                    // it.
                    dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });
            txtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (submitListener != null) {
                        submitListener.onClick(view);
                    }
                }
            });
        }
    }


    @Override
    public void show() {
        // A second show call on the visible dialog does nothing.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses only while visible.
        if (isShowing()) {
            dismiss();
        }
    }

}
