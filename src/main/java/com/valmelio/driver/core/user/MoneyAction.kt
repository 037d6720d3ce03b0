/*
 * Opens the money screen after the permission check, passing the user info's account as a string.
 * When userInfoEntity or its account is null, "0" is passed instead.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.core.money.MyMoneyActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class MoneyAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            MyMoneyActivity.start(
                fragment.mContext,
                fragment.userInfoEntity?.account?.toString() ?: "0"
            )
        }
    }
}
