/*
 * Reasons a login can fail. Each has a numeric code from 1001 to 1008, which the login bridge
 * passes to callers, and a default message.
 */
package com.galnevex.businesssdk.login

/** Why a login of the SDK account failed. */
enum class ExternalLoginError(val code: Int, val message: String) {
    INVALID_MOBILE(1001, "手机号无效"),
    INVALID_TICKET(1002, "三方认证信息无效"),
    LOGIN_FAILED(1003, "登录失败"),
    NETWORK_ERROR(1004, "网络错误"),
    TOKEN_REFRESH_FAILED(1005, "Token刷新失败"),
    THIRD_PARTY_AUTH_FAILED(1006, "三方认证失败"),
    THIRD_PARTY_NOT_BOUND(1007, "三方账号未绑定"),
    THIRD_PARTY_SERVICE_ERROR(1008, "三方服务异常")
}
