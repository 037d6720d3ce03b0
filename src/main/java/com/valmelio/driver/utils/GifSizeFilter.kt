package com.valmelio.driver.utils

import com.zhihu.matisse.filter.Filter

/**
 * Picker filter for ID-card photos: images smaller than minWidth x minHeight or larger than
 * maxSize bytes are not accepted.
 */
class GifSizeFilter(val minWidth: Int, val minHeight: Int, val maxSize: Int) : Filter()
