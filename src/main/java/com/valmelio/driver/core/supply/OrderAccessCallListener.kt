/*
 * Shows and hides the activity's loading indicator around an order access request. It passes the
 * result's hours and order number, or the failure, back to the activity.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.OrderResult

class OrderAccessCallListener(private val activity: SupplyDetailActivity) :
    RemoteDataCall<OrderResult> {
    override fun loadingCall() {
        activity.showLoading()
    }

    override fun successCall(data: OrderResult) {
        activity.dismissLoading()
        activity.dealAccessResult(data.hours, data.orderNumber)
    }

    override fun failCall(throwable: Throwable) {
        // The base failCall runs before the loading indicator is dismissed and the activity
        // handles the failure.
        super.failCall(throwable)
        activity.dismissLoading()
        activity.dealAcceptOrderFail(throwable)
    }
}
