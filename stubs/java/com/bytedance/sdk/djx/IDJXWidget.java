// Stand-in for the ByteDance short-drama content SDK (DJX), not served: a plain stand-in so the
// app's pages run; its widgets show an empty page.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public class IDJXWidget {
    private final Fragment fragment = new Fragment();

    public Fragment getFragment() {
        return fragment;
    }

    public void destroy() {
    }
}
