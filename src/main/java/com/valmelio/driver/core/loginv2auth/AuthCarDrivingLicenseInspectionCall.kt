/*
 * Stores a successful upload's url in pic1Path1 and leaves it unchanged when the url is null or
 * empty. Loading shows while the request runs and hides on success or failure; a failure also
 * toasts the error message.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

/**
 * pic1Path1 图片上传结果
 */
class AuthCarDrivingLicenseInspectionCall(private val activity: AuthCarNewActivity) : RemoteDataCall<UploadBean> {
    override fun successCall(data: UploadBean) {
        activity.dismissLoading()
        if (!data.url.isNullOrEmpty()) {
            activity.mAuthCarVM.pic1Path1.value = data.url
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
