/*
 * Connects the order reminder dialog to the activity: confirming continues through
 * bottomConfirmButtonClick, and cancelling does nothing.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.widget.OrderRemindDialog

class OrderRemindClickListener(private val activity: SupplyDetailActivity) : OrderRemindDialog.RemindClick {
    override fun confirm() {
        activity.bottomConfirmButtonClick()
    }

    override fun cancel() {

    }
}
