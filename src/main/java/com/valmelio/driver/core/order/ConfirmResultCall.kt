/*
 * Calls the activity's confirmResult whether the request succeeds or fails, so the flow continues
 * with either outcome.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.base.gs.RemoteDataCall

class ConfirmResultCall(val activity: OrderCarChangeActivity) : RemoteDataCall<Any?> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(data: Any?) {
        activity.confirmResult()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.confirmResult()
    }

}
