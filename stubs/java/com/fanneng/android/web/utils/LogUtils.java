// Stand-in for the project's local web module (com.fanneng.android.web), not present: release build,
// so not debug.
package com.fanneng.android.web.utils;

public class LogUtils {
    public static boolean isDebug() {
        return false;
    }
}
