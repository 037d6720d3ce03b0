package com.valmelio.driver.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/** Push helpers: stopping the push service (on logout or account change). */
public class PushUtils {

    public static void stopPush(Context context) {
        if (context != null) {
            JPushInterface.stopPush(context.getApplicationContext());
        }
    }
}
