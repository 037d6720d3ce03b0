/*
 * Recycler adapter that shows each offer's freight name next to its amount, formatted as a yuan
 * price string.
 */
package com.valmelio.driver.core.supply

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.utils.toScale
import java.math.BigDecimal

class PriceListAdapter(list:List<OfferDetail>) :BaseQuickAdapter<OfferDetail, BaseViewHolder>(R.layout.item_source_detail_price,list){
    override fun convert(helper: BaseViewHolder, item: OfferDetail) {
        helper.setText(R.id.tvName, item.freightName)
            .setText(R.id.tvPrice, buildPriceString(item.freightMoney))
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 12.5 stays 12.5 before the
     * toScale(2) helper runs. toPlainString keeps exponent notation out of the text.
     */
    private fun buildPriceString(price: Double): String{
        var scale = BigDecimal.valueOf(price)
        scale = scale.toScale(2)
        return "¥${scale.toPlainString()}"
    }
}
