/*
 * Immutable complaint payload with an order number, a reason, detail text and a list of string
 * maps for files.
 */
package com.valmelio.driver.data.entity

data class AddComplain (val orderNumber: String,
                        val complainReason: String,
                        val complainDetail: String,
                        val fileList: List< Map<String,String>>
)
