/*
 * Carries one remote call's state (loading, success or fail) with its data or error, and hand()
 * turns that state into calls on a RemoteDataCall or a plain success lambda. Callers choose one of
 * the two callback styles per call.
 */
package com.valmelio.driver.base.gs

import com.pelvolix.commonlibrary.http.exception.ApiException
import java.lang.ref.WeakReference

class RemoteData<T> constructor(state: RemoteState, var data: T? = null, var throwable: Throwable? = null) {

    var remoteState: RemoteState = state

    companion object {
        var weakReference: WeakReference<RemoteData<Any>>? = null
    }


    fun hand(call: RemoteDataCall<in T>) {
        hand(call, null)
    }

    fun hand() {
        hand(null, null)
    }

    /**
     * Passing both callbacks throws IllegalArgumentException. Passing neither only has an effect
     * in the loading state.
     */
    fun hand(remoteDataCall: RemoteDataCall<in T>? = null, successCall: ((T?) -> Unit)? = null) {
        if (remoteDataCall != null && successCall != null) {
            throw IllegalArgumentException("must ont  is  null ")
        } else {
            when (remoteState) {
                RemoteState.LODING -> {
                    remoteDataCall?.loadingCall()
                    // The companion field is shared by every instance, so it holds a weak
                    // reference to whichever instance was last handled while loading.
                    weakReference = WeakReference(this as RemoteData<Any>)
                }
                RemoteState.SUCCESS -> {

                    // An exception thrown by either success callback is wrapped in ApiException
                    // and sent to failCall. With the lambda form, remoteDataCall is null, so such
                    // a failure goes unreported.
                    runCatching {
                        remoteDataCall?.successCall(data)
                        successCall?.invoke(data)
                    }.onFailure {
                        remoteDataCall?.failCall(ApiException(it, "0"))
                    }

                }
                RemoteState.FAIL -> {
                    // Reports the wrapped cause when there is one, otherwise the throwable itself.
                    remoteDataCall?.failCall(throwable!!.cause ?: throwable!!)
                }
            }
        }
    }

    fun <T> getSuccessData(): T? {
        return data as T?
    }


}
