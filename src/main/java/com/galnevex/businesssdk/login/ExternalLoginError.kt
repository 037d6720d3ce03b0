package com.galnevex.businesssdk.login

/** Why a login of the SDK account failed. */
enum class ExternalLoginError(val code: Int) {
    INVALID_MOBILE(1001),
    INVALID_TICKET(1002),
    LOGIN_FAILED(1003),
    NETWORK_ERROR(1004),
    TOKEN_REFRESH_FAILED(1005),
    THIRD_PARTY_AUTH_FAILED(1006),
    THIRD_PARTY_NOT_BOUND(1007),
    THIRD_PARTY_SERVICE_ERROR(1008)
}
