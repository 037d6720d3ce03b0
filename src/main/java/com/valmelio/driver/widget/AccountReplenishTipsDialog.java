/*
 * Shows a non-cancelable confirmation whose message is chosen by type at construction. Its button
 * can also close the host activity.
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

public class AccountReplenishTipsDialog extends Dialog {

    private View view;
    private TextView tvConfirm;
    private TextView tvTips;

    private Context activity;
    private int type;
    private boolean finish;

    /**
     * Type and finish are fixed here and read once by initView, because the message text is set
     * only during construction.
     */
    public AccountReplenishTipsDialog(Context activity, int type, boolean finish) {
        super(activity, R.style.Dialog);
        this.type = type;
        this.finish = finish;
        this.activity = activity;
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_account_replenish_tips, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTips = view.findViewById(R.id.tv_tips);
        // Type 1 shows the review-passed message; any other value, including 0, shows the message
        // about the one-working-day unfreeze delay.
        tvTips.setText(type==1?"资料审核通过，快去提现运费吧！":"银行一个工作日后对您的账户进行解冻，一个工作日后您可发起正常提现");
        tvConfirm.setOnClickListener(v -> {
            // The host finishes only when finish is true and the Context is a FragmentActivity.
            // With a plain Context, the button just dismisses the dialog.
            if (activity instanceof FragmentActivity) {
                if (finish) {
                    ((FragmentActivity) activity).finish();
                }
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
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }
}
