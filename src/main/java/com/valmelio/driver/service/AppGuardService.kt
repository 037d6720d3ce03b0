package com.valmelio.driver.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Guard service started once by SDKInitManager after consent: a started, sticky service keeps the
 * process ranked as a service process, so the system restarts it after a kill.
 */
class AppGuardService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
