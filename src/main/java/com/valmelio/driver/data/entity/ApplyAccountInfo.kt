/*
 * Groups an ApplyInfo with a BankCardInfo; both parts are required and non-null.
 */
package com.valmelio.driver.data.entity

data class ApplyAccountInfo(
    val applyInfo: ApplyInfo,
    val enterpriseWalletBindCardRequest: BankCardInfo
)
