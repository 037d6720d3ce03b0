/*
 * Keeps one WebViewManager per process that creates, caches by string id, reuses and tears down
 * BusinessWebView instances, each with fixed settings, its own clients and a NativeJSBridge
 * carrying the bridge modules. Before any WebView is built, the companion assigns a per-process
 * WebView data directory suffix on Android P and later, and both getInstance and createWebView
 * trigger that step first. URL loading and teardown are posted to a main-thread coroutine scope,
 * so they may run after the calling method has returned. External IWebView adapters get the same
 * bridge modules but are never stored in the pool.
 */
package com.galnevex.businesssdk.webview

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView

import com.galnevex.businesssdk.BuildConfig
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.ExceptionLogger
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.AudioBridgeModule
import com.galnevex.businesssdk.webview.bridge.NativeJSBridge
import com.galnevex.businesssdk.webview.bridge.SearchBridgeModule

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * WebView管理器
 * 负责WebView的创建、复用、销毁和URL加载管理
 */
class WebViewManager private constructor(private val context: Context) {

    // 全局协程作用域
    private val mainScope = CoroutineScope(Dispatchers.Main)

    // WebView池，使用ConcurrentHashMap确保线程安全
    private val webViewPool = ConcurrentHashMap<String, BusinessWebView>()

    // 单例实例
    companion object {
        // Volatile so the unlocked read in getInstance sees a fully assigned instance, which is
        // what double-checked locking needs.
        @Volatile
        private var instance: WebViewManager? = null

        /** 是否已配置 WebView 数据目录（保证多进程安全，须在创建 WebView 前完成） */
        @Volatile
        private var webViewDataDirectoryConfigured = false

        // Runs at most once per process: the flag is checked before and again inside the class
        // lock, so two racing threads cannot both call setDataDirectorySuffix. For package
        // "com.example.app" and process "com.example.app:web", removePrefix gives ":web" and
        // trimStart gives "web". A process named "other:svc" keeps its full name, and the regex
        // turns it into "other_svc". A name that becomes empty, such as "com.example.app:", falls
        // back to the non-negative hash of the process name.
        private fun ensureWebViewDataDirectoryForMultiProcess(context: Context) {
            // WebView.setDataDirectorySuffix and Application.getProcessName exist only from API
            // 28, so older devices keep the shared default directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
            if (webViewDataDirectoryConfigured) return
            synchronized(WebViewManager::class.java) {
                if (webViewDataDirectoryConfigured) return
                val pkg = context.applicationContext.packageName
                val proc = Application.getProcessName()
                // The main process, where the name equals the package, and a null process name
                // both keep the default directory without a suffix.
                if (proc != null && proc != pkg) {
                    val suffix =
                        proc.removePrefix(pkg)
                            .trimStart(':')
                            .takeIf { it.isNotEmpty() }
                            ?.replace(Regex("[^a-zA-Z0-9._-]"), "_")
                            ?: (proc.hashCode() and 0x7fffffff).toString()
                    // setDataDirectorySuffix throws if a WebView was already used in this process;
                    // the error is only logged.
                    try {
                        WebView.setDataDirectorySuffix(suffix)
                        Logger.d(
                            "WebViewManager",
                            "WebView.setDataDirectorySuffix(\"$suffix\") for process=$proc"
                        )
                    } catch (e: Throwable) {
                        Logger.e("WebViewManager", "WebView.setDataDirectorySuffix failed: ${e.message}", e)
                    }
                }
                // The flag is set whatever the outcome, so a failed or skipped call is never
                // retried.
                webViewDataDirectoryConfigured = true
            }
        }

        /**
         * 获取WebViewManager实例
         * @param context 上下文，建议使用ApplicationContext
         * @return WebViewManager实例
         */
        fun getInstance(context: Context?): WebViewManager {
            // Unlike initialize, a null context here throws instead of returning quietly.
            if (context == null) {
                Logger.e("WebViewManager", "WebViewManager.getInstance 失败：Context为null")
                throw IllegalArgumentException("Context不能为null")
            }
            ensureWebViewDataDirectoryForMultiProcess(context)
            // The singleton keeps the application context rather than the caller's context, so
            // later calls with another context return the same object.
            return instance ?: synchronized(this) {
                instance ?: WebViewManager(context.applicationContext).also { instance = it }
            }
        }

        /**
         * @deprecated 已废弃，使用getInstance代替
         * 保留用于向后兼容
         */
        @Deprecated(
            message = "推荐使用 getInstance(context, useX5WebView) 代替",
            replaceWith = ReplaceWith("getInstance(context, false)")
        )
        // Delegates with false; the flag has no effect further down.
        fun initialize(context: Context?) {
            initialize(context, false)
        }

        /**
         * @deprecated 已废弃，使用getInstance代替
         * 保留用于向后兼容
         */
        @Deprecated(
            message = "推荐使用 getInstance(context, useX5WebView) 代替",
            replaceWith = ReplaceWith("getInstance(context, useX5WebView)")
        )
        // useX5WebView is ignored, and a null context is only logged.
        fun initialize(context: Context?, useX5WebView: Boolean) {
            if (context == null) {
                Logger.e("WebViewManager", "WebViewManager.initialize 失败：Context为null")
                return
            }
            // 兼容旧代码，保证 getInstance 可用；之后各进程内 getInstance 时仍会再次调用 ensureWebViewDataDirectoryForMultiProcess 兜底
            getInstance(context)
        }

        /**
         * 获取WebViewManager实例（带X5支持参数）
         * @param context 上下文，建议使用ApplicationContext
         * @param useX5WebView 是否使用X5内核（当前版本忽略，统一使用Android原生）
         * @return WebViewManager实例
         */
        fun getInstance(context: Context?, useX5WebView: Boolean): WebViewManager {
            // Behaves the same as the one-argument getInstance; useX5WebView is not read.
            if (context == null) {
                Logger.e("WebViewManager", "WebViewManager.getInstance 失败：Context为null")
                throw IllegalArgumentException("Context不能为null")
            }
            ensureWebViewDataDirectoryForMultiProcess(context)
            return instance ?: synchronized(this) {
                instance ?: WebViewManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * 判断 WebView 是否已被销毁（用于复用缓存前校验）
     */
    private fun isWebViewDestroyed(webView: WebView): Boolean {
        // A WebView that has no parent and is not attached to a window counts as destroyed. A
        // cached view that is merely detached is therefore discarded and rebuilt.
        return try {
            webView.parent == null && !webView.isAttachedToWindow
        } catch (e: Exception) {
            Logger.w("WebViewManager", "WebView状态检查异常，认为已销毁: ${e.message}")
            true
        }
    }

    /**
     * 创建或获取WebView实例
     * @param context 上下文
     * @param webViewId WebView唯一标识
     * @param loadDefault 是否在创建时加载默认URL
     * @return BusinessWebView实例
     */
    fun createWebView(context: Context, webViewId: String = "", loadDefault: Boolean = false): BusinessWebView {
        ensureWebViewDataDirectoryForMultiProcess(context)
        // A blank id becomes the current time in milliseconds, for example "1700000000000".
        val id = if (webViewId.isBlank()) System.currentTimeMillis().toString() else webViewId

        val existingWebView = webViewPool[id]
        if (existingWebView != null) {
            val nativeWebView = existingWebView.getWebView()
            // The cached entry is reused only when its native WebView exists and is still
            // attached. Otherwise destroyWebView removes it and schedules its teardown, and a new
            // view is built under the same id.
            if (nativeWebView != null && !isWebViewDestroyed(nativeWebView)) {
                Logger.d("WebViewManager", "Reusing existing WebView with id: $id")
                if (loadDefault) {
                    loadDefaultUrl(existingWebView)
                }
                return existingWebView
            }
            Logger.w("WebViewManager", "Found destroyed WebView with id: $id, removing and creating new one")
            destroyWebView(id)
        }

        // New views are built with the caller's context, not the application context held by the
        // manager.
        val businessWebView = BusinessWebView(context)
        setupWebView(businessWebView, context)
        registerJSBridges(businessWebView, context)
        // The view enters the pool only after its settings and bridges are in place.
        webViewPool[id] = businessWebView
        Logger.d("WebViewManager", "Created new WebView with id: $id")
        if (loadDefault) {
            loadDefaultUrl(businessWebView)
        }
        return businessWebView
    }


    /**
     * 创建或获取WebView实例
     * @param context 上下文
     * @param webViewId WebView唯一标识
     * @return BusinessWebView实例
     */
    fun createWebView(context: Context, webViewId: String = ""): BusinessWebView {
        // Delegates with loadDefault set to false.
        return createWebView(context, webViewId, false)
    }

    /**
     * 加载默认URL
     * @param webView 目标WebView实例
     * @return 是否加载成功
     */
    fun loadDefaultUrl(webView: BusinessWebView): Boolean {
        // The URL is read from the SDK configuration at call time. The method returns true as soon
        // as the load is scheduled, not when it succeeds.
        val url = BusinessSDK.getInstance().getConfigManager().getWebViewUrl()

        // 在主线程中安全地加载URL
        mainScope.launch {
            webView.loadUrl(url)
        }
        return true
    }

    /**
     * 通过WebView ID加载默认URL
     * @param webViewId WebView的ID
     * @return 是否加载成功
     */
    fun loadDefaultUrl(webViewId: String): Boolean {
        // False only when no pooled view has this id.
        val webView = getWebView(webViewId)
        return if (webView != null) {
            loadDefaultUrl(webView)
        } else {
            false
        }
    }

    /**
     * 获取WebView实例
     * @param webViewId WebView唯一标识
     * @return BusinessWebView实例，不存在时返回null
     */
    fun getWebView(webViewId: String): BusinessWebView? {
        return webViewPool[webViewId]
    }

    /**
     * 销毁WebView实例
     * @param webViewId WebView唯一标识
     */
    fun destroyWebView(webViewId: String) {
        // The entry leaves the pool at once, so getWebView returns null even though the teardown
        // below has not run yet.
        val webView = webViewPool.remove(webViewId)
        if (webView != null) {
            // 在主线程中安全销毁WebView，防止内存泄漏
            mainScope.launch {
                // The order matters: load a blank page to stop the current content, stop
                // visibility monitoring, clear history, detach the view from its parent, then
                // destroy it, since a WebView must be out of the view hierarchy before destroy.
                // Failures are logged, not rethrown.
                try {
                    // 停止加载
                    webView.loadUrl("about:blank")

                    // 获取原生WebView实例
                    val nativeWebView = webView.getWebView()

                    // 停止可见性监测（防止内存泄漏）
                    if (nativeWebView != null) {
                        // Monitoring is stopped only when the installed client is a
                        // BusinessWebViewClient.
                        val client = nativeWebView.webViewClient as? BusinessWebViewClient
                        client?.stopVisibilityMonitoring(nativeWebView)
                    }

                    // 清除历史记录
                    nativeWebView?.clearHistory()


                    // 从父容器中移除
                    val parent = nativeWebView?.parent
                    if (parent is ViewGroup && nativeWebView != null) {
                        parent.removeView(nativeWebView)
                    }

                    // 销毁WebView
                    nativeWebView?.destroy()

                    Logger.d("WebViewManager", "Successfully destroyed WebView with id: $webViewId")
                } catch (e: Exception) {
                    // 记录销毁异常
                    ExceptionLogger.log(e, MessageBuilder.start("Failed to destroy WebView with id ")
                            .append(webViewId)
                            .append(": "), "WebViewManager")
                }
            }
        }
    }

    /**
     * 销毁所有WebView实例
     */
    fun destroyAll() {
        // The keys are copied to a list first because each destroyWebView call removes entries
        // from the map during iteration.
        webViewPool.keys().toList().forEach { webViewId ->
            destroyWebView(webViewId)
        }
    }

    /**
     * 设置WebView
     */
    private fun setupWebView(businessWebView: BusinessWebView, context: Context) {
        // 获取Android原生WebView
        val webView = businessWebView.getWebView()
        // Without a native WebView, the settings and clients are skipped, but createWebView still
        // registers bridges on the view and pools it.
        if (webView == null) {
            Logger.e("WebViewManager", "Failed to get native WebView")
            return
        }
        
        // 配置WebView设置
        val webSettings = webView.settings
        // JavaScript is required for the bridge modules registered later.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // File and content URLs can be loaded in this WebView.
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT

        // 启用WebView调试
        android.webkit.WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        
        // 设置WebViewClient
        webView.webViewClient = BusinessWebViewClient()
        
        // 设置WebChromeClient
        webView.webChromeClient = BusinessWebChromeClient()
    }
    
    /**
     * 注册JSBridge模块和处理器（使用Native JSBridge架构）
     */
    private fun registerJSBridges(businessWebView: BusinessWebView, context: Context) {
        // 创建Native JSBridge实例（使用IWebView接口）
        val jsBridge = NativeJSBridge(businessWebView)
        // The bridge is attached to the view before any module is registered on it.
        businessWebView.setJSBridge(jsBridge)
        registerModules(businessWebView, jsBridge)
        Logger.d("WebViewManager", "Native JSBridge架构注册完成")
    }

    /**
     * 注册JSBridge模块和处理器
     */
    private fun registerModules(businessWebView: IWebView, jsBridge: com.galnevex.businesssdk.webview.bridge.NativeJSBridge) {
        // An exception from any module constructor stops registration of the modules after it. It
        // is logged, and the WebView is still returned with a partial module set.
        try {
            // The audio module shares the SDK-wide player manager instead of creating its own.
            val playerManager = BusinessSDK.getInstance().playerManager

            // 注册AudioBridgeModule
            jsBridge.registerModule(AudioBridgeModule(businessWebView, playerManager))

            // 注册其他功能模块
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.AuthBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.PaymentBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.UtilBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.UcBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.ThirdAuthBridgeModule(businessWebView))
            jsBridge.registerModule(SearchBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.UIBridgeModule(businessWebView))
            jsBridge.registerModule(com.galnevex.businesssdk.webview.bridge.DeviceBridgeModule(businessWebView))

            // 注册生态互联模块（通过反射加载）
            if (BuildConfig.INCLUDE_ECOLINK_MODULE) {
                // The module class is loaded by reflection and needs a public constructor taking
                // IWebView. Throwable is caught, so a missing class or a linkage error skips only
                // this module.
                try {
                    val ecolinkModuleClass = Class.forName("com.galnevex.businesssdk.ecolink.EcoLinkBridgeModule")
                    val constructor = ecolinkModuleClass.getConstructor(IWebView::class.java)
                    val ecolinkModule = constructor.newInstance(businessWebView) as com.galnevex.businesssdk.webview.bridge.JSBridgeModule
                    jsBridge.registerModule(ecolinkModule)
                    Logger.d("WebViewManager", "EcoLinkBridgeModule registered")
                } catch (e: Throwable) {
                    Logger.e("WebViewManager", "Failed to register EcoLinkBridgeModule: ${e.message}", e)
                }
            }

            // This line is reached only if no earlier registration threw.
            Logger.d("WebViewManager", "All JSBridge modules registered successfully")
        } catch (e: Exception) {
            Logger.e("WebViewManager", "Failed to register JSBridge modules: ${e.message}", e)
        }
    }

    /**
     * 获取UIBridge模块实例
     * @param webViewId WebView标识
     * @return UIBridgeModule实例，未找到时返回null
     */
    fun getUIBridgeModule(webViewId: String): com.galnevex.businesssdk.webview.bridge.UIBridgeModule? {
        // Returns null when the id is not pooled, the view has no bridge, or the module registered
        // as "UIBridge" is of another type.
        return try {
            val webView = webViewPool[webViewId]
            val jsBridge = webView?.getJSBridge()
            jsBridge?.getModule("UIBridge") as? com.galnevex.businesssdk.webview.bridge.UIBridgeModule
        } catch (e: Exception) {
            Logger.e("WebViewManager", "获取UIBridge模块失败: ${e.message}", e)
            null
        }
    }

    /**
     * 注册外部WebView（如X5 WebView）到WebView管理器
     * @param externalWebView 外部WebView适配器实例
     * @param providerId WebView提供方标识（用于调试和日志）
     * @return 注册后的IWebView实例
     */
    fun registerExternalWebView(externalWebView: IWebView, providerId: String = "external"): IWebView {
        // External views are not added to the pool, so getWebView, destroyWebView,
        // getUIBridgeModule and setUIEventCallback cannot find them by id.
        Logger.d("WebViewManager", "注册外部WebView，提供方: $providerId")

        // registerModules handles its own failures, so only failures from creating or attaching
        // the bridge reach this catch, and they are logged and rethrown.
        try {
            // 创建JSBridge（使用IWebView接口）
            val jsBridge = NativeJSBridge(externalWebView)
            externalWebView.setJSBridge(jsBridge)

            // 注册JSBridge模块（复用现有逻辑）
            registerModules(externalWebView, jsBridge)

            Logger.d("WebViewManager", "外部WebView注册完成，提供方: $providerId")
            return externalWebView

        } catch (e: Exception) {
            Logger.e("WebViewManager", "注册外部WebView失败: ${e.message}", e)
            throw e
        }
    }

    /**
     * 设置UI事件回调
     * @param webViewId WebView标识
     * @param callback UI事件回调
     */
    fun setUIEventCallback(webViewId: String, callback: com.galnevex.businesssdk.webview.bridge.callback.UIEventCallback?) {
        // A missing id is logged and ignored. A missing UIBridge module skips the call, yet the
        // log line after it still runs. A null callback is passed on to the module unchanged.
        try {
            val webView = webViewPool[webViewId]
            if (webView == null) {
                Logger.e("WebViewManager", "WebView not found for id: $webViewId")
                return
            }

            val jsBridge = webView.getJSBridge()
            val uiBridge = jsBridge?.getModule("UIBridge") as? com.galnevex.businesssdk.webview.bridge.UIBridgeModule

            uiBridge?.setUIEventCallback(callback)
            Logger.d("WebViewManager", "UI事件回调已设置: ${callback != null}")

        } catch (e: Exception) {
            Logger.e("WebViewManager", "设置UI事件回调失败: ${e.message}", e)
        }
    }
}
