/*
 * Asks the server for a driver's order state by phone number and reports the outcome to a
 * CheckDriverOrderStateResultListener. Success with the returned entity is reported only for code
 * "200" with a result present; every other response reports failure with null. One instance is
 * created by getInstance on first call and reused afterwards. The listener passed to check is also
 * kept in a companion field. A stream error hides the activity's loading indicator and shows a
 * toast.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.widget.Toast
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.CheckDriverOrderEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CheckDriverOrderStateUtils private constructor() {

    companion object {

        private var checkDriverOrderStateUtils: CheckDriverOrderStateUtils? = null

        /**
         * Kept in the companion, so it is shared by every call. Each check replaces it; a
         * response goes to the listener passed to the check that requested it.
         */
        private var  checkDriverOrderStateResultListener : CheckDriverOrderStateResultListener? = null

        fun getInstance() : CheckDriverOrderStateUtils{
            if (checkDriverOrderStateUtils == null) {
                checkDriverOrderStateUtils = CheckDriverOrderStateUtils()
            }
            return checkDriverOrderStateUtils!!
        }
    }

    /**
     * No loading indicator is shown here, although the error path still tries to hide one.
     */
    fun check(activity: Activity,
              phone: String?,
              resultListener: CheckDriverOrderStateResultListener) {
        // Stored before the phone test because the empty-phone branch below reports through this
        // field rather than the parameter.
        checkDriverOrderStateResultListener = resultListener
        if (phone != null && "" != phone) {
            NetManager.api()
                    .checkDriverOrderState(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<HttpResponse<CheckDriverOrderEntity>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(httpResponse: HttpResponse<CheckDriverOrderEntity>) {
                            // Example: code "500" reports (false, null) even when a result came
                            // back.
                            if(httpResponse.code=="200"){
                                // With code "200" success is reported only when a result is
                                // present; otherwise failure is reported with no entity.
                                if (httpResponse.result != null) {
                                    resultListener.onResult(true, httpResponse.result)
                                } else {
                                    resultListener.onResult(false, null)
                                }
                            } else {
                                resultListener.onResult(false, null)
                            }
                        }

                        // The loading indicator is hidden for either base activity type, and the
                        // exception message is shown as a short toast.
                        override fun onError(e: Throwable) {
                            dismissProgressDialog(activity)
                            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                        }

                        override fun onComplete() {
                        }
                    })
        } else {
            // A null or empty phone makes no request and reports failure with no entity.
            checkDriverOrderStateResultListener?.onResult(false, null)
        }
    }

    /**
     * Hides loading for either base activity type; any other activity is left unchanged.
     */
    fun dismissProgressDialog(activity : Activity) {
        if (activity is BaseActivity) {
            activity.closeLoading()
        }
        if (activity is JBaseActivity) {
            activity.dismissLoading()
        }
    }

}
