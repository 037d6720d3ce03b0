/*
 * Handles the result of a cancel request from SupplyDetailActivity. On success it toasts, opens
 * ReportPriceRecordActivity and closes the detail page. On failure it toasts the error message.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.utils.SJToastUtil

class CancelResultCall(private val activity: SupplyDetailActivity) :
  RemoteDataCall<String?> {

  override fun loadingCall() {
    super.loadingCall()
  }

  override fun successCall(data: String?) {
    SJToastUtil.showToast(activity,"取消成功")
    ReportPriceRecordActivity.start(activity)
    activity.finish()
  }

  override fun failCall(throwable: Throwable) {
    super.failCall(throwable)
    SJToastUtil.showToast(activity, throwable.message)
  }
}
