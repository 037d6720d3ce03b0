/*
 * Binds each subscribed route into a row showing its from and to city, and hides the divider under
 * the final row so the list ends without a trailing line.
 */
package com.valmelio.driver.core.orderline

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.SubscribeLine

class AddedSubscribeLinesAdapter : BaseQuickAdapter<SubscribeLine, BaseViewHolder>(R.layout.item_added_subscribe_line) {
    override fun convert(helper: BaseViewHolder, line: SubscribeLine) {
        helper.setText(R.id.tv_start, line.fromCity)
                .setText(R.id.tv_end, line.toCity)
        // bindingAdapterPosition is -1 when the holder is not bound to this adapter, and the
        // divider then stays visible; with three items only position 2 hides it.
        val position: Int = helper.bindingAdapterPosition
        // The divider is hidden only under the last item
        if (position != -1 && position == this.data.size - 1) {
            helper.getView<View>(R.id.divider).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.divider).visibility = View.VISIBLE
        }
    }
}
