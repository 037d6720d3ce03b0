/*
 * Shows recommended addresses as tag chips with a short name. On each bind, `item.check` chooses
 * the chip's background and text colour, and `isLocation` shows or removes a location marker.
 */
package com.valmelio.driver.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.RecommendedAddressEntity

class SelectRecommendCityCheckAdapter : BaseQuickAdapter<RecommendedAddressEntity, BaseViewHolder>(R.layout.item_selected_recommend_city, mutableListOf<RecommendedAddressEntity>()) {
    override fun convert(helper: BaseViewHolder, item: RecommendedAddressEntity) {
        helper.let { holder ->
            holder.itemView.run {
                // True shows the marker, and false removes it without keeping its space.
                holder.setGone(R.id.iv_location_tag, item.isLocation)
                // Both branches set the colour and the background of `itemView`, so a recycled
                // chip never keeps the previous item's selected look.
                if (item.check) {
                    holder.setTextColor(R.id.txt_item, ColorUtils.getColor(R.color.main_negotiable_type))
                    setBackgroundResource(R.drawable.config_lable_r_select)
                } else {
                    setBackgroundResource(R.drawable.config_lable_r_default)
                    holder.setTextColor(R.id.txt_item, ColorUtils.getColor(R.color.detail_black))
                }
                holder.setText(R.id.txt_item, item.shortName)
            }
        }

    }

}
