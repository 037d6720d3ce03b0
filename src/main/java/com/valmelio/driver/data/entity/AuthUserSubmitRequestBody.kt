/*
 * Holds identity-verification fields where only the idPic values, transportNature and
 * hasInputIdInfo are required; the personal details are nullable and mostly default to null.
 */
package com.valmelio.driver.data.entity

/**
 * gender is nullable but has no default, so every constructor call must pass it, even if only as
 * null.
 */
data class AuthUserSubmitRequestBody(
    val idPicMain: String,
    val idPicOther: String,
    val idPicMainKey: String,
    val idPicOtherKey: String,
    val transportNature: String,
    val realname: String? = null,//": "姓名",
    val idCard: String? = null,//": "身份证号码",
    val idCardAddress: String? = null,//": "身份证地址",
    val idCardValidDateBegin: String? = null,//": "有效期限开始日期",
    val idCardValidDateEnd: String? = null,//": "有效期限结束日期",
    val hasInputIdInfo: Int,
    val gender: Int?,// 性别
    val inviteCode: String? = null,//邀请码,
    val country: String? = null,//国家
    val nationality: String? = null,//民族
    val birthDate: String? = null,//出生日期
    val issueOrg: String? = null,//发证机关
)
