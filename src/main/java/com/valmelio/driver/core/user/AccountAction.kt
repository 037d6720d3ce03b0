/*
 * Handles a tap on the account entry for a given user, and only after the permission check passes.
 * It opens the replace screen when the fragment already holds an account with a positive uid, and
 * the add screen otherwise.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.core.account.AccountAddActivity
import com.valmelio.driver.core.account.AccountReplaceActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class AccountAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            // The && short-circuits, so mEntity.uid is read only when isCountInitialzed is true. A
            // uid of zero or below takes the add path.
            if (fragment.isCountInitialzed && fragment.mEntity.uid > 0) {
                AccountReplaceActivity.start(fragment.activity, "", 2)
            } else {
                AccountAddActivity.start(fragment.mContext, "", 2)
            }
        }
    }
}
