/*
 * Gives a fragment host its account calls: sign in with a ticket, sign out, and read the token and
 * profile. A successful sign-in is reported twice: as an onLoginSuccess event to the bridge
 * manager and to the caller's callback. Logout subscriptions are held in disposables until release
 * clears them.
 */
package com.galnevex.businesssdk.fragment.bridge

import android.content.Context
import com.galnevex.businesssdk.fragment.FragmentCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.ExternalLoginManager
import com.galnevex.businesssdk.login.LoginManager
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.bean.Profile
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Account calls of a fragment host. */
class FragmentLoginBridge(private val context: Context, private val bridgeManager: HaobaiBridgeManager) {
    private val disposables = CompositeDisposable()

    fun initialize() {}

    fun release() {
        // clear disposes pending logout subscriptions but leaves the container usable, so logout
        // still works after release.
        disposables.clear()
    }

    /** Signs in with the host's ticket; answers with the SDK uid. */
    fun ticketAuth(ticket: String, callback: FragmentCallback<String>?) {
        // A failure reaches only the callback, carrying the numeric code of its
        // ExternalLoginError.
        ExternalLoginManager.loginWithThirdPartyToken(ticket, object : ExternalLoginCallback {
            override fun onLoginSuccess(loginStatus: LoginStatus) {
                bridgeManager.notifyEvent("onLoginSuccess", loginStatus.uid)
                callback?.onSuccess(loginStatus.uid)
            }

            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                callback?.onError(error, errorCode.code)
            }
        })
    }

    fun logout(callback: FragmentCallback<Boolean>?) {
        // The logout Single already turns a server error into success, so onError runs only for
        // errors that get past that. Its text falls back to a fixed message when the error has
        // none.
        disposables.add(LoginManager.logout().subscribe({ callback?.onSuccess(it) }, { callback?.onError(it.message ?: "登出失败") }))
    }

    /**
     * Answers synchronously with UserManager's current token, which the callback type allows to be
     * null.
     */
    fun getAccessToken(callback: FragmentCallback<String?>) {
        callback.onSuccess(UserManager.getInstance().accessToken)
    }

    /**
     * Answers synchronously with UserManager's current profile, which may be null.
     */
    fun getUserInfo(callback: FragmentCallback<Profile?>) {
        callback.onSuccess(UserManager.getInstance().getProfile())
    }
}
