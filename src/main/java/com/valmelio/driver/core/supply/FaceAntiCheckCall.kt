/*
 * Decides what follows the face check query. When a response exists and its isNeed is true, the
 * detail activity shows its account living dialog; otherwise it goes straight to
 * bottomRightButtonClick.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.FaceAntiTakeOrder

class FaceAntiCheckCall(private val activity: SupplyDetailActivity) :
  RemoteDataCall<FaceAntiTakeOrder?> {


  override fun failCall(e: Throwable) {

    super.failCall(e)
  }

  override fun loadingCall() {

    super.loadingCall()
  }

  override fun successCall(faceAntiTakeOrder: FaceAntiTakeOrder?) {
    // A null response is treated the same as isNeed being false.
    if (faceAntiTakeOrder != null && faceAntiTakeOrder.isNeed) {
      activity.showAccountLivingDialog(faceAntiTakeOrder)
    } else {
      activity.bottomRightButtonClick()
    }
  }
}
