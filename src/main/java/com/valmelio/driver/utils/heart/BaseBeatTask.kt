package com.valmelio.driver.utils.heart

import android.util.Log

/** One heartbeat job, run on each beat; run() records when the task last beat. */
abstract class BaseBeatTask(val taskName: String) : Runnable {

    var lastBeatTime: Long = 0
        private set

    override fun run() {
        lastBeatTime = System.currentTimeMillis()
        Log.d("BaseBeatTask", "beat: $taskName")
    }
}
