// Stand-in for the Pangle content SDK's privacy controller (DP, not served).
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
