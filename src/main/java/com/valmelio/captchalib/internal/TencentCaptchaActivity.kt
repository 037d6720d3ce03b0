/*
 * Hosts a WebView that loads a bundled captcha page and turns its JavaScript callbacks into an
 * activity result and a CaptchaManager notification. onCreate registers this activity with
 * CaptchaManager, sizes and configures the WebView, then loads the page. The bridge named jsBridge
 * reports success, cancel or load error; each one sets the result, notifies the manager and
 * finishes. onDestroy clears the manager's reference and tears down the WebView. The back key is
 * ignored, so the page's callbacks are the way out.
 */
package com.valmelio.captchalib.internal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.valmelio.captchalib.CaptchaManager
import com.valmelio.captchalib.R
import java.lang.ref.WeakReference

/**
 * 腾讯验证码 Activity，承载 WebView 显示验证码页面
 */
internal class TencentCaptchaActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var captchaAppId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tencent_captcha)

        captchaAppId = intent.getStringExtra(KEY_APP_ID)
        Log.d(TAG, "CaptchaAppId: $captchaAppId")

        // The activity is held weakly, so the manager's reference does not keep a finished
        // activity alive; onDestroy sets it back to null.
        CaptchaManager.setActiveActivity(WeakReference(this))

        webView = findViewById(R.id.captcha_webview)
        webView?.setBackgroundColor(Color.TRANSPARENT)  // 初始透明

        // 计算5%边距，根据屏幕宽度动态调整
        val screenWidth = resources.displayMetrics.widthPixels
        // For example, a 1080-pixel-wide screen gives 54 pixels of margin on each side.
        val margin = (screenWidth * 0.05).toInt()

        (webView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margins apply only when the parent supplies margin layout params; reassigning
            // layoutParams makes the view pick up the change.
            setMargins(margin, 0, margin, 0)
            webView?.layoutParams = this
        }

        setupWebView()
        webView?.loadUrl("file:///android_asset/captcha.html")
    }

    private fun setupWebView() {
        // If the WebView was not found, setup returns here and no clients or bridge are attached.
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // 页面从assets加载，不允许file页面通过脚本读取其他本地文件
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        } ?: return
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = WebViewClient()
        // Each callback posts to the UI thread before it sets the result, notifies the manager and
        // finishes.
        webView?.addJavascriptInterface(
            CaptchaJsBridge(
                captchaAppId = captchaAppId ?: "",
                onCaptchaResult = { captchaAppId, ticket, randstr ->
                    runOnUiThread {
                        Log.d(
                            TAG,
                            "onCaptchaResult CaptchaAppId=$captchaAppId"
                        )
                        val intent = Intent().apply {
                            putExtra(KEY_TICKET, ticket)
                            putExtra(KEY_RANDSTR, randstr)
                        }
                        setResult(RESULT_OK, intent)
                        // The manager is told after setResult and before finish, so both the
                        // launching caller and the manager's listener receive the ticket and
                        // randstr.
                        CaptchaManager.deliverSuccess(captchaAppId, ticket, randstr)
                        finish()
                    }
                },
                onCaptchaCanceled = { captchaAppId ->
                    runOnUiThread {
                        Log.d(TAG, "onCaptchaCanceled CaptchaAppId=$captchaAppId")
                        setResult(RESULT_CANCELED)
                        CaptchaManager.deliverCanceled()
                        finish()
                    }
                },
                onCaptchaLoadError = { captchaAppId ->
                    Log.w(TAG, "onCaptchaLoadError CaptchaAppId=$captchaAppId, using fallback ticket")
                    runOnUiThread {
                        val intent = Intent().apply {
                            putExtra(KEY_ERROR, true)
                        }
                        // A load error is reported as a cancel that carries KEY_ERROR set to true,
                        // which tells it apart from a user cancel, whose result has no extras.
                        setResult(RESULT_CANCELED, intent)
                        CaptchaManager.deliverLoadError()
                        finish()
                    }
                }
            ),
            "jsBridge"
        )
    }

    override fun onDestroy() {
        // The reference is cleared before the WebView is torn down, so the manager no longer
        // points at this activity.
        CaptchaManager.setActiveActivity(null)
        webView?.apply {
            removeAllViews()
            destroy()
        }
        webView = null
        super.onDestroy()
    }

    /**
     * Not calling super means the back key neither finishes the activity nor sets a result.
     */
    override fun onBackPressed() {
        // 禁止返回键
    }

    companion object {
        private const val TAG = "TencentCaptcha"
        /**
         * KEY_APP_ID is read from the launching intent; KEY_TICKET, KEY_RANDSTR and KEY_ERROR name
         * extras in the result intent.
         */
        const val KEY_APP_ID = "key_captcha_app_id"
        const val KEY_TICKET = "key_captcha_ticket"
        const val KEY_RANDSTR = "key_captcha_randstr"
        const val KEY_ERROR = "key_captcha_error"
    }
}
