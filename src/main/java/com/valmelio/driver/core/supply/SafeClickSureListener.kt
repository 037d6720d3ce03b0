/*
 * Forwards the notice dialog's confirm click to the activity's clickConfirmButton.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.widget.NormalNoticeNewDialog

class SafeClickSureListener(private val activity: SupplyDetailActivity) : NormalNoticeNewDialog.SureClickListener {
    override fun sureClick() {
        activity.clickConfirmButton()
    }
}
