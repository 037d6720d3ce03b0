/*
 * Sends collect and uncollect requests for a cargo source number through NetManager and reports
 * each outcome to an ActionResult. Requests run on the IO scheduler, and results are delivered on
 * the Android main thread. Each request leads to exactly one onResult call, either from onNext or
 * from onError.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CollectUtils private constructor(){
    companion object{
        private var collectUtils:CollectUtils?=null
        /**
         * Creates the instance lazily on the first call and reuses it afterwards.
         */
        fun getInstance():CollectUtils{
            if(collectUtils==null){
                collectUtils= CollectUtils()
            }
            return collectUtils!!
        }
    }

     fun collect(cargoSourceNumber:String,actionResult:ActionResult){
        val params= mutableMapOf<String,String>()
        // The request body has a single entry keyed cargoSourceNumber.
        params["cargoSourceNumber"] = cargoSourceNumber
        NetManager.api().sourceCollect(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<HttpResponse<Any>> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: HttpResponse<Any>) {
                // Success is judged only by the response code being the string "200". On success
                // the message passed on is empty.
                if (response.code == "200") {
                    actionResult.onResult(true, "")

                } else {
                    // Any other code counts as failure, and the server message is passed on, or an
                    // empty string when it is null.
                    actionResult.onResult(false, response.msg.orEmpty())
                }
            }

            override fun onError(e: Throwable) {
                // A transport or parsing error reports failure with the exception message, or an
                // empty string when there is none.
                actionResult.onResult(false, e.message ?: "")
            }
        })
    }

    /**
     * Mirrors collect but calls the sourceUNCollect endpoint, with the same success rule and error
     * handling.
     */
    fun unCollect(cargoSourceNumber:String,actionResult:ActionResult){
        val params= mutableMapOf<String,String>()
        params["cargoSourceNumber"] = cargoSourceNumber
        NetManager.api().sourceUNCollect(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<HttpResponse<Any>> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: HttpResponse<Any>) {
                if (response.code == "200") {
                    actionResult.onResult(true, "")

                } else {
                    actionResult.onResult(false, response.msg.orEmpty())
                }
            }

            override fun onError(e: Throwable) {
                actionResult.onResult(false, e.message ?: "")
            }
        })
    }

}
