/*
 * Holds the gateway header names and the default client code, and chooses a salt from the base URL
 * and a client code from an ApiCode.
 */
package com.valmelio.driver.data.api

import com.pelvolix.commonlibrary.utils.StringUtils

object GatewayRequestConfig {

    const val HEADER_API_CODE = "X-Api-Code"
    const val HEADER_CLIENT_CODE = "X-Client-Code"
    const val HEADER_TIMESTAMP = "X-Timestamp"
    const val HEADER_NONCE = "X-Nonce"
    const val HEADER_SIGN = "X-Sign"

    const val DEFAULT_CLIENT_CODE = "DRIVER_APP"
    const val DEFAULT_SALT = "YOUR_DEFAULT_SALT"

    private const val PRODUCTION_BASE_URL = "https://gateway.example"
    private const val PRODUCTION_SALT = "YOUR_PRODUCTION_SALT"

    @JvmStatic
    fun getSalt(baseUrl: String): String {
        // Prefix match, so any URL that starts with the production base URL, longer paths
        // included, gets the production salt, and every other URL gets the default salt.
        return if (baseUrl.startsWith(PRODUCTION_BASE_URL)) PRODUCTION_SALT else DEFAULT_SALT
    }

    @JvmStatic
    fun resolveClientCode(apiCode: ApiCode?): String {
        // A null apiCode or an empty clientCode() falls back to DEFAULT_CLIENT_CODE.
        return if (apiCode != null && !StringUtils.isEmpty(apiCode.clientCode())) {
            apiCode.clientCode()
        } else {
            DEFAULT_CLIENT_CODE
        }
    }
}
