/*
 * Callback for an affiliation agreement upload: it shows the activity's loading indicator while
 * the request runs and hides it on success or failure. Failures show the throwable's message as a
 * toast.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

class AuthCarNewAffiliationCall(private val activity: AuthCarNewActivity) : RemoteDataCall<UploadBean> {
    override fun successCall(data: UploadBean) {//返回的数据
        activity.dismissLoading()
        // A null or empty url leaves picAffiliationAgreement unchanged.
        if (data.url?.isNotEmpty() == true) {
            activity.mAuthCarVM.picAffiliationAgreement.value = data.url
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
