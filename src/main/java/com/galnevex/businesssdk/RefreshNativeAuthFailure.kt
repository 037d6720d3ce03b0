/*
 * Turns an exception from refreshing native auth into a LOGIN_FAILED callback, appending the
 * exception message to a fixed prefix.
 */
package com.galnevex.businesssdk

import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError

/**
 * 刷新 native 认证信息失败时通知回调。
 */
internal fun refreshNativeAuthFailure(
    callback: ExternalLoginCallback,
    e: Exception
) {
    // A null exception message appears as the text null through the string template.
    val errorMsg = "刷新native认证信息失败: ${e.message}"
    callback.onLoginFailed(errorMsg, ExternalLoginError.LOGIN_FAILED)
}
