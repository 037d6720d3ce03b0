/*
 * Opens the picture selector (arguments 1, 1) under request code 25; nothing here reads its
 * result.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.utils.UtilsBusiness

internal class TransportInspectionGalleryAction(private val activity: AuthCarNewActivity) : () -> Unit {
    override fun invoke() {
        UtilsBusiness.PictureSelector(
            activity, 1, 1
        ).forResult(25)
    }
}
