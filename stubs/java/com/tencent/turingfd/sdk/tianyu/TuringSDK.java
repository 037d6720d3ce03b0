// Stand-in for the Tencent Turing device-risk SDK (an anti-fraud service that can't run here).
// init() answers a non-zero code (unavailable), so the app never asks for a risk token.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public class TuringSDK {
    public static final int UNAVAILABLE = -1;

    public static Builder createConf(Context context, ITuringPrivacyPolicy policy) {
        return new Builder();
    }

    public int init() {
        return UNAVAILABLE;
    }

    public static class Builder {
        public Builder channel(int channel) { return this; }

        public TuringSDK build() { return new TuringSDK(); }
    }
}
