/*
 * Serves the web page's third-party login flow. The page can fetch the auth parameters held by
 * ThirdPartyParamsManager. It later reports whether binding the account succeeded, and this module
 * turns that report into a login success or failure notice through UcActionManager. No state is
 * kept, so initialize and release only log. Every call must supply a callback, which carries both
 * results and errors.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.service.ThirdPartyParamsManager
import com.galnevex.businesssdk.service.UcActionManager
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/**
 * 第三方认证JS桥接模块
 * 
 * 提供H5调用原生第三方认证相关功能的接口
 */
internal class ThirdAuthBridgeModule(
    private val webView: IWebView
) : JSBridgeModule {
    
    companion object {
        private const val TAG = "ThirdAuthBridgeModule"
        private const val MODULE_NAME = "ThirdAuthBridge"
        
        // 支持的方法列表
        private val SUPPORTED_METHODS = listOf(
            "getThirdAuthInfo",
            "loginAndBindResult"
        )
    }
    
    private val context = webView.context
    
    override fun getModuleName(): String = MODULE_NAME
    
    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS
    
    override fun initialize() {
        Logger.d(TAG, "ThirdAuthBridge module initialized")
    }
    
    override fun release() {
        Logger.d(TAG, "ThirdAuthBridge module released")
    }
    
    /**
     * Without a callback the call is only logged and dropped. The two listed names are routed,
     * other names get 1004, and any exception escaping a handler becomes 1000.
     */
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // 所有接口都通过callback返回结果
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }
            
            when (methodName) {
                "getThirdAuthInfo" -> handleGetThirdAuthInfo(params, callback)
                "loginAndBindResult" -> handleLoginAndBindResult(params, callback)
                else -> callback.onError(1004, "不支持的方法: $methodName")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.onError(1000, "方法调用失败: ${e.message}")
        }
    }
    
    /**
     * 获取第三方认证信息
     * H5调用此方法获取第三方认证所需的参数信息
     */
    private fun handleGetThirdAuthInfo(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "getThirdAuthInfo被调用")
        
        try {
            // 从ThirdPartyParamsManager获取认证信息
            val authInfo = ThirdPartyParamsManager.getThirdAuthInfo()
            callback.onSuccess(authInfo)
            
        } catch (e: Exception) {
            Logger.e(TAG, "获取第三方认证信息失败", e)
            callback.onError(1000, "获取第三方认证信息失败: ${e.message}")
        }
    }
    
    /**
     * 处理第三方登录绑定结果
     * H5调用此方法通知绑定结果，原生根据结果决定是否通知登录成功
     */
    private fun handleLoginAndBindResult(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "loginAndBindResult被调用: $params")
        
        try {
            // A missing isBindSuccess counts as false, so the page must send it explicitly to
            // reach the success path.
            val isBindSuccess = params.optBoolean("isBindSuccess", false)
            
            if (isBindSuccess) {
                // 绑定成功，通知登录成功
                Logger.d(TAG, "绑定成功，通知登录成功")
                // The login success notice is sent before the page is answered. If the notice
                // throws, the page gets 1000 instead of success.
                UcActionManager.notifyLoginSuccess()
                // 返回成功
                callback.onSuccess(mapOf("success" to true))
            } else {
                // 绑定失败，通知登录失败
                Logger.d(TAG, "绑定失败，通知登录失败")
                // The failure is always reported as THIRD_PARTY_AUTH_FAILED, whatever actually
                // went wrong on the page.
                val error = ExternalLoginError.THIRD_PARTY_AUTH_FAILED
                UcActionManager.notifyLoginFailed(error)
                // A failed bind is still answered through onSuccess, with success set to false and
                // the error's message attached. onError is used only when an exception is thrown.
                callback.onSuccess(mapOf(
                    "success" to false,
                    "error" to error.message
                ))
            }
            
        } catch (e: Exception) {
            Logger.e(TAG, "处理登录绑定结果失败", e)
            callback.onError(1000, "处理登录绑定结果失败: ${e.message}")
        }
    }
}
