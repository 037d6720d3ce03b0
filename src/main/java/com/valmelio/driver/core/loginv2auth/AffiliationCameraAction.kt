/*
 * Launches the picture-capture screen with type -1 and hands its result to
 * AffiliationResultListener, which uploads the returned path as the affiliation agreement.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import com.valmelio.driver.utils.result.SimpResult

internal class AffiliationCameraAction(private val activity: AuthCarNewActivity) : () -> Unit {
    override fun invoke() {
        SimpResult.getInstance().startActivityForResult(
            activity,
            Intent(activity, MakeAuthPicActivity::class.java).apply {
                putExtra("type", -1)
            },
            AffiliationResultListener(activity)
        )
    }
}
