/*
 * Shows the same order-listening banner as a system overlay window above other apps, through the
 * application's WindowManager instead of an activity's view tree. init must run first to store the
 * application context and window manager; without them, or without overlay permission, show
 * requests are ignored. As in the in-app variant, isShowing blocks a second banner and
 * canShowNextNotification enforces a cooldown after dismissal, but here isShowing clears as soon
 * as the banner is removed. Delayed dismissal and cooldown run on a main-looper handler.
 */
package com.valmelio.driver.floatingwindow

import android.content.Context
import android.graphics.PixelFormat
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.valmelio.driver.R

/**
 * Process-wide singleton reached through getInstance.
 */
class OverlayFloatingNotificationManager private constructor() {

    private var windowManager: WindowManager? = null
    private var floatingView: View? = null
    private var isShowing = false
    private val handler = Handler(Looper.getMainLooper())
    private var applicationContext: Context? = null
    private var canShowNextNotification = true  // 记录是否可以显示下一条通知

    companion object {
        @Volatile
        private var instance: OverlayFloatingNotificationManager? = null

        private const val NOTIFICATION_COOLDOWN_MS = 3000L // 3秒后可以显示下一条通知
        private const val DISMISS_DELAY_MS = 2000L // 2秒后自动关闭通知

        fun getInstance(): OverlayFloatingNotificationManager {
            return instance ?: synchronized(this) {
                instance ?: OverlayFloatingNotificationManager().also { instance = it }
            }
        }
    }

    fun init(context: Context) {
        // Only the application context is kept, so passing an activity does not hold it alive.
        this.applicationContext = context.applicationContext
        windowManager =
            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }


    private fun showNotification(
        message: String,
        onClickListener: () -> Unit
    ) {
        val applicationContext = this.applicationContext ?: return
        val windowManager = this.windowManager ?: return
        // Overlay permission is checked on every show; without it the call returns before any
        // state changes.
        if (!Settings.canDrawOverlays(applicationContext)) return


        val audioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // 检查是否可以显示下一条通知
        if (!canShowNextNotification) {
            return
        }
        // 如果已经在显示，也直接返回
        if (isShowing){
            return
        }


        // Flags are set before adding the window, so concurrent requests are rejected.
        isShowing = true
        canShowNextNotification = false

        // 使用应用上下文创建视图
        val inflater = LayoutInflater.from(applicationContext)
        // Inflated without a parent because the window manager hosts it; its position comes from
        // the window params below.
        floatingView = inflater.inflate(R.layout.floating_notification, null)

        floatingView?.isClickable = true
        floatingView?.isFocusable = true


        // 更新通知内容
        if (currentVolume <= 0) {
            val audioString =
                applicationContext.getResources().getString(R.string.str_floating_audio)
            val audioStr = String.format(audioString, message)

            floatingView?.findViewById<TextView>(R.id.tv_notification_text)
                ?.setText(Html.fromHtml(audioStr))
        } else {
            floatingView?.findViewById<TextView>(R.id.tv_notification_text)
                ?.setText(message)
        }

        // Unlike the in-app banner, a click records no statistics; it dismisses first, then runs
        // the action.
        floatingView?.setOnClickListener {
            dismissNotification()
            onClickListener.invoke()
        }


        // 设置位置参数
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_TOAST,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // The window uses TYPE_APPLICATION_OVERLAY from Android O on and TYPE_TOAST before;
            // NOT_TOUCH_MODAL with NOT_FOCUSABLE lets touches outside the banner and key input
            // reach the windows beneath.
            gravity = Gravity.TOP
            // With TOP gravity, y is a pixel offset from the top edge, so the banner sits 6 px
            // down.
            y = 6
            width = WindowManager.LayoutParams.MATCH_PARENT
            // horizontalMargin is a fraction of screen width, so 6 px is divided by the width: on
            // a 1080 px screen 6/1080 ≈ 0.0056, about 6 px per side.
            horizontalMargin = 6.0f / applicationContext.getResources().getDisplayMetrics().widthPixels
        }


        // 添加视图到 WindowManager
        try {
            // If adding the window throws, both flags reset at once and no cooldown applies.
            windowManager.addView(floatingView, layoutParams)

        } catch (e: Exception) {
            isShowing = false
            canShowNextNotification = true
        }
    }

    fun dismissNotificationDelayed() {
        // The posted dismissal is not cancelled; if the banner is already gone, the isShowing
        // check in dismissNotification makes it do nothing.
        handler.postDelayed({
            dismissNotification()
        }, DISMISS_DELAY_MS)
    }

    fun hideNotification() {
        // Acts only while a banner is active; visibility changes are posted to the view's queue.
        if (!isShowing) return

        floatingView?.let {
            it.post {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Public no-argument overload that reshows a hidden banner; the private overload builds new
     * ones.
     */
    fun showNotification() {
        if (!isShowing) return

        floatingView?.let {
            it.post {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun dismissNotification() {
        // Returning early when nothing is showing also avoids posting an extra cooldown.
        if (!isShowing) return

        if (windowManager == null) return


         // isShowing clears right away here, but canShowNextNotification stays false until the
         // cooldown ends, so a new banner still waits three seconds.
         floatingView?.let { view ->

            try {
                windowManager?.removeView(view)
            } catch (e: IllegalArgumentException) {
            }
            floatingView = null
            isShowing = false
            // 停止语音播报
            QCloudAudioPlay.getInstance().stop()

        }
        // 设置一个冷却时间，在此期间不能显示下一条通知
        handler.postDelayed({
            // For example, a delayed dismiss requested at t=0 removes the banner at 2 s and allows
            // the next one at 5 s.
            canShowNextNotification = true
        }, NOTIFICATION_COOLDOWN_MS)

    }

    fun onPlaybackComplete(
        message: String,
        onClickListener: () -> Unit
    ) {
        // Public entry point; gating happens in the private showNotification.
        showNotification(message, onClickListener)
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Finds the platform status bar height by resource name, returning 0 when the dimension
        // does not exist.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
