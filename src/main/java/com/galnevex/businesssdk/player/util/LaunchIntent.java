/*
 * Builds the intent in this order: the activity set in PlayerSetting if there is one, else the
 * package's launch intent, else an empty intent. It never returns null.
 */
package com.galnevex.businesssdk.player.util;

import android.content.Context;
import android.content.Intent;

/** The intent that opens the host app from the media notification or session. */
public final class LaunchIntent {
    private LaunchIntent() {
    }

    public static Intent get(Context context) {
        Class<?> target = PlayerSetting.getNotificationClickActivity();
        Intent intent;
        if (target != null) {
            intent = new Intent(context, target);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // A package with no launch activity yields null here, so an empty Intent is used
            // instead and the flags can still be added.
            if (intent == null) intent = new Intent();
        }
        // NEW_TASK lets the intent start from a non-activity context such as a service. SINGLE_TOP
        // reuses the activity when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
