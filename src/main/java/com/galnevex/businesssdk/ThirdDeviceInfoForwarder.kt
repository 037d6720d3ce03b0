/*
 * Bridges the device-info callback to the login flow. When usable device info arrives, it starts a
 * third-party token login whose results reach the given callback through a logging wrapper. Empty
 * device info or a device-info error ends instead in an INVALID_TICKET failure, and no login is
 * attempted.
 */
package com.galnevex.businesssdk

import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.ExternalLoginManager
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider

/**
 * 将三方设备信息回调转发为 [ExternalLoginCallback]：拿到设备信息后执行三方登录。
 */
class ThirdDeviceInfoForwarder(
    private val callback: ExternalLoginCallback
) : VipTicketProvider.ThirdDeviceInfoCallback {

    override fun onSuccess(deviceInfo: String) {
        // Blank text and a bare empty JSON object both count as having no device info.
        if (deviceInfo.isBlank() || deviceInfo == "{}") {
            val msg = "三方设备信息为空，无法执行登录"
            Logger.e("BusinessSDK", msg)
            callback.onLoginFailed(msg, ExternalLoginError.INVALID_TICKET)
            return
        }

        Logger.d("BusinessSDK", "成功获取三方设备信息，开始执行登录")
        val forwardingCallback = ForwardingExternalLoginCallback(callback)
        ExternalLoginManager.loginWithThirdPartyToken(deviceInfo, forwardingCallback)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        val msg = "获取三方设备信息失败: $errorMessage (code=$errorCode)"
        Logger.e("BusinessSDK", msg)
        callback.onLoginFailed(msg, ExternalLoginError.INVALID_TICKET)
    }
}
