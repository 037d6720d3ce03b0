/*
 * Stores the received deposit count on the app instance, narrowed from Long to Int.
 */
package com.valmelio.driver.core

import com.valmelio.driver.App

object DepositTimesHandler : (Long) -> Unit {
    override fun invoke(times: Long) {
        App.instance.depositTimes = times.toInt()
    }
}
