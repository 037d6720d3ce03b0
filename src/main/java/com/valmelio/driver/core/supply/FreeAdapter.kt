/*
 * Binds each OfferDetail row of the layout_free_item list to its freight name and to its amount
 * prefixed with "¥".
 */
package com.valmelio.driver.core.supply

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OfferDetail

class FreeAdapter : BaseQuickAdapter<OfferDetail, BaseViewHolder>(R.layout.layout_free_item) {
    /**
     * The holder is nullable here, so a null holder leaves the row unbound and does not throw.
     */
    override fun convert(helper: BaseViewHolder?, freightDetail: OfferDetail) {
        helper?.getView<TextView>(R.id.tvName)?.text = freightDetail.freightName
        helper?.getView<TextView>(R.id.tvMoney)?.text = "¥" + freightDetail.freightMoney
    }

}
