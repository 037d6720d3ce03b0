/*
 * Submits the activity's data once a location lookup reports success.
 */
package com.valmelio.driver.core.order

class SubmitAfterLocationListener(private val activity: OrderCarChangeActivity) : LocationResultListener {
    override fun locationSuccess() {
        activity.submitData()
    }
}
