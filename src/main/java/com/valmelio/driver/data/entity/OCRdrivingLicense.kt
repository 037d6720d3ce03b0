/*
 * Holds driving-license fields read by OCR as mutable strings, so they can be edited after
 * recognition; owner and useCharacter may be null.
 */
package com.valmelio.driver.data.entity

/**
 * hasInput defaults to the string "2" when it is not given, and both dates stay unparsed strings.
 */
data class OCRdrivingLicense(var plateNo: String,//车牌号
                             var vin: String,//车架号
                             var registerDate: String,//初次登记日期
                             var issueDate: String,//发证日期
                             var owner: String? = null,//所有人
                             var useCharacter: String? = null,
                             var hasInput: String = "2")
