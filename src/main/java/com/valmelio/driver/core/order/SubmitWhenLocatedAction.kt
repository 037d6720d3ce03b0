/*
 * Submits at once when coordinates are known. Otherwise it fetches the location first and submits
 * once that succeeds.
 */
package com.valmelio.driver.core.order

class SubmitWhenLocatedAction(private val activity: OrderCarChangeActivity) : () -> Unit {
    override fun invoke() {
        // A value of -1.0 in either coordinate counts as unknown.
        if (activity.lng != -1.0 && activity.lat != -1.0) {
            activity.submitData()
        } else {
            activity.getLocation(SubmitAfterLocationListener(activity))
        }
    }
}
