package com.valmelio.driver.core.order

/**
 * Told when a position fix for the departure/arrival screen has succeeded (the fix itself is
 * already stored on the screen).
 */
interface LocationResultListener {
    fun locationSuccess()
}
