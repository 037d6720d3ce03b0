/*
 * Binds subscribed routes into rows showing start and end city, an unread badge and a notice icon,
 * switching between a normal and an edit mode. Setting canEdit or allOpen redraws every row, since
 * both feed convert.
 */
package com.valmelio.driver.core.source

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.SubscribeLine

class HomeLinesAdapter : BaseQuickAdapter<SubscribeLine, BaseViewHolder>(R.layout.item_subscribe_line) {
    var canEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var allOpen = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, line: SubscribeLine) {
        helper.addOnClickListener(R.id.button_edit)
        helper.addOnClickListener(R.id.button_delete)
        helper.addOnClickListener(R.id.iv_notice)
        helper.setImageResource(R.id.iv_notice, buildImgResId(line))
                .setText(R.id.tv_start, line.fromCity)
                .setText(R.id.tv_end, line.toCity)
                .setText(R.id.unread_num, if (line.unreadNotifyCount > 99) "99+" else line.unreadNotifyCount.toString())
                .setGone(R.id.unread_num, !canEdit && line.unreadNotifyCount > 0)
                .setGone(R.id.ll_button, canEdit)

    }

    private fun buildImgResId(line: SubscribeLine): Int {
        // notifySwitch 2 always gives the closed icon; 1 gives the on icon only while allOpen is
        // true, otherwise, like any other value, the off icon.
        return if (line.notifySwitch == 2) {
            R.drawable.home_icon_horn_close
        } else if (line.notifySwitch == 1 && allOpen) {
            R.drawable.home_icon_horn_on
        } else {
            R.drawable.home_icon_horn_off
        }
    }

}
