/*
 * Holds a nullable, mutable list of strings under result, and the list itself can be replaced.
 */
package com.valmelio.driver.data.entity

data class LicensePlateEntity(
    var result: MutableList<String>?
)
