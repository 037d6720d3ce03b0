/*
 * A reminder dialog whose text and callbacks are fixed when it is constructed. The constructor
 * inflates the layout and sets the text, then sizes the window to 80% of the screen width. The
 * order button calls RemindClick.confirm and the sign button calls cancel, and each one then
 * dismisses the dialog. The dialog is not cancelable, so one of the two buttons is always what
 * closes it.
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

public class OrderRemindDialog extends Dialog {

    private String mContent;
    private View view;
    private TextView btn_remind_order, btn_remind_sign, tv_content_remind;
    private Context activity;
    /**
     * Stored before initView runs, because the button lambdas read this field when they are
     * clicked.
     */
    private RemindClick remindClick;

    public OrderRemindDialog(Context context, String content, RemindClick mRemindClick) {
        super(context, R.style.Dialog);
        activity = context;
        mContent = content;
        remindClick = mRemindClick;
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_order_remind, null, false);
        btn_remind_order = view.findViewById(R.id.btn_remind_order);
        btn_remind_sign = view.findViewById(R.id.btn_remind_sign);
        // The callback runs before dismiss, the reverse of the other order dialogs. A callback
        // that throws therefore leaves the dialog open.
        btn_remind_order.setOnClickListener(v -> {
            if (remindClick != null) remindClick.confirm();
            dismiss();
        });
        btn_remind_sign.setOnClickListener(v -> {
            if (remindClick != null) remindClick.cancel();
            dismiss();
        });
        tv_content_remind = view.findViewById(R.id.tv_content_remind);
        // Null content is shown as empty text, so the content view is always given a string.
        if (mContent == null) {
            mContent = "";
        }
        tv_content_remind.setText(mContent);
        setContentView(view);
        // The width is set after setContentView has given the window its content.
        setDialogWidth();
    }

    /**
     * For example, a display 1080 px wide gives lp.width = (int)(1080 * 0.8) = 864. The cast
     * truncates any fraction.
     */
    private void setDialogWidth() {
        DisplayMetrics display = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }


    /**
     * confirm is tied to the order button and cancel to the sign button. Both are optional,
     * because a null RemindClick is checked before each call.
     */
    public interface RemindClick {
        void confirm();

        void cancel();
    }
}
