/*
 * The single abstract method comes from RemoteDataSuccessCall. Loading does nothing by default,
 * and failure prints the stack trace.
 */
package com.valmelio.driver.base.gs

fun interface RemoteDataCall<D> : RemoteDataSuccessCall<D> {

    fun loadingCall() {}

    fun failCall(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
