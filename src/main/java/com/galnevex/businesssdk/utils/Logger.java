package com.galnevex.businesssdk.utils;

import android.util.Log;

/**
 * SDK log wrapper. Each call takes a tag and any number of message parts; a Throwable given as
 * the last part is logged with its stack trace. Debug and verbose lines are written only in
 * developer mode; info, warning and error lines always.
 */
public final class Logger {
    private static volatile boolean modeDevelopers = false;

    private Logger() {
    }

    public static void setModeDevelopers(boolean developers) {
        modeDevelopers = developers;
    }

    public static boolean isModeDevelopers() {
        return modeDevelopers;
    }

    public static void v(String tag, Object... parts) {
        if (modeDevelopers) write(Log.VERBOSE, tag, parts);
    }

    public static void d(String tag, Object... parts) {
        if (modeDevelopers) write(Log.DEBUG, tag, parts);
    }

    public static void i(String tag, Object... parts) {
        write(Log.INFO, tag, parts);
    }

    public static void w(String tag, Object... parts) {
        write(Log.WARN, tag, parts);
    }

    public static void e(String tag, Object... parts) {
        write(Log.ERROR, tag, parts);
    }

    private static void write(int priority, String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        Throwable error = null;
        if (parts != null) {
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                if (i == parts.length - 1 && part instanceof Throwable) {
                    error = (Throwable) part;
                    continue;
                }
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        if (error != null) {
            sb.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag == null ? "BusinessSDK" : tag, sb.toString());
    }
}
