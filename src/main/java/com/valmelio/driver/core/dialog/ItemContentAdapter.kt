/*
 * Binds each string item to a row from item_simple_text, whose root view is cast to TextView, and
 * sets its text, a 14sp size and the bank_blue colour from the adapter's context.
 */
package com.valmelio.driver.core.dialog

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R

class ItemContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text) {
	override fun convert(helper: BaseViewHolder, item: String) {
		// 自定义item对象属性
		(helper.itemView as TextView).apply {
		
			text = item
			textSize = 14f
			setTextColor(ContextCompat.getColor(mContext, R.color.bank_blue))
		}
	}

}
