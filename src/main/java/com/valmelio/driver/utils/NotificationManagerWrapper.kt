/*
 * Builds and posts the app's notifications on a normal, a high-priority and a progress channel,
 * and on Android O and later creates the channel before each post. Every post uses the one id in
 * notificationId, so a new notification replaces whichever one this class last showed, and
 * cancelNotification removes it. notificationShowing is set only by the high-priority post and
 * cleared only by cancelNotification.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity

class NotificationManagerWrapper(private val context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    private val CHANNEL_ID_NORMAL = "normal_channel"
    private val CHANNEL_NAME_NORMAL = "普通通知"
    // 显示高优先级通知(弹出)
    private val CHANNEL_ID_HIGH = "high_channel"
    private val CHANNEL_NAME_HIGH = "重要通知"

    /**
     * A notify with an id that is already on screen replaces that notification, even when the
     * channel differs.
     */
    val notificationId = 392
    fun sendNormalNotification(title: String, content: String, pendingIntent: PendingIntent) {
        // Re-creating an existing channel leaves its importance unchanged, so this call may repeat
        // on every send.
        createNotificationChannel(CHANNEL_ID_NORMAL, CHANNEL_NAME_NORMAL, NotificationManager.IMPORTANCE_LOW)

        val notification = NotificationCompat.Builder(context, CHANNEL_ID_NORMAL)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(notificationId, notification)

    }
    var notificationShowing: Boolean = false
    fun sendHighPriorityNotification(activity: Activity, title: String, content: String) {
        createNotificationChannel(CHANNEL_ID_HIGH, CHANNEL_NAME_HIGH, NotificationManager.IMPORTANCE_HIGH)

        //进入intent 这里，要携带相应的意图。进入app的主页
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("type", 3)
        }
        // Request code 24 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call; Android 12 and later require a mutability flag such as
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            24,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Auto-cancel is off, so tapping opens MainActivity but leaves the alert showing.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_HIGH)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        notificationShowing = true
        notificationManager.notify(notificationId, notification)
    }

    fun sendProgressNotification(title: String, content: String, pendingIntent: PendingIntent) {
        createNotificationChannel("progress_channel", "进度通知", NotificationManager.IMPORTANCE_DEFAULT)

        val notification = NotificationCompat.Builder(context, "progress_channel")
            .setContentTitle(title)
            .setSmallIcon(R.drawable.logo)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * The rebuilt notification has no title or content intent and creates no channel, so on
     * Android O and later sendProgressNotification must run first; with the default max, progress
     * 40 draws a bar filled to 40 of 100.
     */
    fun updateProgressNotification(progress: Int, max: Int = 100) {
        val notification = NotificationCompat.Builder(context, "progress_channel")
            .setContentText("进度: $progress/$max")
            .setSmallIcon(R.drawable.logo)
            .setProgress(max, progress, false)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    fun cancelNotification() {
        notificationShowing = false
        notificationManager.cancel(notificationId)
    }

    fun cancelAllNotifications() {
        notificationManager.cancelAll()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        // The annotation only guides lint; this runtime check is what keeps NotificationChannel
        // off older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = "Channel description"
                enableLights(true)
                lightColor = Color.RED
                // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }
}
