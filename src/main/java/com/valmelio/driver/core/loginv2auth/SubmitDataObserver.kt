/*
 * Shows a tip dialog through the stages of a car-info submission. On loading, it shows
 * AuthTipDialog with the CarAuth layout at state 0. On success, it logs an analytics event, posts
 * OnUserInfoChangeEvent, shows a toast and finishes the activity. On failure, it either keeps the
 * dialog open and switches it to the state mapped from the API error code, or dismisses it and
 * shows a toast. One dialog and one layout instance are shared across every emission.
 */
package com.valmelio.driver.core.loginv2auth

import androidx.lifecycle.Observer
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.event.OnUserInfoChangeEvent
import org.greenrobot.eventbus.EventBus

class SubmitDataObserver(private val activity: AuthCarNewActivity) : Observer<RemoteData<Any>> {
    val authTipDialog = AuthTipDialog()
    val mCarAuth = AuthTipDialog.CarAuth()


    init {
        // Attaches the layout once, before any show call, so later state changes reach the shown
        // dialog.
        authTipDialog.mAuthTipDialogLayout = mCarAuth
    }

    override fun onChanged(t: RemoteData<Any>) {
        t.hand(object : RemoteDataCall<Any> {
            override fun successCall(response: Any?) {
                activity.dismissLoading()
                activity.sendUMEvent("vehicleCertification_preservation", mutableMapOf("validationResults" to "success"))
                EventBus.getDefault().post(OnUserInfoChangeEvent())
                authTipDialog.dismiss()
                activity.showToast("车辆信息提交成功")
                activity.specialfinish()
                authTipDialog.dismiss()
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                activity.dismissLoading()
                if (throwable is ApiException) {
                    activity.sendUMEvent("vehicleCertification_preservation", mutableMapOf("validationResults" to "fail"))
                    // Only an ApiException whose code maps to a state keeps the dialog open; the
                    // return skips the dismiss and toast below.
                    val state = mCarAuth.getStateFromErrCode(throwable.code)
                    if (state != null) {
                        mCarAuth.stateStr = throwable.msg
                        mCarAuth.state = state
                        return
                    }
                }

                // Reached for errors that are not ApiExceptions and for codes with no mapped
                // state.
                authTipDialog.dismiss()
                activity.showToast(throwable.message)
            }

            override fun loadingCall() {
                super.loadingCall()
                // The tip dialog replaces the generic loading indicator for this request.
                activity.dismissLoading()
                authTipDialog.show(activity.supportFragmentManager, "")
                mCarAuth.state = 0
            }
        })
    }
}
