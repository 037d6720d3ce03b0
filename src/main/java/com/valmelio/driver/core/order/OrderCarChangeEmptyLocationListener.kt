/*
 * Location listener whose success callback does nothing, so the lookup triggers no follow-up.
 */
package com.valmelio.driver.core.order

class OrderCarChangeEmptyLocationListener : LocationResultListener {
    override fun locationSuccess() = Unit
}
