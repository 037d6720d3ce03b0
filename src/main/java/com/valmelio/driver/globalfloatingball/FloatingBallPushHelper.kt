package com.valmelio.driver.globalfloatingball

import android.content.Context
import com.google.gson.Gson
import com.valmelio.driver.data.entity.FloatingBallStatusEntity
import com.valmelio.driver.globalfloatingball.events.PushOrderUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Brings pushes about the ball's order to the ball: the order number is kept, a showing ball is
 * redrawn, and PushOrderUpdateEvent is posted.
 */
object FloatingBallPushHelper {

    /** extras: the push's JSON extras carrying operationType and orderNumber. */
    @JvmStatic
    fun updateFloatingBall(context: Context, extras: String) {
        val status = Gson().fromJson(extras, FloatingBallStatusEntity::class.java) ?: return
        val manager = FloatingBallManager(context)
        if (!status.orderNumber.isNullOrEmpty()) {
            manager.persistLastText(manager.persistedText, status.orderNumber)
        }
        refreshFloatingBallStatus(context)
    }

    /** Redraws a showing ball from the kept text and order number. */
    @JvmStatic
    fun refreshFloatingBallStatus(context: Context) {
        val manager = FloatingBallManager(context)
        if (FloatiBallService.isRunning) {
            FloatiBallService.start(context, manager.persistedText, manager.persistedOrderNumber)
        }
        EventBus.getDefault().post(PushOrderUpdateEvent())
    }
}
