/*
 * Queries the applied account info and wraps it in a Result; any Throwable becomes Result.failure.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.ApplyAccountInfo

internal suspend inline fun AccountInfoVM.queryHasApplyAccountInfoResult(): Result<ApplyAccountInfo> =
    try {
        Result.success(accountInfoDepository.queryHasApplyAccountInfo())
    } catch (e: Throwable) {
        Result.failure(e)
    }
