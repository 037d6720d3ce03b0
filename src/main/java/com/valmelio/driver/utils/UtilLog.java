/*
 * Writes info logs, passing the text "null" for a null message.
 */
package com.valmelio.driver.utils;

import android.util.Log;

/** Info log. */
public class UtilLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }
}
