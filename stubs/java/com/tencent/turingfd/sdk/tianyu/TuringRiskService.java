// Stand-in for the Tencent Turing device-risk SDK (an anti-fraud service that can't run here).
// init() answers a non-zero code (unavailable), so the app never asks for a risk token.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public class TuringRiskService {
    public static Result reqRiskDetectV2(Context context, boolean force) {
        return new Result();
    }

    public static class Result {
        private final long errorCode = TuringSDK.UNAVAILABLE;
        private final String deviceToken = null;

        public long getErrorCode() { return errorCode; }

        public String getDeviceToken() { return deviceToken; }
    }
}
