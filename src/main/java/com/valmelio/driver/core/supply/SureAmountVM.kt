/*
 * Exposes two supply requests to the UI: fetching the order amount for a cargo source number and
 * accepting an order from a parameter map. Each method passes viewModelScope, its own LiveData and
 * a repository call to fullRemoteByScope.
 */
package com.valmelio.driver.core.supply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.data.entity.OrderAmountData
import com.valmelio.driver.data.entity.OrderResult

class SureAmountVM : JBaseViewModel() {


    /**
     * Built on first use, so a view model that never calls either method creates no repository.
     */
    private val supplyDepository: SupplyDepository by lazy {
        SupplyDepository()
    }

    val amountResult: MutableLiveData<RemoteData<OrderAmountData>> =
        MutableLiveData<RemoteData<OrderAmountData>>()

    fun getAmount(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, amountResult) { supplyDepository.getOrderAmount(cargoSourceNumber) }
    }
    val orderResult: MutableLiveData<RemoteData<OrderResult>> =
            MutableLiveData<RemoteData<OrderResult>>()

    fun acceptOrderNow(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, orderResult) { supplyDepository.acceptOrderNow(params) }
    }


}
