/*
 * Declares the contract for choosing a city. The presenter loads districts by id and level, and
 * loads recommended addresses by request tag. The view receives district lists with their level,
 * district errors and recommended addresses.
 */
package com.valmelio.driver.core.source.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.data.entity.CityEntity
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.RecommendedAddressEntity

interface ISelectCityContract {

    interface ISelectCityPresenter {
        fun recommendedAddress(requestTag:String)
        fun district(id:String,level:Int)
        @Deprecated("废弃")
        fun getProvinceList()
        @Deprecated("废弃")
        fun getCityListByPresenterCode(presenterCode: String, provinceList: List<CityEntity>): MutableList<CityEntity>
        @Deprecated("废弃")
        fun getCityByCode(code: String, provinceList: List<CityEntity>): CityEntity?
    }

    interface ISelectCityView : IBaseView {
        fun ondistrictSuccess(response: List<@JvmSuppressWildcards DistrictEntity>,level:Int)
        fun ondistrictError(e: ApiException)
        fun recommendedAddressSuccess(response: List<RecommendedAddressEntity>)
    }
}
