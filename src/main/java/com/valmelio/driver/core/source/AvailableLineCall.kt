package com.valmelio.driver.core.source

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.orderline.vm.AvailableLine

/**
 * Hands the common lines for the current filters to the hall's line header.
 */
class AvailableLineCall(private val fragment: MainSourceFragment) : RemoteDataCall<List<AvailableLine>?> {
    override fun successCall(data: List<AvailableLine>?) {
        fragment.buildLineView(data?.toMutableList() ?: mutableListOf())
    }
}
