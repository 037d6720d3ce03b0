/*
 * Binds available lines as rows showing the departure and arrival city names. Taps on `ll_sub` are
 * passed to the adapter's child-click listener, so whoever sets that listener handles the click.
 */
package com.valmelio.driver.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.core.orderline.vm.AvailableLine

class SourceSubLineAdapter  : BaseQuickAdapter<AvailableLine, BaseViewHolder>(R.layout.item_line_sub){
    override fun convert(helper: BaseViewHolder, item: AvailableLine) {
        helper.addOnClickListener(R.id.ll_sub)
        helper .setText(R.id.tv_from_city, item.fromCityName)
            .setText(R.id.tv_to_city, item.toCityName)
    }
}
