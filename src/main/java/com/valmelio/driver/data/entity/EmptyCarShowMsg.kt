/*
 * Nullable titles and empty-car state, with a non-null transport state integer.
 */
package com.valmelio.driver.data.entity

data class EmptyCarShowMsg(
    val mainTitle: String?,
    val subTitle: String?,
    val emptyCarState: Int?,
    val transportState: Int
)
