// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class IDJXWidgetFactory {
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new IDJXWidget();
    }
}
