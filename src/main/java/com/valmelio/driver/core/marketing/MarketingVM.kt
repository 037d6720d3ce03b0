/*
 * Exposes three marketing requests to the UI, each with its own LiveData field. Each request
 * method hands viewModelScope, that field and a block calling the matching MarketingRepository
 * method to fullRemoteByScope, so observers read each request's result from its own field. The
 * repository is created lazily on the first request and then shared by all three.
 */
package com.valmelio.driver.core.marketing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData

class MarketingVM : JBaseViewModel() {


    private val marketingRepository: MarketingRepository by lazy {
        MarketingRepository()
    }

    var markAdCode: MutableLiveData<RemoteData<String>> = MutableLiveData()

    /**
     * Runs the repository's requestSubmitReplenishInfo with the given code and reports through the
     * markAdCode field.
     */
    fun markAdCode(code: String) {

        fullRemoteByScope(viewModelScope, markAdCode) {
            marketingRepository.requestSubmitReplenishInfo(code)
        }

    }

    var behaviorMark: MutableLiveData<RemoteData<String>> = MutableLiveData()

    fun requestBehaviorMark(adCode: String, showCode: String, behaviorCode: String) {

        fullRemoteByScope(viewModelScope, behaviorMark) {
            marketingRepository.requestBehaviorMark(adCode,showCode,behaviorCode)
        }

    }

    var currencyClick: MutableLiveData<RemoteData<String>> = MutableLiveData()

    fun requestCurrencyClick(adCode: String) {

        fullRemoteByScope(viewModelScope, currencyClick) {
            marketingRepository.requestCurrencyClick(adCode)
        }

    }

}
