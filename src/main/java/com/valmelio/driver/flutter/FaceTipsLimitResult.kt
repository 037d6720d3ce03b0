/*
 * Adapts a dialog-showing function to LimitCheckResult, so a limit check that calls showDialog
 * opens the face tips dialog.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.core.dialog.BottomFaceTipsDialog
import com.valmelio.driver.utils.LimitCheckResult

class FaceTipsLimitResult(private val showSourceDetailFaceDialog: () -> BottomFaceTipsDialog) :
    LimitCheckResult {

    override fun showDialog() {
        showSourceDetailFaceDialog()
    }
}
