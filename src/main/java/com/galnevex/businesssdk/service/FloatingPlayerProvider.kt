package com.galnevex.businesssdk.service

import android.app.Activity

/** Shows and hides a floating mini player over an activity. */
interface FloatingPlayerProvider {
    fun showFloatingPlayer(activity: Activity): Boolean
    fun hideFloatingPlayer(activity: Activity)
    fun isFloatingPlayerShowing(activity: Activity): Boolean
}
