package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.utils.Logger

/** Reports a failed bridge call: logs it and answers the page with the code and message. */
object BridgeErrorReporter {
    @JvmStatic
    fun report(e: Throwable, prefix: CharSequence, callback: JSBridgeCallback?, code: Int) {
        val message = StringBuilder(prefix).append(e.message).toString()
        Logger.e("JSBridge", message, e)
        callback?.onError(code, message)
    }

    @JvmStatic
    fun reportError(e: Throwable, prefix: CharSequence, callback: JSBridgeCallback?, code: Int) {
        report(e, prefix, callback, code)
    }
}
