/*
 * Base for repositories that run Retrofit calls synchronously and unwrap HttpResponse envelopes.
 * excute records each call in callList while it runs, so close() can cancel it from another
 * thread. lanvozoExcute adds the envelope check and maps any failure through exceptionRun into a
 * few user-facing exception types.
 */
package com.valmelio.driver.base.gs

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.valmelio.driver.common.AppHandler
import com.valmelio.driver.data.api.ConstantCode
import com.valmelio.driver.data.entity.HttpResponse
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.HttpException

open class JBaseDepository : Closeable {
    val callList: MutableList<Call<*>> by lazy {
        mutableListOf<Call<*>>()
    }

    /**
     * removeAll with an always-true predicate cancels every pending call and empties the list in
     * one pass under the lock.
     */
    override fun close() {
        synchronized(callList) {
            callList.removeAll {
                it.cancel()
                true
            }
        }
    }

    fun <T, R> excute(
        call: Call<T>,
        converter: ((T) -> (R))
    ): R {
        // Registered before the blocking execute so that a concurrent close() can cancel the call
        // while it is in flight.
        synchronized(callList) { callList.add(call) }
        val response = call.execute()
        synchronized(callList) { callList.remove(call) }
        if (response.isSuccessful)
            return converter(response.body()!!)
        else {
            // A non-2xx status becomes an HttpException, which lanvozoExcute turns into the
            // network-error IOException.
            throw HttpException(response)
        }
    }

    protected open fun <T> Call<HttpResponse<T>>.lanvozoExcute(): T {
        try {
            return excute(this) { response ->
                if (response.code == ConstantCode.REQUEST_SUCCESS) {
                    @Suppress("UNCHECKED_CAST")
                    return@excute response.result as T
                } else {
                    // For example, a TOKEN_OUT code first notifies AppHandler and then still fails
                    // with an ApiException carrying the code, the message and any result.
                    if (response.code == ConstantCode.TOKEN_OUT)
                        AppHandler.sendTokenOut()
                    val apiException = ApiException(response.code, response.msg)
                    if (response.result != null)
                        apiException.setResult(response.result)
                    throw apiException
                }
            }
        } catch (throwable: Throwable) {
            // exceptionRun throws for JSON, IO, HTTP, timeout and API errors; only other
            // throwables return from it and get wrapped below.
            exceptionRun(throwable)
            throw Exception("未知异常", throwable)
        }
    }

    /**
     * The same as [Call.lanvozoExcute], in the call form the depositories use.
     */
    @JvmName("lanvozoExcuteCall")
    protected fun <T> lanvozoExcute(call: Call<HttpResponse<T>>): T = call.lanvozoExcute()

    companion object {
        fun exceptionRun(throwable: Throwable) {
            if (throwable is MalformedJsonException || throwable is JsonSyntaxException)
                throw JsonSyntaxException("数据格式错误")
            else if (throwable is IOException || throwable is HttpException)
                throw IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！")
            else if (throwable is TimeoutException)
                throw TimeoutException("网络超时")
            else if (throwable is ApiException) {
                throw throwable
            }
        }
    }
}
