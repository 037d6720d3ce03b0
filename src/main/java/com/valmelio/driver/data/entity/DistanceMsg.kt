/*
 * Immutable value holding a location with its distance and duration, all as strings.
 */
package com.valmelio.driver.data.entity

data class DistanceMsg(
    val location: String,
    val distance: String,
    val duration: String
)
