// Stand-in for the helpers of the ByteDance short-drama SDK's sample code (not served): listener
// adapters that pass events on, and a holder that creates the drama feed widget.
package com.bytedance.sdk.demo.djx.utils;

public class DefaultAdListener {
    private final Object delegate;

    public DefaultAdListener(Object delegate) {
        this.delegate = delegate;
    }
}
