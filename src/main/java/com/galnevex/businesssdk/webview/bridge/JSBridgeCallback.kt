package com.galnevex.businesssdk.webview.bridge

/** Answer of a bridge method to the page. */
interface JSBridgeCallback {
    fun onSuccess(result: Any?)
    fun onError(code: Int, message: String)
}
