/*
 * Handles a request to refuse a cancellation. The loading view shows while the request is pending.
 * On failure the view closes and the error is toasted; on success a toast says the cancellation
 * was refused, then the view closes and the current order is refreshed.
 */
package com.valmelio.driver.flutter

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall

/**
 * 拒绝取消订单
 */
internal class RefuseCancelCallback(
    private val fragment: OrderFlutterFragment
) : RemoteDataCall<String> {

    override fun loadingCall() {
        fragment.baseActivity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.baseActivity.closeLoading()
        ToastUtils.showLong(throwable.message)
    }

    override fun successCall(data: String?) {
        ToastUtils.showLong("已拒绝取消订单")
        fragment.baseActivity.closeLoading()
        fragment.notificationCurrentRefresh()
    }
}
