/*
 * Starts an account replacement from the order-detail fragment. When takeOrderConfig is not 1 it
 * starts right away; when it is 1, AuthorityDialog.checkXSAccount decides whether the start
 * happens now or is left to the passed lambda.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger

class AccountReplaceAction(private val fragment: OrderDetail2fragment) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val takeOrderConfig = fragment.accountInfoVM.takeOrderConfig
        if (takeOrderConfig != null && takeOrderConfig == 1) {
            // If the check returns false, the method returns early, and only the lambda may start
            // the replacement, and only when driverOpenAccount is null or not 1. If it returns
            // true, control falls through to the direct start below.
            if (!AuthorityDialog.checkXSAccount(
                    fragment.requireActivity(),
                    UserCacheManger.getInstance().get()
                ) {
                    val driverOpenAccount = fragment.accountInfoVM.driverOpenAccount
                    if (driverOpenAccount == null || driverOpenAccount != 1) {
                        fragment.startAccountReplace()
                    }
                }
            ) {
                return
            }
        }
        fragment.startAccountReplace()
    }
}
