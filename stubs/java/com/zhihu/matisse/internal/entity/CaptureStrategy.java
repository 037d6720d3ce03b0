// Stand-in for the Matisse image picker (library not served). It opens the system image picker and
// reads back the picked paths; the look-and-feel options the app sets are accepted and not used.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
