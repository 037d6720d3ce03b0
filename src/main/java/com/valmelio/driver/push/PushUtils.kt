package com.valmelio.driver.push

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * JPush helper: on logout or when the session ends, the device stops receiving pushes until
 * SDKInitManager resumes push on the next start.
 */
object PushUtils {
    @JvmStatic
    fun stopPush(context: Context) {
        JPushInterface.stopPush(context.applicationContext)
    }
}
