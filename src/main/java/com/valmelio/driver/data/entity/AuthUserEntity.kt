/*
 * Carries identity-verification data as non-null strings: the idPic values and their keys,
 * transport nature, name, ID number, address, validity dates, invite code and issuing authority.
 */
package com.valmelio.driver.data.entity

data class AuthUserEntity(
    val idPicMain: String,
    val idPicOther: String,
    val idPicMainKey: String,
    val idPicOtherKey: String,
    val transportNature: String,
    val realname: String ,//" : "姓名",
    val idCard: String,//": "身份证号码",
    val idCardAddress: String,//": "身份证地址",
    val idCardValidDateBegin: String,//": "有效期限开始日期",
    val idCardValidDateEnd: String,//": "有效期限结束日期",
    val inviteCode: String,//邀请码,
    val issueOrg: String, //发证机关
)
