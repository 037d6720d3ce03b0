/*
 * Runs an unbound service that moves itself to the foreground as soon as it is created, showing an
 * ongoing notification whose title depends on a stored location flag. onCreate creates the
 * channel, builds the notification and calls startForeground, and only then sets the shared
 * serviceIsLive flag. onDestroy removes the notification and clears that flag. onStartCommand only
 * shows a toast with the "Foreground" extra and leaves the restart mode to the base class, and
 * binding is refused because onBind returns null.
 */
package com.valmelio.driver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.utils.SharedPreferencesUtils

/**
 * Keeps the process in the foreground through an ongoing notification posted from onCreate.
 * serviceIsLive is set in onCreate and cleared in onDestroy.
 */
class ForegroundService : Service() {
    override fun onCreate() {
        super.onCreate()
        Log.d("ForegroundService", "OnCreate")
        startForegroundWithNotification()
        // Set after startForegroundWithNotification returns, so the flag is true only once the
        // foreground call has been made.
        serviceIsLive = true
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d("ForegroundService", "onBind")
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("ForegroundService", "onUnbind")
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ForegroundService", "onStartCommand")
        // A missing extra or a null intent gives an empty string, so the toast then shows no text.
        val value = intent?.getStringExtra("Foreground") ?: ""
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundWithNotification() {
        createNotificationChannel()
        val notification = createForegroundNotification()
        // The same id 1111 is used by startForeground and notify, so both calls refer to one
        // status bar entry instead of posting two.
        startForeground(1111, notification)
        // Post the same notification again to refresh the status bar entry
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1111, notification)
    }

    private fun createNotificationChannel() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and calling createNotificationChannel again with the
        // same id on each onCreate does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notification_channel_id_01",
                "Foreground Service Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Channel description"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createForegroundNotification(): Notification {
        // Defaults to false when the key is absent, which selects the second title.
        val locationNotification = SharedPreferencesUtils(applicationContext).getSharedPreference("location_notification", false) as Boolean
        val title = if (locationNotification) {
            "有订单运输中"
        } else {
            "查验待接单数据中"
        }
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "notification_channel_id_01")
        notificationBuilder.setSmallIcon(R.drawable.app_logo)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText("请保持应用处于运行状态")
        notificationBuilder.setWhen(System.currentTimeMillis())
        val resultIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification starts MainActivity in a new task and clears any existing task
        // first.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is only available from API 23, so older versions use FLAG_UPDATE_CURRENT
        // alone.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every build
        // rather than creating another.
        val pendingIntent = PendingIntent.getActivity(this, 1, resultIntent, pendingIntentFlags)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.priority = Notification.PRIORITY_DEFAULT
        // Ongoing means the user cannot swipe the notification away while the service runs.
        notificationBuilder.setOngoing(true)
        return notificationBuilder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ForegroundService", "onDestroy")
        // Passing true removes the notification as well as leaving the foreground state.
        stopForeground(true)
        serviceIsLive = false
    }

    companion object{
        /**
         * Kept in memory only, so it resets to false whenever the process is restarted.
         */
        var serviceIsLive = false
    }
}
