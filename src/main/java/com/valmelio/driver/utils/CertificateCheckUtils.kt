/*
 * Runs a certificate pre-check for a cargo source number and reports pass or block to a
 * CertificateCheckResult. check shows the activity's loading indicator and sends the number to the
 * server on the IO scheduler. Back on the main thread it maps the response code to one outcome:
 * pass, a certificate notice, a notice dialog leading to a Flutter page, or a toast. For some
 * codes check first calls getCarCode and blocks only when a car code comes back; getCarCode hides
 * loading itself before calling back. dismissProgressDialog hides loading for both supported
 * activity base classes.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.CarItemEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.widget.AccountUpgradeNoticeDialog
import com.valmelio.driver.widget.CertificateNoticeDialog
import com.valmelio.driver.widget.ClickListener
import com.valmelio.driver.widget.JumpClickListener
import com.valmelio.driver.widget.NormalNoticeDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from getInstance, which creates one on first
 * call and hands back that same one afterwards; the class keeps no other fields.
 */
class CertificateCheckUtils private constructor() {

    companion object {
        private var certificateCheckUtils: CertificateCheckUtils? = null

        fun getInstance() : CertificateCheckUtils{
            if (certificateCheckUtils == null) {
                certificateCheckUtils = CertificateCheckUtils()
            }
            return certificateCheckUtils!!
        }
    }

