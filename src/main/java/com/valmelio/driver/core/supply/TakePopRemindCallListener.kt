/*
 * Shows the returned text in an OrderRemindDialog, whose confirm continues through
 * bottomConfirmButtonClick. A null or empty value shows nothing and does not continue.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.TakePopConfig
import com.valmelio.driver.widget.OrderRemindDialog

class TakePopRemindCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<TakePopConfig> {
    override fun successCall(data: TakePopConfig) {
        if (!data.value.isNullOrEmpty()) {
            OrderRemindDialog(activity, data.value, OrderRemindClickListener(activity))
                .show()
        }
    }
}
