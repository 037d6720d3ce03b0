/*
 * Extends ResourceListAdapter's rows with a state label and the call_order button. States 10 and
 * 20 get fixed labels and any other state an empty one. call_order is hidden for state 10 and
 * registered for child clicks, which FindSourceRecordActivity handles.
 */
package com.valmelio.driver.core.source

import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.adapter.ResourceListAdapter
import com.valmelio.driver.data.entity.ResourceItemEntity

class FindSourceRecordAdapter : ResourceListAdapter() {
    override fun convert(helper: BaseViewHolder, item: ResourceItemEntity) {
        super.convert(helper, item)
        helper.setText(R.id.tv_state_str, buildSourceStateStr(item))
        helper.addOnClickListener(R.id.call_order)
            .setVisible(R.id.call_order, item.cargoSourceViewState != 10)

    }

    private fun buildSourceStateStr(item: ResourceItemEntity): String {
        return when (item.cargoSourceViewState) {
            10 -> "货源已走"
            20 -> "装货超时"
            else -> ""
        }
    }
}
