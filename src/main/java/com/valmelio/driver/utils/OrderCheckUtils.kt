/*
 * Wraps two order-related server checks so each shows the activity's loading indicator, sends the
 * request on the IO scheduler and handles the reply on the main thread. Both methods follow the
 * same path: start loading, call NetManager.api(), then hide the loading through
 * dismissProgressDialog in onNext or onError before anything else. A reply with code "200" calls
 * the listener with true. Any other code, or an error, only shows a toast with the server message
 * or the exception message, so the listener is never told of a failure.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.widget.Toast

import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from getInstance.
 */
class OrderCheckUtils private constructor() {

    companion object {
        private var orderCheckUtils: OrderCheckUtils? = null

        /**
         * Creates the shared instance on the first call and returns that same object on every
         * later call.
         */
        fun getInstance(): OrderCheckUtils {
            if (orderCheckUtils == null) {
                orderCheckUtils = OrderCheckUtils()
            }
            return orderCheckUtils!!
        }
    }

    //实名隐私号码信息回传
    fun privacyPhoneResultBack(activity: Activity, bindId: String, resultBack: String, checkResultListener: CheckResultListener) {
        // Loading is shown only for a BaseActivity or a JBaseActivity; any other Activity still
        // sends the request but shows no indicator.
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        // Sent as the request fields bindId and feedback.
        val maps = mutableMapOf<String, String>()
        maps["bindId"] = bindId
        maps["feedback"] = resultBack
        NetManager.api().driverFeedback(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: HttpResponse<Any>) {
                    dismissProgressDialog(activity)
                    // The code is compared as a string, so only an exact "200" counts as success.
                    if (response.code == "200") {
                        checkResultListener.checkResult(true)
                    } else {
                        Toast.makeText(activity, response.msg, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                }
            })
    }


    //微信支付判断
    fun wxPayCheck(activity: Activity, cargoSourceNumber: String, checkResultListener: CheckResultListener) {
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        // Only the cargo source number is sent; the reply is handled exactly as in
        // privacyPhoneResultBack.
        NetManager.api().checkWxPay(cargoSourceNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: HttpResponse<Any>) {
                    dismissProgressDialog(activity)
                    if (response.code == "200") {
                        checkResultListener.checkResult(true)
                    } else {
                        Toast.makeText(activity, response.msg, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    interface CheckResultListener {
        fun checkResult(checkResult: Boolean)
    }

    /**
     * Each base class names its hide call differently; an activity of neither type is left
     * untouched, which matches the show step.
     */
    private fun dismissProgressDialog(activity: Activity) {
        if (activity is BaseActivity) {
            activity.closeLoading()
        }
        if (activity is JBaseActivity) {
            activity.dismissLoading()
        }
    }

}
