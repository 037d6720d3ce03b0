package com.galnevex.businesssdk.webview

import android.content.Context
import android.view.View
import com.galnevex.businesssdk.webview.bridge.NativeJSBridge
import com.galnevex.businesssdk.webview.bridge.callback.UIEventCallback
import com.galnevex.businesssdk.webview.bridge.callback.WebViewEventCallback

/** A web view the SDK's JS bridge works on (its own BusinessWebView, or a host's web view). */
interface IWebView {
    fun loadUrl(url: String)
    fun getView(): View
    fun getContext(): Context

    fun post(action: Runnable)
    fun addJavascriptInterface(obj: Any, name: String)
    fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)?)
    fun setJSBridge(jsBridge: NativeJSBridge)
    fun getJSBridge(): NativeJSBridge?
    fun setWebViewEventCallback(callback: WebViewEventCallback?)
    fun setUIEventCallback(callback: UIEventCallback?)
}
