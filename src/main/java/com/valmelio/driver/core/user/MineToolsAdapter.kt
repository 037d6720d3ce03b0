/*
 * Binds each MineTools entry to an item_mine_tools row, setting the title from text and the top
 * image from imgRes.
 */
package com.valmelio.driver.core.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.MineTools

class MineToolsAdapter: BaseQuickAdapter<MineTools, BaseViewHolder>(R.layout.item_mine_tools) {
    
    override fun convert(helper: BaseViewHolder, item: MineTools) {
        helper.setText(R.id.tv_title, item.text)
            .setImageResource(R.id.iv_top, item.imgRes)
    }
}
