/*
 * FloatiBallService.start sends the text and order number in an Intent to onStartCommand, which
 * stops the service when overlay permission is missing. Otherwise show creates the ball view once
 * and adds it to the WindowManager, and later starts only replace its text and order number. The
 * companion's running field holds the live instance from onCreate until onDestroy, and isRunning
 * and stop rely on it.
 */
package com.valmelio.driver.globalfloatingball

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.valmelio.driver.globalfloatingball.events.FloatingBallNavEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shows the global floating ball over other apps (needs the overlay permission). A tap brings the
 * app to the front and posts FloatingBallNavEvent with the ball's order number.
 */
class FloatiBallService : Service() {
    private var ballView: TextView? = null
    /**
     * Replaced on every start, so a tap posts the most recent order number.
     */
    private var orderNumber: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Checked before any view is made, since the window manager refuses an overlay view
        // without this permission.
        if (!Settings.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        show(intent?.getStringExtra(EXTRA_TEXT), intent?.getStringExtra(EXTRA_ORDER_NUMBER))
        // The system does not recreate the service after killing it, so the ball comes back only
        // on a new start call.
        return START_NOT_STICKY
    }

    @SuppressLint("SetTextI18n")
    private fun show(text: String?, orderNumber: String?) {
        this.orderNumber = orderNumber
        // Reuses the existing ball, so repeated starts never add a second view.
        val view = ballView ?: TextView(this).apply {
            gravity = Gravity.CENTER
            // The hex literal does not fit in an Int, so Kotlin types it as Long, and toInt keeps
            // its 32-bit color bits.
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 12f
            // Padding is in raw pixels, so the ball looks smaller on denser screens.
            setPadding(24, 24, 24, 24)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFFF9B00.toInt())
            }
            setOnClickListener { onBallClick() }
            // FLAG_NOT_FOCUSABLE leaves key input with whatever lies beneath, while the ball still
            // takes taps.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
            (getSystemService(WINDOW_SERVICE) as WindowManager).addView(this, params)
            // Set only after addView succeeds, so if addView throws, ballView stays null and the
            // next start tries again.
            ballView = this
        }
        // A null text shows an empty ball rather than the word null.
        view.text = text ?: ""
    }

    private fun onBallClick() {
        // A null launch intent skips bringing the app forward, but the event is still posted.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            // NEW_TASK is needed because a Service context starts the activity, not an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            startActivity(it)
        }
        EventBus.getDefault().post(FloatingBallNavEvent("open", orderNumber))
    }

    override fun onDestroy() {
        // Removes the view while the reference is still held, then clears it.
        ballView?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        ballView = null
        // The identity check stops an older instance's destroy from clearing a newer instance's
        // registration.
        if (running === this) running = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_ORDER_NUMBER = "orderNumber"
        private var running: FloatiBallService? = null

        val isRunning: Boolean
            get() = running != null

        fun start(context: Context, text: String?, orderNumber: String?) {
            context.startService(Intent(context, FloatiBallService::class.java)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_ORDER_NUMBER, orderNumber))
        }

        fun stop() {
            // Does nothing when no instance is running.
            running?.stopSelf()
        }
    }
}
