/*
 * Checks the app's notification permission through NotificationManagerCompat and opens a settings
 * screen for it. gotoNotificationSetting picks the app-notification page on Android 8.0 and up and
 * the app-details page below that, then asks UtilPlatform.isIntentAvailable whether anything can
 * open it before starting it.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show notifications, and the way to its notification settings. */
object NotificationUtils {

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the app's notification settings (newTask: from outside an activity task). */
    @JvmStatic
    fun gotoNotificationSetting(activity: Activity, newTask: Boolean) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no activity handles the chosen page, the intent becomes the app-details one, so a
        // device without the notification page still lands on the app's settings.
        if (!UtilPlatform.isIntentAvailable(activity, intent)) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:" + activity.packageName)
        }
        activity.startActivity(intent)
    }
}
