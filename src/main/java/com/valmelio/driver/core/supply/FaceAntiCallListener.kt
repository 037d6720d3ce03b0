/*
 * Acts on the face check result: state 1 continues through the activity's bottomRightButtonClick,
 * and anything else shows the returned message.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.FaceAntiResult
import com.valmelio.driver.utils.SJToastUtil

class FaceAntiCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<FaceAntiResult?> {
    override fun successCall(data: FaceAntiResult?) {
        if (data != null && data.state == 1) {
            activity.bottomRightButtonClick()
        } else {
            // This branch is also reached when data is null, and then the message passed to the
            // toast is null.
            SJToastUtil.showToast(activity, data?.message)
        }
    }
}
