/*
 * Binds each MineActivityBean to an item_mine_activity row, picking one of two layouts by type and
 * filling title, total and icon.
 */
package com.valmelio.driver.core.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.MineActivityBean

class MineActivityAdapter: BaseQuickAdapter<MineActivityBean, BaseViewHolder>(R.layout.item_mine_activity) {
    override fun convert(helper: BaseViewHolder, item: MineActivityBean) {
        // The two setGone flags are always opposite, so exactly one of ll_first and ll_second is
        // switched each way.
        helper
            .setGone(R.id.ll_first, item.type == 1)
            .setGone(R.id.ll_second, item.type != 1)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_total, item.total)
            .setImageResource(R.id.iv_icon, item.imgRes)
    }
}
