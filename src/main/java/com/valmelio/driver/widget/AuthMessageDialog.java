/*
 * Shows a non-cancelable notice explaining why identity and face information are collected, with
 * one button that dismisses it. The text is built from plain strings and two clickable spans. Each
 * span opens WebViewActivity with a title and a page address and is drawn in the app's blue.
 * LinkMovementMethod on the content view makes those spans respond to taps.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;

/**
 * 身份实名认证信息收集提示
 */

public class AuthMessageDialog extends Dialog {

    private View view;
    /**
     * Kept for launching WebViewActivity and resolving colours from inside the span callbacks.
     */
    private Context mContext;

    //关闭
    private SmartButton smartButton;
    private TextView tvContent;

    public AuthMessageDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;

        initView();
    }

    private void initView() {
        setCancelable(false);

        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_dialog_auth_tips, null, false);

        //知道了
        smartButton = view.findViewById(R.id.smart_bt);

        tvContent = view.findViewById(R.id.tv_content);

        // Without a movement method, taps on a ClickableSpan never reach its onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvContent.setText(buildTipsStr());

        smartButton.setOnClickListener(view -> dismiss());

        //dialog view
        setContentView(view);
    }

    private SpannableStringBuilder buildTipsStr() {
        SpannableString ministryRule = new SpannableString("交通部要求");
        // The span covers the whole phrase, from index 0 to its length.
        ministryRule.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //交通部要求
                WebViewActivity.start(mContext, "通知", "https://xxgk.mot.gov.cn/2020/jigou/ysfws/202006/t20200623_3316015.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set; not calling super also leaves out the default link
                // underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.stard_blue));
            }
        }, 0, ministryRule.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicy = new SpannableString("《示例用户隐私保护政策》");
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户隐私保护政策
                WebViewActivity.start(mContext, "隐私政策",
                        "https://app.example/#/doc/driverPrivacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.stard_blue));
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Span ranges are relative to each SpannableString, and append carries them along, so each
        // link stays on its own phrase in the combined text.
        return new SpannableStringBuilder()
                .append("因")
                .append(ministryRule)
                .append("，确保平台合法合规经营，需要收集您（实际承运人）的身份证以及活体人像信息，请予以配合。信息仅用于身份实名验证，详见")
                .append(privacyPolicy);
    }
}
