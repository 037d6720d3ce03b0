/*
 * Fills the unloading (arrival) screen of OrderCarChangeActivity from an ArrivalsEntity once the
 * request succeeds. It writes labels through the activity's binding and copies the car number, the
 * entity and the current address into activity fields for later steps. The in-range flag picks a
 * green notice or a red one that also reveals the error notice and time layout and computes the
 * selected times. A notAllowed result shows a dialog that finishes the activity when closed.
 */
package com.valmelio.driver.core.order

import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.ArrivalsEntity
import com.valmelio.driver.widget.LocationCheckNoticeDialog

class ArrivalsCall(val activity: OrderCarChangeActivity) : TosRemoteDataCall<ArrivalsEntity>() {


    override fun successCall(data: ArrivalsEntity) {
        activity.binding.tvTime!!.text = "要求: " + data.orderArrivalsBeforeTime
        activity.binding.tvSerloacation!!.text = data.orderArrivalsAddress
        // A null or empty value leaves the existing hint text in place.
        if (!data.peopleCarCargoValue.isNullOrEmpty()) {
            activity.binding.tvImageHint.text = data.peopleCarCargoValue
        }
        activity.carNumber = data.carNumber
        activity.shownArrivals = data
        // Only the exact string "1" shows the red tag; null or any other value hides it.
        activity.binding.tvRedTag.visibility = if (data.unloadCargoPic == "1") View.VISIBLE else View.GONE
        activity.backgroundCurrentAddress = data.currentAddress
        if (data.isArrivalsAddress) {
            activity.binding.tvAddress!!.text = "当前位置在卸货范围内"
            activity.binding.tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.app_green))
        } else {
            activity.binding.errorNotice.visibility = View.VISIBLE
            activity.binding.tvAddress!!.text = "当前位置不在卸货范围内" + "\n" + data.currentAddress
            activity.binding.tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.red))
            activity.binding.layoutTime.visibility = View.VISIBLE
            // The compared result always goes to selectTimeLocationTemp; selectTimeLocation and
            // the visible time label are also set, but only when the order type is 1.
            activity.selectTimeLocationTemp =  activity.compareTime(TimeUtils.string2Millis(data.departureTime),System.currentTimeMillis(), TimeUtils.string2Millis(data.recommendTime))
            if (activity.mOrderVM.type== 1) {
                activity.selectTimeLocation = activity.compareTime(TimeUtils.string2Millis(data.departureTime),System.currentTimeMillis(), TimeUtils.string2Millis(data.recommendTime))
                activity.binding.tvTimeSelect.text = TimeUtils.millis2String(
                    activity.selectTimeLocation,
                    "MM-dd HH:mm"
                )
            }
        }
        if (data.isLate) {
            activity.binding.tvLate!!.visibility = View.VISIBLE
        }
        // Written as == true so a null flag counts as not set.
        if (data.notAllowed == true) {
            LocationCheckNoticeDialog(
                activity,
                "到达失败",
                "您未到达指定卸货地，请到达指定卸货地后点击到达",
                object : LocationCheckNoticeDialog.DialogCloseListener {
                    override fun close() {
                        activity.finish()
                    }

                }).show()
        }
    }
}
