/*
 * Handles the accept-order request for SureAmountActivity. Success hides the loading indicator and
 * returns the OrderResult with need2Pay false. Failure branches on the ApiException code: one code
 * returns to the caller with need2Pay true and no order result, two other codes go to
 * AcceptOrderExceptionUtils, and any other code only toasts the message.
 */
package com.valmelio.driver.core.supply

import android.app.Activity
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.utils.AcceptOrderExceptionUtils

class OrderAcceptCall(private val activity: SureAmountActivity) :
    RemoteDataCall<OrderResult> {

    override fun loadingCall() {
        activity.showLoading()
    }

    override fun successCall(orderResult: OrderResult) {
        activity.dismissLoading()
        activity.backResult(false, orderResult)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        // The failure is read as an ApiException so that its code can pick the branch below.
        val apiException = throwable as ApiException
        if (apiException.getCode() == "FOS60502TO") {
            activity.backResult(true)
        } else if (apiException.getCode() == "FCS40029") {
            AcceptOrderExceptionUtils().dealException(
                activity as Activity,
                apiException.getCode(),
                apiException.getMsg()
            )
        } else if (apiException.getCode() == "FCS40030") {
            AcceptOrderExceptionUtils().dealException(
                activity as Activity,
                apiException.getCode(),
                apiException.getMsg()
            )
        } else {
            ToastUtils.showShort(throwable.message)
        }
    }
}
