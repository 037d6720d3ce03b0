/*
 * Runs a few backend requests for an activity through NetManager's API with RxJava, showing the
 * activity's loading indicator while each is pending and passing a simplified result to a
 * caller-supplied listener on the main thread. Callers share one instance from the companion
 * object. Its checkIng flag lets only one of check, userListFiltration and getNumberOfLotteryDraws
 * run at a time, and a second call made meanwhile returns without any callback. Each request
 * subscribes on the IO scheduler, observes on the main thread, and hides the indicator through
 * dismissProgressDialog before reporting. On a network error the listener is not called, and a
 * toast with the error message is shown instead.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.widget.Toast
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.LotteryDrawsModel
import com.valmelio.driver.data.entity.XiuXianUserListFiltration
import com.valmelio.driver.net.NetManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 校验空闲车辆工具
 */
class ApiRequestUtils private constructor() {
    /**
     * Set when a gated request starts and cleared when its observer gets onNext, onError or
     * onComplete; the gated methods of the shared instance all use this one flag.
     */
    private var checkIng = false
    /**
     * Reports true only when the server answers code "200" with a result that is neither null nor
     * the empty string; any other answer reports false after roughly 500 ms.
     */
    fun check(activity: Activity, emptyCheckResultListener: EmptyCheckResultListener) {
        // Returns silently while another gated request is pending, so this call's listener never
        // gets a result.
        if (checkIng) {
            return
        }
        checkIng = true
        // Both type checks run because the activity may be either base type; any other Activity
        // shows no indicator.
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        NetManager.api().checkEmptyCarState().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: HttpResponse<Any>) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    if ("200" == response.code && response.result != null && "" != response.result) {
                        emptyCheckResultListener.onResult(true)
                    } else {
                        // The false result is delayed on a new background looper thread and then
                        // posted to the UI thread; that thread is quit after posting, so each
                        // non-success answer starts and ends its own thread.
                        val handlerThread = HandlerThread("MyHandlerThread")
                        handlerThread.start()
                        val handler = Handler(handlerThread.looper)
                        handler.postDelayed({
                            activity.runOnUiThread {
                                emptyCheckResultListener.onResult(false)
                            }
                            handlerThread.quitSafely()
                        }, 500)
                    }
                }

                // No listener is told of the error; the caller only sees a toast of the exception
                // message.
                override fun onError(e: Throwable) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }

                // Clearing the flag here too covers a stream that completes without emitting
                // anything.
                override fun onComplete() {
                    checkIng = false
                }
            })
    }

    /**
     * 用户添加全局筛选
     */
    fun userListFiltration(
        activity: Activity,
        xiuXianListener: XiuXianUserListFiltrationListener
    ) {
        if (checkIng) {
            return
        }
        checkIng = true
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        NetManager.api().userListFiltration().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<XiuXianUserListFiltration>> {
                override fun onSubscribe(d: Disposable) {}
                // Reports the result's xiuXianFiltration value when the code is "200" and a result
                // exists; any other answer, including a null result, reports false.
                override fun onNext(response: HttpResponse<XiuXianUserListFiltration>) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    if ("200" == response.code && response.result != null) {
                        if (response.result != null) {
                            if (response.result!!.xiuXianFiltration) {
                                xiuXianListener.onResult(true)
                            } else {
                                xiuXianListener.onResult(false)
                            }
                        } else {
                            xiuXianListener.onResult(false)
                        }
                    } else {
                        xiuXianListener.onResult(false)
                    }
                }

                override fun onError(e: Throwable) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    checkIng = false
                }
            })
    }


    /**
     * 查询运气接单积分
     */
    fun getNumberOfLotteryDraws(
        activity: Activity,
        ruleCode: String = "golden_autumn_driver_accept",
        cargoSourceNo: String,
        lotteryDrawsResult: LotteryDrawsResult
    ) {
        if (checkIng) {
            return
        }
        checkIng = true
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        // The request takes a string map with the keys ruleCode and cargoSourceNo; ruleCode uses
        // its default value when the caller leaves it out.
        val mutableMapOf = mutableMapOf<String, String>()
        mutableMapOf["ruleCode"] = ruleCode
        mutableMapOf["cargoSourceNo"] = cargoSourceNo
        NetManager.api().getNumberOfLotteryDraws(mutableMapOf).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<LotteryDrawsModel>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: HttpResponse<LotteryDrawsModel>) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    // Hands over the model only for code "200" with a result, and null for every
                    // other answer, so the listener must accept null.
                    if ("200" == response.code && response.result != null) {
                        if (response.result != null) {
                            lotteryDrawsResult.onResult(response.result)
                        } else {
                            lotteryDrawsResult.onResult(null)
                        }
                    } else {
                        lotteryDrawsResult.onResult(null)
                    }
                }

                override fun onError(e: Throwable) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    checkIng = false
                }
            })
    }


    /**
     * 注销
     */
    fun loginOut(activity: Activity, normalRequestResultListener: NormalRequestResultListener) {
        // This request neither checks nor sets checkIng before it starts, so it is not blocked
        // while a gated request is pending.
        if (activity is BaseActivity) {
            activity.showLoading()
        }
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        NetManager.api().loginOut().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe(object : Observer<HttpResponse<String>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: HttpResponse<String>) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    // Success depends only on the code "200"; the response body is not read.
                    if ("200" == response.code) {
                        normalRequestResultListener.onResult(true)
                    } else {
                        normalRequestResultListener.onResult(false)
                    }
                }

                override fun onError(e: Throwable) {
                    checkIng = false
                    dismissProgressDialog(activity)
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    checkIng = false
                }
            })
    }

    /**
     * Matches the showLoading calls: a BaseActivity is closed with closeLoading and a
     * JBaseActivity with dismissLoading, and any other Activity is left alone.
     */
    fun dismissProgressDialog(activity: Activity) {
        if (activity is BaseActivity) {
            activity.closeLoading()
        }
        if (activity is JBaseActivity) {
            activity.dismissLoading()
        }
    }

    companion object {
        /**
         * Created the first time instance is read, then reused for every later access.
         */
        private var apiRequestUtils: ApiRequestUtils? = null
        /**
         * The JvmName gives the Java getter the name instanceValue, which leaves the name
         * getInstance free for the static method below.
         */
        @get:JvmName("instanceValue")
        val instance: ApiRequestUtils
            get() {
                if (apiRequestUtils == null) {
                    apiRequestUtils = ApiRequestUtils()
                }
                return apiRequestUtils!!
            }

        /** The same as instance, for the callers that call it as a method. */
        @JvmStatic
        fun getInstance(): ApiRequestUtils = instance
    }
}
