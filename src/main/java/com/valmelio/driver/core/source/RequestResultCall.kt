package com.valmelio.driver.core.source

import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.base.gs.RemoteDataCall

/**
 * After a line of the header was subscribed, reloads the common lines so that it leaves the header.
 */
class RequestResultCall(private val fragment: MainSourceFragment) : RemoteDataCall<Any> {
    override fun successCall(data: Any?) {
        T.showShort("订阅成功")
        fragment.loadLineData()
    }

    override fun failCall(throwable: Throwable) {
        T.showShort(throwable.message ?: "订阅失败")
    }
}
