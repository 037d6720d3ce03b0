// Stand-in for the Matisse image picker (library not served). It opens the system image picker and
// reads back the picked paths; the look-and-feel options the app sets are accepted and not used.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
