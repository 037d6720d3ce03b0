/*
 * Tracks per-activity ad state and reports when an ad has closed. init hooks an application
 * lifecycle monitor once, with a listener that holds this detector. detectAdClose scans the state
 * map for the newest closed entry whose activity is still alive. detectDelayed runs that same scan
 * on the main thread after a delay.
 */
package com.bytedance.sdk.djx.proguard3.detector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import com.bytedance.sdk.djx.proguard3.lifecycle.LifecycleMonitor
import java.lang.ref.WeakReference

internal class AdDetector {
    private var config: InitConfig? = null
    private var initialized = false
    private val observers = mutableListOf<IAdObserver>()
    private var activityStates = mutableMapOf<WeakReference<Activity>, ActivityAdState>()
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Each call replaces the stored config, but only the first call reaches the lifecycle
     * registration, so the listener keeps the config from that first call.
     */
    fun init(config: InitConfig) {
        this.config = config
        if (initialized) return
        initialized = true

        LifecycleMonitor.getInstance().init(config.context.applicationContext as Application)
        LifecycleMonitor.getInstance().addListener(ConfigLifecycleListener(config, this))
    }

    /**
     * Removing first keeps one entry per observer and moves a re-added observer to the end of the
     * list.
     */
    fun addObserver(observer: IAdObserver) {
        observers.remove(observer)
        observers.add(observer)
    }

    fun removeObserver(observer: IAdObserver) {
        observers.remove(observer)
    }

    /**
     * mutableMapOf keeps insertion order, so lastOrNull picks the most recently added entry whose
     * activity is still alive and whose state reports closed. With no such entry the result is
     * unsuccessful, with code 20001 and no event.
     */
    fun detectAdClose(): DetectResult<AdEvent> {
        val closed = activityStates.entries
            .lastOrNull { it.key.get() != null && it.value.isClosed() }
            ?: return DetectResult(false, NO_AD_CODE, null)

        val adEvent = AdEvent(
            AdEventType.AD_EVENT_CLOSE,
            closed.value.getAdInfo().adType,
            Bundle().apply {
                // The activity can be collected between the filter above and this read, so the
                // name falls back to an empty string.
                putString("activity_name", closed.key.get()?.componentName?.className ?: "")
                putLong("duration", closed.value.getDuration())
            }
        )
        return DetectResult(true, 0, adEvent)
    }

    /**
     * The scan runs on the main looper after delayMs, so the callback sees the states as they are
     * then, not at call time; only onSuccess is called.
     */
    fun detectDelayed(delayMs: Long, callback: IDetectCallback<DetectResult<AdEvent>>) {
        handler.postDelayed({ callback.onSuccess(detectAdClose()) }, delayMs)
    }

    companion object {
        private const val NO_AD_CODE = 20001
    }
}
