/*
 * Shows a non-cancelable dialog with two steps, binding WeChat and following an account, each
 * showing either a finished marker or an action button. setDataState picks which view of each pair
 * is visible. The action buttons forward to the listener and leave the dialog open, while a tap on
 * the main layout dismisses it. After the content is set, the window is sized to 90% of the
 * display width.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.WechatState;

public class ConcernWechatDialog extends Dialog {

    private View view;
    private Context activity;

    public interface ConcernResultListener {
        void bindWechat();
        void attentionAccount();
    }

    private ConcernResultListener concernResultListener;

    TextView tvFinish01, tvFinish02;
    TextView tvAction01, tvAction02;


    public ConcernWechatDialog(Context context, ConcernResultListener concernResultListener) {
        super(context, R.style.Dialog);
        this.activity = context;
        this.concernResultListener = concernResultListener;
        initView();
    }

    private void initView() {
        // Back press and outside touch do not close the dialog, so within this class the lrMain
        // click is the only dismiss.
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_concern_wechat_dialog, null, false);
        LinearLayout lrMain = view.findViewById(R.id.lrMain);
        tvFinish01 = view.findViewById(R.id.tvFinish01);
        tvFinish02 = view.findViewById(R.id.tvFinish02);
        tvAction01 = view.findViewById(R.id.tvAction01);
        tvAction02 = view.findViewById(R.id.tvAction02);

        lrMain.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is called without a null check, so the constructor needs a non-null one;
        // the dialog stays open after either action.
        tvAction01.setOnClickListener(v -> {
            concernResultListener.bindWechat();
        });

        tvAction02.setOnClickListener(v -> {
            concernResultListener.attentionAccount();
        });

        setContentView(view);
        setDialogWidth();
    }

    /**
     * @param wechatState 绑定微信及关注公众号的状态
     */
    public void setDataState(WechatState wechatState) {
        // A null state counts as neither step done, so both action buttons show.
        if (wechatState != null && wechatState.getBindSuccess()) {
            tvFinish01.setVisibility(View.VISIBLE);
            tvAction01.setVisibility(View.GONE);
        } else {
            tvFinish01.setVisibility(View.GONE);
            tvAction01.setVisibility(View.VISIBLE);
        }
        if (wechatState != null && wechatState.getSubFyDriverState()) {
            tvFinish02.setVisibility(View.VISIBLE);
            tvAction02.setVisibility(View.GONE);
        } else {
            tvFinish02.setVisibility(View.GONE);
            tvAction02.setVisibility(View.VISIBLE);
        }
    }

    private void setDialogWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080px-wide display gives 972px; the cast drops any fraction.
        params.width = (int) (metrics.widthPixels * 0.9);
        getWindow().setAttributes(params);
    }

}
