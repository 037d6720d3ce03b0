/*
 * Binds each DepositEntity to one item_deposit_layout row, showing a number, an amount and a
 * status icon that getImgId picks from depositState. Taps on tv_view go through the adapter's
 * item-child click listener, which DepositListActivity handles.
 */
package com.valmelio.driver.core.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DepositEntity

class DepositAdapter : BaseQuickAdapter<DepositEntity, BaseViewHolder>(R.layout.item_deposit_layout) {


    override fun convert(helper: BaseViewHolder, item: DepositEntity) {
        helper.let {
            // tv_frozen is hidden only when depositState is 20. The row shows orderNumber, or
            // cargoSourceNumber when orderNumber is null or empty. The amount gets a ¥ prefix, so
            // 500 is shown as "¥500".
            it.setGone(R.id.tv_frozen, item.depositState == 20)
                    .setText(R.id.tv_ordernumber, if (item.orderNumber.isNullOrEmpty()) item.cargoSourceNumber else item.orderNumber)
                    .setText(R.id.tv_money, "¥" + item.depositAmount)
                    .setImageResource(R.id.iv_status, getImgId(item))
                    .addOnClickListener(R.id.tv_view)
        }
    }

    private fun getImgId(depositEntity: DepositEntity): Int {
        // States 20, 30 and 41 each have their own drawable; every other value falls back to
        // deposit_status_loading.
        return when (depositEntity.depositState) {
            20 -> R.drawable.deposit_status_locking
            30 -> R.drawable.deposit_status_back
            41 -> R.drawable.deposit_status_mortgage
            else -> R.drawable.deposit_status_loading
        }
    }
}
