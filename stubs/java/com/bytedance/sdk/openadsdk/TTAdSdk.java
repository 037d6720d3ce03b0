// Stand-in for the Pangle ads SDK (not served). Ads are a remote service: start reports failure.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        if (callback != null) {
            callback.fail(-1, "no ad service");
        }
    }
}
