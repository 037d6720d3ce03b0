// Stand-in for the helpers of the ByteDance short-drama SDK's sample code (not served): listener
// adapters that pass events on, and a holder that creates the drama feed widget.
package com.bytedance.sdk.demo.djx.utils;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public final class DJXHolder {
    private DJXHolder() {
    }

    public static IDJXWidget loadDramaDraw(Object listener, Object adListener, Object detailConfig) {
        return DJXSdk.factory().createDraw(DJXWidgetDrawParams.obtain());
    }
}
