/*
 * Luban filter that accepts non-empty paths not ending in .gif (case-insensitive), so only those
 * images get compressed.
 */
package com.valmelio.driver.core.loginv2auth

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

internal object GifFilterPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.lowercase().endsWith(".gif")
    }
}
