/*
 * Uploads an image and sends the first returned URL to the license plate recognition request.
 * LicensePlateResultListener routes that result back to the activity. Loading is shown during the
 * upload and cleared either way.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.GlobalNetRequestUtils

class UploadUnrecognitionImageCall(private val activity: OrderCarChangeActivity) : TosRemoteDataCall<List<UploadBean>>() {

    override fun successCall(data: List<UploadBean>) {
        activity.dismissLoading()
        // With no returned record, the method returns quietly after loading is dismissed, and no
        // recognition request is made.
        val imageUrl = (data.firstOrNull() ?: return).url
        val params = mutableMapOf<String, Any>()
        params["imageUrl"] = imageUrl

        GlobalNetRequestUtils.licensePlate(activity, imageUrl, LicensePlateResultListener(activity))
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
