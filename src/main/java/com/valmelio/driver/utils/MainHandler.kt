package com.valmelio.driver.utils

import android.os.Handler
import android.os.Looper

/** The main looper's handler. */
object MainHandler : Handler(Looper.getMainLooper()) {

    /** Runs now when on the main thread, else posts. */
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else post { action() }
    }
}
