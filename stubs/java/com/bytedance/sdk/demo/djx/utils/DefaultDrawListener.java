// Stand-in for the helpers of the ByteDance short-drama SDK's sample code (not served): listener
// adapters that pass events on, and a holder that creates the drama feed widget.
package com.bytedance.sdk.demo.djx.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

public class DefaultDrawListener extends IDJXDrawListener {
    private final IDJXDrawListener delegate;

    public DefaultDrawListener(IDJXDrawListener delegate) {
        this.delegate = delegate;
    }
}
