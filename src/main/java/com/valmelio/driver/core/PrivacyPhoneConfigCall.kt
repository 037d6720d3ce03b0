/*
 * Applies a comma-separated privacy-phone config: the first field sets whether the dialog may
 * show, and the second sets showMaxTime.
 */
package com.valmelio.driver.core

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.utils.PrivacyPhoneResultUtils

class PrivacyPhoneConfigCall : RemoteDataCall<UserConfig> {
    override fun successCall(data: UserConfig?) {
        data?.apply {
            // A value without a comma is ignored entirely, so "0" changes nothing, while "0,3"
            // enables the dialog with 3.
            if (this.value.contains(",")) {
                val strs = this.value.split(",")
                if (strs.isNotEmpty()) {
                    PrivacyPhoneResultUtils.getInstance().canShowDialog = strs[0] == "0"
                }
                if (strs.size >= 2) {
                    PrivacyPhoneResultUtils.getInstance().showMaxTime = strs[1].toInt()
                }
            }
        }
    }
}
