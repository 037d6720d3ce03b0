// Stand-in for the ByteDance short-video content SDK (DP), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.dp;

public class DPWidgetUserProfileParam {
    public static DPWidgetUserProfileParam get() {
        return new DPWidgetUserProfileParam();
    }

    public DPWidgetUserProfileParam listener(IDPDrawListener listener) {
        return this;
    }
}
