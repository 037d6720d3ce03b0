/*
 * Builds route-line requests and sends them through one shared repository. Each public method
 * gives fullRemoteByScope, in viewModelScope, a suspend block and the LiveData meant to hold that
 * block's result. District selections arrive as one array per entry. The line-submitting and
 * availability methods reduce each array to its last element before calling the repository.
 * submitLines and submitBatchLines both pass requestResult as their target.
 */
package com.valmelio.driver.core.orderline.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.corevm.repository.HomeLineRepository
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.DistrictEntity

class OrderLineDetailsVM : JBaseViewModel() {

    /**
     * Created when a request method first uses it, and every later request goes through this same
     * instance.
     */
    private val homeLineRepository by lazy { HomeLineRepository() }

    //线路详情
    val linesDetails = MutableLiveData<RemoteData<SubscribeLineDetails>>()

    //提交线路
    val requestResult = MutableLiveData<RemoteData<Any>>()

    //可批量添加的线路列表
    val availableLineList = MutableLiveData<RemoteData<List<AvailableLine>?>>()

    //地址解析
    val addressDetail = MutableLiveData<RemoteData<AddressDetail>>()

    //轮播图列表
    val bannerListResult = MutableLiveData<RemoteData<List<BannerListEntity>>>()


    fun requestDetails(subscribeCode: String) {
        fullRemoteByScope(viewModelScope, linesDetails) {
            homeLineRepository.requestSubscribeLinesDetails(subscribeCode)
        }
    }

    fun requestAddressDetails(lng: String, lat: String) {
        fullRemoteByScope(viewModelScope, addressDetail) {
            homeLineRepository.requestAddressDetails(lng, lat)
        }
    }

    fun submitLines(
        fromCity: List<Array<DistrictEntity>>,
        toCity: List<Array<DistrictEntity>>,
        subscribeCode: String? = null
    ) {
        fullRemoteByScope(viewModelScope, requestResult) {
            // Only the last district of each array is sent, so every array must be non-empty or
            // indexing at size - 1 throws; e.g. [province, city, district] yields
            // ToCity(district.id, district.level, district.shortName).
            val fromCityList = arrayListOf<ToCity>()
            fromCity.forEach {
                fromCityList.add(ToCity(it[it.size - 1].id, it[it.size - 1].level, it[it.size - 1].shortName))
            }
            val toCityList = arrayListOf<ToCity>()
            toCity.forEach {
                toCityList.add(ToCity(it[it.size - 1].id, it[it.size - 1].level, it[it.size - 1].shortName))
            }
            // A null subscribeCode adds a new subscription, while any non-null code, even an empty
            // one, edits the existing one.
            if (subscribeCode  == null) {
                homeLineRepository.submitAddLines(fromCityList, toCityList)
            }else{
                homeLineRepository.submitEditLines(fromCityList, toCityList,subscribeCode)
            }
        }
    }

    fun submitBatchLines(params: List<AvailableLine>) {
        fullRemoteByScope(viewModelScope, requestResult) {
            homeLineRepository.submitBatchLines(params)
        }
    }

    fun requestBannerList(locationCode: String) {
        fullRemoteByScope(viewModelScope, bannerListResult) {
            homeLineRepository.requestBannerList(locationCode)
        }
    }

    fun requestAvailableLineList(fromCity: List<Array<DistrictEntity>>,
                                 toCity: List<Array<DistrictEntity>>) {
        // Takes the same district arrays as submitLines, but filters them before the query.
        fullRemoteByScope(viewModelScope, availableLineList) {
            val fromCityList = arrayListOf<ToCity>()
            fromCity.forEach {
                val itId = it[it.size - 1].id
                // Entries whose last district has a null or empty id are dropped rather than sent.
                if (!itId.isNullOrEmpty()) {
                    fromCityList.add(
                        ToCity(
                            itId,
                            it[it.size - 1].level,
                            it[it.size - 1].shortName
                        )
                    )
                }
            }
            val toCityList = arrayListOf<ToCity>()
            toCity.forEach {
                val itId = it[it.size - 1].id
                if (!itId.isNullOrEmpty()) {
                    toCityList.add(
                        ToCity(
                            itId,
                            it[it.size - 1].level,
                            it[it.size - 1].shortName
                        )
                    )
                }
            }
            // If either side ends up empty, for example because every from-entry had a blank id,
            // the block yields null and the repository is not called.
            if (fromCityList.isNotEmpty() && toCityList.isNotEmpty()) {
                homeLineRepository.requestAvailableLineList(fromCityList, toCityList)
            } else {
                null
            }
        }
    }

}
