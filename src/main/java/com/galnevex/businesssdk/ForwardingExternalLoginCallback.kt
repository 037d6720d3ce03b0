/*
 * Wraps an existing login callback: each success or failure is logged, then the same arguments are
 * passed unchanged to the wrapped callback.
 */
package com.galnevex.businesssdk

import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.utils.Logger

/**
 * 登录过程中的回调转发：记录日志后交给原回调。
 */
class ForwardingExternalLoginCallback(
    private val callback: ExternalLoginCallback
) : ExternalLoginCallback {

    override fun onLoginSuccess(loginStatus: LoginStatus) {
        Logger.d("BusinessSDK", "三方设备信息登录成功")
        // Logging comes before delegation, so the log entry is written even if the wrapped
        // callback throws.
        callback.onLoginSuccess(loginStatus)
    }

    override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
        Logger.e("BusinessSDK", "三方设备信息登录失败: $error")
        callback.onLoginFailed(error, errorCode)
    }
}
