/*
 * Replaces the shared result-config list with the response.
 */
package com.valmelio.driver.core

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.ResultConfig
import com.valmelio.driver.utils.PrivacyPhoneResultUtils

class ResultConfigCall : RemoteDataCall<MutableList<ResultConfig>> {
    override fun successCall(data: MutableList<ResultConfig>?) {
        data?.apply {
            // Clearing first keeps the list equal to the latest response, while a null response
            // leaves the old entries in place.
            PrivacyPhoneResultUtils.getInstance().resultConfigs.clear()
            PrivacyPhoneResultUtils.getInstance().resultConfigs.addAll(this)
        }
    }
}
