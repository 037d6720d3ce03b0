/*
 * Receives the capture screen's result and, only on RESULT_OK, passes the path in the
 * "MakeAuthPic" extra to uploadMix together with the affiliation-agreement LiveData.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.utils.result.SimOnActivityResultListener

internal class AffiliationResultListener(private val activity: AuthCarNewActivity) :
    SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Both !! throw if data or the extra is null.
            activity.mAuthCarVM.uploadMix(activity.mAuthCarVM.mUploadBeanAffiliationAgreementLD, data!!.getStringExtra("MakeAuthPic")!!)
        }
    }
}
