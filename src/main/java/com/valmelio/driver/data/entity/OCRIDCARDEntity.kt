/*
 * Holds identity card fields from OCR; every property is a nullable var, so unrecognised values
 * can stay null.
 */
package com.valmelio.driver.data.entity

data class OCRIDCARDEntity(
         var realname:String?,
         var idCardNum:String?,
         var idCardAddress:String?,
         var idCardValidDateBegin:String?,
         var idCardValidDateEnd:String?,
         var gender:Int?,
         var country:String?,
         var nationality:String?,
         var birthDate:String?,
         var issueOrg:String?
)
