package com.galnevex.businesssdk.webview.bridge

/** Bridge callback of one call: its answers go back into the page by callback id. */
internal class DefaultJSBridgeCallback(
    val callbackId: String,
    val callbackJsFunction: String?,
    onSuccess: (Any?) -> Unit,
    onError: (Int, String) -> Unit
) : JSBridgeCallback {
    private val successHandler = onSuccess
    private val errorHandler = onError

    override fun onSuccess(result: Any?) = successHandler(result)

    override fun onError(code: Int, message: String) = errorHandler(code, message)
}
