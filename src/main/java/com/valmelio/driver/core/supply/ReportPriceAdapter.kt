/*
 * Binds each ReportPriceItem into an item_report_price row, filling route, cargo, vehicle, price
 * and contact text and loading the shipper head image. A caller-supplied distanceMap, keyed by
 * "longitude,latitude", adds an optional distance-from-you line. Two private helpers draw the
 * status label and the countdown. Both convert and the payload branch of onBindViewHolder call
 * them, so a notify with a payload refreshes only those views and the update-price text, not the
 * whole row.
 */
package com.valmelio.driver.core.supply

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.image.ImageLoader
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.ReportPriceItem

class ReportPriceAdapter(list: List<ReportPriceItem>) :
    BaseQuickAdapter<ReportPriceItem, BaseViewHolder>(R.layout.item_report_price, list) {
    /**
     * Each row looks itself up with a key built from its own longitude and latitude, so the
     * producer must use the same string form. convert only reads the map, so rows show new values
     * only once they are rebound.
     */
    var distanceMap: Map<String, DistanceMsg> = mutableMapOf()

    override fun convert(helper: BaseViewHolder, item: ReportPriceItem) {
        // This is null when the map has no entry for these coordinates. The route distance is
        // divided by 1000 and printed with one decimal, so "2500" shows as 2.5KM; an empty
        // distance hides tv_distance but keeps its space.
        val distanceMsg = distanceMap["${item.longitude},${item.latitude}"]

        // Both buttons forward taps to the adapter's child-click listener. setGone shows a view
        // when its flag is true and removes it from layout otherwise. Here tv_call_phone and
        // tv_update_price appear only for state 10 or 16, and the shipper tag only when
        // priceShipper is positive.
        helper.addOnClickListener(R.id.tv_call_phone)
            .addOnClickListener(R.id.tv_update_price)
            .setText(R.id.tv_departure_location, item.departureDistrictName)
            .setText(R.id.tv_arrival_location, item.arrivalDistrictName)
            .setText(R.id.tv_departure_time, item.departureTime + " 装货")
            .setText(
                R.id.tv_distance,
                if (item.distance.isNotEmpty()) StringUtils.format("%.1f", item.distance.toDouble() / 1000) + "KM" else ""
            )
            .setVisible(R.id.tv_distance, item.distance.isNotEmpty())
            .setGone(R.id.tv_distance_me, distanceMsg != null)
            .setText(
                R.id.tv_distance_me,
                "距您${StringUtils.format("%.1f",distanceMsg?.distance?.toDouble()?.div(1000))}KM"
            )
            .setText(R.id.tv_type, item.cargo?.name)
            .setText(R.id.tv_cargo_weight, "${item.cargo?.weight}吨")
            .setText(
                R.id.tv_car_type,
                if (item.vehicleType.isEmpty()) "不限车型" else item.vehicleType.joinToString("/")
            )
            .setText(
                R.id.tv_car_height,
                if (item.vehicleLength.isEmpty()) "不限车长" else item.vehicleLength.joinToString("/") + "米"
            )
            .setText(
                R.id.tv_price_shipper,
                if (item.priceShipper > 0) item.priceShipper.toString() else "-"
            )
            .setGone(R.id.tv_shipper_tag, item.priceShipper > 0)
            .setText(
                R.id.tv_contact_people,
                if (item.shipperType == 1) "个人已实名" else "企业已实名"
            )
            .setText(R.id.tv_price_driver, item.priceDriver.toString())
            .setGone(R.id.tv_call_phone, item.state == 10 || item.state == 16)
            .setGone(R.id.tv_update_price, item.state == 10 || item.state == 16)
            .setText(
                R.id.tv_update_price,
                if (item.state == 16) "支付履约金" else "修改报价"
            )

        // Full binds use the same helpers as the payload branch below, so both paths draw these
        // views identically.
        setPriceState(helper.getView(R.id.tv_status), item.state)
        setCountDownView(helper.getView(R.id.tv_countdown), item.times)

        ImageLoader.load(mContext, item.shipperHeadImg, R.drawable.default_head,
            helper.getView<ImageView>(
                R.id.iv_icon))
    }

    override fun onBindViewHolder(
        helper: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which the base class routes to convert. Any
        // payload, whatever it holds, takes the light path that rewrites only the countdown, the
        // status and the update-price label, as triggered by notifyItemChanged(position, payload).
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, position, payloads)
        } else {
            val item = getItem(position)
            setCountDownView(helper.getView(R.id.tv_countdown), item!!.times)
            setPriceState(helper.getView(R.id.tv_status), item.state)
            helper.setText(
                R.id.tv_update_price,
                if (item.state == 16) "支付履约金" else "修改报价"
            )
        }
    }

    /**
     * States 10 through 16 each set a label, a text colour and a background tint, and states 12 to
     * 15 share the grey tint with white text. Any other state changes nothing on the view.
     */
    private fun setPriceState(textView: TextView, state: Int) {
        when (state) {
            10 -> {
                textView.text = "报价中"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_negotiable_type))
            }
            11 -> {
                textView.text = "已中标"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_negotiable_type))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_ffbf59))
            }
            12 -> {
                textView.text = "已作废"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_c2c6cb))
            }
            13 -> {
                textView.text = "未中标"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_c2c6cb))
            }
            14 -> {
                textView.text = "已失效"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_c2c6cb))
            }
            15 -> {
                textView.text = "已取消"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_c2c6cb))
            }
            16 -> {
                textView.text = "中标中"
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_ff9900))
            }
        }
    }

    /**
     * A null times hides the view with INVISIBLE, so the row height stays the same. Zero shows the
     * expiry message in grey. Any other value is read as milliseconds and passed to getFitTimeSpan
     * against 0 with precision 4, so 90000 renders as one minute thirty seconds ahead of the
     * prompt text.
     */
    private fun setCountDownView(textView: TextView?, times: Long?) {
        textView?.visibility = if (times == null) View.INVISIBLE else View.VISIBLE
        times?.let {
            if (it == 0L) {
                textView?.text = "超时未支付押金，接单失败"
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.text_999))
                textView?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.view_line))
            } else {
                textView?.text = "${TimeUtils.getFitTimeSpan(it, 0, 4)}内支付押金则接单成功"
                textView?.setTextColor(ContextCompat.getColor(mContext, R.color.to_top_color))
                textView?.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_ffe9e2))
            }
        }
    }
}
