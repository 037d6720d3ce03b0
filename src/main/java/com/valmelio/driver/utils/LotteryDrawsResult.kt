/*
 * Callback interface that receives a LotteryDrawsModel, or null, as its one result.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.LotteryDrawsModel

interface LotteryDrawsResult {
    fun onResult(lotteryDrawsResult: LotteryDrawsModel?)
}
