// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
