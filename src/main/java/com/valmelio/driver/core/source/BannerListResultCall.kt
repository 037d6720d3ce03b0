package com.valmelio.driver.core.source

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.BannerListEntity

/**
 * Banners that arrive after the list was shown are put into (or refresh) the reward row.
 */
class BannerListResultCall(private val fragment: MainSourceFragment) : RemoteDataCall<List<BannerListEntity>> {
    override fun successCall(data: List<BannerListEntity>?) {
        if (data != null) {
            fragment.dealBannerList(false, fragment.adapter.data, data)
        }
    }
}
