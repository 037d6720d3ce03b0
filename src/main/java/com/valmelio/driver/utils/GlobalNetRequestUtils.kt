/*
 * Sends an image URL to the plate-recognition endpoint and reports the outcome to an optional
 * listener while a loading indicator covers the wait. licensePlate shows the indicator, runs the
 * request on an IO thread and handles the reply on the main thread. Both onNext and onError call
 * dismissProgressDialog before notifying the listener, so the indicator is removed on either path.
 * Only BaseActivity and JBaseActivity hosts get an indicator; other activities just get the
 * callback.
 */
package com.valmelio.driver.utils

import android.app.Activity

import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object GlobalNetRequestUtils {


    /**
     * 识别车牌
     */
    fun licensePlate(
        activity: Activity,
        imageUrl: String,
        requestResultListener: RequestResultListener?
    ) {
        //显示加载弹框
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        val params = mutableMapOf<String, String>()
        params["imageUrl"] = imageUrl
        NetManager.api().requestLicensePlate(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<List<String>>> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResponse<List<String>>) {
                    dismissProgressDialog(activity)
                    // On success the listener gets the result list. A non-"200" code is a server
                    // reply rather than a transport error, so the second flag stays false and the
                    // code string itself is reported.
                    if (t.code == "200") {
                        requestResultListener?.requestResult(true, false, t.result)
                    } else {
                        requestResultListener?.requestResult(false, false, t.code)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog(activity)
                    // The second flag set to true marks a transport or parsing error, and the
                    // message falls back to a fixed text when the throwable carries none.
                    requestResultListener?.requestResult(false, true, e.message ?: "未知异常")
                }

                override fun onComplete() {

                }
            })
    }

    private fun dismissProgressDialog(activity: Activity) {
        if (activity is BaseActivity) {
            activity.closeLoading()
        }
        if (activity is JBaseActivity) {
            activity.dismissLoading()
        }
    }

}
