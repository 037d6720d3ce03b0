/*
 * Wraps a single messageTotal count as one Int.
 */
package com.valmelio.driver.data.entity

data class MineMessageEntity(
    val messageTotal:Int
)
