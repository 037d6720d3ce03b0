package com.valmelio.captchalib

/**
 * Result of one slide-captcha run started with CaptchaManager.show; exactly one method is called.
 */
interface CaptchaCallback {
    fun onSuccess(captchaAppId: String, ticket: String, randstr: String)

    fun onCanceled()

    fun onLoadError()
}
