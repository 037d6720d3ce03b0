// Stand-in for the Pangle ads SDK's config (not served): settings are accepted and unused.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder customController(TTCustomController controller) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
