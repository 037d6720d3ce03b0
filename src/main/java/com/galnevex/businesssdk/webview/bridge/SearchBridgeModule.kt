/*
 * Lets the web page report a failed search to the native side. A notifySearchFailed call is
 * checked and then sent out as a broadcast through NotificationBroadcastManager, using the context
 * taken from the web view when the module is built. The module keeps no other state, so initialize
 * and release only log. Every call must supply a callback, and all replies go through it.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/**
 * 搜索桥接模块
 * 
 * 处理搜索回调的JSsdk方法调用
 */
class SearchBridgeModule(
    private val webView: IWebView
) : JSBridgeModule {
    
    companion object {
        private const val TAG = "SearchBridgeModule"
        private const val MODULE_NAME = "SearchBridge"
        
        // 支持的方法列表
        private val SUPPORTED_METHODS = listOf(
            "notifySearchFailed"
        )
    }
    
    /**
     * This is captured once at construction, and every broadcast this module sends uses it.
     */
    private val context = webView.context

    override fun getModuleName(): String = MODULE_NAME
    
    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS
    
    override fun initialize() {
        // 搜索模块无需特殊初始化
        Logger.d(TAG, "Search module initialized")
    }
    
    override fun release() {
        // 搜索模块无需特殊清理
        Logger.d(TAG, "Search module released")
    }
    
    /**
     * Without a callback the call is only logged and ignored. notifySearchFailed is the only
     * routed name, so others get 1004, and exceptions thrown during handling come back as 1000.
     */
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // 所有接口都通过callback返回结果
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }
            
            when (methodName) {
                "notifySearchFailed" -> handleNotifySearchFailed(params, callback)
                else -> callback.onError(1004, "不支持的方法: $methodName")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.onError(1000, "方法调用失败: ${e.message}")
        }
    }
    
    
    /**
     * 通知搜索失败
     */
    private fun handleNotifySearchFailed(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "notifySearchFailed被调用: $params")
        
        try {
            // Missing keys fall back to the defaults given here, so only listenPackageId is
            // required. errorMessage defaults to a generic failure text and query defaults to
            // empty.
            val listenPackageId = params.optString("listenPackageId", "")
            val errorMessage = params.optString("errorMessage", "搜索失败")
            val query = params.optString("query", "")
            
            // An empty package id is rejected with 1004 before anything is broadcast.
            if (listenPackageId.isEmpty()) {
                callback.onError(1004, "listenPackageId不能为空")
                return
            }
            
            Logger.d(TAG, "处理搜索失败: listenPackageId=$listenPackageId, errorMessage=$errorMessage, query=$query")
            
            // 通过广播发送搜索失败通知
            NotificationBroadcastManager.sendSearchFailedNotification(
                context,
                listenPackageId,
                errorMessage,
                query.takeIf { it.isNotEmpty() }
            )
            
            Logger.d(TAG, "搜索失败通知已发送，包ID: $listenPackageId")
            
            // Success is reported only after the send call returns. If the send throws, the catch
            // below answers with 1000 instead.
            callback.onSuccess(mapOf(
                "message" to "搜索失败通知已发送",
                "listenPackageId" to listenPackageId
            ))
            
        } catch (e: Exception) {
            Logger.e(TAG, "处理搜索失败通知失败", e)
            callback.onError(1000, "处理搜索失败通知失败: ${e.message}")
        }
    }
}
