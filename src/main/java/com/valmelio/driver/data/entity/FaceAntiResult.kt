/*
 * Immutable result holding an integer state and a message string.
 */
package com.valmelio.driver.data.entity

data class FaceAntiResult(
    val state: Int,
    val message: String
)
