// Stand-in for the OpenInstall attribution SDK (not served). There is no attribution service:
// wake-up and install queries find no parameters, and reports are dropped.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {
    public static void init(Context context) {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    /** Returns false: no wake-up parameters are found in the intent. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void getInstall(AppInstallListener listener, int timeoutSeconds) {
    }

    public static void reportEffectPoint(String pointId, long value) {
    }

    public static void reportRegister() {
    }
}
