/*
 * Refreshes the user info and yields null instead of throwing when updateUserInfo raises an
 * Exception.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.UserEntity

internal suspend inline fun AccountInfoVM.requestVerifyDetailsXs(): UserEntity? =
    try {
        accountInfoDepository.updateUserInfo()
    } catch (e: Exception) {
        null
    }
