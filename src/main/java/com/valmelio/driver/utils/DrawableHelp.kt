package com.valmelio.driver.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableHelp {
    /**
     * @param solid  背景色
     * @param cornerRadius 圆角
     * @param corners  四个角 左上 右上 右下 左下
     * @param strokeColor  边框颜色
     * @param strokeWidth 边框厚度
     */
    @JvmStatic
    @JvmOverloads
    fun createDrawble(solid: Int? = null, cornerRadius: Float? = null,
                      corners: FloatArray? = null, strokeColor: Int? = null, strokeWidth: Int? = null): Drawable {
        val drawable = GradientDrawable()
        solid?.let {
            drawable.setColor(it)
        }
        cornerRadius?.let {
            drawable.cornerRadius = it
        }
        corners?.let {
            // The four values expand to eight radii, one x/y pair per corner: top-left, top-right,
            // bottom-right, bottom-left. The array needs at least 4 elements. For example,
            // [8,0,0,8] rounds only the left side. These radii take precedence over cornerRadius.
            drawable.cornerRadii = floatArrayOf(it[0], it[0], it[1], it[1], it[2], it[2], it[3], it[3])
        }
        // A stroke is drawn only when both color and width are given.
        if (strokeColor != null && strokeWidth != null) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }
}
