package com.valmelio.captchalib.internal

import android.webkit.JavascriptInterface

/**
 * The `jsBridge` object of assets/captcha.html: the page reads the app id and reports the
 * outcome of the slide check through these methods (called on the WebView's JS thread).
 */
internal class CaptchaJsBridge(
    private val captchaAppId: String,
    private val onCaptchaResult: (captchaAppId: String, ticket: String, randstr: String) -> Unit,
    private val onCaptchaCanceled: (captchaAppId: String) -> Unit,
    private val onCaptchaLoadError: (captchaAppId: String) -> Unit
) {
    @JavascriptInterface
    fun getAppId(): String = captchaAppId

    @JavascriptInterface
    fun onResult(ticket: String, randstr: String) {
        onCaptchaResult(captchaAppId, ticket, randstr)
    }

    @JavascriptInterface
    fun onCancel() {
        onCaptchaCanceled(captchaAppId)
    }

    @JavascriptInterface
    fun onLoadError() {
        onCaptchaLoadError(captchaAppId)
    }
}
