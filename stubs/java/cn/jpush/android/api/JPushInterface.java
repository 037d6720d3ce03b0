// Stand-in for the JPush Android client (not served). Push is a remote service: nothing is
// registered or sent; messages reach PushReceiver as the broadcasts the JPush client would send.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
