/*
 * Wraps a phone call request as a no-argument function: the raw strings it holds are turned into
 * typed values and passed to the call view model when the action is invoked.
 */
package com.valmelio.driver.flutter

import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.call.CallVM
import com.valmelio.driver.data.entity.BusinessSceneCode
import com.valmelio.driver.data.entity.CalledType

class CallPhoneAction(
    private val callVM: CallVM,
    private val delegate: BaseFlutterDelegate,
    private val phone: String,
    private val sceneCode: String,
    private val calledType: String,
    private val bizNumber: String,
    private val isNormal: String,
    private val calledCode: String
) : () -> Unit {

    /**
     * A called type that cannot be parsed falls back to SHIPPER. Only the exact, case-sensitive
     * string "true" marks the call as normal.
     */
    override fun invoke() {
        callVM.callPhone(
            delegate.activity as FragmentActivity,
            phone,
            BusinessSceneCode.fromRawValue(sceneCode),
            CalledType.fromRawValue(calledType) ?: CalledType.SHIPPER,
            bizNumber,
            "true" == isNormal,
            calledCode = calledCode
        )
    }
}
