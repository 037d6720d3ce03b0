/*
 * Binds each blacklist item to one row of item_black_list: the reason goes in as is, while name,
 * phone and ID number each get a fixed label prefix.
 */
package com.valmelio.driver.core.blacklist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.BlackListItem

class BlackListAdapter(datas:MutableList<BlackListItem>?):BaseQuickAdapter<BlackListItem, BaseViewHolder>(R.layout.item_black_list,datas) {
    override fun convert(helper: BaseViewHolder, item: BlackListItem) {
        helper.setText(R.id.textView48,item.reason)
            .setText(R.id.situation_info_chai_cx_code_tv,"货主："+item.name)
            .setText(R.id.tv_tel,"手机号："+item.phone)
            .setText(R.id.idcard_view,"证件号："+item.idCard)
    }
}
