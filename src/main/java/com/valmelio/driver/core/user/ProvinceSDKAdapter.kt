/*
 * Binds each OrderDetailEntity row to item_province_sdk and shows its order number. It also
 * registers the four button ids so that taps reach the activity's item-child click listener.
 */
package com.valmelio.driver.core.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OrderDetailEntity

class ProvinceSDKAdapter(datas: List<OrderDetailEntity>) : BaseQuickAdapter<OrderDetailEntity, BaseViewHolder>(R.layout.item_province_sdk,datas) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailEntity) {
        helper.addOnClickListener(R.id.btn_start)
            .addOnClickListener(R.id.btn_pause)
            .addOnClickListener(R.id.btn_restart)
            .addOnClickListener(R.id.btn_stop)
            .setText(R.id.order_number,item.number)
    }
}
