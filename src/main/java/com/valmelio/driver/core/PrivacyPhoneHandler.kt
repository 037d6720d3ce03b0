/*
 * Records the privacy number against the current phone, then dials it from whichever activity is
 * on top.
 */
package com.valmelio.driver.core

import com.pelvolix.commonlibrary.utils.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.valmelio.driver.manager.UploadPhoneStateManager

class PrivacyPhoneHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(privacyPhone: String) {
        UploadPhoneStateManager.getInstance().putPrivacyPhone(
                activity.mMainActivityVM.phone, privacyPhone)
        AppUtils.call(ActivityUtils.getTopActivity(), privacyPhone)
    }
}
