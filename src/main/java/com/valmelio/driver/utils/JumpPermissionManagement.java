/*
 * Each public method builds a settings intent and launches it through start. The location and
 * battery methods fall back to the app's details page when their screen cannot be found, and that
 * page has no further fallback.
 */
package com.valmelio.driver.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Jumps to system settings pages: the app's details, location services, battery optimisation. */
public class JumpPermissionManagement {

    public static void go2Setting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    public static void go2LocationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!start(context, intent)) {
            go2Setting(context);
        }
    }

    public static void go2BatterySetting(Context context) {
        Intent intent;
        // Battery optimisation exemption requests exist from API 23 on; older systems open the
        // main settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        if (!start(context, intent)) {
            go2Setting(context);
        }
    }

    private static boolean start(Context context, Intent intent) {
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
