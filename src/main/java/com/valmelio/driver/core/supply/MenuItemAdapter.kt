/*
 * Shows each menu string by casting the row's root view to TextView, so item_menu_text must have a
 * TextView as its root or binding throws ClassCastException.
 */
package com.valmelio.driver.core.supply

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R

class MenuItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_menu_text) {

    override fun convert(viewHolder: BaseViewHolder, item: String) {
        (viewHolder.itemView as TextView).text = item
    }
}
