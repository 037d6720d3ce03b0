/*
 * Calls the fragment's getOil only when the permission check for the given user passes. When the
 * check fails, the call is skipped.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class OilAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            fragment.getOil()
        }
    }
}
