/*
 * Keeps one process-wide list of weak references to activities, so that code can look up an
 * activity by its class, finish every live instance of one class, or finish all of them. Callers
 * register with add and unregister with remove. Entries whose activity has been garbage-collected
 * stay in the list until finishAll clears it.
 */
package com.valmelio.driver

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityCollector {
    /**
     * Weak references let listed activities still be garbage-collected, and ArrayList has no
     * locking of its own.
     */
    private val activityList = ArrayList<WeakReference<Activity>>()

    /**
     * Counts stored references, including those whose activity has already been collected.
     */
    fun size() : Int{
        return activityList.size
    }

    fun add(
        weakRefActivity: WeakReference<Activity>?
    ) {
        // A null argument returns early and adds nothing, and the same reference can be added more
        // than once.
        activityList.add(weakRefActivity ?: return)
    }

    fun remove(
        weakRefActivity: WeakReference<Activity>?
    ) {
        try {
            // WeakReference does not override equals, so this matches only the exact reference
            // object that was passed to add.
            activityList.remove(weakRefActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finish(
        cls: Class<out Activity>
    ) {
        try {
            if (activityList.isNotEmpty()) {
                // Remove through the iterator so the remaining entries are still visited
                val iterator = activityList.iterator()
                while (iterator.hasNext()) {
                    val weakRefActivity = iterator.next()
                    val activity = weakRefActivity?.get()
                    // The class must match exactly, so subclasses of cls are not finished, and
                    // instances already finishing are left in the list.
                    if (activity != null && activity.javaClass == cls && !activity.isFinishing) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun get(
        cls: Class<out Activity>
    ): Activity? {
        var activity: Activity? = null
        if (activityList.isNotEmpty()) {
            for (weakRefActivity in activityList) {
                val currentActivity = weakRefActivity?.get()
                // Returns the first live match in insertion order, or null when there is none.
                if (currentActivity != null && currentActivity.javaClass == cls) {
                    activity = currentActivity
                    break
                }
            }
        }
        return activity
    }

    fun finishAll() {
        try {
            if (activityList.isNotEmpty()) {
                for (weakRefActivity in activityList) {
                    val activity = weakRefActivity?.get()
                    if (activity != null && !activity.isFinishing) {
                        activity.finish()
                    }
                }
                // Clearing also drops references whose activities were collected or were already
                // finishing.
                activityList.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
