/*
 * Handles token expiry: it clears the stored token and opens TokenTimeOutActivity. sendTokenOut
 * only posts a message to a handler on the main looper, so the clearing and the activity start run
 * on the main thread whichever thread reports the expiry.
 */
package com.valmelio.driver.common

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.valmelio.driver.App
import com.valmelio.driver.core.loginv2auth.TokenTimeOutActivity
import com.valmelio.driver.data.manager.TokenLocalManager

object AppHandler {

    private const val TOKENOUT = 255
    private var lastTime: Long = 0
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                TOKENOUT -> {
                    TokenLocalManager.clearToken()
                    val intent = Intent(App.instance, TokenTimeOutActivity::class.java)
                    // The activity is started from the application instance rather than an
                    // activity, so it needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.instance.startActivity(intent)
                }
            }
        }

    }


    @JvmStatic
    fun sendTokenOut() {
        // Calls within 500 ms of the last accepted one are dropped, so a burst of expired requests
        // opens the screen once. For example, calls at 0, 300 and 600 ms send messages at 0 and
        // 600.
        if (System.currentTimeMillis() - lastTime > 500) {
            lastTime = System.currentTimeMillis()
            handler.sendMessage(Message.obtain().apply { what = TOKENOUT })
        }
    }


}
