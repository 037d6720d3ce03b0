// Stand-in for the Pangle short-drama SDK (DJX, not served). Content and ads come from a remote
// service: start reports failure, as no content service exists here.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

public class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, DJXError error);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig config) {
    }

    public static void start(StartListener listener) {
        if (listener != null) {
            listener.onStartComplete(false, "no content service", new DJXError(-1, "no content service"));
        }
    }

    public static boolean isStartSuccess() {
        return false;
    }

    /** Creates the SDK's widgets (an empty page each here). */
    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory();
    }
}
