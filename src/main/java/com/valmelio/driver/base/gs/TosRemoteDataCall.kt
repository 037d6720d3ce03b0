/*
 * Base callback that keeps the default stack-trace printing on failure and also passes the
 * throwable's message to T.showShort. Loading only delegates to the default.
 */
package com.valmelio.driver.base.gs

import com.pelvolix.commonlibrary.utils.T

abstract class TosRemoteDataCall<D> : RemoteDataCall<D> {


    override fun loadingCall() {
        super.loadingCall()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        T.showShort(throwable.message)
    }

}
