/*
 * Maps a bottom photo dialog choice to an action: 0 passes TransportCameraAction and 1 passes
 * TransportGalleryAction to the activity's checkPermissionResult.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog

/**
 * 0：拍照，1：相册
 */
class TransportPhotoChooseListener(private val activity: AuthCarNewActivity, owner: AuthCarNewActivity)
    : BottomPhotoChooseDialog.OnItemChooseListener {
    override fun onItemChoose(position: Int) {
        // Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> activity.checkPermissionResult(TransportCameraAction(activity))
            1 -> activity.checkPermissionResult(TransportGalleryAction(activity))
        }
    }
}
