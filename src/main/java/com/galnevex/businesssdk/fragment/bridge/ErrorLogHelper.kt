package com.galnevex.businesssdk.fragment.bridge

/** Logs a failure of an audio operation and starts the message the caller answers with. */
object ErrorLogHelper {
    @JvmStatic
    fun formatError(tag: String, logMessage: String, e: Throwable, prefix: String): StringBuilder =
        BridgeErrorLogger.logError(tag, logMessage, e, prefix)
}
