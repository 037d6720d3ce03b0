/*
 * call opens the dialer with the number filled in but does not place the call;
 * startLocationSetting opens location settings, and the result returns with requestCode to the
 * activity's onActivityResult.
 */
package com.pelvolix.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the dialer with a number, or the system location settings.
 */
public class AppUtils {
    public static void call(Context context, String phone) {
        if (context == null || StringUtils.isBlank(phone)) {
            T.showShort("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startLocationSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
