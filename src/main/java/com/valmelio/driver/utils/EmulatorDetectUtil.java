/*
 * One eagerly created instance; isEmulator reads only Build fields.
 */
package com.valmelio.driver.utils;

import android.content.Context;
import android.os.Build;

/** Tells an emulator from a phone by the build fingerprint. */
public class EmulatorDetectUtil {
    private static final EmulatorDetectUtil INSTANCE = new EmulatorDetectUtil();

    public static EmulatorDetectUtil getSingleInstance() {
        return INSTANCE;
    }

    public boolean isEmulator(Context context) {
        // Null Build fields become empty strings, so the string checks below cannot throw.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        // Any single clue is enough to return true; the last clause needs both brand and device to
        // start with "generic".
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }
}
