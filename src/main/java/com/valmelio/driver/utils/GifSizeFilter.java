package com.valmelio.driver.utils;

import com.zhihu.matisse.filter.Filter;

/** Picker filter for GIFs: at least minWidth x minHeight px and at most maxSize bytes. */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    /** Whether a GIF of this size and byte count may be picked. */
    public boolean accepts(int width, int height, long bytes) {
        return width >= minWidth && height >= minHeight && bytes <= maxSize;
    }
}
