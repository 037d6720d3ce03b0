/*
 * Serves two page-callable methods under the module name AuthBridge. getLoginStatus answers at
 * once with LoginManager's current state. login hands off to BusinessSDK's third-party login and
 * answers once that login succeeds or fails. Any other method is answered with 1004.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.LoginManager
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/** Module "AuthBridge": the page reads the SDK account's login state or asks for a login. */
class AuthBridgeModule(private val webView: IWebView) : JSBridgeModule {
    override fun getModuleName(): String = "AuthBridge"

    override fun getSupportedMethods(): List<String> = listOf("getLoginStatus", "login")

    /**
     * With a null callback the answer is simply dropped, but a requested login still runs.
     */
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        when (methodName) {
            "getLoginStatus" -> callback?.onSuccess(toMap(LoginManager.checkLoginStatus()))
            "login" -> BusinessSDK.getInstance().ensureLoginWithThirdPartyAuth(object : ExternalLoginCallback {
                override fun onLoginSuccess(loginStatus: LoginStatus) {
                    callback?.onSuccess(toMap(loginStatus))
                }

                override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                    // The page receives the login error's own code together with its message.
                    callback?.onError(errorCode.code, error)
                }
            })
            else -> callback?.onError(1004, "不支持的方法: $methodName")
        }
    }

    /**
     * The reply shape shared by both methods: isLogin, the name of loginType, and uid.
     */
    private fun toMap(status: LoginStatus): Map<String, Any> =
        mapOf("isLogin" to status.isLogin, "loginType" to status.loginType.name, "uid" to status.uid)
}
