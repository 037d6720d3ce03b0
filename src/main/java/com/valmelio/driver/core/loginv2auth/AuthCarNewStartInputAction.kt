/*
 * A no-argument action that closes the given AuthTipDialog and then calls startInputData with the
 * stored OCRdrivingLicense.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.data.entity.OCRdrivingLicense

class AuthCarNewStartInputAction(private val authTipDialog: AuthTipDialog,private val activity: AuthCarNewActivity,private val data: OCRdrivingLicense)  : () -> Unit {
    override fun invoke() {
        authTipDialog.dismiss()
        activity.startInputData(data)
    }
}
