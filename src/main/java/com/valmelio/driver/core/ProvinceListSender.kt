/*
 * Forwards the province platform list unchanged to the SDK manager's send.
 */
package com.valmelio.driver.core

import com.valmelio.driver.data.entity.ProvincePlatformInfo
import com.valmelio.driver.manager.ProvincePlatformSDKManager

object ProvinceListSender : (List<ProvincePlatformInfo>) -> Unit {
    override fun invoke(list: List<ProvincePlatformInfo>) {
        ProvincePlatformSDKManager.getInstance().send(list)
    }
}
