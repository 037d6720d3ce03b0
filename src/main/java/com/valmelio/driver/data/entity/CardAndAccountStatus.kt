/*
 * Mutable holder of status strings defaulting to empty; only phoneNum also accepts null.
 */
package com.valmelio.driver.data.entity

class CardAndAccountStatus {
    var status: String = ""
    var openStage: String = ""
    var openApplySeqNo: String = ""
    var phoneNum: String? = ""
}
