/*
 * Launches the capture screen with type 9 and hands its result to MixCompressListener, which
 * compresses the returned image before it is uploaded.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import com.valmelio.driver.utils.result.SimpResult

internal class MixCameraAction(private val activity: AuthCarNewActivity) : () -> Unit {
    override fun invoke() {
        SimpResult.getInstance().startActivityForResult(
            activity,
            Intent(activity, MakeAuthPicActivity::class.java).apply {
                putExtra("type", 9)
            },
            MixCompressListener(activity)
        )
    }
}
