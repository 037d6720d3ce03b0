package com.galnevex.businesssdk.webview

import android.webkit.WebView
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.url.DefaultUrlParamParser
import com.galnevex.businesssdk.webview.url.UrlParamParser

/** Helpers for the SDK's web views. */
object WebViewFactory {
    private val urlParamParser: UrlParamParser = DefaultUrlParamParser()

    /** Reads the parameters of a URL the page navigates to (logged for diagnosis). */
    @JvmStatic
    fun handleUrlParams(view: WebView?, url: String) {
        val params = urlParamParser.parseUrlParams(url)
        if (params.isNotEmpty()) {
            Logger.d("WebViewFactory", "url params: $params")
        }
    }
}
