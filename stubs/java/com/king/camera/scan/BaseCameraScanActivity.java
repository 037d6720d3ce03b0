/*
 * Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the library is served,
 * but it runs on CameraX (androidx.camera), which Maven Central does not serve, and there is no
 * camera on the JVM. The scanning screen shows its layout, analyses no frames and keeps the torch
 * and analysis switches; results arrive only through onScanResultCallback.
 */
package com.king.camera.scan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {

    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            setContentView(getLayoutId());
        }
        initUI();
    }

    public void initUI() {
        cameraScan = new CameraScan<>();
        initCameraScan(cameraScan);
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer());
    }

    public boolean isContentView() {
        return true;
    }

    public int getLayoutId() {
        return 0;
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    public abstract Analyzer<T> createAnalyzer();
}
