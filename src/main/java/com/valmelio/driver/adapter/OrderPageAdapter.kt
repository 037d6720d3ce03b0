/*
 * Binds each OrderEntity to a row of the order list. Text fields come straight from the entity,
 * the main button's label comes from actionText, and the other buttons show by state or flag.
 * Clicks on all five buttons are registered for the list's child-click handler.
 */
package com.valmelio.driver.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OrderEntity

/**
 * Rows of the order list: number, route, cargo and state, with the action buttons the list
 * handles (btn_affirm runs the state's step; collect, clock-in, appeal and evaluate).
 */
class OrderPageAdapter : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order_page) {

    override fun convert(helper: BaseViewHolder, item: OrderEntity) {
        // Cargo summary: weight "10", volume "0", car length "9.6" and type "高栏" give "10吨 |
        // 9.6米/高栏". Empty or "0" amounts and empty groups drop out.
        val cargo = listOfNotNull(
            item.weight?.takeIf { it.isNotEmpty() && it != "0" }?.let { "${it}吨" },
            item.volume?.takeIf { it.isNotEmpty() && it != "0" }?.let { "${it}方" },
            listOfNotNull(item.carLength?.let { "${it}米" }, item.carType).joinToString("/").takeIf { it.isNotEmpty() }
        ).joinToString(" | ")
        // setGone here shows the view when its flag is true, so btn_affirm appears only for states
        // with an action label. The server's stateStr is preferred over stateText.
        helper.setText(R.id.tv_order_number, "订单号：${item.number.orEmpty()}")
            .setText(R.id.tv_from, item.fromCity.orEmpty())
            .setText(R.id.tv_to, item.toCity.orEmpty())
            .setText(R.id.tv_cargo, cargo)
            .setText(R.id.tv_time, item.fromDate.orEmpty())
            .setText(R.id.tv_state, item.stateStr ?: stateText(item.state))
            .setText(R.id.btn_affirm, actionText(item))
            .setGone(R.id.btn_affirm, actionText(item).isNotEmpty())
            .setGone(R.id.btn_money, !item.payMoney.isNullOrEmpty())
            .setGone(R.id.btn_dakai, item.state == 2 || item.state == 3)
            .setGone(R.id.btn_gaosuurl, item.state >= 3)
            .setGone(R.id.btn_order, item.evaluateButton == 1 || item.evaluateButton == 2)
            .setText(R.id.btn_order, if (item.evaluateButton == 1) "查看评价" else "评价")
            .addOnClickListener(R.id.btn_affirm, R.id.btn_money, R.id.btn_dakai, R.id.btn_gaosuurl, R.id.btn_order)
    }

    /**
     * Fallback state names, used only when the entity has no stateStr; states outside 1 to 9 show
     * nothing.
     */
    private fun stateText(state: Int): String = when (state) {
        1 -> "指派中"
        2 -> "已分配"
        3 -> "运输中"
        4 -> "卸货中"
        5 -> "已卸货"
        6 -> "待付款"
        7 -> "待上传回单"
        8 -> "取消申请"
        9 -> "待确认修改"
        else -> ""
    }

    private fun actionText(item: OrderEntity): String = when (item.state) {
        1 -> "查看详情"
        2 -> "去用车"
        3 -> "去装货"
        4 -> "去卸货"
        // OrderPageFragment's state-5 branch, in OrderDetailActivity's words; nothing to do: no button
        5 -> when {
            // An offline-payment application outranks the receipt and weigh-slip checks; only
            // applyState 10 gets the handling label.
            item.orderOfflinePaymentApply != null -> if (item.orderOfflinePaymentApply.applyState == 10) "去处理" else "查看凭证"
            item.isReceipt == 1 -> "查看回单"
            item.largeType == 4 -> "查看磅单"
            else -> ""
        }
        6 -> "查看合同"
        7 -> "上传回单"
        8 -> "处理取消"
        9 -> "确认修改"
        else -> ""
    }
}
