// Stand-in for the ByteDance short-video content SDK (DP), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.dp;

public class IDPWidgetFactory {
    public IDPWidget create(DPWidgetUserProfileParam param) {
        return new IDPWidget();
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new IDPWidget();
    }
}
