/*
 * Handles the driving license image upload: a non-empty url is stored in picPath1,
 * drivingLicensePicEdit is incremented and the same UploadBean is passed to requestOCR. A null or
 * empty url only hides loading; a failure hides loading and toasts the message.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

/**
 * 行驶证图片上传结果，成功后发起 OCR
 */
class AuthCarDrivingLicenseCall(private val activity: AuthCarNewActivity) : RemoteDataCall<UploadBean> {
    override fun successCall(data: UploadBean) {
        activity.dismissLoading()
        if (!data.url.isNullOrEmpty()) {
            activity.mAuthCarVM.picPath1.value = data.url
            // Example: starting from 0, the first successful upload makes it 1, so OCR is
            // requested.
            activity.mAuthCarVM.drivingLicensePicEdit += 1
            if (activity.mAuthCarVM.drivingLicensePicEdit > 0) {
                activity.mAuthCarVM.requestOCR(data)
            }
        }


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
