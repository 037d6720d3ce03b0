/*
 * Starts activities and hands their results to a lambda. With an Activity context and a callback,
 * it picks a random request code, starts for result, and stores the callback under that activity
 * and code. The activity's onActivityResult must call dispatch, which removes and runs the
 * matching callback and then prunes the map. Activities stay strongly held in the map until
 * releaseInvalidItems removes them.
 */
package com.valmelio.driver.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Random

object EasyActivityResult {

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, intent: Intent, options: Bundle? = null, callback: ((Int?, Intent?) -> Unit)?) {
        // lastTime is updated even when a start is dropped. With calls at 0, 800 and 1600 ms, only
        // the first runs, because each later call is within 1000 ms of the one before it.
        val now = System.currentTimeMillis()
        val time = lastTime
        lastTime = now
        if (now - time < 1000) {
            return
        }
        if (context is Activity && callback != null) {
            // Codes range from 0 to 65534. If a code repeats for the same activity, the earlier
            // pending callback is replaced.
            val requestCode = codeGenerator.nextInt(65535)
            context.startActivityForResult(intent, requestCode,options)

            if (container.containsKey(context)) {
                container[context]?.put(requestCode, callback)
            } else {
                container[context] = mutableMapOf(requestCode to callback)
            }
        } else {
            // With a non-Activity context or no callback, the intent starts normally and nothing
            // is stored.
            context.startActivity(intent, options)
        }
    }

    @JvmStatic
    fun dispatch(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!container.containsKey(activity)) {
            return
        }
        // A request code with no stored callback invokes nothing.
        container[activity]?.remove(requestCode)?.invoke(resultCode, data)
        releaseInvalidItems()
    }

    private val container = mutableMapOf<Activity, MutableMap<Int, (Int, Intent?) -> Unit>>()

    private var lastTime: Long = 0

    /**
     * Drops finishing or destroyed activities and empty maps so they aren't held; runs after
     * dispatch and when a JBaseActivity is destroyed.
     */
    @JvmStatic
    fun releaseInvalidItems() {
        val iterator = container.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Removes an activity's entry when it is finishing, destroyed, or has no pending
            // callbacks.
            if (key.isFinishing || container[key]?.isEmpty() == true || key.isDestroyed) {
                iterator.remove()
            }
        }
    }

    private val codeGenerator = Random()
}
