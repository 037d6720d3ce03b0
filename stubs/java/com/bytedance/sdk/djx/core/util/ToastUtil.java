// Stand-in for the short-drama SDK's toast helper (ByteDance DJX, not served): shows a short toast.
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
