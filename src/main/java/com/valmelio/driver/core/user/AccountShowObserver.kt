/*
 * Observes a user config and toggles the account-show row. The row is visible only when the config
 * value is "1" and the cached user has isOpenAccountByXs false and state 1. A null config, a null
 * cached user or any other value hides the row.
 */
package com.valmelio.driver.core.user

import android.view.View
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.manager.UserCacheManger

class AccountShowObserver(private val fragment: MainMyFragment) : (UserConfig?) -> Unit {

    override fun invoke(userConfig: UserConfig?) {
        fragment.ll_account_show.visibility = if (userConfig?.value == "1") {
            if (UserCacheManger.getInstance().get()?.isOpenAccountByXs==false&&
                UserCacheManger.getInstance().get()?.state==1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else View.GONE
    }
}
