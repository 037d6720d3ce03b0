/*
 * Holds an immutable pair of a display text and its string value.
 */
package com.valmelio.driver.data.entity

data class ResultConfig(val text: String, val value: String)
