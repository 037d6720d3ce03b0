/*
 * Presents city and district data for the select-city view. district first checks an in-memory
 * cache keyed by parent id, and only on a miss requests data through ApiService. A successful
 * response goes to the view first and then into the cache. recommendedAddress fetches addresses
 * and marks the ones in the current app city. Both requests are bound to the activity as a
 * LifecycleProvider.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.BaseActivity
import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.blankj.utilcode.util.StringUtils
import com.valmelio.driver.App
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.CityEntity
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.RecommendedAddressEntity
import com.valmelio.driver.data.service.ApiService
import com.trello.rxlifecycle2.LifecycleProvider

class SelectCityPresenter public constructor(view: ISelectCityContract.ISelectCityView, activity: BaseActivity?) : BasePresenter<ISelectCityContract.ISelectCityView, BaseActivity>(view, activity), ISelectCityContract.ISelectCityPresenter {

    // District cache keyed by parent id, keeping at most 20 entries
    var cacheData:LinkedHashMap<String, List<DistrictEntity>> = object :LinkedHashMap<String, List<DistrictEntity>>(16,0.75f,false){
        // The map keeps insertion order because its access-order flag is false. So once a put
        // pushes the size to 21, the entry inserted first is dropped, even if it was read
        // recently.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<DistrictEntity>>?): Boolean {
            return size>20
        }
    }

    override fun district(id:String,level:Int) {
        val p = if(id.isEmpty()) mapOf<String,String>() else mapOf("id" to id)
        // The cache key is only the id, so a cached list is returned for any level passed with
        // that id. An empty id is cached under the empty key.
        var list = cacheData[id]
        if(null!=list){
            view.ondistrictSuccess(list,level)
            return
        }
        // Only successful responses are cached, so errors are never cached. Two calls for the same
        // uncached id both go to the network.
        HttpRxObservable.getObservable(ApiService.instance!!.orderService.district(p), activity as LifecycleProvider<*>?)
                .subscribe(object : CallBack<List<DistrictEntity>>(view) {
                    override fun onSuccess(response: List<DistrictEntity>) {
                        super.onSuccess(response)
                        var list = response.toMutableList()
                        view.ondistrictSuccess(list,level)
                        // The cache holds the same list object that the view just received.
                        cacheData.put(id,list)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        view.ondistrictError(e)
                    }
                })
    }

    override fun recommendedAddress(requestTag: String) {
        HttpRxObservable.getObservable(ApiService.instance!!.orderService.recommendedAddress(requestTag), activity as LifecycleProvider<*>?)
                .subscribe(object : CallBack<List<RecommendedAddressEntity>>(view) {
                    override fun onSuccess(response: List<RecommendedAddressEntity>) {
                        super.onSuccess(response)
                        // If the app city is empty, isLocation is left as the response set it.
                        if(!StringUtils.isEmpty(App.instance.city)){
                            // Every 市 character is removed before matching. So "X市" becomes "X",
                            // which matches any cityName that contains "X".
                            var currCity = App.instance.city.replace("市","")
                            for (recommendedAddressEntity in response) {
                                recommendedAddressEntity.isLocation = recommendedAddressEntity.cityName.contains(currCity)
                            }
                        }
                        view.recommendedAddressSuccess(response)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        // A failure here goes to the same ondistrictError callback that district
                        // uses.
                        view.ondistrictError(e)
                    }
                })
    }

    @Deprecated("废弃")
    override fun getProvinceList() {
    }
    @Deprecated("废弃")
    override fun getCityListByPresenterCode(presenterCode: String, provinceList: List<CityEntity>): MutableList<CityEntity> {
        var resList: ArrayList<CityEntity> = ArrayList()
        if (!provinceList.isEmpty()) {
            for (entity: CityEntity in provinceList.iterator()) {
                // Entries with a blank parentCode never match, so a blank presenterCode returns an
                // empty list.
                if (!entity?.parentCode.isNullOrBlank() && entity?.parentCode == presenterCode) {
                    resList.add(entity)
                }
            }
        }
        return resList
    }
    @Deprecated("废弃")
    override fun getCityByCode(code: String, provinceList: List<CityEntity>): CityEntity? {
        var resEntity: CityEntity? = null
        if (!provinceList.isEmpty()) {
            // The loop does not stop at a hit, so the last entry with a matching code wins. The
            // result is a new CityEntity built from that entry's fields, or null if nothing
            // matches.
            provinceList.forEach {
                if (it?.code == code){
                    resEntity = CityEntity(it?.id, it?.name, it?.code, it?.type,it?.parentCode,it?.isSelected,it?.isParentCity)
                }
            }
        }
        return resEntity
    }
}
