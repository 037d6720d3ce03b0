package com.galnevex.businesssdk.login

/** The SDK account's login state. */
data class LoginStatus(
    val isLogin: Boolean,
    val loginType: LoginType,
    val uid: String
)
