/*
 * Runs a server check before a bulk order is taken. It shows a loading indicator on the caller if
 * it is one of the two base activity types, sends the request on an IO thread and handles the
 * answer on the main thread. Code "200" reports onResult(true, result). Any other code reports
 * onResult(false, null) and toasts the server message. The indicator is closed before any
 * callback.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.widget.Toast

import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.NormalDataClass
import com.valmelio.driver.net.NetManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @desc 接单前校验接口
 */
class BeforeTakeBulkOrderChecker {

    fun check(longitude: Double, latitude: Double, activity: Activity, cargoSourceNumber: String?,checkResult: CheckResult?) {
        if (activity is BaseActivity){
            activity.showLoading()
        }
        if (activity is JBaseActivity){
            activity.showLoading()
        }

        // A null source number is sent as an empty string. Coordinates are sent as decimal
        // strings, so 120.5 becomes "120.5".
        val map = mutableMapOf(
            "sourceNo" to (cargoSourceNumber ?: ""),
            "lng" to longitude.toString(),
            "lat" to latitude.toString()
        )
        NetManager.api().beforeTakeBulkOrder(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<NormalDataClass>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<NormalDataClass>) {
                    dismissProgressDialog(activity)
                    if (response.code == "200"){
                        checkResult?.onResult(true,response.result)
                    } else {
                        checkResult?.onResult(false,null)
                        Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog(activity)
                    // A network or parsing error still reports a pass, with null data, so callers
                    // must accept a null result when the flag is true.
                    checkResult?.onResult(true,null)
                }
            })
    }

    /**
     * Each type is checked separately, and an activity of neither type is left unchanged.
     */
    fun dismissProgressDialog(activity: Activity){
        if (activity is BaseActivity){
            activity.closeLoading()
        }
        if (activity is JBaseActivity){
            activity.dismissLoading()
        }
    }
}
