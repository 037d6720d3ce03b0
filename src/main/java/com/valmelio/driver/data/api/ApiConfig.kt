package com.valmelio.driver.data.api

/**
 * The server addresses. The base URL is the app's switch (Flutter "switch_url" sets it, tests point
 * it at the local server stand-in); NetManager builds its Retrofit anew when it changes.
 */
object ApiConfig {
    private const val DEFAULT_BASE_URL = "https://gateway.example/"
    /** The H5 pages are served under "h5/" of the base URL (so the switch moves them along). */
    private val APP_H5_HOST: String get() = baseUrl + "h5/"
    private val HUI_H5_URL: String get() = baseUrl + "h5/hui"
    private val H5_URL: String get() = baseUrl + "h5/activity"

    @Volatile
    private var baseUrl: String = DEFAULT_BASE_URL

    /** The H5 host of the activity pages (ends with "/"). */
    val webViewUrl: String get() = APP_H5_HOST

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /**
     * Empty values are ignored; a missing trailing "/" is added, as Retrofit needs it.
     */
    @JvmStatic
    fun setBaseUrl(url: String?) {
        if (url.isNullOrBlank()) return
        val trimmed = url.trim()
        val value = if (trimmed.endsWith("/")) trimmed else "$trimmed/"
        baseUrl = value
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
