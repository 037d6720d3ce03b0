/*
 * Fetches trajectory data for an order. getLine and getZeroLine each take a caller-built map and
 * return TrajectoryEntity, and they differ only in which endpoint they call.
 */
package com.valmelio.driver.core.order.data

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.TrajectoryEntity
import com.valmelio.driver.net.NetManager

class OrderLineDepository : JBaseDepository() {

    fun getLine(params: Map<String, Any>): TrajectoryEntity {
        return lanvozoExcute(NetManager.api().getLine(params))
    }

    fun getZeroLine(params: Map<String, Any>): TrajectoryEntity {
        return lanvozoExcute(NetManager.api().getZeroLine(params))
    }


}
