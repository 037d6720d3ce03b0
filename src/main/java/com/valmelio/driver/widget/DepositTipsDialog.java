/*
 * A non-cancelable deposit notice dialog whose confirm button stays disabled during a countdown.
 * show() refreshes the notice text from showTimes, switches to a cancelable form without a button
 * when times is 0, and starts a countdown of times milliseconds on the button.
 * showSecondTipsContent swaps in the second content block and registers the callback that the
 * button runs before dismissing. The countdown is cancelled and dropped when the window detaches,
 * so the next show builds a new one.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.data.api.ApiConfig;

public class DepositTipsDialog extends Dialog implements View.OnClickListener {


    private View view;

    private SmartButton smartButton;
    private CountDownTimer timer;
    /**
     * Countdown length in milliseconds, also used as a flag: 0 makes the dialog cancelable and
     * hides the button and check icon.
     */
    private long times = 0;
    /**
     * Minutes quoted in the notice text; setShowTimes ignores values of zero or less and keeps the
     * current one.
     */
    private int showTimes = 5;
    private TextView tvTimes;
    private TextView tvUrl, tvFirst;
    private ImageView ivCheck;
    private LinearLayout llFirstContent, llSecondContent;
    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {
        void onButtonClick();

    }


    public DepositTipsDialog(Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        setCancelable(false);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_deposit_tips, null, false);
        smartButton = view.findViewById(R.id.round_yellow_btn);
        llFirstContent = view.findViewById(R.id.ll_common_content);
        llSecondContent = view.findViewById(R.id.ll_second_content);
        tvTimes = view.findViewById(R.id.tv_times);
        tvUrl = view.findViewById(R.id.tv_url);
        tvFirst = view.findViewById(R.id.tv_first);
        ivCheck = view.findViewById(R.id.iv_check);
        // Opens the deposit agreement page at the H5 host with the #/depositagree route.
        tvUrl.setOnClickListener(view -> WebViewActivity.start(getContext(), "押金协议", ApiConfig.getAPPH5Host() + "#/depositagree"));
        smartButton.setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick();
            }
            this.dismiss();

        });
        setContentView(view);
    }

    /**
     * 开始倒计时
     */
    private void startTimeDown(long time) {
        // An existing timer is restarted with the duration it was built with, so a new setTimes
        // value only takes effect once the timer has been released on detach.
        if (timer == null) {
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    smartButton.setEnabled(false);
                    // Truncated to whole seconds: 4999 ms left shows 4S.
                    int second = (int) (millisUntilFinished / 1000);
                    smartButton.setText(second + "S");
                }

                @Override
                public void onFinish() {
                    smartButton.setEnabled(true);
                    smartButton.setText("确定");
                }
            };
        }
        timer.start();
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes <= 0 ? this.showTimes : showTimes;
    }

    /**
     * 刷新布局
     */
    private void notifyLayout() {
        String content = "2:货主同意您的报价，需要您在" + showTimes + "分钟内成功支付履约金，则接单成功！";
        tvTimes.setText(content);
        if (times == 0) {
            setCancelable(true);
            ivCheck.setVisibility(View.GONE);
            smartButton.setVisibility(View.GONE);
            tvFirst.setText("详情查看");
        }
    }

    public void showSecondTipsContent(ButtonClickListener listener) {
        this.buttonClickListener = listener;
        llFirstContent.setVisibility(View.GONE);
        llSecondContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Returning early keeps a second show call from restarting the countdown.
        if (isShowing()) {
            return;
        }
        super.show();
        notifyLayout();
        startTimeDown(times);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
