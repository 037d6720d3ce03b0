/*
 * Presents a non-cancelable prompt with two actions: the first launches a WeChat mini program at a
 * target supplied by the caller, and the second forwards to a registered callback. The constructor
 * creates the WeChat API handle, then inflates and wires the views. Until setType is called, type
 * is -1 and the mini program user name and path are null. setOnLivingClick registers the listener
 * the second button calls. Every click on a button or the close icon ends with dismiss.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.manager.WXAPIManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class AccountLivingTipsDialog extends Dialog {

    private View view;
    private TextView tvOneKey;
    private TextView tvSecondKey;
    private TextView tvTitle;
    private TextView tvTips;

    private IWXAPI api;

    private Context mContext;
    private int type = -1;

    private String userName;
    private String path;

    private LivingTipsClick onLivingClick;


    public AccountLivingTipsDialog(Context activity) {
        super(activity, R.style.Dialog);
        this.mContext = activity;
        // Created once per dialog; the first button's click checks it for null before use.
        api = WXAPIManager.INSTANCE.createWXAPI(mContext);
        initView();
    }

    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_livingl_tips, null, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        tvOneKey = view.findViewById(R.id.tv_one_key);
        tvSecondKey = view.findViewById(R.id.tv_second_key);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tips);

        tvOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is no API handle or the WeChat app is missing, only a short toast is
                // shown, and the dialog still dismisses.
                if (api != null && api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName;
                    req.path = path;
                    // The request always targets the release build of the mini program, using the
                    // userName and path stored by setType.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    ToastUtils.showShort("微信未安装");
                }
                dismiss();
            }
        });

        tvSecondKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 1 calls the listener. Type 2, -1 or any other value just dismisses,
                // and so does type 1 when no listener is registered.
                switch (type) {
                    case 1:
                        if (onLivingClick != null) {
                            onLivingClick.onLivingTipsClick();
                        }
                        break;
                }
                dismiss();
            }
        });

        setContentView(view);

        setDialogWidth();
    }

    public void setType(int type, String userName, String path) {
        this.type = type;
        this.userName = userName;
        this.path=path;
        // Types 1 and 2 change only the second button's label. Other values keep the inflated
        // label, but they are still stored along with userName and path.
        switch (type) {
            case 1:
                tvSecondKey.setText("接单，提现时认证");
                break;
            case 2:
                tvSecondKey.setText("稍后认证");
                break;
        }
    }

    public void setOnLivingClick(LivingTipsClick onLivingClick) {
        this.onLivingClick = onLivingClick;
    }

    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(params);
    }

    /**
     * Callback run by the second button when the dialog type is 1.
     */
    public interface LivingTipsClick {
        void onLivingTipsClick();
    }
}
