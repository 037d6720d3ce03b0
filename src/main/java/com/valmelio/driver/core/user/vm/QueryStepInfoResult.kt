/*
 * Makes the same queryAccountStepInfo call as queryAccountInfoResult and wraps it the same way.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.StepInfo

internal suspend inline fun AccountInfoVM.queryStepInfoResult(): Result<StepInfo> =
    try {
        Result.success(accountInfoDepository.queryAccountStepInfo())
    } catch (e: Throwable) {
        Result.failure(e)
    }
