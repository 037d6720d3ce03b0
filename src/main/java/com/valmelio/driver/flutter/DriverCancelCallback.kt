/*
 * Handles the driver's own cancel request. The activity's loading view shows while the request
 * runs. On failure the view closes and the error message is toasted; on success the view closes
 * and the current order is refreshed.
 */
package com.valmelio.driver.flutter

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall

/**
 * 司机主动取消订单
 */
internal class DriverCancelCallback(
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
        fragment.baseActivity.closeLoading()
        fragment.notificationCurrentRefresh()
    }
}
