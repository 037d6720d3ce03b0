/*
 * Runs the account step query and turns any thrown error into a failed Result, so callers branch
 * on the Result instead of catching.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.StepInfo

internal suspend inline fun AccountInfoVM.queryAccountInfoResult(): Result<StepInfo> =
    try {
        Result.success(accountInfoDepository.queryAccountStepInfo())
    } catch (e: Throwable) {
        Result.failure(e)
    }
