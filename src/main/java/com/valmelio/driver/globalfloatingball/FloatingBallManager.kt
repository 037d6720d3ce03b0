package com.valmelio.driver.globalfloatingball

import android.content.Context

/**
 * Keeps the global floating ball's switch and its last text / order number, so a later start
 * (from Flutter or a push) can show the ball again as it was.
 */
class FloatingBallManager(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val persistedText: String?
        get() = prefs.getString(KEY_TEXT, null)

    val persistedOrderNumber: String?
        get() = prefs.getString(KEY_ORDER_NUMBER, null)

    val isEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, false)

    fun persistLastText(text: String?, orderNumber: String?) {
        prefs.edit().putString(KEY_TEXT, text).putString(KEY_ORDER_NUMBER, orderNumber).apply()
    }

    /** Turning the switch off also removes a ball that is showing. */
    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        if (!enabled) FloatiBallService.stop()
    }

    private companion object {
        const val PREFS = "global_floating_ball"
        const val KEY_TEXT = "text"
        const val KEY_ORDER_NUMBER = "order_number"
        const val KEY_ENABLED = "enabled"
    }
}
