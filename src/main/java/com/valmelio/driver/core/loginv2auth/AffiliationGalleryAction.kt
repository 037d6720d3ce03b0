/*
 * Opens the picture selector (arguments 1, 1) under request code 33; nothing here reads its
 * result.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.utils.UtilsBusiness

internal class AffiliationGalleryAction(private val activity: AuthCarNewActivity) : () -> Unit {
    override fun invoke() {
        UtilsBusiness.PictureSelector(
            activity, 1, 1
        ).forResult(33)
    }
}
