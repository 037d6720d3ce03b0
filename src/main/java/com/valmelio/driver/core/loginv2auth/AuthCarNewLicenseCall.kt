/*
 * Handles the result of driving-licence recognition. A success is always stored as
 * ocrDriverLicense, but it is applied to the form through setCarMsg only when isMain is true or
 * the plateNo contains 挂. A failure whose ApiException code is FDT_50004 shows an AuthTipDialog in
 * state 7 carrying the server message; its first action only dismisses the dialog.
 */
package com.valmelio.driver.core.loginv2auth

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.OCRdrivingLicense

class AuthCarNewLicenseCall(private val activity: AuthCarNewActivity) :
        RemoteDataCall<OCRdrivingLicense> {

    override fun successCall(data: OCRdrivingLicense) {
        activity.ocrDriverLicense = data
        if (activity.isMain) {
            activity.setCarMsg(data)
        } else {
            if (data.plateNo.contains("挂")) {
                activity.setCarMsg(data)
            }
        }
    }

    override fun loadingCall() {
        super.loadingCall()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // Other throwables, and ApiExceptions with other codes, get only the handling from
        // super.failCall.
        if (throwable is ApiException) {
            if (throwable.code == "FDT_50004") {
                val authTipDialog = AuthTipDialog()
                val aualifAuth = AuthTipDialog.AualifAuth({
                    authTipDialog.dismiss()
                }, { })
                aualifAuth.state = 7
                aualifAuth.stateStr = throwable.msg
                authTipDialog.mAuthTipDialogLayout = aualifAuth
                authTipDialog.show(activity.supportFragmentManager, "")
            }
        }
    }
}
