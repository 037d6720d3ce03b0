/*
 * Scales pages of a ViewPager2 by their distance from the centre. Fully visible pages keep scale
 * 1, and pages one or more widths away shrink to mMinScale. The pivot moves so that pages on
 * either side shrink toward the centred page.
 */
package com.valmelio.driver.widget

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ScaleInTransformer : ViewPager2.PageTransformer {

    /**
     * Smallest scale a page reaches, used for pages at or beyond one page-width off centre.
     */
    private var mMinScale = DEFAULT_MIN_SCALE

    companion object {
        const val DEFAULT_MIN_SCALE = 0.85f
        const val DEFAULT_CENTER = 0.5f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        page.pivotX = pageWidth / 2f
        page.pivotY = pageHeight / 2f

        when {
            position < -1 -> {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                // A pivot at the right edge keeps a far-left page's shrunken body against the
                // current page.
                page.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> { // [-1, 1]
                if (position < 0) { // [-1, 0]
                    // Scale rises linearly from mMinScale at -1 to 1 at 0; with 0.85, position
                    // -0.5 gives 0.5*0.15+0.85 = 0.925.
                    val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else { // (0, 1]
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    // Pivot slides from the centre at 0 to the left edge at 1; position 0.5 gives
                    // pivotX = width*0.25.
                    page.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
                }
            }
            else -> { // (1, +Infinity]
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

}
