/*
 * Checks whether the driver can buy cargo-damage cover for the current order and opens an H5
 * insurance page in WebViewActivity. Success opens the page directly. An ApiException with code
 * 1041 opens it with an extra flag and the server message, and code 400 shows that message as a
 * toast. Any other failure is only logged after loading is dismissed.
 */
package com.valmelio.driver.core.order

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.manager.TokenLocalManager

import java.text.MessageFormat

class InsuranceCheckCall(val activity: OrderCarChangeActivity) : RemoteDataCall<String?> {
    override fun loadingCall() {
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        LogUtils.dTag("OrderDetailActivity", "driverInsuranceCheckCanBuy" + throwable.message)
        activity.dismissLoading()
        if (throwable is ApiException) {
            if ("1041" == throwable.code) {
                var apph5Host = ApiConfig.getAPPH5Host();
                // Drops one trailing slash so only the pattern's own slashes follow the host.
                if (apph5Host.endsWith("/")) {
                    apph5Host = apph5Host.dropLast(1)
                }
                // The URL carries the order number and the locally stored token as query values.
                WebViewActivity.start(
                    activity,
                    "货损保障",
                    MessageFormat.format("{0}//#/insure/accident?businessNo={1}&token={2}", apph5Host, activity.mOrderVM.get("orderNumber", ""), TokenLocalManager.getToken()),
                    1,
                    throwable.message
                )
            } else if ("400" == throwable.code) {
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * Dismisses loading, then opens the same page as the 1041 case but without the flag and
     * message arguments.
     */
    override fun successCall(data: String?) {
        activity.dismissLoading()
        var apph5Host = ApiConfig.getAPPH5Host();
            if (apph5Host.endsWith("/")) {
                apph5Host = apph5Host.dropLast(1)
            }
            WebViewActivity.start(
                activity,
                "货损保障",
                MessageFormat.format("{0}//#/insure/accident?businessNo={1}&token={2}", apph5Host, activity.mOrderVM.get("orderNumber", ""), TokenLocalManager.getToken())
            )
    }
}
