/*
 * Click handler that ignores its argument and hands BlockBeforeLocationAction to
 * CommonUtils.doBlockBeforeLocation as the step to run.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.utils.CommonUtils

internal class ClickBlockHandler(private val activity: SupplyDetailActivity) :
  Function1<Any, Unit> {
  override fun invoke(value: Any) {
    CommonUtils.doBlockBeforeLocation(activity, BlockBeforeLocationAction(activity))
  }
}
