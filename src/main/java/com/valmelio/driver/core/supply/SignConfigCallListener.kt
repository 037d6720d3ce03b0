/*
 * Reads the signing configuration. Entries of contract type 61 or 52 that need signing set the
 * matching flags and dialog text on the activity and get the supply return URL. They are then sent
 * together to requestGetSignedUrl; if there are none, the loading indicator is dismissed.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo

class SignConfigCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<SignConfig> {
    override fun successCall(data: SignConfig) {
        if (data.infoList != null) {
            val sign = ArrayList<SignConfigInfo>()
            data.infoList?.forEach {
                // errorMsg is cleared once per entry, so an empty list leaves it unchanged.
                activity.errorMsg = ""
                if (it.contractType == 61 && it.needSign) {
                    activity.needSign = true
                    activity.signDialogContent = it.popMsg
                    it.returnUrl = ApiConfig.getSignReturnSupplyUrl()
                    sign.add(it)
                }
                if (it.contractType == 52 && it.needSign) {
                    activity.transportationAgreementsNeedSign = true
                    activity.transportationAgreementsSignDialogContent = it.popMsg
                    it.returnUrl = ApiConfig.getSignReturnSupplyUrl()
                    sign.add(it)
                }
            }
            // For example, [61 needing a signature, 52 not] sends one entry with
            // businessCompanyCode, and the loading indicator stays up on this path.
            if (sign.size > 0) {
                activity.supplyVM.requestGetSignedUrl(sign, data.businessCompanyCode)
            } else {
                activity.dismissLoading()
            }
        } else {
            activity.dismissLoading()
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
    }
}
