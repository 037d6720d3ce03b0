/*
 * Converts dp and pixels with the context's display density, adding 0.5 before truncating: 100 px
 * at density 3 gives 33.33 + 0.5, so 33.
 */
package com.valmelio.driver.utils

import android.content.Context
import android.util.DisplayMetrics

/** Screen metrics and dp/px conversion. */
object UtilsScreen {

    @JvmStatic
    fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * displayMetrics(context).density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / displayMetrics(context).density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = px2dp(context, px.toFloat())
}
