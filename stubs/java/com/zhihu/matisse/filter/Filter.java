// Stand-in for the Matisse image picker (library not served). It opens the system image picker and
// reads back the picked paths; the look-and-feel options the app sets are accepted and not used.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
