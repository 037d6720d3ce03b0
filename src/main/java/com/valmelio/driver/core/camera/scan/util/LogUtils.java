package com.valmelio.driver.core.camera.scan.util;

import android.util.Log;

/**
 * Debug log of the scan/camera helpers (WXEntryActivity logs the mini-program payment answer here).
 */
public final class LogUtils {
    private static final String TAG = "CameraScan";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
