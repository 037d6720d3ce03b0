/*
 * Opens MakeAuthPicActivity through SimpResult and uploads the image it returns. Only RESULT_OK
 * leads to an upload, which sends the path from the MakeAuthPic extra to the mUploadBean11LD
 * target; any other result code is ignored.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent

import com.valmelio.driver.utils.result.SimOnActivityResultListener
import com.valmelio.driver.utils.result.SimpResult

internal class DrivingLicenseCameraAction(private val activity: AuthCarNewActivity) : (() -> Unit) {
    override fun invoke() {
        SimpResult.getInstance()
                .startActivityForResult(activity, Intent(activity, MakeAuthPicActivity::class.java).apply {
                    // The value 5 is read by MakeAuthPicActivity. DrivingLicenseInspectionCameraAction
                    // passes 7 and TransportCameraAction passes 6.
                    putExtra("type", 5)
                }, object : SimOnActivityResultListener {
                    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // Both !! operators make a null data Intent or a missing MakeAuthPic
                            // extra throw NullPointerException here.
                            activity.mAuthCarVM.upload(activity.mAuthCarVM.mUploadBean11LD, data!!.getStringExtra("MakeAuthPic")!!)
                        }
                    }
                })
    }
}
