/*
 * Heartbeat task that, on each run, saves the app's close time and sends a heartbeat to
 * AppExitDetector.
 */
package com.valmelio.driver.utils.heart

import com.valmelio.driver.App
import com.valmelio.driver.utils.AppExitDetector

class TimerBeatTask(taskName:String) : BaseBeatTask(taskName) {

    override fun run() {
        super.run()
        App.instance?.saveCloseTime()
        AppExitDetector.heartbeat(App.instance!!.applicationContext)
    }
}
