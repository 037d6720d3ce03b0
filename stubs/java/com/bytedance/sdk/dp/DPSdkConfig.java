// Stand-in for the Pangle content SDK's config (DP, not served): settings are accepted and unused.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    public void setPrivacyController(IDPPrivacyController controller) {
    }

    public static class LuckConfig {
        public LuckConfig application(Application application) { return this; }

        public LuckConfig enableLuck(boolean enableLuck) { return this; }
    }

    public static class Builder {
        /**
         * Setters here drop their values, so build yields a config holding none of them.
         */
        public Builder debug(boolean debug) { return this; }

        public Builder disableABTest(boolean disable) { return this; }

        public Builder newUser(boolean newUser) { return this; }

        public Builder aliveSeconds(int seconds) { return this; }

        public Builder luckConfig(LuckConfig luckConfig) { return this; }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
