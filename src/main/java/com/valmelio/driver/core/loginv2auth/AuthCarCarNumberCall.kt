/*
 * Compares the plate numbers returned by recognition with the driver's myCarNumber. A match stores
 * myCarImageUrl into picPathMix; an empty list, no match or a failed request all end in
 * showCarNumberErrorDialog.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall

/**
 * 车牌号识别结果，与自己的车牌号比对
 */
class AuthCarCarNumberCall(private val activity: AuthCarNewActivity) : RemoteDataCall<List<String>> {
    override fun successCall(data: List<String>) {
        activity.dismissLoading()
        if (data.isNotEmpty()) {
            // The full list is kept even when no entry matches.
            activity.ocrCarNumber = data
            data.forEach {
                if (it.isNotEmpty() && it == activity.myCarNumber) {
                    activity.mAuthCarVM.picPathMix.value = activity.myCarImageUrl
                    // forEach is inline, so this return leaves successCall itself and skips the
                    // error dialog; empty entries never match.
                    return
                }
            }
        }
        activity.showCarNumberErrorDialog()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        activity.showCarNumberErrorDialog()
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
