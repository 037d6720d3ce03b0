/*
 * Handles the reply to a submission: it shows loading while waiting and hides it on failure. On
 * success it may post a ClockSuccessEvent, then either requests province info or toasts and steps
 * back.
 */
package com.valmelio.driver.core.order

import android.view.View

import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.event.ClockSuccessEvent

import org.greenrobot.eventbus.EventBus

class ChangeSuccessCall(val activity: OrderCarChangeActivity) : TosRemoteDataCall<Any?>() {
    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
    }

    override fun successCall(data: Any?) {
        if (activity.mOrderVM.type == 1 || activity.mOrderVM.isReceipt != 1 || !activity.receiptImgPath.isNullOrEmpty()) {
            //发车操作、无需回单或已有回单图片时，发送打卡成功事件
            EventBus.getDefault().post(ClockSuccessEvent(activity.tagFromTag, activity.mOrderVM.type, activity.mOrderVM.get("orderNumber", "")))
        }
        // DepartureCall and ArrivalsCall make layoutTime visible when the position is out of
        // range, so a type 1 out-of-range submission skips the province request and calls
        // lastStep.
        if (activity.mOrderVM.type != 1 || activity.binding.layoutTime.visibility == View.GONE) {
            activity.provincePlatformVM.requestProvinceSendInfoByOrder(activity.mOrderVM.get("orderNumber", ""), 1)
        } else {
            activity.showToast("发车信息提交成功，正在核验车辆轨迹！")
            activity.lastStep()
        }
    }
}
