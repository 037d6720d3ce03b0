/*
 * Builds a new map on each call: the device id, Build brand, model, manufacturer, OS release and
 * SDK level. Null Build strings become empty strings, and platform is always android.
 */
package com.galnevex.businesssdk.utils

import android.os.Build

/** Device description handed to H5 pages. */
object DeviceUtils {
    @JvmStatic
    fun getDeviceInfo(): Map<String, Any> = mapOf(
        "deviceId" to DeviceIdManager.getDeviceId(),
        "brand" to (Build.BRAND ?: ""),
        "model" to (Build.MODEL ?: ""),
        "manufacturer" to (Build.MANUFACTURER ?: ""),
        "osVersion" to (Build.VERSION.RELEASE ?: ""),
        "sdkInt" to Build.VERSION.SDK_INT,
        "platform" to "android"
    )
}
