// Stand-in for the ShanYan one-click login SDK (a carrier sign-in service that can't run here).
// Every call answers that one-click login is unavailable, so the app falls back to SMS-code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Status answered by every call: one-click login is not available on this device. */
    public static final int UNAVAILABLE = 1023;
    public static final String UNAVAILABLE_MSG = "{\"innerDesc\":\"one-click login unavailable\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) listener.getInitStatus(UNAVAILABLE, UNAVAILABLE_MSG);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) listener.getPhoneInfoStatus(UNAVAILABLE, UNAVAILABLE_MSG);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) openListener.getOpenLoginAuthStatus(UNAVAILABLE, UNAVAILABLE_MSG);
    }
}
