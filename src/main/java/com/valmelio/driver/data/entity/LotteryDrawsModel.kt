/*
 * Groups a grant count, a prize draw code and a URL, all of them nullable and read-only.
 */
package com.valmelio.driver.data.entity

data class LotteryDrawsModel(
    val grantTimes: Int?,
    val prizeDrawCode: String?,
    val url: String?
)
