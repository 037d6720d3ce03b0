package com.valmelio.captchalib

import android.app.Activity
import android.content.Intent
import com.valmelio.captchalib.internal.TencentCaptchaActivity
import java.lang.ref.WeakReference

/**
 * Opens the slide captcha page (TencentCaptchaActivity) and hands its result to the caller's
 * callback. One captcha runs at a time: showing a new one replaces the pending callback.
 */
object CaptchaManager {
    private var callback: CaptchaCallback? = null
    private var activeActivity: WeakReference<Activity>? = null

    fun show(activity: Activity, captchaAppId: String, callback: CaptchaCallback) {
        this.callback = callback
        activity.startActivity(
            Intent(activity, TencentCaptchaActivity::class.java)
                .putExtra(TencentCaptchaActivity.KEY_APP_ID, captchaAppId)
        )
    }

    /** Closes the captcha page if one is showing; the pending caller is told it was canceled. */
    fun cancel() {
        activeActivity?.get()?.finish()
        activeActivity = null
        takeCallback()?.onCanceled()
    }

    fun setActiveActivity(activity: WeakReference<Activity>?) {
        activeActivity = activity
    }

    fun deliverSuccess(captchaAppId: String, ticket: String, randstr: String) {
        takeCallback()?.onSuccess(captchaAppId, ticket, randstr)
    }

    fun deliverCanceled() {
        takeCallback()?.onCanceled()
    }

    fun deliverLoadError() {
        takeCallback()?.onLoadError()
    }

    private fun takeCallback(): CaptchaCallback? {
        val current = callback
        callback = null
        return current
    }
}