    /**
     * Calls onResult with true when the action may go ahead and false when it is blocked. A null
     * or empty cargoSourceNumber passes at once, with no request and no loading indicator.
     */
    fun check(activity : Activity, cargoSourceNumber: String?, certificateCheckResult: CertificateCheckResult) {
        if (cargoSourceNumber != null && "" != cargoSourceNumber) {
            // An activity that extends neither base class gets no loading indicator, but the check
            // still runs and reports its result.
            if (activity is BaseActivity) {
                activity.showLoading()
            }
            if (activity is JBaseActivity) {
                activity.showLoading()
            }
            // The request runs on the IO scheduler and its callbacks come back on the Android main
            // thread, which the dialogs, toasts and startActivity calls below need.
            NetManager.api().checkCertificate(cargoSourceNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<HttpResponse<Any>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // Codes are matched as exact strings, so any code outside every list below
                        // ends in the final else branch with a failed result.
                        override fun onNext(listHttpResponse: HttpResponse<Any>) {
                            // This group blocks without a car lookup: loading is hidden and the
                            // certificate notice gets an empty car code.
                            if (listHttpResponse.code == "FOS50017" ||
                                    listHttpResponse.code == "FOS50019" ||
                                    listHttpResponse.code == "FOSJDKK50022" ||
                                    listHttpResponse.code == "FOSJDKK50028" ||
                                    listHttpResponse.code == "FOSJDKK50029" ||
                                    listHttpResponse.code == "FOSJDKK50032") {
                                dismissProgressDialog(activity)
                                CertificateNoticeDialog(
                                        activity,
                                        listHttpResponse.msg ?: "",
                                        listHttpResponse.code,
                                        "")
                                        .show()
                                certificateCheckResult.onResult(false)
                            } else if (listHttpResponse.code == "FOS50018" ||
                                    listHttpResponse.code == "FOS50020" ||
                                    listHttpResponse.code == "FOS50021" ||
                                    listHttpResponse.code == "FOSJDKK50023" ||
                                    listHttpResponse.code == "FOSJDKK50024" ||
                                    listHttpResponse.code == "FOSJDKK50025" ||
                                    listHttpResponse.code == "FOSJDKK50026" ||
                                    listHttpResponse.code == "FOSJDKK50027") {
                                // Only show the notice when the driver has a main car
                                getCarCode(activity, object : CarCodeResultListener {
                                    // This branch never hides loading itself; getCarCode does so
                                    // before calling back, so the notice appears after the
                                    // indicator is gone.
                                    override fun onResult(success : Boolean, carCode : String) {
                                        if (success) {
                                            CertificateNoticeDialog(
                                                    activity,
                                                    listHttpResponse.msg ?: "",
                                                    listHttpResponse.code,
                                                    carCode)
                                                    .show()
                                            certificateCheckResult.onResult(false)
                                        } else {
                                            // No car code came back, either because the car
                                            // request failed or because no non-empty car code was
                                            // returned, so the check passes and no notice is
                                            // shown.
                                            certificateCheckResult.onResult(true)
                                        }
                                    }

                                })
                            } else if (listHttpResponse.code == "FOSJDKK50030") {
                                // Same lookup as the group above: with a car code the driver sees
                                // a notice whose confirm button opens the Flutter car auth page,
                                // and without one the check passes.
                                getCarCode(activity, object : CarCodeResultListener {
                                    override fun onResult(success : Boolean, carCode : String) {
                                        if (success) {
                                            dismissProgressDialog(activity)

                                            NormalNoticeDialog(activity,
                                                    "温馨提示",
                                                    "因交通运输管理单位要求,需上传人车合照",
                                                    object : ClickListener{
                                                        override fun sureClick() {
                                                            dismissProgressDialog(activity)
                                                            val intent = JMFlutterActivity
                                                                    .JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                                                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                                    .addParam(Bundle().apply {
                                                                        // The car code returned by getCarCode is handed to
                                                                        // the Flutter page under the key "carCode".
                                                                        putString("carCode", carCode)
                                                                    })
                                                                    .build(activity)
                                                            activity.startActivity(intent)
                                                        }

                                                    },
                                                    "立即上传",
                                                    "取消").show()

                                            // onResult runs as soon as show() returns, not from
                                            // the click listener, so the caller learns of the
                                            // block whatever the driver then chooses.
                                            certificateCheckResult.onResult(false)
                                        } else {
                                            certificateCheckResult.onResult(true)
                                        }
                                    }

                                })
                            } else if (listHttpResponse.code == "FOSJDKK50031") {
                                // Handled like FOSJDKK50030 but with a different notice text; both
                                // open the same route and pass the car code in the same way.
                                getCarCode(activity, object : CarCodeResultListener {
                                    override fun onResult(success : Boolean, carCode : String) {
                                        if (success) {
                                            dismissProgressDialog(activity)

                                            NormalNoticeDialog(activity,
                                                    "温馨提示",
                                                    "因交通运输管理单位要求,挂靠到企业的车辆,需上传车辆挂靠协议",
                                                    object : ClickListener{
                                                        override fun sureClick() {
                                                            dismissProgressDialog(activity)
                                                            val intent = JMFlutterActivity
                                                                    .JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                                                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                                    .addParam(Bundle().apply {
                                                                        putString("carCode", carCode)
                                                                    })
                                                                    .build(activity)
                                                            activity.startActivity(intent)
                                                        }

                                                    },
                                                    "立即上传",
                                                    "取消").show()

                                            certificateCheckResult.onResult(false)
                                        } else {
                                            certificateCheckResult.onResult(true)
                                        }
                                    }

                                })
                            } else if (listHttpResponse.code == "FOSJDKK50034") {
                                // No car lookup here: the result is reported before the dialog is
                                // shown, and the confirm button opens the Flutter car page with no
                                // parameters.
                                dismissProgressDialog(activity)
                                certificateCheckResult.onResult(false)
                                NormalNoticeDialog(activity,
                                        "提示",
                                        listHttpResponse.msg ?: "",
                                        object : ClickListener{
                                            override fun sureClick() {
                                                dismissProgressDialog(activity)
                                                val intent = JMFlutterActivity
                                                        .JMCachedEngineIntentBuilder("native/mine_car_page")
                                                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                        .build(activity)
                                                activity.startActivity(intent)
                                            }

                                        },
                                        "去添加",
                                        "取消").show()
                            } else if (listHttpResponse.code == "FOS90004") {
                                // Blocks and shows the account notice. Only a null msg falls back
                                // to the fixed default text; an empty msg is passed on as it is.
                                dismissProgressDialog(activity)
                                certificateCheckResult.onResult(false)
                                AccountUpgradeNoticeDialog(activity,
                                        listHttpResponse.msg ?: "司机账户未开户，暂不支持接单",
                                        object : JumpClickListener {
                                            override fun sureClick() {
                                                dismissProgressDialog(activity)
                                                val intent = JMFlutterActivity
                                                        .JMCachedEngineIntentBuilder("native/personal_account_bind_page")
                                                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                        .build(activity)
                                                activity.startActivity(intent)
                                            }

                                        }).show()
                            } else if (listHttpResponse.code == "200") {
                                // Apart from an empty number, "200" is the one code that passes
                                // directly; the car-lookup branches also pass when no car code
                                // comes back.
                                dismissProgressDialog(activity)
                                certificateCheckResult.onResult(true)
                            } else {
                                // Any other code blocks. The server msg is toasted only when it is
                                // non-null and non-empty; for example, msg "" shows nothing, and
                                // the result is false either way.
                                dismissProgressDialog(activity)
                                if (listHttpResponse.msg
                                                ?.isNotEmpty() == true) {
                                    ToastUtils.showLong(listHttpResponse.msg)
                                }
                                certificateCheckResult.onResult(false)
                            }
                        }

                        // Any error from the request stream hides loading, toasts the exception
                        // message and blocks the action.
                        override fun onError(e: Throwable) {
                            dismissProgressDialog(activity)
                            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                            certificateCheckResult.onResult(false)
                        }

                        override fun onComplete() {
                        }
                    })
        } else {
            certificateCheckResult.onResult(true)
        }
    }

    /**
     * Requests the car list with getMainOftenCarList(1) and reports (true, carCode) only when the
     * body holds a non-empty car code; every other outcome reports (false, ""). Both callbacks
     * hide loading before reporting, which the certificate branches in check rely on.
     */
    fun getCarCode(activity: Activity, carCodeResultListener: CarCodeResultListener) {
        NetManager.api()
                .getMainOftenCarList(1)
                .enqueue(object : Callback<HttpResponse<CarItemEntity>> {
                    override fun onResponse(
                            call: Call<HttpResponse<CarItemEntity>>,
                            response: Response<HttpResponse<CarItemEntity>>
                    ) {
                        // Loading is hidden before the listener runs, so branches in check that
                        // never hide it themselves still end with it gone.
                        dismissProgressDialog(activity)
                        if (response.isSuccessful && response.body() != null) {
                            val httpResponse = response.body()
                            // Only the result's carCode decides the outcome. Example: an HTTP 200
                            // body whose result.carCode is "" reports (false, ""), as does a body
                            // whose result is null.
                            if (httpResponse?.result != null
                                    && httpResponse.result?.carCode != null
                                    && "" != httpResponse.result?.carCode) {
                                carCodeResultListener.onResult(true, httpResponse.result?.carCode ?: "")
                            } else {
                                carCodeResultListener.onResult(false, "")
                            }
                        } else {
                            // A non-2xx HTTP status or a null body is reported the same way as a
                            // missing car code.
                            carCodeResultListener.onResult(false, "")
                        }
                    }

                    // A transport failure is reported like a missing car, so the lookup branches
                    // in check let the action pass.
                    override fun onFailure(call: Call<HttpResponse<CarItemEntity>>, t: Throwable) {
                        dismissProgressDialog(activity)
                        carCodeResultListener.onResult(false, "")
                    }
                })
    }

    /**
     * Both type checks run independently; an activity of neither type is left unchanged.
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
