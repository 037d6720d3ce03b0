/*
 * Drives an account application request. Loading shows the fragment's loading indicator, and
 * success closes it and opens ApplyAccountActivity. Failure closes it and then shows either one of
 * the fragment's account dialogs or a long toast.
 */
package com.valmelio.driver.core.user

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall

class ApplyAccountCall(private val fragment: MainMyFragment) : RemoteDataCall<Any> {

    override fun successCall(data: Any) {
        fragment.closeLoading()
        ApplyAccountActivity.start(fragment.requireContext())
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.closeLoading()
        if (throwable is ApiException) {
            // Each listed ApiException code maps to a dialog type. AWS00055 first asks infoUserVM
            // to request the driver account show data and then shows dialog 3. Unlisted codes and
            // non-API errors toast the throwable's message.
            when (throwable.code) {
                "AWS00051" -> {
                    fragment.showAccountDialog(2)
                }
                "AWS00052" -> {
                    fragment.showAccountDialog(1)
                }
                "AWS00055" -> {
                    fragment.infoUserVM.requestDriverAccountShow()
                    fragment.showAccountDialog(3)
                }
                else -> {
                    ToastUtils.showLong(throwable.message)
                }
            }
        } else {
            ToastUtils.showLong(throwable.message)
        }
    }

    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }
}
