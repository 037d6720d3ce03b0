package com.galnevex.businesssdk.webview.bridge.callback

/** Receives the events a page reports for the host. */
interface WebViewEventCallback {
    fun onEvent(params: Map<String, Any>)
}
