/*
 * Shows a non-cancelable warning whose confirm button stays disabled during a 3-second countdown
 * and then sends a location alarm through MainActivityVM. Success and failure alike make the
 * observer clear the token, dismiss the dialog and exit the app. The view model exists only when
 * the context is a MainActivity; otherwise the button does nothing once enabled.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.corevm.MainActivityVM;
import com.valmelio.driver.data.manager.TokenLocalManager;

public class LocationMockTipsDialog extends Dialog {

    private View view;
    private Context activity;
    private SmartButton tvConfirm;
    private MainActivityVM mainActivityVM;

    public LocationMockTipsDialog(Context context) {
        super(context, R.style.Dialog);
        this.activity = context;
        if(context instanceof MainActivity){
            // A ViewModelProvider scoped to the activity returns the instance held in that
            // activity's ViewModelStore, shared with anything else that asks the same activity.
            mainActivityVM = new ViewModelProvider(((MainActivity) activity)).get(MainActivityVM.class);
        }
        initView();
    }


    private void initView() {
        setCancelable(false);

        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_location_mock_tips, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(view -> {
            if(mainActivityVM !=null){
                mainActivityVM.requestSendLocationAlarm();
            }
        });

        setContentView(view);
        startTimeDown(3000);
        addObserver();
    }

    private void addObserver() {
        if(mainActivityVM!=null){
            // The cast holds because mainActivityVM is set only when activity is a MainActivity.
            mainActivityVM.getSendResult().observe(((MainActivity) activity), remoteDataRemoteResult -> {
                remoteDataRemoteResult.hand(new RemoteDataCall<Object>() {
                    // The loading state is ignored; only a final result ends the app.
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable throwable) {
                        exitApp();
                    }

                    @Override
                    public void successCall(Object data) {
                        exitApp();
                    }
                });
            });
        }
    }

    private void exitApp(){
        TokenLocalManager.Companion.clearToken();
        dismiss();
        AppUtils.exitApp();
    }


    private CountDownTimer timer;
    private void startTimeDown(long times) {
        // Created once, so later calls restart the same timer.
        if (timer == null) timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvConfirm.setEnabled(false);
                // Whole seconds left, truncated: 2500 ms remaining shows 2.
                int second = (int) (millisUntilFinished / 1000);
                tvConfirm.setText("即将退出 " + second + "S");
            }

            @Override
            public void onFinish() {
                tvConfirm.setEnabled(true);
                tvConfirm.setText("确定");
            }
        };

        timer.start();
    }
}
