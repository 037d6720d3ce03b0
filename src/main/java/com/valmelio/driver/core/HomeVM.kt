/*
 * Holds the home screen's remote requests: splash advertising content, the common-function
 * settings and banner-click reporting. Each public method passes viewModelScope, one of the three
 * public LiveData fields and a lambda calling the matching HomeDepository method to the base
 * class's fullRemoteByScope. The fields are what the UI observes, so each request type has its own
 * channel.
 */
package com.valmelio.driver.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.marketing.MarketingRepository
import com.valmelio.driver.data.entity.AdvertisingContent
import com.valmelio.driver.data.entity.SettingConfigEntity

/**
 * Description:首页相关ViewModel
 */
class HomeVM : JBaseViewModel() {

    private val marketingRepository: MarketingRepository by lazy { MarketingRepository() }
    /**
     * Created on the first request rather than with the ViewModel; all three request methods share
     * this one instance.
     */
    private val homeDepository: HomeDepository by lazy { HomeDepository() }

    val advertisingContent = MutableLiveData<RemoteData<AdvertisingContent>>()
    val normalSettingConfigResult = MutableLiveData<RemoteData<SettingConfigEntity>>()
    /**
     * Typed Any because the banner-click call's payload is not read as a particular entity.
     */
    val noClearResult = MutableLiveData<RemoteData<Any>>()

    /**
     * 获取启动页相关内容
     */
    fun requestAdvertisingContent(splashScreenCode: String?) {
        fullRemoteByScope(
            viewModelScope,
            advertisingContent
        ) { homeDepository.requestAdvertisingContent(splashScreenCode) }
    }

    /**
     * 获取常用功能数据
     */
    fun normalSettingConfig() {
        fullRemoteByScope(
            viewModelScope,
            normalSettingConfigResult
        ) { homeDepository.normalSettingConfig() }
    }

    /**
     * 首页广告点击
     */
    fun getBannerClick(code: String) {
        // The banner code is passed through unchanged, and its result lands in noClearResult.
        fullRemoteByScope(
            viewModelScope,
            noClearResult
        ) { homeDepository.getBannerClick(code) }
    }

}
