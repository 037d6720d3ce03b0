/*
 * Declares the string keys that the managers use to store the token and user entities.
 */
@file:JvmName("TokenLocalManagerKt")

package com.valmelio.driver.data.manager

val TokenEntityKEY: String = "TokenEntityKEY"
val TokenKEY: String = "TokenKEY"
val UserEntityKEY: String = "UserEntityKEY"
