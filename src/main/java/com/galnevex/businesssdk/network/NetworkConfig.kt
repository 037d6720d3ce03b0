package com.galnevex.businesssdk.network

import com.galnevex.businesssdk.utils.ChannelUtil

/** Network settings of the SDK's HTTP client. */
object NetworkConfig {
    enum class LogLevel { NONE, BASIC, HEADERS, BODY }

    object Request {
        /** Server the SDK's API calls go to (ends with "/"); tests point it at the local server stand-in. */
        @JvmStatic
        var baseUrl: String = ChannelUtil.getApiDomain().trimEnd('/') + "/"
        @JvmStatic
        var logEnabled: Boolean = false
        @JvmStatic
        var logLevel: LogLevel = LogLevel.BASIC
        @JvmStatic
        var timeoutSeconds: Long = 15
    }
}
