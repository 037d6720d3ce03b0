/*
 * A value of "1" requests the TAKE_POP_FOR_DRIVER_TEXT pop text for the returned user code. Any
 * other value, null included, goes straight to bottomConfirmButtonClick.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.TakePopConfig

class TakePopConfigCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<TakePopConfig> {
    override fun successCall(data: TakePopConfig) {
        if (data.value == "1") {
            activity.supplyVM.getPopTextConfig("TAKE_POP_FOR_DRIVER_TEXT", data.userCode)
        } else {
            activity.bottomConfirmButtonClick()
        }
    }
}
