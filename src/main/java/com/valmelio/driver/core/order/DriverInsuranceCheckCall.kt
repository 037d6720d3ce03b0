/*
 * Shows or hides the insurance check panel from a remote string result. The panel is visible only
 * when the result is exactly "true" and the order view model type is 1.
 */
package com.valmelio.driver.core.order

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.valmelio.driver.base.gs.TosRemoteDataCall

class DriverInsuranceCheckCall(private val activity: OrderCarChangeActivity) : TosRemoteDataCall<String>() {

    override fun successCall(data: String) {
        LogUtils.d("driverInsuranceCheckShow: $data")
        // A case-sensitive match is used, so "TRUE" or any other text hides the panel.
        if ("true" == data && activity.mOrderVM.type == 1) {
            activity.binding.clCheckShow.visibility = View.VISIBLE
        } else {
            activity.binding.clCheckShow.visibility = View.GONE
        }
    }

    override fun failCall(throwable: Throwable) {
        //接口报错时不做处理
    }
}
