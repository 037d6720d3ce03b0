/*
 * Sends text to the listen endpoint with Retrofit and reports the outcome through
 * ListenRequestListener. Each call enqueues one asynchronous request, and the listener receives
 * exactly one of successRequest or failResult. Callers reach the class through the companion's
 * instance, which is created on first access and reused after that.
 */
package com.valmelio.driver.utils

import android.content.Context

import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListenRequestUtils private constructor() {

    fun listenRequest(context: Context, text: String, listenRequestListener: ListenRequestListener) {
        NetManager.api().listenRequest(mutableMapOf("text" to text)).enqueue(object :
            Callback<HttpResponse<String>> {
            override fun onResponse(call: Call<HttpResponse<String>>, response: Response<HttpResponse<String>>) {
                // An HTTP error status, an empty body and a body whose code is not "200" all count
                // as failure, the same as a network error reported through onFailure.
                if (!response.isSuccessful || response.body() == null || "200" != response.body()!!.code) {
                    listenRequestListener.failResult()
                    return
                }
                // A success reply with a null result is still reported as success, with an empty
                // string.
                val result: String = response.body()?.result ?: ""
                listenRequestListener.successRequest(result)

            }

            override fun onFailure(call: Call<HttpResponse<String>>, t: Throwable) {
                listenRequestListener.failResult()
            }
        })
    }

    interface ListenRequestListener {
        fun successRequest(result: String)
        fun failResult()
    }

    companion object {

        private var receivedBulkPendingUtils: ListenRequestUtils? = null
        val instance: ListenRequestUtils
            get() {
                if (null == receivedBulkPendingUtils) {
                    receivedBulkPendingUtils = ListenRequestUtils()
                }
                return receivedBulkPendingUtils!!
            }
    }
}
