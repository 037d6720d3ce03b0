/*
 * Wraps a list of Row records together with an integer total.
 */
package com.valmelio.driver.data.entity

data class BoleReceiveEntity(
    val rows: List<Row>,
    val total: Int
)
