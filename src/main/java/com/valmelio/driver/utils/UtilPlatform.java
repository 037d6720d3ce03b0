/*
 * Holds small platform checks shared by other helpers, including a single shared emoji input
 * filter; NotificationUtils uses isIntentAvailable to choose its settings page.
 */
package com.valmelio.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;

/** Platform checks: Android version, whether an intent can be handled, emoji filter, app settings. */
public class UtilPlatform {

    public static final InputFilter emojiFilter = new EmojiFilter();

    public static InputFilter getEmojiFilter() {
        return emojiFilter;
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches the intent, so false
        // here means starting it would throw ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void launchAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        // When nothing can show the app's details page, nothing happens.
        if (isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
        }
    }
}
