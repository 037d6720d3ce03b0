/*
 * Replies to the Flutter caller with the measured cache size string and the app version, using the
 * same map keys as CacheSizeErrorCallback.
 */
package com.valmelio.driver.flutter

import io.flutter.plugin.common.MethodChannel

internal class CacheSizeSuccessCallback(
    private val result: MethodChannel.Result,
    private val appVersion: String
) : (String) -> Unit {
    override fun invoke(cacheSize: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["cacheSizeStr"] = cacheSize
        map["appVersion"] = appVersion
        result.success(map)
    }
}
