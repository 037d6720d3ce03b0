/*
 * A bottom-sheet prompt that, after a short countdown, closes itself and opens a signing web page.
 * init builds a non-cancelable dialog and starts the countdown immediately, so the timer runs even
 * before show is called. dismiss cancels the timer, which stops the page from opening. When the
 * countdown finishes while the Activity is alive, the dialog closes. For type "3" it first records
 * in shared preferences that the current user signed today, and then it opens WebViewActivity with
 * the stored url.
 */
package com.valmelio.driver.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignDialog {

    private Activity mContext;
    private Dialog dialog;
    private Display display;
    private TextView tv_main,tv_time;
    private ItemClickListener mListener;
    private String myText;
    private String url,type;

    /**
     * A 4000 ms total with 1000 ms ticks.
     */
    int startTimeInMillis = 4000;
    int intervalInMillis = 1000;
    CountDownTimer countDownTimer;

    private SharedPreferencesUtils sharedPreferencesUtils;

    public SignDialog(Activity context, String myText,String url) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
        this.myText = myText;
        this.url = url;
        // This constructor sets an empty type, so the daily cache write in onFinish is skipped.
        this.type = "";
    }

    public SignDialog(Activity context, String myText,String url,String type) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
        this.myText = myText;
        this.url = url;
        this.type = type;
    }

    public SignDialog init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_sign, null);

        tv_main = view.findViewById(R.id.tv_main);
        tv_time = view.findViewById(R.id.tv_time);
        // Null or empty text leaves the layout's default main text.
        if (myText != null && !myText.isEmpty())tv_main.setText(myText);

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // The countdown starts here rather than in show, so time spent between init and show
        // counts toward it.
        startCountdown();//启动倒计时 !!!

        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = display.getWidth();
            dialog.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        // The timer is cancelled first, so an early dismiss also stops onFinish from opening the
        // web page.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            // 检查窗口是否附加
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView().isAttachedToWindow()) {
                dialog.dismiss();
            }
        }
    }

    public SignDialog setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    //计时器
    private void startCountdown() {
        // Cancelling any running timer prevents two countdowns from both opening the page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(startTimeInMillis, intervalInMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, millisUntilFinished = 3999 gives 3 + 1 = 4. The value displayed is
                // the remaining whole seconds, rounded up.
                tv_time.setText("即将自动跳转签署（" + (millisUntilFinished / 1000 + 1)+"）");
            }

            @Override
            public void onFinish() {
                // The dialog is not closed and the page is not opened once the Activity is
                // finishing or destroyed.
                if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                    dismiss();
                    // Only type "3" writes the daily marker.
                    if (type!=null && type != "" && "3".equals(type)){
                        addCache();
                    }
                    WebViewActivity.start(mContext, "签署",url,"PowerOfAttorney",true);
                }
            }
        };
        countDownTimer.start();
    }

    //写入缓存
    private void addCache() {
        // Created lazily on the first write, on the "fileurl" preferences file.
        if (sharedPreferencesUtils == null){
            sharedPreferencesUtils = new SharedPreferencesUtils(mContext,"fileurl");
        }
        // The date is formatted as yyyy-MM-dd using the device's default time zone and locale. The
        // key combines the uid, a fixed marker and that date, so the marker is stored separately
        // for each user and each day, with the value "true".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String uid = TokenLocalManager.Companion.get().getUid();
        sharedPreferencesUtils.put(uid+"_ToadyHasSign_"+today,"true");
    }
}
