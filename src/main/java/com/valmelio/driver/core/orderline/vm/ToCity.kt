/*
 * Holds a city's code, level and name, without the nested ToCity's fullPathId.
 */
package com.valmelio.driver.core.orderline.vm

data class ToCity(
    val code: String,
    val level: Int,
    val name: String
)
