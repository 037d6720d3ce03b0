/*
 * Resolves a theme attribute through the context's theme, returning its resolved data, or the
 * given default when it does not resolve.
 */
package com.valmelio.driver.utils

import android.content.Context
import android.util.TypedValue

object UtilsAttr {
    @JvmStatic
    fun getTypeValueColor(context: Context, attrColor: Int, defColor: Int): Int {
        val typedValue = TypedValue()
        val resolved = context.theme.resolveAttribute(attrColor, typedValue, true)
        return if (resolved) typedValue.data else defColor
    }
}
