/*
 * Handles the two photo options on the vehicle auth screen, both run after the activity's
 * permission check. Option 0 opens MakeAuthPicActivity with type 9. On RESULT_OK, its returned
 * MakeAuthPic string goes to the view model's uploadMix along with mUploadBeanLDMix. Option 1
 * opens a single-image picture selector under request code 32. Any other index does nothing.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.result.SimOnActivityResultListener
import com.valmelio.driver.utils.result.SimpResult

class CarNumberPhotoChooseListener(private val activity: AuthCarNewActivity, extra: AuthCarNewActivity) : BottomPhotoChooseDialog.OnItemChooseListener {
    override fun onItemChoose(index: Int) {
        when (index) {
            0 -> activity.checkPermissionResult {
                SimpResult.getInstance().startActivityForResult(activity, Intent(activity, MakeAuthPicActivity::class.java).apply {
                    putExtra("type", 9)
                }, object : SimOnActivityResultListener {
                    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // Both !! calls throw if the result Intent or its MakeAuthPic extra is
                            // absent.
                            activity.mAuthCarVM.uploadMix(activity.mAuthCarVM.mUploadBeanLDMix, data!!.getStringExtra("MakeAuthPic")!!)
                        }
                    }
                })
            }
            1 -> activity.checkPermissionResult {
                // No result listener is attached here, so request code 32 has to be handled by the
                // activity.
                UtilsBusiness.PictureSelector(activity, 1, 1)
                        .forResult(32)
            }
        }
    }
}
