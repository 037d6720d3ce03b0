/*
 * Stand-in for the WeChatQRCode library (com.github.jenly1314.WeChatQRCode, not served), which
 * decodes QR codes with native OpenCV code: this one decodes nothing, so callers take their
 * "no result" path (the manual entry still works).
 */
package com.king.wechat.qrcode.scanning;

import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.analyze.Analyzer;
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer;

import java.util.List;

public abstract class WeChatCameraScanActivity extends BaseCameraScanActivity<List<String>> {

    @Override
    public Analyzer<List<String>> createAnalyzer() {
        return new WeChatScanningAnalyzer();
    }
}
