/*
 * Handles the transport image upload: a non-empty url goes into picPath2 and increments
 * transportPicEdit, with no OCR request, unlike AuthCarDrivingLicenseCall. A null or empty url
 * changes nothing but hiding loading; a failure hides loading and toasts the message.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

/**
 * 运输证图片上传结果
 */
class AuthCarTransportCall(private val activity: AuthCarNewActivity) : RemoteDataCall<UploadBean> {
    override fun successCall(data: UploadBean) {
        activity.dismissLoading()
        if (!data.url.isNullOrEmpty()) {
            activity.mAuthCarVM.picPath2.value = data.url
            activity.mAuthCarVM.transportPicEdit += 1
            if (activity.mAuthCarVM.transportPicEdit > 0) {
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
