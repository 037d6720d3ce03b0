/*
 * Submits the driver's edit of one order through OrderDepository, and every driverEditOrder call
 * reports into the same result LiveData.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.order.data.OrderDepository

class OrderConfirmVM : JBaseViewModel() {
    val mOrderDepository = OrderDepository()

    val result = MutableLiveData<RemoteData<Any>>()

    fun driverEditOrder(orderNumber: String) {
        fullRemoteByScope(
            viewModelScope,
            result,
            supplier = { mOrderDepository.driverEditOrder(orderNumber) })
    }
}
