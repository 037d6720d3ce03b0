// Stand-in for the Tencent Cloud face-verification SDK (a device/cloud liveness service that can't run here).
// initSdk always reports a login failure ("face verification unavailable"), so the app takes its own error path.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private boolean success;
    private String sign, liveRate, similarity, orderNo;
    private WbFaceError error;

    public boolean isSuccess() { return success; }

    public String getSign() { return sign; }

    public String getLiveRate() { return liveRate; }

    public String getSimilarity() { return similarity; }

    public String getOrderNo() { return orderNo; }

    public WbFaceError getError() { return error; }
}
