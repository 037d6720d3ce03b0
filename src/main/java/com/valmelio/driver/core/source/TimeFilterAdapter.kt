/*
 * Shows each sort choice as a text row; the adapter keeps its own copy of the given list.
 */
package com.valmelio.driver.core.source

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R

/**
 * The sort choices of the supply hall (latest / nearest), one text row each.
 */
class TimeFilterAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text, list.toMutableList()) {
    /**
     * The cast needs item_simple_text's root to be a TextView; any other root throws
     * ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        (helper.itemView as TextView).apply {
            text = item
            textSize = 14f
            setTextColor(ContextCompat.getColor(mContext, R.color.bank_blue))
        }
    }
}
