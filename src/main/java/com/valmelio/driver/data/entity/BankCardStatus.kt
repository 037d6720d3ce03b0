/*
 * Holds a bank card's status and statusStr, both reassignable after construction.
 */
package com.valmelio.driver.data.entity

data class BankCardStatus(
    var status: String,
    var statusStr: String
)
