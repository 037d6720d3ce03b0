/*
 * Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the library is served,
 * but it runs on CameraX (androidx.camera), which Maven Central does not serve, and there is no
 * camera on the JVM. The scanning screen shows its layout, analyses no frames and keeps the torch
 * and analysis switches; results arrive only through onScanResultCallback.
 */
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.CameraConfig;

public class CameraScan<T> {

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    private CameraConfig cameraConfig;
    private Analyzer<T> analyzer;
    private boolean analyzeImage = true;
    private boolean torch;

    public CameraScan<T> setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
        return this;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    public boolean isTorchEnabled() {
        return torch;
    }

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    public Analyzer<T> getAnalyzer() {
        return analyzer;
    }
}
