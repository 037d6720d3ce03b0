/*
 * Relays the amount request's progress to SureAmountActivity: while it is pending the loading
 * indicator shows, and on success the indicator is hidden and the fee data, which may be null, is
 * rendered.
 */
package com.valmelio.driver.core.supply

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.OrderAmountData

class AmountLoadCall(private val activity: SureAmountActivity) :
    RemoteDataCall<OrderAmountData?> {
    override fun loadingCall() {
        activity.showLoading()
    }

    override fun successCall(orderAmountData: OrderAmountData?) {
        activity.dismissLoading()
        activity.showView(orderAmountData)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // Failure also hides the indicator, then toasts the exception message.
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }
}
