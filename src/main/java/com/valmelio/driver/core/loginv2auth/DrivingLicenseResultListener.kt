/*
 * Receives the result of a screen started for a result and, only when the code is RESULT_OK,
 * uploads the returned picture path through the activity's AuthCarVM. Every other result code is
 * dropped without any action.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.utils.result.SimOnActivityResultListener

internal class DrivingLicenseResultListener(private val activity: AuthCarNewActivity) :
    SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            // Same as TransportInspectionResultListener but into mUploadBean1LD; a successful
            // result must carry MakeAuthPic.
            activity.mAuthCarVM.upload(activity.mAuthCarVM.mUploadBean1LD, data!!.getStringExtra("MakeAuthPic")!!)
        }
    }
}
