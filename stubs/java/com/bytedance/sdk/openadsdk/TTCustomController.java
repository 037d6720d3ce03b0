// Stand-in for the Pangle ads SDK's privacy controller (not served).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
