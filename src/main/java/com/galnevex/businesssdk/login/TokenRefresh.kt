package com.galnevex.businesssdk.login

import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.UserApi

/** Refreshes the access token with the stored refresh token, blocking; throws when it can't. */
internal fun refreshTokenBlock() {
    val userManager = UserManager.getInstance()
    val refreshToken = userManager.refreshToken
    require(!refreshToken.isNullOrEmpty()) { "no refresh token" }
    val token = RetrofitManager.instance(UserApi::class.java).refreshToken(refreshToken).blockingGet()
    val accessToken = token.access_token
    check(!accessToken.isNullOrEmpty()) { "empty access token" }
    userManager.refreshAccessToken(accessToken, token.refresh_token ?: refreshToken, token.expires_in)
}
