/*
 * Turns a failed cache-size lookup into a normal success reply for the Flutter caller.
 */
package com.valmelio.driver.flutter

import io.flutter.plugin.common.MethodChannel

internal class CacheSizeErrorCallback(
    private val result: MethodChannel.Result,
    private val appVersion: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Errors are reported as a fixed zero size, never as a channel error.
        map["cacheSizeStr"] = "0.0MB"
        map["appVersion"] = appVersion
        result.success(map)
    }
}
