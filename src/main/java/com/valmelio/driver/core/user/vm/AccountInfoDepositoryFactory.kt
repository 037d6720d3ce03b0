/*
 * Singleton function object that builds a new AccountInfoDepository each time it is invoked, so it
 * can be passed wherever a () -> AccountInfoDepository is expected.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.core.user.depository.AccountInfoDepository

internal object AccountInfoDepositoryFactory : () -> AccountInfoDepository {
    override fun invoke(): AccountInfoDepository = AccountInfoDepository()
}
