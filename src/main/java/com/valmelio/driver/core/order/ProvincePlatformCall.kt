/*
 * Acts on province platform info for the order: with a non-empty sender code it starts or stops
 * the platform SDK and reports the resulting state; otherwise it goes straight to confirmResult.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.ProvincePlatformInfo
import com.valmelio.driver.manager.ProvincePlatformSDKManager

class ProvincePlatformCall(private val activity: OrderCarChangeActivity) : RemoteDataCall<ProvincePlatformInfo> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(data: ProvincePlatformInfo) {
        if (data.enterpriseSenderCode.isNotEmpty()) {
            // Type 1 starts the SDK and reports state 1; any other type stops it and reports state
            // 2.
            if (activity.mOrderVM.type == 1) {
                ProvincePlatformSDKManager.getInstance().start(listOf(data))
                activity.provincePlatformVM.requestSendSDKLocationState(activity.mOrderVM.get("orderNumber",""),1)
            }else {
                ProvincePlatformSDKManager.getInstance().stop(listOf(data))
                activity.provincePlatformVM.requestSendSDKLocationState(activity.mOrderVM.get("orderNumber",""),2)
            }
        } else {
            activity.confirmResult()
        }
    }

    /**
     * A failure also continues to confirmResult.
     */
    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.confirmResult()

    }

}
