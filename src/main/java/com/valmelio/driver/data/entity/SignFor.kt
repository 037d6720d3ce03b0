/*
 * Carries one sign-off applied to a list of order numbers, holding the driver phone, signer,
 * identity card, time, operator, remark, image and two checked flags.
 */
package com.valmelio.driver.data.entity

data class SignFor (
    val driverPhone: String,
    val orderNumberList: List<String>,
    val receiptChecked: Boolean,
    val signPerson: String,
    val receiverChecked: Boolean,
    val signIdentityCard: String,
    val signTime: String,
    val operator: String,
    val signRemark: String,
    val signImg: String
)
