// Stand-in for the Tencent Cloud face-verification SDK (a device/cloud liveness service that can't run here).
// initSdk always reports a login failure ("face verification unavailable"), so the app takes its own error path.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode { GRADE }
}
