// Stand-in for the helpers of the ByteDance short-drama SDK's sample code (not served): listener
// adapters that pass events on, and a holder that creates the drama feed widget.
package com.bytedance.sdk.demo.djx.utils;

public class DefaultDramaUnlockListener {
    private final int unlockIndex;
    private final Object delegate;

    public DefaultDramaUnlockListener(int unlockIndex, Object delegate) {
        this.unlockIndex = unlockIndex;
        this.delegate = delegate;
    }
}
