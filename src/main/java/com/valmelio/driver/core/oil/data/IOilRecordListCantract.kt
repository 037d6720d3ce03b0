/*
 * Declares the view and presenter contract for oil record lists: the presenter fetches a page by
 * type, and the view receives the resulting entity list.
 */
package com.valmelio.driver.core.oil.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.data.entity.OilRecordEntity

interface IOilRecordListCantract {
    interface IOilRecordListView : IBaseView {
        fun onGetOilRecordList(oilRecordEntity: List<OilRecordEntity>)
    }

    interface IOilRecordPresenter {
        fun getOilRecordList(type: Int, pageNo: Int)
        fun getOilRecordListNew(type: Int, pageNo: Int)
    }
}
