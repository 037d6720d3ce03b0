/*
 * Asks the server whether the driver or device is limited, and reports the answer through
 * LimitAllCheckResult. The request runs on the RxJava io scheduler, and the callbacks run on the
 * Android main thread. A non-empty servicePhone takes precedence and is reported as a device
 * limit. Otherwise a risk detail with state 1 whose riskLevel is in limitLevel reports a driver
 * limit. Null results, non-matching results and errors produce no callback.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeviceInBlackCheckUtils {

    /**
     * limitLevel lists the risk levels that count as limiting. If it is empty, driverLimited never
     * fires.
     */
    fun checkLimitedAll(limitLevel: MutableList<Int>, limitAllCheckResult: LimitAllCheckResult) {
        val api = NetManager.api()
        api.checkLimitedAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<DriverRiskCheck>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: HttpResponse<DriverRiskCheck>) {
                    response.result?.let {
                        val servicePhone = it.servicePhone
                        // A phone number short-circuits the check, so the risk detail is ignored
                        // even when it would match.
                        if (!servicePhone.isNullOrEmpty()) {
                            limitAllCheckResult.deviceLimited(servicePhone)
                        } else {
                            it.driverRiskDetail?.let { riskDetail ->
                                if (riskDetail.state == 1) {
                                    if (limitLevel.contains(riskDetail.riskLevel)) {
                                        limitAllCheckResult.driverLimited()
                                    }
                                }
                            }
                        }
                    }
                }

                // Errors are swallowed, so the caller just never hears back.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    /**
     * At most one of these methods is called per response, and always on the main thread.
     */
    interface LimitAllCheckResult {
        fun deviceLimited(phoneNum: String)
        fun driverLimited()
    }

    interface LimitCheckResult {
        fun showDialog(phoneNum: String)
    }
}
