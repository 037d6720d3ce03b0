/*
 * Loads the trajectory of one order into the shared lineResult LiveData and picks the repository
 * call from queryType.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.order.data.OrderLineDepository
import com.valmelio.driver.data.entity.TrajectoryEntity

/**
 * @describe :订单的轨迹
 */
class OrderLineVM : JBaseViewModel() {
    val mOrderLineDepository = OrderLineDepository()

    val lineResult = MutableLiveData<RemoteData<TrajectoryEntity>>()

    /**
     * 获取对应的轨迹
     */
    fun requestLineByType(orderNumber: String, queryType: Int) {
        // The map mixes a String and an Int value. For queryType 3 the map is {orderNumber,
        // queryType=3}, and it goes to getZeroLine. Any other value goes to getLine.
        val param = mutableMapOf("orderNumber" to orderNumber, "queryType" to queryType)
        fullRemoteByScope(viewModelScope, lineResult, supplier = {
            when (queryType) {
                3 -> mOrderLineDepository.getZeroLine(param)
                else -> mOrderLineDepository.getLine(param)
            }
        })
    }
}
