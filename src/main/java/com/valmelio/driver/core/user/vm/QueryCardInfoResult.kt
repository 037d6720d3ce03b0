/*
 * Queries the bank card status and returns a success Result, or a failed Result that holds
 * whatever was thrown.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.BankCardStatus

internal suspend inline fun AccountInfoVM.queryCardInfoResult(): Result<BankCardStatus> =
    try {
        Result.success(accountInfoDepository.queryBankCardStatus())
    } catch (e: Throwable) {
        Result.failure(e)
    }
