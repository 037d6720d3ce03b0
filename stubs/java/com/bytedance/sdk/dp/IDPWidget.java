// Stand-in for the ByteDance short-video content SDK (DP), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public class IDPWidget {
    private final Fragment fragment = new Fragment();

    public Fragment getFragment() {
        return fragment;
    }

    public void destroy() {
    }
}
