package com.valmelio.driver.data.api

import com.valmelio.driver.App
import com.valmelio.driver.utils.SharedPreferencesUtils

/**
 * The server addresses. The base URL is the app's switch, kept in the "httpUrl" preference of the
 * "fileurl" file that Flutter's "switch_url" writes and its pages read (tests point it at the local
 * server stand-in); NetManager builds its Retrofit anew when it changes.
 */
object ApiConfig {
    private const val DEFAULT_BASE_URL = "https://gateway.example/"
    /** The H5 pages are served under "h5/" of the base URL (so the switch moves them along). */
    private val APP_H5_HOST: String get() = getBaseUrl() + "h5/"
    private val HUI_H5_URL: String get() = getBaseUrl() + "h5/hui"
    private val H5_URL: String get() = getBaseUrl() + "h5/activity"

    private fun preferences() = SharedPreferencesUtils(App.getInstance(), "fileurl")

    /** A missing trailing "/" is added, as Retrofit needs it; blank reads as null. */
    private fun normalised(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val trimmed = url.trim()
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }

    /** The H5 host of the activity pages (ends with "/"). */
    val webViewUrl: String get() = APP_H5_HOST

    @JvmStatic
    fun getBaseUrl(): String =
        normalised(preferences().getSharedPreference("httpUrl", "").toString()) ?: DEFAULT_BASE_URL

    /**
     * Empty values are ignored; a missing trailing "/" is added, as Retrofit needs it.
     */
    @JvmStatic
    fun setBaseUrl(url: String?) {
        preferences().put("httpUrl", normalised(url) ?: return)
    }

    @JvmStatic
    fun getAPPH5Host(): String = APP_H5_HOST

    @JvmStatic
    fun getHuiH5Url(): String = HUI_H5_URL

    @JvmStatic
    fun getH5Url(): String = H5_URL

    @JvmStatic
    fun getComplaintAgreementUrl(): String = APP_H5_HOST + "#/doc/complaintRule"

    @JvmStatic
    fun getProtocolDetailNewUrl(): String = APP_H5_HOST + "#/doc/transportProtocol"

    @JvmStatic
    fun getTransportAgreementUrl2(): String = APP_H5_HOST + "#/doc/cargoTransportProtocol"

    /** The trust-service agreement; [isService] picks the service text over the privacy text. */
    @JvmStatic
    fun getSKTrustlUrl(isService: Boolean): String =
        APP_H5_HOST + if (isService) "#/doc/trustService" else "#/doc/trustPrivacy"

    @JvmStatic
    fun getSignReturnOrderUrl(): String = APP_H5_HOST + "#/signReturn/order"

    @JvmStatic
    fun getSignReturnSupplyUrl(): String = APP_H5_HOST + "#/signReturn/supply"

    @JvmStatic
    fun getXmlyUserAgreementUrl(): String = APP_H5_HOST + "#/doc/xmlyUserAgreement"

    @JvmStatic
    fun getXmlyPrivacyPolicyUrl(): String = APP_H5_HOST + "#/doc/xmlyPrivacyPolicy"

    @JvmStatic
    fun getXmlyThirdPartyCoListUrl(): String = APP_H5_HOST + "#/doc/xmlyThirdPartyList"
}
