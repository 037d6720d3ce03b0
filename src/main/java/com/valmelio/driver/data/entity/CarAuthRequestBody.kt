package com.valmelio.driver.data.entity

/**
 * @function : 车辆认证信息接口请求体
 */
data class CarAuthRequestBody(
        val carCode: String?,
        //行驶证正面
        val drivingLicensePic: String,
        val drivingLicensePicKey: String,
        val drivingLicensePicEdit: Int,
        //运营证正面
        val transportPic: String?,
        val transportPicKey: String?,
        val transportPicEdit: Int,
        val carNumber: String,
        val carLength: String,
        val carType: String,
        val color: String,
        val carLoad: String,
        val drivingLicenseValidDate: String,
        val transportCode: String,
        val issueDate: String?,
        val vin: String?,
        val registerDate: String?,
        val owner: String?,
        val useCharacter: String?,
        val hasInput: String,
        //行驶证反面
        val drivingLicenseSidelineReversePic: String?,
        val drivingLicenseSidelineReversePicKey: String?,
        //运输证反面
        val transportSidelineReversePic: String?,
        val transportSidelineReversePicKey: String?,
        val groupPhotoPic: String?,
        val groupPhotoPicKey: String?,
        val carUseType: Int? = null,
        //挂靠协议
        val vehicleAttachmentAgreement: String?,
        val vehicleAttachmentAgreementKey: String?


)
