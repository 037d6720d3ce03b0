/*
 * Static getters that read the package manager and Build fields; the HarmonyOS checks are handed
 * to HarmonyUtils.
 */
package com.valmelio.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Client facts sent with requests: app version, OS name and version, model, brand, HarmonyOS. */
public class ClientUtils {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure gives an empty version instead of throwing.
            return "";
        }
    }

    public static String getOs() {
        // Fixed value; it does not detect the platform.
        return "Android";
    }

    public static String getOsVersion() {
        // The user-visible release string, not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isHarmonyOs() {
        // Both HarmonyOS answers come straight from HarmonyUtils.
        return HarmonyUtils.isHarmonyOS();
    }

    public static String harmonyOsv() {
        return HarmonyUtils.getHarmonyVersion();
    }
}
