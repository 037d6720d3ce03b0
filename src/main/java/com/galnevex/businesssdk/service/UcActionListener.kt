package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.login.ExternalLoginError

/** The host's side of the partner-app actions: login results, pay and player requests. */
interface UcActionListener {
    fun onLoginSuccess()
    fun onLoginFailed(errorCode: ExternalLoginError)
    fun onUcPayRequested(albumId: String)
    fun onUcPlayerRequested(playerData: PlayerRequestData)
}
