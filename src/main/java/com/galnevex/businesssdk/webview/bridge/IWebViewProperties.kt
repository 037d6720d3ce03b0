package com.galnevex.businesssdk.webview.bridge

import android.content.Context
import android.view.View
import com.galnevex.businesssdk.webview.IWebView

/** The web view's context, as the bridge modules read it. */
internal val IWebView.context: Context
    get() = getContext()

/** The web view's view, as the bridge modules read it. */
internal val IWebView.view: View
    get() = getView()
