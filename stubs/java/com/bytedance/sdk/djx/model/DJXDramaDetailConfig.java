// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx.model;

public class DJXDramaDetailConfig {
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, Object unlockListener) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig listener(Object listener) {
        return this;
    }

    public DJXDramaDetailConfig adListener(Object listener) {
        return this;
    }
}
