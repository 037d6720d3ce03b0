package com.valmelio.driver.core.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OrderErrorDetailModel

/**
 * 订单异常内容: one row per exception recorded on the order, its text and time.
 */
class ErrorContentAdapter : BaseQuickAdapter<OrderErrorDetailModel, BaseViewHolder>(R.layout.item_error_content) {

    override fun convert(helper: BaseViewHolder, item: OrderErrorDetailModel) {
        helper.setText(R.id.tv_error_text, item.errorText)
        helper.setText(R.id.tv_error_time, item.mktime)
    }
}
