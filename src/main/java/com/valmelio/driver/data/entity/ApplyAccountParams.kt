/*
 * Mutable parameter holder whose strings start empty, whose image entries start null and whose
 * sourceType defaults to 5.
 */
package com.valmelio.driver.data.entity

class ApplyAccountParams {
    var phone = ""
    var userName = ""
    var documentId = ""
    var linkedBaseAcctNo = ""
    var ivepImagePath: AccessoryEntity? = null
    var frontImagePath: AccessoryEntity? = null
    var backImagePath: AccessoryEntity? = null
    var sourceType: Int = 5
}
