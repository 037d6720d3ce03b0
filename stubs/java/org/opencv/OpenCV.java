/*
 * Stand-in for the OpenCV loader of the WeChatQRCode library (not served, native code): nothing to
 * load here.
 */
package org.opencv;

import android.content.Context;

public final class OpenCV {
    private OpenCV() {
    }

    public static void initAsync(Context context) {
    }
}
