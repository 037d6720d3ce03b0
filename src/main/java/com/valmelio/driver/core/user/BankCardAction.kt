/*
 * Opens the bank card list for a user only after the permission check on the fragment's activity
 * passes. It passes false as the screen's second argument.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.core.bank.BankCardListActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class BankCardAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            BankCardListActivity.start(
                fragment.mContext,
                false
            )
        }
    }
}
