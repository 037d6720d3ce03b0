package com.valmelio.driver.base.gs

interface RemoteDataCall<D> {

    fun loadingCall() {}

    fun successCall(data: D?)

    /**
     * Only successCall must be implemented; failures default to printing the stack trace.
     */
    fun failCall(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
