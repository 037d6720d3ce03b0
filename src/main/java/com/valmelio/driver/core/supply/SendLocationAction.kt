/*
 * Singleton action that posts a new SendLocationEvent on the default EventBus each time it is
 * invoked.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.event.SendLocationEvent
import org.greenrobot.eventbus.EventBus

internal object SendLocationAction : Function0<Unit> {

    override fun invoke() {
        EventBus.getDefault().post(SendLocationEvent())
    }
}
