/*
 * Singleton function object that returns a new AuthDepository on each invoke.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.core.loginv2auth.depository.AuthDepository

internal object AuthDepositoryFactory : () -> AuthDepository {
    override fun invoke(): AuthDepository = AuthDepository()
}
