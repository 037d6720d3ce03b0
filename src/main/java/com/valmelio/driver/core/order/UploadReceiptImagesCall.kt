/*
 * Uploads receipt images and shows loading while the call runs. On success it passes the original
 * UploadBean list and the returned URLs to submitArrivalsConfirm. Either outcome clears loading.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

class UploadReceiptImagesCall(
        private val activity: OrderCarChangeActivity,
        private val images: List<UploadBean>
) : TosRemoteDataCall<List<UploadBean>>() {

    override fun successCall(data: List<UploadBean>) {
        activity.dismissLoading()
        // An empty result is shown as an upload failure and stops before confirmation.
        if (data.isEmpty()) {
            activity.showToast("图片上传失败，请重试")
            return
        }

        // The URLs keep the order of the returned records.
        val uploadUrlInfo = data.map {
            it.url
        }
        activity.submitArrivalsConfirm(images, uploadUrlInfo)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        activity.showToast(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
