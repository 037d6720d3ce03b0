/*
 * Handles a remote call result for SupplyDetailActivity. On success it opens the Flutter
 * cashier_desk_page through the cached-engine builder, passing the cargo source number and both
 * bond flags read from the activity. On failure it clears isShowPay and reports the error.
 */
package com.valmelio.driver.core.supply

import android.os.Bundle
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.SJToastUtil

class CashierDeskCallListener(private val activity: SupplyDetailActivity) :
    RemoteDataCall<Any?> {

    override fun successCall(data: Any?) {
        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("cashier_desk_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val bundle = Bundle()
        bundle.putString("cargoSourceNumber", activity.sourceNumber)
        bundle.putBoolean("haveInsuranceBond", activity.haveInsuranceBond)
        bundle.putBoolean("havePerformanceBond", activity.havePerformanceBond)
        activity.startActivity(builder.addParam(bundle).build(activity))
    }

    override fun failCall(throwable: Throwable) {
        // isShowPay is cleared first, and the toast appears only when the throwable carries a
        // message; then the base failCall runs.
        activity.isShowPay = false
        throwable.message?.let { SJToastUtil.showToast(activity, it) }
        super.failCall(throwable)
    }

    /**
     * Empty, so nothing happens when the call starts loading.
     */
    override fun loadingCall() {
    }
}
