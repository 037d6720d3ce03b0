/*
 * Loads cargo-source, distance, collected-supply and bulk-order lists and exposes each one as
 * LiveData holding RemoteData. Every request method builds its parameters and passes a loading
 * block, together with its own LiveData, to fullRemoteByScope on viewModelScope. This ties the
 * work to the ViewModel's lifetime. Two repositories supply the data, and each is created lazily
 * the first time a request uses it.
 */
package com.valmelio.driver.core.source.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.supply.SupplyDepository
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.ResourceItemEntity

class SourceVM : JBaseViewModel() {
    private val sourceDepository by lazy {
        SourceDepository()
    }
    private val supplyDepository by lazy {
        SupplyDepository()
    }
    val sourceList = MutableLiveData<RemoteData<List<ResourceItemEntity>>>()
    fun requestFindSourceRecordList(page: Int) {
        // The page number is sent as an Int, but the page size is the fixed string "15", so
        // callers cannot change the page size here.
        val params = mutableMapOf<String, Any>(
            "page" to page,
            "pageSize" to "15"
        )
        fullRemoteByScope(scope = viewModelScope, liveData = sourceList) {
            // A null result from the repository is turned into an empty list, so observers of
            // sourceList get an empty list rather than null. None of the other loaders do this.
            sourceDepository.requestFindSourceRecordList(params) ?: emptyList()
        }
    }
    val distanceList = MutableLiveData<RemoteData<List<DistanceMsg>>>()
    fun getDistanceBatch(params: Map<String, Any>) {
        fullRemoteByScope(scope = viewModelScope, liveData = distanceList) {
            supplyDepository.getDistanceBatch(params)
        }
    }
    /**
     * 线上平台货源（指定司机）接口
     */
    val collectSupplyList = MutableLiveData<RemoteData<List<ResourceItemEntity>>>()
    /**
     * Both paging values come from the caller and are sent as Ints, unlike the fixed string page
     * size used for the source record list.
     */
    fun getCollectSupplyList(page: Int, pageSize: Int) {
        val params = mutableMapOf<String, Any>()
        params["pageSize"] = pageSize
        params["page"] = page
        fullRemoteByScope(scope = viewModelScope, liveData = collectSupplyList) {
            supplyDepository.getCollectSupplyList(params)
        }
    }
    /**
     * 司机指定重货源列表
     */
    val bulkList = MutableLiveData<RemoteData<List<OrderPendingItem>>>()
    fun getBulkList(page: Int, pageSize: Int) {
        val params = mutableMapOf<String, Any>()
        params["pageSize"] = pageSize
        params["page"] = page
        fullRemoteByScope(scope = viewModelScope, liveData = bulkList) {
            supplyDepository.getBulkList(params)
        }
    }
}
