/*
 * A text and value pair whose selet integer can change while text and value stay fixed.
 */
package com.valmelio.driver.data.entity

data class ListByCodeEntity(
    val text: String,
    val value: String,
    var selet:Int
)
