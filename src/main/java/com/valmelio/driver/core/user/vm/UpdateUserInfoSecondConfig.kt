/*
 * Sends the same take-order config request with the caller's map, yielding null on any exception.
 */
package com.valmelio.driver.core.user.vm

suspend fun AccountInfoVM.updateUserInfoSecondConfig(hashMap: MutableMap<String, Any>) = try {
    accountInfoDepository.getTakeOrderConfig(hashMap)
} catch (e: Exception) {
    null
}
