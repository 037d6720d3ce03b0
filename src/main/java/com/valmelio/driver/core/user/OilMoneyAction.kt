/*
 * Opens the oil money screen after the permission check, passing oilCardBalance as it is. The
 * screen receives null when userInfoEntity or its balance is null, with no "0" fallback as
 * MoneyAction has.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.core.money.MyOilMoneyActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog

class OilMoneyAction(private val fragment: MainMyFragment) : (UserEntity) -> Unit {

    override fun invoke(it: UserEntity) {
        if (AuthorityDialog.authorityUserCanUse(fragment.requireActivity(), it)) {
            MyOilMoneyActivity.start(
                fragment.mContext,
                fragment.userInfoEntity?.oilCardBalance
            )
        }
    }
}
