/*
 * Calls updateUserInfo and yields null instead of propagating any Exception it throws.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.data.entity.UserEntity

internal suspend inline fun AccountInfoVM.updateUserInfoOrNull(): UserEntity? =
    try {
        accountInfoDepository.updateUserInfo()
    } catch (e: Exception) {
        null
    }
