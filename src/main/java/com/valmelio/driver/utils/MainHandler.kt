package com.valmelio.driver.utils

import android.os.Handler
import android.os.Looper

/** The main looper's handler. */
object MainHandler : Handler(Looper.getMainLooper()) {

    /** Runs now when on the main thread, else posts. */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }
}
