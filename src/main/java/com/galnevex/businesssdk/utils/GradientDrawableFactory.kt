/*
 * Creates a two-colour GradientDrawable running left to right with rounded corners. The context
 * goes unused, and the radius is applied as pixels, unchanged.
 */
package com.galnevex.businesssdk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds gradient backgrounds for the mini player. */
class GradientDrawableFactory {
    fun createHorizontal(context: Context, cornerRadiusPx: Int, startColor: Int, endColor: Int): Drawable {
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            cornerRadius = cornerRadiusPx.toFloat()
        }
    }
}
