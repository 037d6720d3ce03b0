/*
 * Reports a batch outcome as success and error counts plus a string-keyed map of error messages.
 */
package com.valmelio.driver.data.entity

data class SignForEntity (
    val errorMap: Map<String, String>,
    val successTotal: Int,
    val errorTotal: Int
)
