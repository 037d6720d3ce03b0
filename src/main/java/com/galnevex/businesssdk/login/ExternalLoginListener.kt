package com.galnevex.businesssdk.login

/** Hears every change of the SDK account's login state. */
interface ExternalLoginListener {
    fun onLoginSuccess(loginStatus: LoginStatus)
    fun onLoginFailed(error: String, errorCode: ExternalLoginError)
    fun onLogout()
}
