package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.BusinessApi
import io.reactivex.rxjava3.core.Single

/** Listen-package (sku) validity. */
object TemplateRepository : Repository<BusinessApi> {
    override val api: BusinessApi
        get() = RetrofitManager.instance(BusinessApi::class.java)

    /** Which of the listen packages the user may play, by package id. */
    fun getSkuItemValid(listenPackageId: String, uid: Long): Single<Map<String, Boolean>> =
        api.getSkuItemValid(listenPackageId, uid).map(SkuItemValidMapper)
}
