/*
 * Tracks the app's visible activities and turns their lifecycle callbacks into foreground and
 * background transitions. Every non-service activity is kept in a queue in which the last entry is
 * the one most recently created, started or resumed. Stop and destroy remove it from the queue.
 * The first resume while flagged as background records the start time. A stop that empties the
 * queue, unless caused by a configuration change, flips back to background and may upload a
 * background event with the whole seconds spent in foreground.
 */
package com.galnevex.businesssdk.trace.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import com.galnevex.businesssdk.trace.TraceApi
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.time.TimeProvider
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    /**
     * Starts true, so the first resumed activity after registration counts as coming to the
     * foreground.
     */
    private val isInBackground = AtomicBoolean(true)
    private val foregroundTime = AtomicLong(0)
    /**
     * Used as an ordered set: addToStack removes before offering, so each activity appears once
     * and the tail is the latest.
     */
    private val activityStack = ConcurrentLinkedQueue<Activity>()

    private companion object {
        const val TAG = "ActivityLifecycleHandler"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d(TAG, "Activity创建: ${activity.javaClass.simpleName}")

        if (!isServiceActivity(activity)) {
            addToStack(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d(TAG, "Activity启动: ${activity.javaClass.simpleName}")
        if (!isServiceActivity(activity)) {
            addToStack(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d(TAG, "Activity恢复: ${activity.javaClass.simpleName}, 是否在后台: ${isInBackground.get()}")

        if (!isServiceActivity(activity)) {
            addToStack(activity)
            // Only the resume that flips the flag records the time; later resumes while in the
            // foreground leave foregroundTime unchanged.
            if (isInBackground.compareAndSet(true, false)) {
                val currentTime = TimeProvider.currentTimeMillis()
                foregroundTime.set(currentTime)
                Logger.d(TAG, "应用来到前台: $currentTime")
                onAppForeground()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d(TAG, "Activity暂停: ${activity.javaClass.simpleName}")

    }

    override fun onActivityStopped(activity: Activity) {
        Logger.d(TAG, "Activity停止: ${activity.javaClass.simpleName}")

        if (!isServiceActivity(activity)) {
            removeFromStack(activity)
            // A rotation stops the old activity before the new one starts, and
            // isChangingConfigurations keeps that brief empty queue from counting as leaving the
            // app.
            if (activityStack.isEmpty() && !activity.isChangingConfigurations &&
                isInBackground.compareAndSet(false, true)) {
                val backgroundTime = TimeProvider.currentTimeMillis()
                val foregroundDuration = calculateForegroundDuration(backgroundTime)
                Logger.d(TAG, "应用退到后台, 前台时长: ${foregroundDuration}秒")

                if (isValidDuration(foregroundDuration)) {
                    onAppBackground(foregroundDuration)
                } else {
                    Logger.w(TAG, "前台时长异常: ${foregroundDuration}秒")
                }
            }
        }

    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        Logger.d(TAG, "Activity保存状态: ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d(TAG, "Activity销毁: ${activity.javaClass.simpleName}")

        if (!isServiceActivity(activity)) {
            removeFromStack(activity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.d(TAG, "系统配置变化")
    }

    override fun onLowMemory() {
        Logger.w(TAG, "系统内存不足")
    }

    private fun addToStack(activity: Activity) {
        activityStack.remove(activity)
        activityStack.offer(activity)
    }

    private fun removeFromStack(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Matching is a case-insensitive substring of the simple class name, so any class named with
     * service in it is ignored by all stack and transition logic.
     */
    private fun isServiceActivity(activity: Activity): Boolean {
        val className = activity.javaClass.simpleName
        return className.contains("PlayService", ignoreCase = true) ||
                className.contains("AVActivity", ignoreCase = true) ||
                className.contains("Service", ignoreCase = true)
    }

    /**
     * Truncates to whole seconds: a start at 10_000 ms and a stop at 75_500 ms give 65. With no
     * recorded start it returns 0, which isValidDuration rejects.
     */
    private fun calculateForegroundDuration(currentTime: Long): Int {
        val startTime = foregroundTime.get()
        return if (startTime > 0) ((currentTime - startTime) / 1000).toInt() else 0
    }

    /**
     * Accepts 1 to 3599 seconds; zero-second visits and stays of an hour or more are only logged.
     */
    private fun isValidDuration(duration: Int): Boolean {
        return duration > 0 && duration < 3600
    }

    private fun isPrivacyCompliant(): Boolean {
        // Only an explicit false blocks the upload; a missing configuration counts as compliant.
        return TraceApi.configuration?.enablePrivacyCompliance != false
    }

    private fun onAppForeground() {
    }

    private fun onAppBackground(foregroundDuration: Int) {
        // Errors from building or uploading the event are logged here, so they never propagate out
        // of onActivityStopped.
        try {
            if (isPrivacyCompliant()) {
                val event = TraceEvent.Background(
                    foregroundTime = foregroundDuration,
                    sessionId = TraceApi.getSessionId()
                )
                TraceApi.uploader?.uploadEvent(event)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "发送后台事件失败", e)
        }
    }

    fun getCurrentActivity(): Activity? {
        return activityStack.lastOrNull()
    }
    fun getActivityStackSize(): Int {
        return activityStack.size
    }

    fun isAppInForeground(): Boolean {
        return !isInBackground.get()
    }
}
