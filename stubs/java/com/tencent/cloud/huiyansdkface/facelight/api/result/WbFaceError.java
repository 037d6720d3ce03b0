// Stand-in for the Tencent Cloud face-verification SDK (a device/cloud liveness service that can't run here).
// initSdk always reports a login failure ("face verification unavailable"), so the app takes its own error path.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String code, desc, reason;

    public WbFaceError(String code, String desc, String reason) {
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    public String getReason() { return reason; }
}
