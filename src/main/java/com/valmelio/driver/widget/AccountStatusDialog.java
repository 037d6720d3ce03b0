/*
 * Shows a non-cancelable account status notice whose tip text, icon and service link depend on a
 * numeric type. The type defaults to 1 and is applied during construction. setType stores a new
 * type and reapplies it to the views that are already inflated. The service link posts a
 * ServiceEvent on the default EventBus and then closes the dialog, while the confirm button only
 * closes it.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.event.ServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class AccountStatusDialog extends Dialog {

    private View view;
    private TextView tvTips, tvConfirm, tvService;
    private ImageView ivTips;

    private Context mContext;
    private int type = 1;

    public AccountStatusDialog(Context activity) {
        super(activity, R.style.Dialog);
        this.mContext = activity;
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_account_status_tips, null, false);

        tvService = view.findViewById(R.id.tv_service);
        tvTips = view.findViewById(R.id.tv_tips);
        ivTips = view.findViewById(R.id.iv_tips);

        tvService.setOnClickListener(v -> {
            EventBus.getDefault().post(new ServiceEvent("锡商开户"));
            dismiss();
        });

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });

        // Runs after the views are found and before setContentView, so the dialog shows the type-1
        // text from the start.
        changViewByType();

        setContentView(view);

        setDialogWidth();
    }

    public void setType(int type) {
        this.type = type;
        changViewByType();
    }

    private void changViewByType() {
        // Types other than 1, 2 and 3 leave the views unchanged.
        switch (type) {
            case 1:
                tvTips.setText("检测到您身份证号已经申请过企业的锡商-个人账户，不可再重复申请！");
                break;
            case 2:
                tvTips.setText("检测到您身份证号已经申请过锡商请耐心等待审核结果！2分钟后再试");
                break;
            case 3:
                tvTips.setText("锡商-个人账户升级成功！");
                // Case 3 alone also sets the text size to 20 (scaled pixels, the TextView default
                // unit), swaps in the success icon and hides the service link.
                tvTips.setTextSize(20);
                ivTips.setImageResource(R.drawable.ic_success_blue);
                tvService.setVisibility(View.GONE);
                break;
        }
    }

    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }
}
