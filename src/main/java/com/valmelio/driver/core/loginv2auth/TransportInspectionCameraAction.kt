package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import com.valmelio.driver.utils.result.SimpResult

internal class TransportInspectionCameraAction(private val activity: AuthCarNewActivity) : () -> Unit {
    override fun invoke() {
        // Opens the capture screen with type 8; the returned path is uploaded by
        // TransportInspectionResultListener.
        SimpResult.getInstance().startActivityForResult(
            activity,
            Intent(activity, MakeAuthPicActivity::class.java).apply {
                putExtra("type", 8)
            },
            TransportInspectionResultListener(activity)
        )
    }
}
