/*
 * Handles the refund type fetched for a cancellation. It closes the loading view, then asks the
 * driver to confirm or refuse the cancellation in the fragment's shared action dialog. Refund
 * types 20 and 30 differ only in the note they show, and both send their buttons through the view
 * model. Any other type, or no data, uses the presenter instead.
 */
package com.valmelio.driver.flutter

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.PerformanceRefundType

internal class RefundTypeCallback(
    private val fragment: OrderFlutterFragment
) : RemoteDataCall<PerformanceRefundType> {

    override fun loadingCall() {
        fragment.baseActivity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.baseActivity.closeLoading()
        ToastUtils.showLong(throwable.message)
    }

    override fun successCall(data: PerformanceRefundType?) {
        fragment.baseActivity.closeLoading()
        // Type 20 notes that the performance deposit goes back the way it was paid; a null order
        // number is sent as an empty string.
        if (data != null && data.refundType == 20) {
            fragment.actionDialog.setViewData("提示", "您确定要取消订单吗？",
                "同意则订单取消履约金原路退回",
                "拒绝取消",
                {
                    fragment.mMainActivityVM.refuseCancelOrder(fragment.numberStr ?: "")
                }, "确定取消",
                {
                    val map: MutableMap<String, String> = HashMap()
                    map["orderNumber"] = fragment.numberStr ?: ""
                    fragment.mMainActivityVM.driverCancelOrder(map)
                })
            fragment.actionDialog.show()
        } else if (data != null && data.refundType == 30) {
            fragment.actionDialog.setViewData("提示", "您确定要取消订单吗？",
                "同意则订单取消履约金不退回,如有问题请及时联系货主协商",
                "拒绝取消",
                {
                    fragment.mMainActivityVM.refuseCancelOrder(fragment.numberStr ?: "")
                }, "确定取消",
                {
                    val map: MutableMap<String, String> = HashMap()
                    map["orderNumber"] = fragment.numberStr ?: ""
                    fragment.mMainActivityVM.driverCancelOrder(map)
                })
            fragment.actionDialog.show()
        } else {
            // Only this fallback skips setting up the dialog when it is already open, and it
            // passes the order number to the presenter even when that number is null.
            if (!fragment.actionDialog.isShowing) {
                fragment.actionDialog.setViewData(
                    "提示", "您确定要取消订单吗？",
                    "拒绝取消",
                    { fragment.orderActionPresenter.refuseCancelOrder(fragment.numberStr) },
                    "确定取消",
                    { fragment.orderActionPresenter.driverCancelOrder(fragment.numberStr) })
                fragment.actionDialog.show()
            }
        }
    }

}
