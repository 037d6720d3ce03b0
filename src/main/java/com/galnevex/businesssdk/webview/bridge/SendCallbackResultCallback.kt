package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.utils.Logger

/** Result of delivering a callback into the page: the call is done, its callback is dropped. */
internal class SendCallbackResultCallback(
    private val callbackId: String,
    private val bridge: NativeJSBridge
) : (String) -> Unit {
    override fun invoke(result: String) {
        bridge.callbackManager.remove(callbackId)
        Logger.d("NativeJSBridge", "callback $callbackId delivered: $result")
    }
}
