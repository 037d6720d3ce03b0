package com.valmelio.driver.data.entity

/**
 * 从业信息填写body
 */
data class QualificationRequestBody(
    val driveLicensePic: String,//驾驶证正页图片
    val driveLicensePicKey: String,//驾驶证正页
    val driverLicenseCode: String?,//驾驶证号： 驾驶证的号码
    val driveLicenseFirstGetDate: String?,//初次领证时间
    val allowCarModel: String?,//准驾车型
    val driveLicenseValidDateBegin: String?,
    val driveLicenseValidDateEnd: String?,
    val qualificationLicensePic: String?,
    val qualificationLicensePicKey: String?,
    val qualificationLicenseNum: String?,
    val qualificationLicenseIssueDate: String?,
    val qualificationLicenseValidDateBegin: String?,
    val qualificationLicenseValidDateEnd: String?,
    val qualificationLicenseIssueOrg: String?,
    val qualificationCategory: String?,
    val hasInput: Int,
    val driveLicenseRealName: String?,
    val issueProvinceName: String?,
    val issueProvinceCode: String?,
    val driverLicenseSidePic: String?,//驾驶证副页图片
    val driverLicenseSidePicKey: String?,//驾驶证副页key
    val qualificationLicenseSidePic: String?,//从业资格证副页图片
    val qualificationLicenseSidePicKey: String?,//从业资格证副页key
)
