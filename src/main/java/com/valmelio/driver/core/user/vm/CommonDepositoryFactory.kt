/*
 * Singleton function object that returns a new CommonDepository on each invoke.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.generic.CommonDepository

internal object CommonDepositoryFactory : () -> CommonDepository {
    override fun invoke(): CommonDepository = CommonDepository()
}
