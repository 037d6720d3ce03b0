/*
 * Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the library is served,
 * but it runs on CameraX (androidx.camera), which Maven Central does not serve, and there is no
 * camera on the JVM. The scanning screen shows its layout, analyses no frames and keeps the torch
 * and analysis switches; results arrive only through onScanResultCallback.
 */
package com.king.camera.scan.config;

import android.content.Context;

public class AspectRatioCameraConfig extends CameraConfig {
    public AspectRatioCameraConfig(Context context) {
    }
}
