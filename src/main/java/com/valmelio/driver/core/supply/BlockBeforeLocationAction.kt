/*
 * Gets the user entity through UserCacheManger.salfGet and hands it to UserInfoChecker, which runs
 * the detail page's authorization checks.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.data.manager.UserCacheManger

internal class BlockBeforeLocationAction(private val activity: SupplyDetailActivity) :
  Function0<Unit> {
  override fun invoke() {
    UserCacheManger.getInstance()
      .salfGet { UserInfoChecker(activity).invoke(it) }
  }
}
