/*
 * Copies signing short URLs into the activity: contract type 61 fills signDialogUrl and type 52
 * fills transportationAgreementsDialogUrl. The loading indicator is then dismissed on both success
 * and failure.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.SignStrConfig

class SignStrConfigCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<SignStrConfig> {
    override fun successCall(data: SignStrConfig) {
        data.infos?.forEach {
            // Null or empty short URLs are skipped, and a later entry of the same type overwrites
            // an earlier one.
            if (it.contractType == 61 && !it.shortUrl.isNullOrEmpty()) {
                activity.signDialogUrl = it.shortUrl
            }
            if (it.contractType == 52 && !it.shortUrl.isNullOrEmpty()) {
                activity.transportationAgreementsDialogUrl = it.shortUrl
            }
        }
        activity.dismissLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
    }
}
