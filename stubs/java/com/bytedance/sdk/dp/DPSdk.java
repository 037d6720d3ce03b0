// Stand-in for the Pangle content SDK (DP, not served). Content comes from a remote service: start
// reports failure, as no content service exists here.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg);
    }

    public static void init(Context context, String settingFile, DPSdkConfig config) {
    }

    public static void start(StartListener listener) {
        if (listener != null) {
            listener.onStartComplete(false, "no content service");
        }
    }

    public static boolean isStartSuccess() {
        return false;
    }

    /** Creates the SDK's widgets (an empty page each here). */
    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }
}
