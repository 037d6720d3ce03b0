/*
 * Turns fetched take-driver data into a TakeDriverEntity and shows the collector dialog with it.
 * The dialog's agree and disagree buttons each show the loading view, then send the order number
 * and the driver state to the view model.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.utils.DialogUtils

/**
 * 获取代收司机信息后弹出同意/拒绝对话框
 */
internal class TakeDriverModelCallback(
    private val fragment: OrderFlutterFragment
) : RemoteDataCall<TakeDriverModel> {

    override fun loadingCall() {
        fragment.baseActivity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // On failure this only closes the loading view; unlike the other callbacks here, it shows
        // no toast.
        fragment.baseActivity.closeLoading()
    }

    override fun successCall(data: TakeDriverModel) {
        fragment.baseActivity.closeLoading()
        val entity = TakeDriverEntity()
        entity.realname = data.takeDriverName
        entity.username = data.takeDriverPhone
        entity.driverCode = data.takeDriverCode
        entity.logo = data.takeDriverLogo
        // The entity is set to take-driver type 1 and marked as not cancelled before it is shown.
        entity.takeDriverType = 1
        entity.isCancel = false
        DialogUtils.showDriverCollectorDialog(fragment.activity!!, entity, {
            fragment.baseActivity.showLoading()
            // A null order number or driver state is sent as an empty string, here and in the
            // disagree branch.
            fragment.mMainActivityVM.driverAgree(mutableMapOf(
                "orderNumber" to (fragment.numberStr
                    ?: ""), "takeDriverState" to (fragment.driverState ?: "")
            ))
        }, {
            fragment.baseActivity.showLoading()
            fragment.mMainActivityVM.driverDisagree(mutableMapOf(
                "orderNumber" to (fragment.numberStr
                    ?: ""), "takeDriverState" to (fragment.driverState ?: "")
            ))
        })
    }
}
