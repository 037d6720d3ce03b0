/*
 * Launches MakeAuthPicActivity with type 7 through SimpResult and, only on RESULT_OK, uploads the
 * path from the MakeAuthPic extra to mUploadBean11LD.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent

import com.valmelio.driver.utils.result.SimOnActivityResultListener
import com.valmelio.driver.utils.result.SimpResult

internal class DrivingLicenseInspectionCameraAction(private val activity: AuthCarNewActivity) : (() -> Unit) {
    override fun invoke() {
        SimpResult.getInstance()
                .startActivityForResult(activity, Intent(activity, MakeAuthPicActivity::class.java).apply {
                    putExtra("type", 7)
                }, object : SimOnActivityResultListener {
                    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // A null data Intent or a missing MakeAuthPic extra throws
                            // NullPointerException here; canceled or other result codes skip the
                            // upload.
                            activity.mAuthCarVM.upload(activity.mAuthCarVM.mUploadBean11LD, data!!.getStringExtra("MakeAuthPic")!!)
                        }
                    }
                })
    }
}
