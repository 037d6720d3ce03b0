package com.galnevex.businesssdk.webview.bridge.callback

/** The host's answers to the page's UI requests; each answers through its result callback. */
interface UIEventCallback {
    fun onTabLayoutVisibilityChangeRequested(visible: Boolean, resultCallback: (Boolean, String?) -> Unit)
    fun onTabLayoutVisibilityQueryRequested(resultCallback: (Boolean, String?) -> Unit)
    fun onCloseWebViewContainerRequested(resultCallback: (Boolean, String?) -> Unit)
    fun onNotifyPageUrl(url: String, resultCallback: (Boolean, String?) -> Unit)
}
