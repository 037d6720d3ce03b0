/*
 * Bundles immutable flags, an ID number string and a balance kept as text; no property has a
 * default.
 */
package com.valmelio.driver.data.entity

data class LanvoZoActivityInfo(
    val hasMktAccount: Boolean,
    val canJoinActivity: Boolean,
    val chbIsOverdue: Boolean,//chb是否逾期
    val xiShangState: Boolean,
    val identityState: Boolean,//实名是否通过
    val userIdCardNo: String,//用户身份证号
    val availableBalance: String,
)
