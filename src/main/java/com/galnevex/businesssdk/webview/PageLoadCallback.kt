package com.galnevex.businesssdk.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView

/** The host's hooks into page loading of a BusinessWebViewClient. */
interface PageLoadCallback {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
    fun onPageFinished(view: WebView?, url: String?) {}
    /** True when the host took the navigation over. */
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
    fun onSchemeError(url: String, error: Exception) {}
}
