/*
 * Sends page and event tracking records to the server as a parameter map. Both point2Service
 * overloads fill the same keys, with appKey and platform fixed and a null referrer sent as an
 * empty string. They differ only in whether deviceId is passed in or read through DeviceIdUtil
 * from the activity. pointUpload issues the request on the io scheduler, observes on the main
 * thread and ignores every callback. Callers reach the shared instance through getInstance, which
 * creates it on first use.
 */
package com.valmelio.driver.utils

import android.app.Activity

import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VideoPointUtils private constructor() {

    fun point2Service(
        activity: Activity,
        pageUrl: String,
        pageName: String,
        referrer: String?,
        time: String,
        event: String,
        eventName: String,
        deviceId: String,
        customParams: Any
    ) {
        val params = mutableMapOf<String, Any>()
        params["appKey"] = "DRIVER"
        params["platform"] = "ANDROID"
        params["deviceId"] = deviceId
        params["pageUrl"] = pageUrl
        params["pageName"] = pageName
        params["referrer"] = referrer ?: ""
        params["time"] = time
        params["event"] = event
        params["eventName"] = eventName
        params["customParams"] = customParams
        pointUpload(params)
    }



    /**
     * Reads the device id from the activity on every call.
     */
    fun point2Service(
        activity: Activity,
        pageUrl: String,
        pageName: String,
        referrer: String?,
        time: String,
        event: String,
        eventName: String,
        customParams: Any
    ) {
        val params = mutableMapOf<String, Any>()
        params["appKey"] = "DRIVER"
        params["platform"] = "ANDROID"
        params["deviceId"] = DeviceIdUtil.getDeviceId(activity)
        params["pageUrl"] = pageUrl
        params["pageName"] = pageName
        params["referrer"] = referrer ?: ""
        params["time"] = time
        params["event"] = event
        params["eventName"] = eventName
        params["customParams"] = customParams
        pointUpload(params)
    }

    private fun pointUpload(params: Map<String, Any>) {
        // The subscription is not kept, and both responses and errors are dropped.
        NetManager.api()
            .point2Service(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: HttpResponse<Any>) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    companion object {
        /**
         * Created lazily by getInstance and kept for the life of the process.
         */
        private var videoPointUtils: VideoPointUtils? = null

        fun getInstance(): VideoPointUtils {
            if (videoPointUtils == null) {
                videoPointUtils = VideoPointUtils()
            }
            return videoPointUtils!!
        }
    }
}
