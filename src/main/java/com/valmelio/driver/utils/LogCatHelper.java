package com.valmelio.driver.utils;

import android.util.Log;

/** Writes a log line (tag, title, message). */
public class LogCatHelper {

    public static void writeLogtoFile(String tag, String title, String msg) {
        Log.i(tag, title + ": " + msg);
    }
}
