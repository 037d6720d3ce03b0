/*
 * Routes web-page bridge calls to the host UI. handleCall requires a callback and dispatches by
 * method name. Four handlers forward the request through an injected UIEventCallback and pass its
 * asynchronous answer back to the page. Touch interception instead acts directly on the WebView's
 * parent view. The callback lives in a mutable field that setUIEventCallback fills and release
 * clears, so those four handlers do nothing and never answer the page when it is absent. Failures
 * map to codes 1004 (unknown method or bad parameters), 1005 (host-reported failure) and 1000
 * (other exceptions).
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.fragment.bridge.BridgeErrorLogger
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import com.galnevex.businesssdk.webview.bridge.callback.UIEventCallback
import org.json.JSONObject

/**
 * UI Bridge 模块 - 处理页面与宿主 UI 需要联动的交互
 *
 * @param webView WebView 实例
 */
class UIBridgeModule(
    private val webView: IWebView
) : JSBridgeModule {

    override fun getModuleName(): String = MODULE_NAME

    override fun initialize() {
        Logger.d(TAG, "UI Bridge模块初始化完成")
    }

    override fun release() {
        uiEventCallback = null
        Logger.d(TAG, "UI Bridge模块已释放")
    }

    /**
     * Null until setUIEventCallback injects a host; release resets it to null, after which
     * host-backed calls get no reply.
     */
    private var uiEventCallback: UIEventCallback? = null

    companion object {
        private const val TAG = "UIBridgeModule"
        private const val MODULE_NAME = "UIBridge"

        /**
         * The names handleCall dispatches on, exposed through getSupportedMethods; a name missing
         * from the when below falls to error 1004.
         */
        private val SUPPORTED_METHODS = listOf(
            "setTabLayoutVisibility",
            "getTabLayoutVisibility",
            "closeWebViewContainer",
            "notifyPageUrl",
            "setTouchInterception"
        )
    }

    /**
     * 设置 UI 事件回调，由外层注入
     */
    fun setUIEventCallback(callback: UIEventCallback?) {
        // Replacing the callback affects only later calls; replies already in flight still go
        // through the old host's lambda.
        this.uiEventCallback = callback
        Logger.d(TAG, MessageBuilder.begin("UI事件回调已设置: ").append(callback != null).toString())
    }

    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS

    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // Without a callback nothing is dispatched, because every handler can only answer the
            // page through it; the call is just logged.
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }

            when (methodName) {
                "setTabLayoutVisibility" -> {
                    handleSetTabLayoutVisibility(params, callback)
                }
                "getTabLayoutVisibility" -> {
                    handleGetTabLayoutVisibility(callback)
                }
                "closeWebViewContainer" -> {
                    handleCloseWebViewContainer(callback)
                }
                "notifyPageUrl" -> {
                    handleNotifyPageUrl(params, callback)
                }
                "setTouchInterception" -> {
                    handleSetTouchInterception(params, callback)
                }
                else -> {
                    // Reached for any name not matched above, including ones that differ only in
                    // letter case.
                    callback.onError(1004, "不支持的方法: $methodName")
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "方法调用失败: $methodName", e)
            callback?.let {
                BridgeErrorReporter.reportError(e, MessageBuilder.begin("方法调用失败: "), it, 1000)
            }
        }
    }

    /**
     * 处理设置TabLayout可见性事件
     */
    private fun handleSetTabLayoutVisibility(params: JSONObject, callback: JSBridgeCallback) {
        try {
            // A missing "visible" key defaults to true, so an empty params object asks the host to
            // show the tab layout.
            val visible = params.optBoolean("visible", true)

            Logger.d(TAG, "设置TabLayout可见性: visible=$visible")

            // 通过回调通知外层设置组件可见性
            uiEventCallback?.onTabLayoutVisibilityChangeRequested(visible) { success, error ->
                if (success) {
                    // Echoes the requested value rather than reading the layout back, so the page
                    // sees what it asked for, e.g. {"visible": false}.
                    callback.onSuccess(mapOf("visible" to visible))
                } else {
                    // A host failure with a null message falls back to the generic text.
                    callback.onError(1005, error ?: "设置TabLayout可见性失败")
                }
            }
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "设置TabLayout可见性失败", e, "参数解析失败: "),
                callback,
                1004
            )
        }
    }

    /**
     * 处理获取TabLayout可见性事件
     */
    private fun handleGetTabLayoutVisibility(callback: JSBridgeCallback) {
        try {
            Logger.d(TAG, "获取TabLayout可见性")

            // 通过回调查询外层组件可见性状态
            uiEventCallback?.onTabLayoutVisibilityQueryRequested { visible, error ->
                if (error == null) {
                    callback.onSuccess(mapOf("visible" to visible))
                } else {
                    callback.onError(1005, error)
                }
            }
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "获取TabLayout可见性失败", e, "获取可见性失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 处理关闭 WebView 容器事件
     * 通过回调通知外层执行关闭操作
     */
    private fun handleCloseWebViewContainer(callback: JSBridgeCallback) {
        try {
            Logger.d(TAG, "关闭webview容器")

            // The host decides whether closing succeeds; its result value is returned to the page
            // as "result".
            uiEventCallback?.onCloseWebViewContainerRequested { result, error ->
                if (error == null) {
                    callback.onSuccess(mapOf("result" to result))
                } else {
                    callback.onError(1005, error)
                }
            }
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "关闭webview容器失败", e, "关闭webview容器失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 处理H5设置url事件
     */
    private fun handleNotifyPageUrl(params: JSONObject, callback: JSBridgeCallback) {
        try {
            // A missing url becomes an empty string and is still forwarded to the host without
            // validation.
            val url = params.optString("url", "")

            Logger.d(TAG, "H5设置url: url=$url")

            uiEventCallback?.onNotifyPageUrl(url) { result, error ->
                if (error == null) {
                    callback.onSuccess(mapOf("result" to result))
                } else {
                    callback.onError(1005, error)
                }
            }

        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "H5设置url", e, "H5设置url失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 设置 WebView 父容器的 touch 拦截策略
     *
     * disallow=true  → 父容器不拦截，由 WebView 自行处理
     *
     * disallow=false → 恢复父容器的正常拦截
     *
     * 在主线程调用 parent.requestDisallowInterceptTouchEvent()
     */
    private fun handleSetTouchInterception(params: JSONObject, callback: JSBridgeCallback) {
        try {
            val disallow = params.optBoolean("disallow", true)
            // Parent views are changed on the main looper, so the change is applied later on the
            // UI thread whatever thread delivered the call.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                try {
                    val parent = webView.view.parent
                    // If the WebView has no parent or its parent is not a ViewGroup, the request
                    // is silently skipped.
                    val parentVG = parent as? android.view.ViewGroup
                    parentVG?.requestDisallowInterceptTouchEvent(disallow)
                    Logger.d(TAG, "setTouchInterception: disallow=$disallow, parent=${parentVG?.javaClass?.simpleName}")
                } catch (e: Exception) {
                    // Errors here are only logged, since the page has already been answered by
                    // then.
                    Logger.e(TAG, "setTouchInterception执行失败", e)
                }
            }
            // Sent right after posting and before the runnable runs, so it confirms only that the
            // request was queued; e.g. empty params reply {"disallow": true}.
            callback.onSuccess(mapOf("disallow" to disallow))
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "setTouchInterception参数解析失败", e, "参数解析失败: "),
                callback,
                1004
            )
        }
    }

}
