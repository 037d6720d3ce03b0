/*
 * Immutable record of an application: identifiers, phone, ID number, three image paths, an
 * agreement flag held as a string, and a remark.
 */
package com.valmelio.driver.data.entity

data class ApplyInfo(
    val seqNo: String,
    val partNo: String,
    val partName: String,
    val xsBaseAccountNo: String,
    val phone: String,
    val idNumber: String,
    val idCardFrontPath: String,
    val idCardBackPath: String,
    val ivepImagePath: String,
    val checkAgreement: String,
    val remark: String
)
