/*
 * Declares the contract for the main source-list screen. The presenter side starts requests for
 * sources, banners and lines, and reports banner clicks. The view side, which extends IBaseView,
 * receives each result through a callback. The presenter methods return nothing, so every result
 * must come back through the view.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.CheckDriverOrderEntity
import com.valmelio.driver.data.entity.LineEntity
import com.valmelio.driver.data.entity.MainRecomendEntity
import com.valmelio.driver.data.entity.ResourceEntity
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.entity.SourceSumEntity

interface IMainDataContract {
    interface IMainListPresenter {
        fun getSourceList(carLength: String, carType: String, type: String, fromCityCode: String, toCityCode: String, page: Int, pageSize: Int, latitude: String, longitude: String, orderType: Int)
        fun getBannerList()
        fun getLineList()

        fun getBannerClick(id: String)
    }

    interface IMainListView : IBaseView {
        fun onGetSourceList(entity: ResourceEntity)
        fun onSumSource(sourceSumEntity: SourceSumEntity)
        /**
         * This overloads onGetSourceList, so an implementer must handle both a ResourceEntity and
         * a MainRecomendEntity result. Kotlin picks the overload by the argument's static type.
         */
        fun onGetSourceList(entity: MainRecomendEntity)
        fun onNewGetSourceList(list: List<ResourceItemEntity>)
        fun onEnableEmptySuccess()
        fun onGetBannerList(bannerListEntity: List<BannerListEntity>)
        fun onGetLineList(list: List<LineEntity>)
        fun onMainConfig(value: String)
        fun onBannerClickSuccess()
        fun onReceivedCount(num: Int)
        fun checkDriverSuccess(checkDriverOrderEntity: CheckDriverOrderEntity?)
    }
}
