/*
 * Shows a non-cancelable alert for an account push notification and sends its single action button
 * to the matching account screen. The constructor inflates the layout, wires the close icon and
 * the action button, and sizes the window. setPushMessageEvent then fills the title, tips and
 * button text from the event type and records a numeric type that the action click reads. Until an
 * event with one of the three known types arrives, type stays -1 and the action button only
 * dismisses. Clicking either the action button or the close icon dismisses the dialog.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.core.user.ApplyAccountActivity;
import com.valmelio.driver.event.PushMessageEvent;

import java.util.Map;

public class AccountFailTipsDialog extends Dialog {

    private View view;
    private TextView tvOneKey;
    private TextView tvTitle;
    private TextView tvTips;
    private TextView tvBottom;

    private Context mContext;
    /**
     * Action selector read by the action click: -1 means no action, 1 restarts the upgrade, and 2
     * and 3 open the replenish flow. It is set only by setPushMessageEvent.
     */
    private int type = -1;

    private PushMessageEvent pushMessageEvent;


    public AccountFailTipsDialog(Context activity) {
        super(activity, R.style.Dialog);
        this.mContext = activity;
        initView();
    }

    private void initView() {
        // Back presses and outside taps cannot close the dialog, so only the close icon or the
        // action button dismiss it.
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_account_fail_tips, null, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        tvOneKey = view.findViewById(R.id.tv_one_key);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tips);
        tvBottom = view.findViewById(R.id.tv_bottom);

        tvOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        ApplyAccountActivity.Companion.start(mContext);
                        break;
                    // Type 2 has no break and falls into case 3, so both types open the replenish
                    // screen.
                    case 2:
                        //补充材料
                    case 3:
                        ApplyAccountActivity.Companion.startReplenish(mContext);
                        break;
                }
                // Dismisses for every type, including -1, where nothing is started.
                dismiss();
            }
        });

        setContentView(view);

        setDialogWidth();
    }

    public void setPushMessageEvent(PushMessageEvent pushMessageEvent) {
        this.pushMessageEvent = pushMessageEvent;
        // Event types are compared ignoring case; an unrecognized type leaves the texts and type
        // as they were.
        if ("AUDIT_FAIL_MSG_NOTIFY".equalsIgnoreCase(pushMessageEvent.getType())) {
            //账户升级失败
            tvTitle.setText("账户升级失败 影响运费到账");
            // alertMsg is read from the event's JSON data. Any exception from parsing or from the
            // CharSequence cast is swallowed, and the tips text keeps its inflated value.
            try {
                Map map = GsonUtils.fromJson(pushMessageEvent.getData(), Map.class);
                tvTips.setText((CharSequence) map.get("alertMsg"));
            } catch (Exception e) {
            }
            tvOneKey.setText("重新升级");
            type=1;
        } else if ("MAKE_UP_MATERIAL_AUDIT_FAIL_MSG_NOTIFY".equalsIgnoreCase(pushMessageEvent.getType())) {
            //补充材料审核失败
            tvTitle.setText("账户资料审核失败");
            tvTips.setText("请及时重新上传资料，否则将影响运费到账！");
            tvOneKey.setText("重新上传");
            type=2;
        } else if ("XS_ACCOUNT_FREEZE_NOTIFY".equalsIgnoreCase(pushMessageEvent.getType())) {
            //账户冻结
            tvTitle.setText("账户冻结 影响运费到账");
            tvTips.setText("账户资料异常，银行已冻结账户，请及时上传资料解冻账户！");
            tvOneKey.setText("去解冻");
            type=3;
        }
    }

    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window width is 80% of the display width, truncated to an int: a 1080-pixel-wide screen
        // gives 864.
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }
}
