/*
 * Stand-in for the WeChatQRCode library (com.github.jenly1314.WeChatQRCode, not served), which
 * decodes QR codes with native OpenCV code: this one decodes nothing, so callers take their
 * "no result" path (the manual entry still works).
 */
package com.king.wechat.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class WeChatQRCodeDetector {
    private WeChatQRCodeDetector() {
    }

    public static void init(Context context) {
    }

    /** Always an empty list: no decoder here. */
    public static List<String> detectAndDecode(Bitmap bitmap) {
        return new ArrayList<>();
    }
}
