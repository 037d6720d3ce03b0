package com.valmelio.driver.data.entity

/**
 * Vehicle detail record. Each image is stored twice, as a preview address and as a key, in
 * separate fields, so changing one does not change the other. Fields typed String? may be null and
 * need checking before use. All other fields must always be given.
 */
data class CarDetailEntity(
    val carCode: String,// 车辆编码
    val carNumber: String,// 车牌号 string
    val carState: Int,// 车辆状态
    val carStateStr: String,//: 车辆状态描述
    val auditFailReason: String,//: 审核失败原因
    val color: Int,// 颜色
    val colorStr: String,//: 颜色
    val carType: String,// 车辆类型
    val carLength: String,// 车辆长度
    val carLoad: String,// 车辆载重
    val registerDate: String?,// 注册日期
    val issueDate: String?,// 发证日期
    val drivingLicenseValidDateStr: String,// 行驶证有效期
    val drivingLicenseValidExpiredStatus: Int,// 行驶证是否过期
    val transportValidDateStartStr: String,// 道路运输证有效期起始
    val transportValidDateStr: String,// 道路运输证有效期
    val transportValidExpiredStatus: Int,// 道路运输证是否过期
    val drivingLicensePic: String,// 行驶证正本主图预览地址
    val drivingLicensePicKey: String,// 行驶证正本主图 key
    val transportPic: String,// 道路运输证正本主图预览地址
    val transportPicKey: String,// 道路运输证正本主图 key
    val transportCode: String?,// 道路运输证号
    val owner: String?,// 所有人
    val useCharacter: String?,// 使用性质
    val vin: String?,// 车架号
    val drivingLicenseSidelineReversePic: String?,// 行驶证正本副图预览地址
    val drivingLicenseSidelineReversePicKey: String?,// 行驶证正本副图 key
    val transportSidelineReversePic: String?,// 道路运输证正本副图预览地址
    val transportSidelineReversePicKey: String?,// 道路运输证正本副图 key
    val groupPhotoPic: String?,// 车辆合照预览地址
    val groupPhotoPicKey: String?,// 车辆合照 key
    val vehicleAttachmentAgreement: String?,// 车辆挂靠协议预览地址
    val vehicleAttachmentAgreementKey: String?// 车辆挂靠协议 key
)
