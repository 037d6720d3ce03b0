package com.valmelio.driver.data.entity

/**
 * 银行卡OCR识别结果
 */
data class CardOcrResult(
    val bankCardNumber: String,  // 卡号
    val bankCardType: String,    // 卡类型
    val bankName: String,        // 银行名称
    val errorCodeFdt: String,    // 错误码
    val errorMsgFdt: String,     // 错误信息
    val fdtLogId: String,        // 日志ID
    val holderName: String,      // 持卡人姓名
    val successFdt: String,      // 成功标识
    val validDate: String        // 有效期
)
