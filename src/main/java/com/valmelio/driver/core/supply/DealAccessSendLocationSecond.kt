/*
 * A no-argument callback that posts a new SendLocationEvent to the default EventBus each time it
 * is invoked.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.event.SendLocationEvent
import org.greenrobot.eventbus.EventBus

object DealAccessSendLocationSecond : () -> Unit {

    override fun invoke() {
        sendLocationEvent()
    }

    private fun sendLocationEvent() {
        EventBus.getDefault().post(SendLocationEvent())
    }
}
