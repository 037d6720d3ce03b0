/*
 * Shows the toast through the application context rather than the caller's, and also returns early
 * when context is null.
 */
package com.valmelio.driver.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toast; empty text shows nothing. */
public class SJToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
