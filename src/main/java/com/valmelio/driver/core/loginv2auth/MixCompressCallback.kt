/*
 * Tracks one Luban compression run: shows loading on start and hides it on either outcome. It
 * uploads the compressed file on success, or the original capture path on error.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import java.io.File
import top.zibin.luban.OnNewCompressListener

internal class MixCompressCallback(private val activity: AuthCarNewActivity, private val data: Intent?) :
    OnNewCompressListener {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(source: String?, file: File?) {
        activity.dismissLoading()
        // A null file on success means nothing is uploaded.
        if (file != null) {
            activity.mAuthCarVM.uploadMix(activity.mAuthCarVM.mUploadBeanLDMix, file.path)
        }
    }

    override fun onError(source: String?, e: Throwable?) {
        activity.dismissLoading()
        activity.mAuthCarVM.uploadMix(
            activity.mAuthCarVM.mUploadBeanLDMix,
            data!!.getStringExtra("MakeAuthPic")!!
        )
    }
}
