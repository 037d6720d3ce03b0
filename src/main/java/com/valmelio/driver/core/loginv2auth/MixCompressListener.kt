/*
 * On a successful capture result, compresses the single returned image with Luban into the app's
 * image directory and lets MixCompressCallback upload it.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.AppConfig
import com.valmelio.driver.utils.result.SimOnActivityResultListener
import top.zibin.luban.Luban

internal class MixCompressListener(private val activity: AuthCarNewActivity) : SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // ignoreBy(1024) skips compression for images under about 1 MB; data is passed along
            // so the callback can fall back to the original path.
            Luban.with(activity)
                .load(

                    mutableListOf<String>(
                        data!!.getStringExtra("MakeAuthPic")!!
                    )
                )
                .ignoreBy(1024)
                .setTargetDir(AppConfig.getImageNewPath())
                .filter(GifFilterPredicate)                      // compress everything except gif
                .setCompressListener(MixCompressCallback(activity, data))
                .launch()
        }
    }
}
