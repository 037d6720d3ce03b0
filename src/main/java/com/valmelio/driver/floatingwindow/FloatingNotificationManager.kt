/*
 * Shows an in-app order-listening banner at the top of the bound activity's content view, records
 * view and click statistics, and lets the caller hide, reshow and dismiss it. A caller binds an
 * activity through init, then calls onPlaybackComplete to show the banner and usually
 * dismissNotificationDelayed to remove it. Two flags gate display: isShowing blocks a second
 * banner while one is active, and canShowNextNotification stays false until a cooldown after
 * dismissal ends. All timers run on a main-looper handler owned by the single instance.
 */
package com.valmelio.driver.floatingwindow

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvolix.commonlibrary.utils.L
import com.valmelio.driver.R
import com.valmelio.driver.manager.BuriedStatisticsManager
import java.lang.ref.WeakReference

/**
 * Process-wide singleton; obtain it through getInstance rather than constructing it.
 */
class FloatingNotificationManager private constructor() {

    /**
     * Held weakly so the manager does not keep a finished activity alive; each show and dismiss
     * re-checks it through resolveBoundActivity.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var floatingView: View? = null
    /**
     * True from the moment a banner is accepted until the cooldown after its dismissal ends, not
     * only while the view is attached.
     */
    var isShowing = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared when a banner is shown; set again only by the delayed callback in
     * dismissNotification, by a failed addView, or by a dismiss with no live activity.
     */
    private var canShowNextNotification = true

    companion object {
        @Volatile
        private var instance: FloatingNotificationManager? = null

        private const val NOTIFICATION_COOLDOWN_MS = 3000L
        private const val DISMISS_DELAY_MS = 2000L

        fun getInstance(): FloatingNotificationManager {
            // Double-checked locking: the volatile read skips the lock once created, and the
            // second check inside synchronized stops two threads from each building an instance.
            return instance ?: synchronized(this) {
                instance ?: FloatingNotificationManager().also { instance = it }
            }
        }
    }

    /**
     * Null, finishing or destroyed activities are rejected with a log line, and any earlier
     * binding is kept.
     */
    fun init(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            L.e("FloatingNotificationManager.init skipped: activity is null or finishing")
            return
        }
        if (activity.isDestroyed) {
            L.e("FloatingNotificationManager.init skipped: activity is destroyed")
            return
        }
        currentActivityRef = WeakReference(activity)
    }

    /**
     * Returns null when the reference was cleared or the activity is finishing or destroyed, so
     * callers never touch a dead window.
     */
    private fun resolveBoundActivity(): Activity? {
        val activity = currentActivityRef?.get() ?: return null
        if (activity.isFinishing) {
            return null
        }
        if (activity.isDestroyed) {
            return null
        }
        return activity
    }

    private fun showNotification(
        message: String,
        orderNumber: String?,
        onClickListener: () -> Unit
    ) {
        // Without a live activity the call is dropped and no state changes.
        val activity = resolveBoundActivity() ?: return
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (!canShowNextNotification) {
            return
        }
        if (isShowing) {
            return
        }
        L.d("sdx=首页-收到听单消息=曝光")
        // A null orderNumber is sent as the text "null" because it passes through a string
        // template.
        BuriedStatisticsManager.getInstance().sendEventObj(
            activity,
            "AppHome_listenPush_view",
            mutableMapOf("source" to "首页-收到听单消息", "orderNumber" to "$orderNumber")
        )

        // Both flags are set before the view is attached, so a second call arriving meanwhile is
        // rejected.
        isShowing = true
        canShowNextNotification = false

        val rootContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        val inflater = LayoutInflater.from(activity)
        // The container is passed only so layout params can be resolved; attachToRoot is false and
        // the view is added explicitly below.
        floatingView = inflater.inflate(R.layout.floating_notification, rootContainer, false)
        floatingView?.isClickable = true
        floatingView?.isFocusable = true

        // When the music stream is muted, the message is inserted into the str_floating_audio
        // format string and rendered as HTML; otherwise the plain message is shown.
        if (currentVolume <= 0) {
            val audioString =
                activity.getResources().getString(R.string.str_floating_audio)
            val audioStr = String.format(audioString, message)
            floatingView?.findViewById<TextView>(R.id.tv_notification_text)
                ?.setText(Html.fromHtml(audioStr))
        } else {
            floatingView?.findViewById<TextView>(R.id.tv_notification_text)?.setText(message)
        }

        // A click records a click event, removes the banner, and only then runs the caller's
        // action.
        floatingView?.setOnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(
                activity,
                "AppHome_listenPush_click",
                mutableMapOf(
                    "source" to "首页-点击听单消息",
                    "orderNumber" to "$orderNumber"
                )
            )
            dismissNotification()
            onClickListener.invoke()
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP
        // Places the banner below the status bar; the 6 dp side margins become 18 px each at
        // density 3.0.
        params.topMargin = getStatusBarHeight(activity)
        params.marginStart = (6.0f * activity.getResources().getDisplayMetrics().density).toInt()
        params.marginEnd = (6.0f * activity.getResources().getDisplayMetrics().density).toInt()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT

        // If attaching throws, both flags reset at once, so the next call need not wait for a
        // cooldown.
        try {
            rootContainer.addView(floatingView, params)
        } catch (e: Exception) {
            isShowing = false
            canShowNextNotification = true
        }
    }

    fun dismissNotificationDelayed() {
        // The posted dismissal is never cancelled, so it also runs after a banner was already
        // dismissed by a click.
        handler.postDelayed({ dismissNotification() }, DISMISS_DELAY_MS)
    }

    fun hideNotification() {
        // Changes visibility only, on the view's own queue; flags and timers are untouched, and
        // nothing happens when no banner exists.
        floatingView?.let { it.post { it.visibility = View.GONE } }
    }

    /**
     * Public no-argument overload that makes an existing banner visible again, separate from the
     * private builder above.
     */
    fun showNotification() {
        floatingView?.let { it.post { it.visibility = View.VISIBLE } }
    }

    private fun dismissNotification() {
        val activity = resolveBoundActivity()
        // With no live activity the view cannot be removed from its container, so the reference is
        // dropped and both flags reset immediately, skipping the cooldown.
        if (activity == null) {
            floatingView = null
            isShowing = false
            canShowNextNotification = true
            return
        }

        val rootContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        floatingView?.let { view ->
            try {
                rootContainer.removeView(view)
            } catch (e: IllegalArgumentException) {
            }
            floatingView = null
            // Audio playback is stopped only when a banner view was present.
            QCloudAudioPlay.getInstance().stop()
        }
        // Both flags clear together after 3000 ms; for example, dismissNotificationDelayed at t=0
        // removes the view at 2 s and allows the next banner at 5 s.
        handler.postDelayed({
            canShowNextNotification = true
            isShowing = false
        }, NOTIFICATION_COOLDOWN_MS)
    }

    fun onPlaybackComplete(
        message: String, orderNumber: String?,
        onClickListener: () -> Unit
    ) {
        // Public entry point; all gating happens in the private showNotification.
        showNotification(message, orderNumber, onClickListener)
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform status_bar_height dimension by name; an id of 0 means it was not
        // found, and the banner then sits at the very top.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
