package com.galnevex.businesssdk.fragment.bridge

import com.galnevex.businesssdk.utils.Logger

/** Logs a bridge failure and starts the message the caller answers with. */
object BridgeErrorLogger {
    @JvmStatic
    fun logError(tag: String, logMessage: String, e: Throwable, prefix: String): StringBuilder {
        Logger.e(tag, logMessage, e)
        return StringBuilder(prefix)
    }
}
