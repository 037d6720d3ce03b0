package com.galnevex.businesssdk.login

/** Answer of one login request. */
interface ExternalLoginCallback {
    fun onLoginSuccess(loginStatus: LoginStatus)
    fun onLoginFailed(error: String, errorCode: ExternalLoginError)
}
