/*
 * Handles a picture upload, with a loading indicator shown while it runs. On success with a
 * non-empty URL, an upload made while isFirstRun is set fills picPathMix. Later uploads are saved
 * as myCarImageUrl and passed to licensePlate in a map under imageUrl. Failures show the
 * throwable's message as a toast.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UploadBean

class AuthCarNewPicUploadCall(private val activity: AuthCarNewActivity) : RemoteDataCall<UploadBean> {
    override fun successCall(data: UploadBean) {//返回的数据
        activity.dismissLoading()
        if (data.url?.isNotEmpty() == true) {
            // Because the flag is cleared here, only one upload goes to picPathMix until something
            // sets isFirstRun again.
            if (activity.isFirstRun) {
                activity.isFirstRun = false
                activity.mAuthCarVM.picPathMix.value = data.url
            } else {
                val map: MutableMap<String, String> = LinkedHashMap()
                activity.myCarImageUrl = data.url!!
                map["imageUrl"] = data.url!!
                activity.mAuthCarVM.licensePlate(map)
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
