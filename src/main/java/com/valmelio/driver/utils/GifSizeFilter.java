package com.valmelio.driver.utils;

import com.zhihu.matisse.filter.Filter;

/** Image picker filter for GIFs: the smallest width and height and the largest size in bytes accepted. */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
