/*
 * Binds each OrderPendingItem to one row of the bulk cargo list: a cargo summary line, the route
 * and its times, a shipper label, a price block and the distance. The price block has three
 * outcomes. When hidePrice is set and the unit is per trip, an agent receipt text replaces the
 * price. When hidePrice is set with any other unit, hidePrice is shown in the money field.
 * Otherwise the price and its unit are shown. Every branch sets the visibility of each view it
 * touches, because recycled rows keep the state of the item they showed before.
 */
package com.valmelio.driver.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.OrderPendingItem

open class BulkListAdapter : BaseQuickAdapter<OrderPendingItem, BaseViewHolder>(R.layout.item_bulk_list){

    var sendEventEnable = true

    override fun convert(holder: BaseViewHolder, item: OrderPendingItem) {
        // Example: name "Coal", weight "30", volume "0" gives "Coal | 30" plus the weight suffix,
        // and the volume is skipped because 0.0 is not above zero.
        val cargoName = StringBuilder()
        if (item.cargoBulk != null) {
            if (item.cargoBulk!!.cargoName!!.isNotEmpty()) {
                cargoName.append(item.cargoBulk!!.cargoName)
            }
            if (item.cargoBulk!!.weight!!.isNotEmpty() && item.cargoBulk!!.weight!!.toDouble() > 0.0) {
                cargoName.append(" | ").append(item.cargoBulk!!.weight).append("吨")
            }
            if (item.cargoBulk!!.volume!!.isNotEmpty() && item.cargoBulk!!.volume!!.toDouble() > 0.0) {
                cargoName.append(" | ").append(item.cargoBulk!!.volume).append("方")
            }
        }
        // The time labels are hidden when the time is null or empty, because the string template
        // would otherwise print "null" before the fixed suffix.
        holder
            .setText(R.id.tvMessage, cargoName.toString())
            .setText(R.id.tvCargoNum, "货源码：${item.cargoSourceNumber}")
            .setText(R.id.txt_from, item.departureDistrictName)
            .setText(R.id.txt_add_time, "${item.departureTime} 装货")
            .setVisible(R.id.txt_add_time, !item.departureTime.isNullOrEmpty())
            .setText(R.id.txt_to, item.arrivalDistrictName)
            .setText(R.id.txt_out_time, "${item.arrivalTime} 卸货")
            .setVisible(R.id.txt_out_time, !item.arrivalTime.isNullOrEmpty())
            .setText(R.id.tvBossName,
                if(item.shipperName.isNullOrEmpty()) "" else "${item.shipperName.substring(0,1)}调度"
            )
            .setText(R.id.tv_shipper_type,
                if(item.shipperAuthType==1) "个人托运人" else "企业托运人"
            )
            .setText(R.id.tvMoney, item.price)
        // INVISIBLE hides the price row but keeps its space in the layout.
        if(item.price.isNullOrEmpty()){
            holder.getView<LinearLayout>(R.id.linearPrice)?.visibility = View.INVISIBLE
        }else{
            holder.getView<LinearLayout>(R.id.linearPrice)?.visibility = View.VISIBLE
        }
        holder.setText(R.id.tvPriceUnit, item.priceUnitDesc)
        // A non-empty hidePrice overrides the tvMoney text set in the chain above.
        if(!item.hidePrice.isNullOrEmpty()){
            if(item.priceUnitDesc=="元/趟"){
                holder.getView<TextView>(R.id.tvMoney).visibility = View.GONE
                holder.getView<TextView>(R.id.driver_info).visibility = View.VISIBLE
                holder.setText(R.id.driver_info,"${item.agentName}收款")
            }else{
                holder.getView<TextView>(R.id.driver_info).visibility = View.GONE
                holder.getView<TextView>(R.id.tvMoney).visibility = View.VISIBLE
                holder.setText(R.id.tvMoney, item.hidePrice)
            }
            // The unit keeps its space as INVISIBLE, while the market label is removed with GONE.
            holder.getView<TextView>(R.id.tvPriceUnit)?.visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.priceMarketTv)?.visibility = View.GONE
        }else{
            // This branch restores the views that the hidePrice branch may have hidden on a
            // recycled row.
            holder.getView<TextView>(R.id.driver_info).visibility = View.GONE
            holder.getView<TextView>(R.id.tvMoney).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvPriceUnit)?.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.priceMarketTv)?.visibility = View.VISIBLE
            if(item.price.isNullOrEmpty()){
                holder.getView<LinearLayout>(R.id.linearPrice)?.visibility = View.INVISIBLE
            }
        }
        if(!item.distance.isNullOrEmpty()){
            // Example: distance "12.5" shows "12.5km". An empty distance sets empty text, so a
            // recycled row loses its old value.
            holder.setText(R.id.tv_distance_str,"${item.distance}km")
        }else{
            holder.setText(R.id.tv_distance_str,"")
        }
    }
}
