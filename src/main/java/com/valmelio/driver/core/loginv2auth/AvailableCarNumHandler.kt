/*
 * Checks a car-number availability result and, only when its type is 2 or 4, shows a dialog whose
 * confirm button runs AvailableCarNumConfirmAction.
 */
package com.valmelio.driver.core.loginv2auth

import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.data.entity.CarNumAvailable

internal class AvailableCarNumHandler(private val activity: AuthCarNewActivity) :
    (CarNumAvailable?) -> Unit {
    override fun invoke(available: CarNumAvailable?) {
        // A null result fails both comparisons, so no dialog is shown.
        if (available?.type == 2
            || available?.type == 4
        ) {
            MaterialDialog(activity)
                .title(text = "车辆已认证")
                .message(text = "该车辆已认证通过，无需再次提交认证，可直接使用")
                .positiveButton(text = "确定",
                    click = AvailableCarNumConfirmAction(activity))
                .show()
        }
    }
}
