// Stand-in for the Pangle short-drama SDK's config (DJX, not served).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private final boolean debug;

    private DJXSdkConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(debug);
        }
    }
}
