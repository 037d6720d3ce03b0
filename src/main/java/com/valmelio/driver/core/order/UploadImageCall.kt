/*
 * Drives the upload of one tagged image, showing loading while it runs. On success it pairs the
 * local path with the first returned upload record and shows the image. It also copies the
 * creation time, source and remark from the result intent. On failure it only clears loading after
 * the default handling.
 */
package com.valmelio.driver.core.order

import android.content.Intent
import android.view.View
import com.pelvolix.commonlibrary.image.ImageLoader
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

class UploadImageCall(private val activity: OrderCarChangeActivity, private val path: String, private val dataIntent: Intent) : TosRemoteDataCall<List<UploadBean>>() {

    override fun successCall(data: List<UploadBean>) {
        activity.dismissLoading()

        // first() throws on an empty list, so the upload must return at least one record.
        activity.imgList = Pair(
                path,
                data.first().apply {
                    generatedTime = dataIntent.getStringExtra("createTime")
                    // The source is 11 when the intent has no fileFrom extra.
                    source = dataIntent.getIntExtra("fileFrom", 11)
                })
        ImageLoader.load(activity, path, activity.binding.ivImg)
        activity.binding.ivDelect.visibility = View.VISIBLE
        activity.binding.tvImageHint.visibility = View.INVISIBLE
        // The intent must carry a remark extra, or the non-null assertion throws.
        activity.remark = dataIntent.getStringExtra("remark")!!
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
