/*
 * Stand-in for the WeChatQRCode library (com.github.jenly1314.WeChatQRCode, not served), which
 * decodes QR codes with native OpenCV code: this one decodes nothing, so callers take their
 * "no result" path (the manual entry still works).
 */
package com.king.wechat.qrcode.scanning.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.analyze.Analyzer;

import java.util.List;

public class WeChatScanningAnalyzer implements Analyzer<List<String>> {

    public WeChatScanningAnalyzer() {
    }

    public WeChatScanningAnalyzer(boolean isOutputVertices) {
    }

    /** Finds nothing in any frame. */
    @Override
    public void analyze(Bitmap frame, OnAnalyzeListener<List<String>> listener) {
        listener.onFailure(null);
    }
}
