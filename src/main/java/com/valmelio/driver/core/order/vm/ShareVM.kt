/*
 * Fetches share data for one order. Each reqeusetShareEntity call makes and returns its own
 * LiveData and starts the request in viewModelScope. The caller must observe the returned
 * instance, because nothing is kept between calls.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.order.data.ShareDepository
import com.valmelio.driver.data.entity.ShareEntity

class ShareVM : JBaseViewModel() {

    val mshareDepository = ShareDepository()

    fun reqeusetShareEntity(
        orderNumber: String
    ): MutableLiveData<RemoteData<ShareEntity>> {
        val liveData = MutableLiveData<RemoteData<ShareEntity>>()
        fullRemoteByScope(viewModelScope, liveData, supplier = {
            mshareDepository.requestShareEntity(orderNumber)
        })
        return liveData
    }
}
