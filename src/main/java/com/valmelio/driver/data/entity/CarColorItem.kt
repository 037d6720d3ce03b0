/*
 * Immutable value pairing a color description with its code; equality compares both.
 */
package com.valmelio.driver.data.entity

data class CarColorItem(val colorDesc: String, val code: String)
