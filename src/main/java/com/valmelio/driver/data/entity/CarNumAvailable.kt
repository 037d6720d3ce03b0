/*
 * Immutable wrapper around one integer type value; equality compares only that value.
 */
package com.valmelio.driver.data.entity

data class CarNumAvailable(val type: Int)
