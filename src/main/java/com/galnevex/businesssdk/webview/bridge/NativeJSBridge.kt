/*
 * Lets JavaScript in a web view call native modules by name and receive their results later.
 * Construction attaches an interface object under a fixed global name. Each invoke call passes a
 * permission check, JSON parsing, a module lookup and a supported-method check before the module
 * gets the call and an optional callback. JS gets back a small JSON string at once: either an
 * async acknowledgement or an error with a numeric code. Results come back later as script posted
 * to the web view, aimed either at a named function path or at a default handler.
 */
package com.galnevex.businesssdk.webview.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.BusinessWebView
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 原生JS交互管理器
 * 提供模块化的原生功能调用能力
 * 
 * @see JSBridgeModule
 */
class NativeJSBridge(
    private val webView: IWebView
) {
    private val moduleRegistry = ConcurrentHashMap<String, JSBridgeModule>()
    /**
     * Keyed by the callbackId from each call's params; a later call with the same id replaces the
     * entry. In the shown code, only release clears it.
     */
    internal val callbackManager = ConcurrentHashMap<String, JSBridgeCallback>()
    private val permissionChecker = JSBridgePermissionChecker()
    
    companion object {
        private const val TAG = "NativeJSBridge"
        private const val BRIDGE_NAME = "NativeBridge"
        
        // 错误码定义
        private const val ERROR_MODULE_NOT_FOUND = 1001
        private const val ERROR_METHOD_NOT_FOUND = 1002
        private const val ERROR_INVALID_PARAMS = 1003
        private const val ERROR_PERMISSION_DENIED = 1004
        private const val ERROR_CALL_FAILED = 1005
    }

    /**
     * The interface is attached during construction, so JS can call invoke before any module is
     * registered; such calls get code 1001 once the permission and JSON checks pass.
     */
    init {
        // 注册JavaScript接口
        webView.addJavascriptInterface(NativeJavaScriptInterface(), BRIDGE_NAME)
        Logger.d(TAG, "NativeJSBridge initialized with bridge name: $BRIDGE_NAME")
    }

    /**
     * 注册JS桥接模块
     */
    fun registerModule(module: JSBridgeModule) {
        val moduleName = module.getModuleName()
        // A module with an existing name replaces the earlier map entry; the earlier module's
        // release is not called here.
        moduleRegistry[moduleName] = module
        // initialize runs after the entry is already visible in the map.
        module.initialize()
        Logger.d(TAG, "Module registered: $moduleName, supported methods: ${module.getSupportedMethods()}")
    }

    /**
     * 取消注册模块
     */
    fun unregisterModule(moduleName: String) {
        // An unknown name is a no-op. Otherwise the module is released before its entry is
        // removed.
        val module = moduleRegistry[moduleName]
        if (module != null) {
            module.release()
            moduleRegistry.remove(moduleName)
            Logger.d(TAG, "Module unregistered: $moduleName")
        }
    }
    
    /**
     * 获取已注册的模块列表
     */
    fun getRegisteredModules(): List<String> {
        // Copies the keys into a new list, so later registrations do not change the returned list.
        return moduleRegistry.keys.toList()
    }
    
    /**
     * 获取指定模块
     */
    fun getModule(moduleName: String): JSBridgeModule? {
        return moduleRegistry[moduleName]
    }

    /**
     * JavaScript接口实现
     */
    inner class NativeJavaScriptInterface {
        
        /**
         * 主入口接口：统一调用模块方法
         * @param moduleName 模块名
         * @param methodName 方法名
         * @param paramsJson 参数JSON字符串
         * @return 立即返回的结果（异步调用标记或错误信息）
         */
        @JavascriptInterface
        @com.uc.webview.export.JavascriptInterface
        fun invoke(moduleName: String, methodName: String, paramsJson: String): String {
            // Carries both the Android and the UC web view annotations, so either engine exposes
            // it. JS receives its return value synchronously.
            return handleCall(moduleName, methodName, paramsJson)
        }
        
        /**
         * 获取桥接信息（用于调试）
         */
        @JavascriptInterface
        @com.uc.webview.export.JavascriptInterface
        @Throws(JSONException::class)
        fun getBridgeInfo(): String {
            val moduleInfo = moduleRegistry.mapValues { (_, module) ->
                JSONObject().apply {
                    put("version", module.getVersion())
                    put("description", module.getDescription())
                    put("methods", module.getSupportedMethods())
                }
            }
            
            return """{"success":true,"data":{"bridgeVersion":"2.0","modules":${JSONObject(moduleInfo)},"totalModules":${moduleRegistry.size}}}"""
        }
    }

    /**
     * 处理JS调用请求
     */
    private fun handleCall(moduleName: String, method: String, paramsJson: String): String {
        // The checks run in a fixed order, so the first failure decides the code. For example, an
        // unknown module with params "x" returns 1003, not 1001, because parsing comes before the
        // lookup.
        try {
            Logger.d(TAG, "Native call: $moduleName.$method($paramsJson)")
            
            // 权限检查
            if (!permissionChecker.checkPermission(moduleName, method)) {
                return createErrorResponse("权限不足", ERROR_PERMISSION_DENIED)
            }
            
            // 解析参数
            val params = try {
                // Params must be a JSON object. An empty string or an array such as "[1]" throws
                // here, so a method with no arguments still needs "{}".
                JSONObject(paramsJson)
            } catch (e: Exception) {
                Logger.e(TAG, "Invalid JSON params: $paramsJson", e)
                return createErrorResponse("参数格式错误", ERROR_INVALID_PARAMS)
            }
            
            // 查找模块
            val module = moduleRegistry[moduleName]
            if (module == null) {
                return createErrorResponse("模块不存在: $moduleName", ERROR_MODULE_NOT_FOUND)
            }
            
            // 检查方法是否支持
            if (!module.getSupportedMethods().contains(method)) {
                // The error message lists the methods the module does support.
                return createErrorResponse("方法不存在: $method，支持的方法: ${module.getSupportedMethods()}", ERROR_METHOD_NOT_FOUND)
            }
            
            // 创建回调（未提供callbackId时为null）
            val callback = createCallback(params)
            
            // 调用模块方法
            module.handleCall(method, params, callback)
            
            // This only means the call was handed off; the module's outcome reaches JS through the
            // callback. An exception thrown synchronously by the module is caught below and
            // returned as code 1005.
            return """{"success":true,"async":true}"""
            
        } catch (e: Exception) {
            Logger.e(TAG, "Call failed: $moduleName.$method", e)
            return createErrorResponse("调用失败: ${e.message}", ERROR_CALL_FAILED)
        }
    }


    /**
     * 创建回调对象
     */
    private fun createCallback(params: JSONObject): JSBridgeCallback? {
        val callbackId = params.optString("callbackId", "")
        val callbackJsFunction = params.optString("callback", "")
        // Without a callbackId, the module gets a null callback and nothing is sent back to JS.
        // The "callback" function path alone is not enough.
        if (callbackId.isEmpty()) return null
        
        // The error path wraps code and message in a map. encodeForJs serializes that map with
        // Gson, giving {"code":…,"message":…}.
        val callback = DefaultJSBridgeCallback(
            callbackId = callbackId,
            callbackJsFunction = if (callbackJsFunction.isNotEmpty()) callbackJsFunction else null,
            onSuccess = { result ->
                sendCallback(callbackId, callbackJsFunction, result, isSuccess = true)
            },
            onError = { code, message ->
                sendCallback(callbackId, callbackJsFunction, mapOf("code" to code, "message" to message), isSuccess = false)
            }
        )
        
        callbackManager[callbackId] = callback
        return callback
    }

    /**
     * 发送回调结果到JavaScript
     */
    private fun sendCallback(callbackId: String, callbackJsFunction: String?, result: Any?, isSuccess: Boolean) {
        // 确保回调在主线程中执行
        webView.post {
            try {
                // With no function path, the default handler gets the id, the string 'success' or
                // 'error', and the payload. The existence check skips the call when the handler is
                // absent.
                val jsCode = if (callbackJsFunction.isNullOrEmpty()) {
                    // 没有指定JS函数，使用默认回调
                    "javascript:if(window.NativeBridge && window.NativeBridge._handleCallback) window.NativeBridge._handleCallback(${JSONObject.quote(callbackId)}, '${if (isSuccess) "success" else "error"}', ${encodeForJs(result)});"
                } else {
                    // 直接调用指定的JS函数
                    val functionRef = "window" + jsPropertyPath(callbackJsFunction)
                    // A path such as "app.cb.done" becomes window["app"]["cb"]["done"]. Success
                    // passes the result directly; an error passes
                    // {"success":false,"error":{"code":…,"message":…}}.
                    if (isSuccess) {
                        "javascript:if(${functionRef}) ${functionRef}(${encodeForJs(result)});"
                    } else {
                        "javascript:if(${functionRef}) ${functionRef}(${encodeForJs(mapOf("success" to false, "error" to result))});"
                    }
                }
                webView.evaluateJavascript(jsCode, SendCallbackResultCallback(
                    callbackId,
                    this@NativeJSBridge
                ))
            } catch (e: Exception) {
                // A failure while building or evaluating the script is only logged; JS receives
                // nothing for this callbackId.
                Logger.e(TAG, "Failed to send callback: $callbackId", e)
            }
        }
    }

    /**
     * 将点分隔的属性路径转换为带引号的下标访问形式
     */
    private fun jsPropertyPath(path: String): String {
        // Each dot-separated segment becomes a quoted JS string subscript, so "a.b" gives
        // ["a"]["b"] and "a..b" gives ["a"][""]["b"].
        return path.split('.').joinToString("") { "[${JSONObject.quote(it)}]" }
    }

    /**
     * 编码数据为JavaScript可用格式
     */
    private fun encodeForJs(data: Any?): String {
        // Strings become quoted JS literals, while numbers, booleans and org.json values are
        // written as their own text. Any other object tries Gson first, then JSONObject.wrap, and
        // finally its quoted toString.
        return when (data) {
            null -> "null"
            is String -> JSONObject.quote(data)
            is Number -> data.toString()
            is Boolean -> data.toString()
            is JSONObject -> data.toString()
            is JSONArray -> data.toString()
            else -> {
                // 尝试使用Gson序列化
                try {
                    Gson().toJson(data)
                } catch (e: Exception) {
                    Logger.e(TAG, "Gson序列化失败，尝试JSONObject.wrap", e)
                    // 降级使用JSONObject.wrap
                    try {
                        val wrappedData = JSONObject.wrap(data)
                        // wrap returns null for types it cannot convert; that result is sent as
                        // the literal null.
                        wrappedData?.toString() ?: "null"
                    } catch (e2: Exception) {
                        // 如果还是失败，尝试toString
                        Logger.e(TAG, "所有序列化方法失败", e2)
                        JSONObject.quote(data.toString())
                    }
                }
            }
        }
    }

    /**
     * 创建错误响应
     */
    private fun createErrorResponse(message: String, code: Int): String {
        // The message is quoted so quotes and non-ASCII text stay valid JSON. For example,
        // ("模块不存在: x", 1001) gives {"success":false,"message":"模块不存在: x","code":1001}.
        return """{"success":false,"message":${JSONObject.quote(message)},"code":$code}"""
    }

    /**
     * 释放所有资源
     */
    fun release() {
        // 释放所有模块
        moduleRegistry.values.forEach { module ->
            module.release()
        }
        // After clearing, later invoke calls that pass the permission and JSON checks get code
        // 1001.
        moduleRegistry.clear()
        
        // 清理回调
        callbackManager.clear()
        
        // 移除JavaScript接口
        if (webView is BusinessWebView) {
            // The interface is removed only for BusinessWebView; other IWebView implementations
            // keep it attached.
            webView.getWebView()?.removeJavascriptInterface(BRIDGE_NAME)
        }
        
        Logger.d(TAG, "NativeJSBridge released")
    }
}
