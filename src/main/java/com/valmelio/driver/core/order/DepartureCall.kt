/*
 * Fills the loading (departure) screen of OrderCarChangeActivity from a DepartureEntity on
 * success, much as ArrivalsCall fills the arrival screen. It stores the car number, the entity and
 * the current address on the activity and colors the range notice. When the position is out of
 * range, it shows the time layout and takes the recommended departure time. It may then show a
 * notAllowed dialog, an information-fee confirmation, or both, and finally sets up the horn action
 * and plays audio.
 */
package com.valmelio.driver.core.order

import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.DepartureEntity
import com.valmelio.driver.widget.LocationCheckNoticeDialog
import com.valmelio.driver.widget.NormalNoticeNewDialog

import java.util.Calendar

class DepartureCall(val activity: OrderCarChangeActivity) :  TosRemoteDataCall<DepartureEntity>() {

    override fun successCall(data: DepartureEntity) {
        activity.binding.tvTime.text = "要求: " + data.orderDepartureBeforeTime
        activity.binding.tvSerloacation.text = data.orderDepartureAddress
        if (!data.peopleCarCargoValue.isNullOrEmpty()) {
            activity.binding.tvImageHint.text = data.peopleCarCargoValue
        }
        activity.carNumber = data.carNumber
        activity.shownDeparture = data
        // The red tag shows only when needLoadingPic is exactly "1".
        activity.binding.tvRedTag.visibility = if (data.needLoadingPic == "1") View.VISIBLE else View.GONE
        activity.backgroundCurrentAddress = data.currentAddress
        if (data.isDepartureAddress) {
            activity.binding.tvAddress.text = "当前位置在装货范围内"
            activity.binding.tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.app_green))
        } else {
            activity.binding.tvAddress.text = "当前位置不在装货范围内" + "\n" + data.currentAddress
            activity.binding.tvAddress.setTextColor(ContextCompat.getColor(activity, R.color.red))
            activity.binding.layoutTime.visibility = View.VISIBLE
            Calendar.getInstance().setTimeInMillis(TimeUtils.string2Millis(data.receiveTime))
            // An empty or null recommendation keeps whatever selectTimeLocation already held,
            // while selectTimeLocationTemp below is set either way.
            if (!data.recommendDepartureTime.isNullOrEmpty()) {
                activity.selectTimeLocation = TimeUtils.string2Millis(data.recommendDepartureTime)
            }
            activity.selectTimeLocationTemp = TimeUtils.string2Millis(data.recommendDepartureTime)
            // The time label is filled only for order type 1.
            if (activity.mOrderVM.type == 1) {
                activity.binding.tvTimeSelect.text = TimeUtils.millis2String(
                    activity.selectTimeLocation,
                    "MM-dd HH:mm"
                )
            }
        }
        if (data.isLate) {
            activity.binding.tvLate.visibility = View.VISIBLE
        }
        // A null flag counts as false; when set, closing the dialog finishes the activity.
        if (data.notAllowed == true) {
            LocationCheckNoticeDialog(
                activity,
                "发车失败",
                "您未到达指定装货地，请到达指定装货地后点击发车",
                object : LocationCheckNoticeDialog.DialogCloseListener {
                    override fun close() {
                        activity.finish()
                    }

                }).show()
        }
        // Cancelling this dialog finishes the screen.
        if (data.neePopInfoFeeNotice == true) {
            NormalNoticeNewDialog(
                activity,
                "发车确认",
                "订单有信息费，发车成功则信息费将支付给货主，请确认是否继续发车？",
                NormalNoticeNewDialog.SureClickListener {

                },
                NormalNoticeNewDialog.CancelClickListener {
                    activity.finish()
                },
                "确定",
                "取消",
                Gravity.START
            ).show()
        }
        // These run right after the dialogs are shown, since show() does not wait for the user, so
        // they happen even if a dialog later finishes the screen.
        activity.setupHornAction()
        activity.playAudio()
    }
}
