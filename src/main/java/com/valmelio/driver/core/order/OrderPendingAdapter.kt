/*
 * Fills each pending-order row of a list with values derived from an OrderPendingItem: a shipper
 * label, a masked agent name, an order-number prefix, a cargo summary and a state label, plus show
 * or hide rules for the price, agent and driver views. convert runs on every bind and applies its
 * visibility steps in order, so a later step overrides an earlier one for the same view. Timers
 * are kept per adapter position; any timer there is cancelled on rebind and cancelled and removed
 * on recycle. Taps on btn_order and ll_agent_info go to the adapter's child click listener.
 */
package com.valmelio.driver.core.order

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OrderPendingItem
import java.text.SimpleDateFormat

class OrderPendingAdapter :
    BaseQuickAdapter<OrderPendingItem, BaseViewHolder>(R.layout.item_order_pending) {


    /**
     * Keyed by adapter position, not by item, so an entry belongs to whichever order is bound at
     * that position.
     */
    private val timers: MutableMap<Int, CountDownTimer> = mutableMapOf()

    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * In this adapter library a true flag to setGone makes the view visible and false makes it
     * GONE.
     */
    override fun convert(helper: BaseViewHolder, item: OrderPendingItem) {
        // 货主名
        val shipperName = item.shipperName
        // 老板
        val boss = if (shipperName.isNullOrEmpty()) {
            ""
        } else {
            "${shipperName.substring(0, 1)}老板"
        }

        // 代收款人
        if (!item.agentName.isNullOrEmpty()) {
            val value = item.agentName?.let { agentName ->
                if (agentName.length > 3) {
                    val substring = agentName.substring(0, 3)
                    "$substring***收款"
                } else {
                    "${agentName}收款"
                }
            }
            // When an agent is set, the money unit is hidden; otherwise it shows only if a shipper
            // price exists.
            helper.setText(R.id.tv_daishou, value)
                .setGone(R.id.tv_daishou, true)
                .setGone(R.id.money_unit, false)
        } else {
            helper.setGone(R.id.tv_daishou, false)
                .setGone(R.id.money_unit, !item.priceShipper.isNullOrEmpty())
        }

        // 有代收人且 myAgent 为 2 时隐藏价格
        if (!item.agentName.isNullOrEmpty() && item.myAgent == 2) {
            helper.setGone(R.id.tv_daishou_money, false)
        } else {
            helper.setGone(R.id.tv_daishou_money, true)
        }

        // 转化距离
        if (!item.distance.isNullOrEmpty()) {
            helper.setText(R.id.tv_distance_str, item.distance + "km")
        }
        // myAgent 为 1 时显示司机信息
        if (item.myAgent == 1) {
            // This runs after the agent block, so myAgent 1 hides tv_daishou even when an agent
            // name made it visible.
            helper.setGone(R.id.tv_daishou_tag, true)
                .setGone(R.id.driver_info, true)
                .setGone(R.id.tv_daishou, false)
                .setText(R.id.driver_info, "司机：" + item.driverName + "  " + item.carNumber)
        } else {
            helper.setGone(R.id.tv_daishou_tag, false)
                .setGone(R.id.driver_info, false)
        }

        // The first true branch wins: transportCapabilitySource 10 is checked before
        // cargoSourceType, so source 10 with type 10 gives "指派".
        val orderNumber = when {
            item.transportCapabilitySource == 10 -> "指派 ${item.cargoSourceNumber}"
            item.cargoSourceType == 10 -> "专车 ${item.cargoSourceNumber}"
            item.cargoSourceType == 30 -> "指派 ${item.cargoSourceNumber}"
            else -> "抢单 ${item.cargoSourceNumber}"
        }
        // 货物信息
        val info = StringBuilder()
        item.cargo?.let {
            if (it.name.isNotEmpty()) {
                info.append(it.name)
            }
            // A non-empty weight must parse as a number; the regex drops only a trailing ".0", so
            // "12.0" becomes "12" and "12.50" stays.
            if (it.weight.isNotEmpty() && it.weight.toDouble() > 0) {
                val number = it.weight.replace("\\.0$".toRegex(), "")
                info.append(" | ").append(number).append("吨")
            }
            // Volume is joined with a space after a shown weight, else with " | ": weight "10.0",
            // volume "5" gives "… | 10吨 5方".
            if (it.volume.isNotEmpty() && it.volume.toDouble() > 0) {
                if (it.weight.isNotEmpty() && it.weight.toDouble() > 0) {
                    info.append(" ")
                } else {
                    info.append(" | ")
                }
                val volume = it.volume.replace("\\.0$".toRegex(), "")
                info.append(volume).append("方")
            }
            if (it.packageType != "") {
                info.append(" | ").append(it.packageType)
            }
        }
        // Placed after the earlier visibility steps, so an empty price hides both views whatever
        // they set.
        if (item.priceShipper.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_daishou_money).visibility = View.GONE
            helper.getView<TextView>(R.id.money_unit).visibility = View.GONE
        }


        // State 1 and 2 have their own labels; any other value, null included, reads as "待接单".
        val orderStateStr = when (item.cargoSourceWaitTakeOrderState) {
            1 -> "待货主确认"
            2 -> "货主指定待接单"
            else -> "待接单"
        }
        helper.setText(R.id.txt_order_number, orderNumber)
            .setText(R.id.txt_order_state, orderStateStr)
            // 设置发货地收货地
            .setText(R.id.txt_from, item.departureDistrictName)
            .setText(R.id.txt_to, item.arrivalDistrictName)
            // 设置发货时间和收货时间
            .setText(R.id.txt_add_time, item.departureTime + " 装货")
            .setVisible(R.id.ll_add_time, !item.departureTime.isNullOrEmpty())
            .setText(R.id.txt_out_time, item.arrivalTime + " 卸货")
            .setVisible(R.id.ll_out_time, !item.arrivalTime.isNullOrEmpty())
            // 设置价格
            .setText(R.id.tv_daishou_money, item.priceShipper)
            .setText(R.id.btn_affirm, "查看订单")
            .setText(R.id.txt_shipper, boss)
            .setText(
                R.id.tv_shipper_type,
                if (item.shipperAuthType == 1) "个人托运人" else "企业托运人"
            )
            .setText(R.id.tv_info, info.toString())
            // 设置代理信息
            .setGone(
                R.id.ll_agent_info,
                item.transportCapabilitySource == 10 && item.agentInfo != null
            )
            .setText(R.id.tv_agent_name, item.agentInfo?.agentName)
            .setGone(
                R.id.btn_order,
                item.transportCapabilitySource == 10 && item.cargoSourceType == 20
            )
            .addOnClickListener(R.id.btn_order)
            .addOnClickListener(R.id.ll_agent_info)
        // Resets the button to the orange-border look on every bind, so a recycled row does not
        // keep the payment style.
        val textView = helper.getView<TextView>(R.id.btn_affirm)
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_ff9b00))
        helper.getView<TextView>(R.id.btn_affirm)
            .setBackgroundResource(R.drawable.shape_border_orange)
        val timer = timers[helper.adapterPosition]
        timer?.cancel()
        // The payment style needs payState 10 or 11, cargoSourceType 20 and a non-empty deadTime;
        // it overwrites the "查看订单" text set above.
        if (item.performanceBond != null && (item.performanceBond?.payState == 10 || item.performanceBond?.payState == 11)
            && item.cargoSourceType == 20
        ) {
            if (!item.performanceBond?.deadTime.isNullOrEmpty()) {
                helper.setText(R.id.btn_affirm, "支付履约金")
                helper.getView<TextView>(R.id.btn_affirm)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                helper.getView<TextView>(R.id.btn_affirm)
                    .setBackgroundResource(R.drawable.shape_radius_10_ff9b00)

            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Cancelling before removing stops the timer from running on for a row that is no longer
        // shown.
        val timer = timers[holder.adapterPosition]
        timer?.cancel()
        timers.remove(holder.adapterPosition)
    }
}
