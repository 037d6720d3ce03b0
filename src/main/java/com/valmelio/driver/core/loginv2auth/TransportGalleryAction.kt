/*
 * Launches UtilsBusiness.PictureSelector with forResult(254); it registers no result listener.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.utils.UtilsBusiness

internal class TransportGalleryAction(private val activity: AuthCarNewActivity) : (() -> Unit) {
    override fun invoke() {
        UtilsBusiness.PictureSelector(activity, 1, 1).forResult(254)
    }
}
