/*
 * Opens the line list screen from the fragment's context when the permission check for the given
 * user passes. Otherwise it does nothing here.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.core.line.LineListActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class LineListAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            LineListActivity.start(fragment.mContext)
        }
    }
}
