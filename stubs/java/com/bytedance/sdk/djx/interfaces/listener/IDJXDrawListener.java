// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDrawListener {
    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }
}
