package com.galnevex.businesssdk.utils

import android.graphics.Color

/** Colour helpers for theme colours taken from cover art. */
object ColorUtil {
    /** Keeps the hue, lowers saturation and brightness so white text stays readable on it. */
    @JvmStatic
    fun convertColorToDarkMuted(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[1] = hsv[1].coerceAtMost(0.45f)
        hsv[2] = hsv[2].coerceAtMost(0.35f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
