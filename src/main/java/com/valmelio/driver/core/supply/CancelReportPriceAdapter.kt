/*
 * Binds each ReportPriceItem to a row, filling route, load and unload times, cargo, vehicle
 * limits, both prices and the cancel time, and picks a status tag image from the item's state.
 */
package com.valmelio.driver.core.supply

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.ReportPriceItem

class CancelReportPriceAdapter(mData:List<ReportPriceItem>):BaseQuickAdapter<ReportPriceItem,BaseViewHolder>(
    R.layout.item_cancel_report_price,mData) {
    /**
     * Distance is hidden when empty. Empty vehicle lists show fixed fallback text, otherwise
     * entries are joined with "/", so lengths 4.2 and 6.8 become "4.2/6.8米". The shipper price
     * shows "-" unless positive, and tv_shipper_tag's visibility follows that same test.
     */
    override fun convert(helper: BaseViewHolder, item: ReportPriceItem) {
        // Registers iv_cancel and tv_copy_cargo_number so taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_cancel, R.id.tv_copy_cargo_number)
            .setText(R.id.tv_shipment_address,item.departureDistrictName)
            .setText(R.id.tv_receipt_address,item.arrivalDistrictName)
            .setText(R.id.tv_departure_time,"${item.departureTime} 装货")
            .setText(R.id.tv_distance_me,"${item.arrivalTime} 卸货")
            .setText(R.id.tv_distance,item.distance)
            .setText(R.id.tv_cargo_id,item.cargoSourceNumber)
            .setText(R.id.tv_cancel_time,item.cancelTime)
            .setVisible(R.id.tv_distance,item.distance.isNotEmpty())
            .setText(R.id.tv_type,item.cargo?.name)
            .setText(R.id.tv_weight,"${item.cargo?.weight}吨")
            .setText(R.id.tv_car_type,if (item.vehicleType.isEmpty()) "不限车型" else item.vehicleType.joinToString("/"))
            .setText(R.id.tv_car_height,if (item.vehicleLength.isEmpty()) "不限车长" else item.vehicleLength.joinToString("/")+"米")
            .setText(R.id.tv_price_shipper,if(item.priceShipper>0) item.priceShipper.toString() else "-")
            .setGone(R.id.tv_shipper_tag,item.priceShipper>0)
            .setText(R.id.tv_price_driver,item.priceDriver.toString())
            .getView<ImageView>(R.id.iv_status).setPriceState(item.state)
    }

    /**
     * Only states 14 and 15 set a drawable; any other state leaves the ImageView's current image
     * unchanged.
     */
    private fun ImageView.setPriceState(state:Int) {
        when(state) {
            14 -> setImageResource(R.drawable.tag_expired)
            15 -> setImageResource(R.drawable.tag_cancel)
        }
    }
}
