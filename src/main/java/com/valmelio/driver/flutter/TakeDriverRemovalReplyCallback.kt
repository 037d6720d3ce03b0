/*
 * Ties a remote call's lifecycle to an OrderFlutterFragment. Loading opens on the fragment's base
 * activity and closes on failure or success. A failure shows the throwable's message as a long
 * toast, and a success refreshes the fragment.
 */
package com.valmelio.driver.flutter

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.gs.RemoteDataCall

internal class TakeDriverRemovalReplyCallback(
    private val fragment: OrderFlutterFragment
) : RemoteDataCall<Any> {

    override fun loadingCall() {
        fragment.baseActivity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        // The inherited failCall runs before the loading indicator closes.
        super.failCall(throwable)
        fragment.baseActivity.closeLoading()
        ToastUtils.showLong(throwable.message)
    }

    /**
     * The response data, null or not, is ignored. Loading closes and notificationCurrentRefresh
     * runs.
     */
    override fun successCall(data: Any?) {
        fragment.baseActivity.closeLoading()
        fragment.notificationCurrentRefresh()
    }

}
