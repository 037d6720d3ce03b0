/*
 * Wraps one platform WebView behind IWebView and holds the event callback and JS bridge that other
 * SDK code attaches to it. An isDestroyed flag guards the methods that drive the page: after
 * destroy, loads, script evaluation, interface registration, posts, pause and resume are dropped
 * (most with a warning), and getWebView returns null. getView, getContext and the setters are not
 * guarded. setUIEventCallback reaches through the bridge, so it only takes effect after
 * setJSBridge has supplied a bridge whose "UIBridge" module is a UIBridgeModule.
 */
package com.galnevex.businesssdk.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import com.galnevex.businesssdk.ExceptionLogger
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.NativeJSBridge
import com.galnevex.businesssdk.webview.bridge.UIBridgeModule
import com.galnevex.businesssdk.webview.bridge.callback.UIEventCallback
import com.galnevex.businesssdk.webview.bridge.callback.WebViewEventCallback

/**
 * 业务方WebView实现
 * 基于原生WebView实现，符合SDK接口规范
 */
class BusinessWebView(context: android.content.Context) : IWebView {
    
    companion object {
        private const val TAG = "BusinessWebView"
    }
    
    /**
     * Created in the constructor and kept for the object's life; getView keeps returning it even
     * after destroy.
     */
    private val nativeWebView = WebView(context)
    private var webViewEventCallback: WebViewEventCallback? = null
    private var jsBridge: NativeJSBridge? = null
    /**
     * Only ever set to true, so a destroyed instance cannot be reused.
     */
    private var isDestroyed = false
    
    override fun loadUrl(url: String) {
        if (isDestroyed) {
            Logger.w(TAG, "Attempted to load URL on destroyed WebView")
            return
        }
        nativeWebView.loadUrl(url)
    }
    
    /**
     * Not guarded, so callers can still get the destroyed view.
     */
    override fun getView(): View = nativeWebView
    
    override fun setWebViewEventCallback(callback: WebViewEventCallback?) {
        this.webViewEventCallback = callback
        Logger.d(TAG, MessageBuilder.start("WebView事件回调已设置: ").append(callback != null).toString())
    }
    
    /**
     * 获取事件回调
     */
    internal fun getWebViewEventCallback(): WebViewEventCallback? = webViewEventCallback
    
    /**
     * 获取原生WebView实例，已销毁时返回null
     */
    internal fun getWebView(): WebView? {
        // Internal callers use null here to detect that destroy has run.
        return if (isDestroyed) null else nativeWebView
    }
    
    override fun setUIEventCallback(callback: UIEventCallback?) {
        try {
            // 获取UIBridge模块并设置回调
            val uiBridgeModule = jsBridge?.getModule("UIBridge") as? UIBridgeModule
            // If there is no bridge or the module has a different type, nothing is set; the log
            // line below reflects only whether callback is non-null.
            uiBridgeModule?.setUIEventCallback(callback)
            
            Logger.d(TAG, MessageBuilder.start("UI事件回调已设置: ").append(callback != null).toString())
        } catch (e: Exception) {
            Logger.e(TAG, MessageBuilder.start("设置UI事件回调失败: ").append(e.message).toString(), e)
        }
    }
    
    /**
     * 销毁WebView
     * 清理所有资源
     */
    fun destroy() {
        // Repeated destroy calls return here and do nothing.
        if (isDestroyed) {
            return
        }
        
        // Loading stops before the flag is set; setting the flag next makes the guarded methods
        // reject calls while teardown runs.
        try {
            // 停止加载
            nativeWebView.stopLoading()
            
            // 标记为已销毁
            isDestroyed = true
            
            // 清理JavaScript Bridge
            jsBridge?.release()
            // Dropping the reference makes getJSBridge return null and stops setUIEventCallback
            // from reaching the released bridge.
            jsBridge = null
            
            // 移除JavaScript接口
            nativeWebView.removeJavascriptInterface("NativeBridge")
            
            // 清理WebView
            nativeWebView.loadUrl("about:blank")
            // History is cleared after loading about:blank.
            nativeWebView.clearHistory()
            // true also deletes the disk cache, not just the in-memory cache.
            nativeWebView.clearCache(true)
            nativeWebView.clearFormData()
            
            // 从父容器移除
            try {
                (nativeWebView.parent as? ViewGroup)?.removeView(nativeWebView)
            } catch (e: Exception) {
                // A failed detach is only logged, so the native destroy below still runs.
                Logger.w(TAG, "Failed to remove WebView from parent: ${e.message}")
            }
            
            // 销毁WebView
            nativeWebView.destroy()
            
            Logger.d(TAG, "WebView销毁完成")
        } catch (e: Exception) {
            // Sets the flag again in case stopLoading threw before it was set.
            ExceptionLogger.log(e, MessageBuilder.start("Error destroying WebView: "), TAG)
            // 确保标记为已销毁，防止后续操作
            isDestroyed = true
        }
    }
    
    fun onPause() {
        if (!isDestroyed) {
            // Pause and resume are forwarded only while the view is alive.
            nativeWebView.onPause()
        }
    }

    fun onResume() {
        if (!isDestroyed) {
            nativeWebView.onResume()
        }
    }
    /**
     * 设置JavaScript Bridge
     */
    override fun setJSBridge(jsBridge: NativeJSBridge) {
        // destroy releases whichever bridge is held at that moment.
        this.jsBridge = jsBridge
    }
    
    /**
     * 获取JavaScript Bridge
     */
    override fun getJSBridge(): NativeJSBridge? {
        return jsBridge
    }
    
    override fun addJavascriptInterface(obj: Any, name: String) {
        if (isDestroyed) {
            Logger.w(TAG, "Attempted to add JavaScript interface on destroyed WebView")
            return
        }
        
        // 使用原生WebView的addJavascriptInterface方法
        nativeWebView.addJavascriptInterface(obj, name)
    }
    
    /**
     * A null resultCallback passes null to WebView. Otherwise it is wrapped in a ValueCallback
     * that hands on WebView's result string as is.
     */
    override fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)?) {
        if (isDestroyed) {
            Logger.w(TAG, "Attempted to evaluate JavaScript on destroyed WebView")
            return
        }
        
        // 使用原生WebView的evaluateJavascript方法
        nativeWebView.evaluateJavascript(script, resultCallback?.let { callback ->
            ValueCallback<String> { result ->
                callback(result)
            }
        })
    }
    
    override fun getContext() = nativeWebView.context
    
    override fun post(action: Runnable) {
        if (isDestroyed) {
            Logger.w(TAG, "Attempted to post action on destroyed WebView")
            return
        }
        // Queued on the view's message queue; posts made after destroy are dropped.
        nativeWebView.post(action)
    }
}
