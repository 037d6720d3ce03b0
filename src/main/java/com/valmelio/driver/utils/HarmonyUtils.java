/*
 * Detects the platform tested by isHarmonyOS and reads its version string through reflection, so
 * no vendor or hidden system classes are needed at compile time. Every reflective failure is
 * swallowed.
 */
package com.valmelio.driver.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class HarmonyUtils {
    //鸿蒙系统
    public static boolean isHarmonyOS() {
        try {
            Class harmonyOS = Class.forName("com.huawei.system.BuildEx");
            // A static brand method is tried first. If it is missing or reports another brand, a
            // non-empty version property decides the answer instead.
            Object invoke = harmonyOS.getMethod("getOsBrand").invoke(null);
            if (null != invoke && "harmony".equalsIgnoreCase(invoke.toString())) {
                return true;
            }
        } catch (Throwable e) {
            //ignore
        }
        return !TextUtils.isEmpty(getSystemProperty("ro.huawei.build.version.harmony"));
    }


    public static String getHarmonyVersion() {
        String harmonyVersion = "";
        if (isHarmonyOS()) {
            harmonyVersion = getSystemProperty("ro.huawei.build.version.harmony");
            if (TextUtils.isEmpty(harmonyVersion)) {
                harmonyVersion = getSystemProperty("hw_sc.build.platform.version");
            }
            if (harmonyVersion != null) {
                harmonyVersion = harmonyVersion.trim();
            } else {
                harmonyVersion = "";
            }
        }
        return harmonyVersion;
    }

    private static String getSystemProperty(String name) {
        String value = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored. On any failure the value
            // stays empty.
            value = (String) get.invoke(clazz, name);
        } catch (Throwable e) {
        }
        return value;
    }
}
