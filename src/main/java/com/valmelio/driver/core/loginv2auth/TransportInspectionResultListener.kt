/*
 * On RESULT_OK, uploads the capture screen's "MakeAuthPic" path through upload with
 * mUploadBean22LD, not uploadMix; other result codes are ignored.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.utils.result.SimOnActivityResultListener

internal class TransportInspectionResultListener(private val activity: AuthCarNewActivity) :
    SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            activity.mAuthCarVM.upload(activity.mAuthCarVM.mUploadBean22LD, data!!.getStringExtra("MakeAuthPic")!!)
        }
    }
}
