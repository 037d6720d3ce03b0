/*
 * Rate-limits taps with one shared timestamp, so every caller is measured against the same last
 * accepted click.
 */
package com.valmelio.driver.utils

object FastClickUtils {
    var lastClickTime: Long = 0

    val DOUBLE_CLICK_INTERVAL: Long = 300

    fun canClick(intervalTime: Long?): Boolean {
        return canClick(intervalTime ?: DOUBLE_CLICK_INTERVAL)
    }

    fun canClick(interval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        // The comparison is strictly greater: with the 300 ms default, a tap exactly 300 ms later
        // is refused, and a refused tap leaves lastClickTime unchanged.
        if (timeDiff > interval) {
            lastClickTime = currentTime
            return true
        }
        return false
    }
}
