/*
 * Fetches the take-order config, yielding null if the request throws.
 */
package com.valmelio.driver.core.user.vm

suspend fun AccountInfoVM.updateUserInfoFirstConfig(hashMap: MutableMap<String, Any>) = try {
    accountInfoDepository.getTakeOrderConfig(hashMap)
} catch (e: Exception) {
    null
}
