/*
 * Calls the user API for mobile login, third-party login and logout, and keeps the outcome in
 * UserManager. Both logins map the server response through store, which writes tokens and login
 * type only for a usable response. Logout ends with the local account cleared and
 * ExternalLoginManager told, whatever the server answered.
 */
package com.galnevex.businesssdk.login

import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.UserApi
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.OAuth2RefreshToken
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Signs the SDK account in and out against the SDK server and keeps the tokens in UserManager. */
object LoginManager {
    private const val TAG = "LoginManager"

    /** Outcome of a login call. */
    data class LoginResult(val isSuccess: Boolean, val error: String = "")

    /**
     * Looked up from RetrofitManager on each access instead of being held.
     */
    private val api: UserApi
        get() = RetrofitManager.instance(UserApi::class.java)

    @JvmStatic
    fun checkLoginStatus(): LoginStatus {
        val userManager = UserManager.getInstance()
        return LoginStatus(userManager.isLogin(), userManager.getLoginType(), userManager.uid)
    }

    /**
     * No schedulers are set on the two login Singles, so the subscriber decides the threads.
     */
    @JvmStatic
    fun loginWithMobile(mobile: String): Single<LoginResult> =
        api.loginByMobile(mobile).map { store(it, LoginType.MOBILE) }

    @JvmStatic
    fun loginWithThirdPartyToken(thirdInfo: String): Single<LoginResult> =
        api.loginByThirdPartyToken(thirdInfo).map { store(it, LoginType.THIRD_PARTY) }

    private fun store(response: ApiResponse<OAuth2RefreshToken>, loginType: LoginType): LoginResult {
        val token = response.data
        // A response fails if it is not a success, has no data, or has an empty access token. For
        // example, code 401 with msg "x" gives the error "code=401, msg=x", and nothing is stored.
        if (!response.isSuccess || token == null || token.access_token.isNullOrEmpty()) {
            return LoginResult(false, "code=${response.code}, msg=${response.msg}")
        }
        val userManager = UserManager.getInstance()
        // A missing refresh token or uid is stored as an empty string.
        userManager.updateAuthEntity(token.access_token, token.refresh_token ?: "", token.expires_in, token.uid ?: "")
        userManager.setLoginType(loginType)
        return LoginResult(true)
    }

    /** Signs out on the server (a failure there is only logged) and clears the local account. */
    @JvmStatic
    fun logout(): Single<Boolean> {
        // A missing token is sent as an empty string.
        val accessToken = UserManager.getInstance().accessToken.orEmpty()
        return api.logout(accessToken)
            .map { true }
            .onErrorReturn {
                Logger.w(TAG, "server logout failed: ${it.message}")
                true
            }
            .doOnSuccess {
                UserManager.getInstance().logout()
                ExternalLoginManager.notifyLogoutPublic()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
