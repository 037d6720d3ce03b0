/*
 * Binds cargo-source entries to rows of item_collect_list. `convert` runs for each row shown: it
 * fills the route, a cargo info line, the distance and row dimming, and when `isCollect` is true
 * it rebuilds the info line from other fields and also fills the dispatcher, price, cargo number
 * and status icons. Three pieces of state shape each bind. `distanceMap` is read but never written
 * here, so callers must fill it. `phoneAndSourceNumberCache` only grows, through
 * `addCachePhoneAndNumber`. `sendEventEnable` decides whether each bind sends a statistics event.
 */
package com.valmelio.driver.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.manager.BuriedStatisticsManager
import java.math.BigDecimal

open class CollectListAdapter @JvmOverloads constructor(val isCollect: Boolean = false) :
    BaseQuickAdapter<ResourceItemEntity, BaseViewHolder>(R.layout.item_collect_list) {

    /**
     * Keys are "longitude,latitude" strings, built the same way as in `convert`. A missing key
     * shows the loading placeholder in collect mode.
     */
    var distanceMap = mutableMapOf<String, DistanceMsg>()

    //存放手机号码和货源码的集合，集合中的条目以半透明显示
    private var phoneAndSourceNumberCache = mutableSetOf<String>()

    /**
     * When true, every bind sends one event, including rebinds caused by scrolling or
     * `notifyDataSetChanged`.
     */
    var  sendEventEnable : Boolean = true

    /**
     * 将手机号码添加到缓存并刷新列表
     */
    fun addCachePhoneAndNumber(data: String, position: Int) {
        phoneAndSourceNumberCache.add(data)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ResourceItemEntity) {
        if (sendEventEnable) {
            // `CargoId` becomes an empty string when the item has no source number.
            BuriedStatisticsManager.getInstance().sendEventObj(
                mContext,
                "CargoList_cargo_view",
                mutableMapOf<String, Any>(
                    "CargoId" to item.cargoSourceNumber.orEmpty(),
                    "CargoType" to "抢单"
                )
            )
        }
        // `orEmpty` keeps nulls out of the text. For example, a null district with address "X"
        // shows " X".
        helper.setText(R.id.txt_from, "${item.departureDistrictName.orEmpty()} ${item.departureAddress.orEmpty()}")
        helper.setText(R.id.txt_to, "${item.arrivalDistrictName.orEmpty()} ${item.arrivalAddress.orEmpty()}")
        //创建货物参数展示内容，有就拼，没有不展示
        val resourceListInfoStr = StringBuilder()
        item.cargo?.name?.let { resourceListInfoStr.append("$it | ") }
        // A weight that is zero or negative is left out, and so is a volume.
        if (item.cargo?.weight!=null && item.cargo?.weight?.toDouble() as Double > 0.0) {
            resourceListInfoStr.append("${item.cargo?.weight}吨 | ")
        }
        if (item.cargo?.volume!=null && item.cargo?.volume?.toDouble() as Double > 0.0) {
            resourceListInfoStr.append("${item.cargo?.volume}方 | ")
        }
        // Types are joined with "/" and lengths are appended straight after them. For example,
        // name "Steel", weight 10, types [A, B] and lengths [9.6, 13] give "Steel | 10吨 |
        // A/B9.6/13米".
        resourceListInfoStr.append("${item.vehicleType.joinToString("/")}")
        resourceListInfoStr.append("${item.vehicleLength.joinToString("/")}米")

        helper.setText(R.id.tv_info, resourceListInfoStr.toString())

        if (!item.shipperName.isNullOrEmpty()) {
            var s = item.shipperName.substring(0, 1) + "调度  "
        }

        item.cumulativeShipmentAmount


        // `setGone` with false removes the label. Otherwise the value is divided by 1000 and shown
        // to one decimal, so "12345" becomes "12.3KM".
        if (item.distance.isNullOrEmpty()) {
            helper.setGone(R.id.up_distance, false)
        } else {
            helper.setGone(R.id.up_distance, true)
            helper.setText(R.id.up_distance, StringUtils.format("%.1f", item.distance.toDouble() / 1000) + "KM")
        }

        // This key must match the format used by whoever fills `distanceMap`.
        val requestKey = "${item.longitude},${item.latitude}"
        val distance: String? = distanceMap[requestKey]?.distance


        // The shipper price is rounded half-up to two decimals, so 12.3 becomes "12.30".
        // Non-positive values give an empty string.
        val convertPerPrice: BigDecimal = BigDecimal(item.priceShipper).setScale(2, BigDecimal.ROUND_HALF_UP)
        val price: String = if (convertPerPrice.toDouble() > 0.0) "$convertPerPrice" else ""

        //已缓存的条目半透明显示
        helper.setAlpha(
            R.id.ll_top,
            if (phoneAndSourceNumberCache.contains(item.cargoSourceNumber)) 0.5f else 1.0f
        )
        // The top block and the status icon are dimmed together for cached rows. This alpha is
        // separate from the icon's visibility, which is set later in collect mode.
        helper.setAlpha(
            R.id.shop_scene_status_ic,
            if (phoneAndSourceNumberCache.contains(item.cargoSourceNumber)) 0.5f else 1.0f
        )

        /**
         * 运力集合数据填充
         */
        if (isCollect) {
            // Replaces the text set above, using the item's own cargo name, weight and volume
            // instead of the nested cargo. Weight and volume must be non-empty strings with a
            // positive value.
            val resourceListInfoStr = StringBuilder()
            item.displayCargoName?.let { resourceListInfoStr.append("$it | ") }
            if (item.weight?.isNotEmpty() == true && item.weight?.toDouble() as Double > 0.0) {
                resourceListInfoStr.append("${item.weight}吨 | ")
            }
            if (item.volume?.isNotEmpty() == true && item.volume?.toDouble() as Double > 0.0) {
                resourceListInfoStr.append("${item.volume}方 | ")
            }
            resourceListInfoStr.append("${item.vehicleType.joinToString("/")}")
            resourceListInfoStr.append("${item.vehicleLength.joinToString("/")}米")

            helper.setText(R.id.tv_info, resourceListInfoStr.toString())

            // Each setting in this block is written on every bind because view holders are
            // recycled. Otherwise a row could keep a previous item's text or visibility.
            helper.setText(R.id.call_order, "立即接单")
            // The dispatcher row is shown only when a name exists, and is removed without keeping
            // its space.
            if (!item.dispatcherName.isNullOrEmpty()) {
                helper.getView<LinearLayout>(R.id.linearYardman).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tvYardman).text = item.dispatcherName
            } else {
                helper.getView<LinearLayout>(R.id.linearYardman).visibility = View.GONE
            }
            helper.setVisible(R.id.linearPrice, true)
            helper.getView<TextView>(R.id.tvCollectSinglePriceDesc).text = item.remark

            // `priceStr` is preferred, and `price` is used only when it is null or empty.
            if (item.priceStr.isNullOrEmpty())
            {
                helper.getView<TextView>(R.id.tvSinglePrice).text = "${item.price}"
            } else {
                helper.getView<TextView>(R.id.tvSinglePrice).text = "${item.priceStr}"
            }

            helper.getView<TextView>(R.id.tvSinglePriceUnit).text = item.priceUnitDesc
            // `INVISIBLE` keeps the remark's space, so the layout does not shift between rows with
            // and without remarks.
            helper.getView<TextView>(R.id.tvCollectSinglePriceDesc).visibility =
                if (item.remark.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            helper.setText(R.id.tvCargoNum, "${item.cargoSourceNumber}")

            // The distance comes from `distanceMap` in the same metre-to-KM form as above. The
            // placeholder is shown until an entry for this coordinate exists.
            helper.setText(
                R.id.txt_distance1,
                if (distance != null) "发货距您" + StringUtils.format("%.1f", distance.toDouble() / 1000) + "KM"
                else "获取中.."
            )

            //如果货源已完成 / 已取消 阴影效果

            if(item.cargoSourceState!=10) {

                // Any state other than 10 dims the whole body. State 30 shows the
                // `icon_collect_cancel` drawable, state 20 shows the `icon_collect_finish`
                // drawable, and any other value hides the icon.
                helper.getView<RelativeLayout>(R.id.body).alpha = 0.5f


                if(item.cargoSourceState==30){
                    helper.getView<ImageView>(R.id.shop_scene_status_ic).setBackgroundResource(R.drawable.icon_collect_cancel)
                    helper.getView<ImageView>(R.id.shop_scene_status_ic).visibility=View.VISIBLE
                }else if(item.cargoSourceState==20 ){
                    helper.getView<ImageView>(R.id.shop_scene_status_ic).setBackgroundResource(R.drawable.icon_collect_finish)
                    helper.getView<ImageView>(R.id.shop_scene_status_ic).visibility=View.VISIBLE
                }
                else{
                    helper.getView<ImageView>(R.id.shop_scene_status_ic).visibility=View.INVISIBLE
                }

            }else{
                // Restores full opacity and hides the icon, so a recycled row that was dimmed is
                // reset.
                helper.getView<RelativeLayout>(R.id.body).alpha = 1.0f
                helper.getView<ImageView>(R.id.shop_scene_status_ic).visibility=View.INVISIBLE
            }
            // This check runs after the state check, so with `openState` 2 the `order_close` icon
            // replaces any state icon. The accept button is also removed.
            if(item.openState==2){
                helper.getView<ImageView>(R.id.shop_scene_status_ic).setBackgroundResource(R.drawable.order_close)
                helper.getView<ImageView>(R.id.shop_scene_status_ic).visibility=View.VISIBLE

                helper.getView<TextView>(R.id.call_order).visibility=View.GONE
            } else {
                helper.getView<TextView>(R.id.call_order).visibility=View.VISIBLE
            }

        }

    }
}
