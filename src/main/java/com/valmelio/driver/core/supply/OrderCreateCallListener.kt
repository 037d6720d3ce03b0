/*
 * After an order is created, this opens the order detail screen for the new order number and
 * closes the supply detail screen. A failure only shows the error message.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.utils.SJToastUtil

class OrderCreateCallListener(private val activity: SupplyDetailActivity) :
    RemoteDataCall<OrderResult?> {
    override fun loadingCall() {
    }

    override fun successCall(data: OrderResult?) {
        // A null result or an empty order number leaves the current screen open, with no feedback.
        if (data != null && data.orderNumber.isNotEmpty()) {
            // Requires the first adapter item to be an Address; otherwise the cast throws.
            OrderDetailActivity.start(
                activity,
                data.orderNumber, true,
                (activity.addressAdapter.getItem(0) as Address).addressDetail, true
            )
            activity.finish()
        }
    }

    override fun failCall(throwable: Throwable) {
        // The base failCall is not invoked here.
        throwable.message?.let { SJToastUtil.showToast(activity, it) }
    }
}
