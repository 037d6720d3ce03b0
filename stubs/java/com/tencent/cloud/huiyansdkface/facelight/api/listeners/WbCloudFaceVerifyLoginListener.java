// Stand-in for the Tencent Cloud face-verification SDK (a device/cloud liveness service that can't run here).
// initSdk always reports a login failure ("face verification unavailable"), so the app takes its own error path.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
