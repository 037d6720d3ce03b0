/*
 * Opens the replenish screen when an account exists, otherwise shows a tips dialog.
 */
package com.valmelio.driver.core

import com.valmelio.driver.core.user.ApplyAccountActivity
import com.valmelio.driver.widget.AccountReplenishTipsDialog

class AccountReplenishHandler(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(hasXSAccount: Boolean) {
        if (hasXSAccount) { // 跳转资料补充界面
            ApplyAccountActivity.startReplenish(activity)
        } else {
            val accountState = activity.infoUserVM.xsAccountInfo.value?.data?.accountStatus
            // Status "1" selects mode 1; any other status, or none loaded, selects mode 2.
            AccountReplenishTipsDialog(activity, if (accountState == "1") 1 else 2, false).show()
        }
    }
}
