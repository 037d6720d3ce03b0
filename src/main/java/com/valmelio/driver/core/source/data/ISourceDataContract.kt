/*
 * Declares the contract for the source-list screen. The presenter fetches paged sources and
 * banners and reports banner clicks. The view receives the results through its callbacks.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.ResourceEntity
import com.valmelio.driver.data.entity.ResourceItemEntity

interface ISourceDataContract {
    interface ISourceListPresenter {
        fun getSourceList(carLength: String, carType: String, type: String, fromCityCode: String, toCityCode: String,
                          page: Int, pageSize: Int, latitude: String, longitude: String,orderType:Int)
        fun getBannerList()
        fun getBannerClick(id: String)
    }
    interface ISourceListView : IBaseView {
        fun onGetSourceList(entity: ResourceEntity)
        /**
         * This overloads the ResourceEntity callback, so a view can take either the whole entity
         * or a bare list of items.
         */
        fun onGetSourceList(entity: List<ResourceItemEntity>)
        fun onGetBannerList(bannerListEntity: List<BannerListEntity>)
        fun onBannerClickSuccess()
    }

}
