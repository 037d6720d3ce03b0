/*
 * Writes debug and error lines under one fixed tag; String.valueOf logs a null message as "null".
 */
package com.pelvolix.commonlibrary.utils;

import android.util.Log;

/**
 * Log helper with the app's tag.
 */
public class L {
    private static final String TAG = "driver";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
