/*
 * Holds trace-reporting settings in an immutable data class whose constructor defaults read app
 * identity from BusinessSDK, device details from Build and DeviceIdManager, and the user id from
 * UserManager. A Builder exposes the same fields through chained setters and passes them to the
 * constructor in build(), though several of its starting values differ from the constructor
 * defaults. validate() checks that identity fields are non-blank and that timeouts and retry
 * counts are in range, while the getSafe methods substitute fallbacks for a blank brand or uid.
 */
package com.galnevex.businesssdk.trace.config

import android.os.Build
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.utils.DeviceIdManager
import okhttp3.OkHttpClient

//链路追踪配置
data class TraceConfiguration(
    //AppID
    val appId: Int = DEFAULT_APP_ID,
    val appKey: String = "",
    val deviceName: String = "android",
    val appPackage: String = BusinessSDK.context.packageName,
    val channel: String = BusinessSDK.instance.channelId,
    val version: String = "1.1.12",
    val deviceId: String = DeviceIdManager.getDeviceId(),
    val os: String = Build.VERSION.RELEASE,
    val uid: String = UserManager.getInstance().uid,
    val brand: String = Build.BRAND,
    //OkHttp
    val okHttpClient: OkHttpClient? = null,
    //上传地址
    val uploadUrl: String = DEFAULT_UPLOAD_URL,
    //时间地址
    val timeServiceUrl: String = DEFAULT_TIME_SERVICE_URL,
    //是否启用调试日志
    val enableDebugLog: Boolean = false,
    //是否启用隐私合规
    val enablePrivacyCompliance: Boolean = true,
    //Session超时时间（毫秒）
    val sessionTimeoutMs: Long = DEFAULT_SESSION_TIMEOUT,
    //上传重试次数
    val uploadRetryCount: Int = DEFAULT_RETRY_COUNT,
    //上传超时时间（毫秒）
    val uploadTimeoutMs: Long = DEFAULT_UPLOAD_TIMEOUT
) {

    //获取安全的品牌信息
    fun getSafeBrand(): String {
        // ifBlank also treats whitespace-only text as blank, so a brand of "" or "  " yields
        // "android".
        return brand.ifBlank { "android" }
    }

    //获取安全的用户ID
    fun getSafeUid(): String {
        // A blank or whitespace-only uid becomes "0".
        return uid.ifBlank { "0" }
    }

    //验证配置是否有效
    fun validate(): Boolean {
        // Every condition must hold; channel, os, uid, brand, timeServiceUrl and okHttpClient are
        // not checked. A retry count of 0 passes, while an appId of 0 or a zero or negative
        // timeout fails.
        return appId > 0 &&
                appKey.isNotBlank() &&
                deviceName.isNotBlank() &&
                appPackage.isNotBlank() &&
                version.isNotBlank() &&
                deviceId.isNotBlank() &&
                uploadUrl.isNotBlank() &&
                sessionTimeoutMs > 0 &&
                uploadRetryCount >= 0 &&
                uploadTimeoutMs > 0
    }

    /**
     * Builder fields are initialized when the Builder is created, so the BusinessSDK,
     * DeviceIdManager and UserManager values are read then, not at build().
     */
    class Builder {
        private var appId: Int = DEFAULT_APP_ID
        private var appKey: String = ""
        /**
         * Unlike the constructor default "android", deviceName starts empty here, as do version
         * and uploadUrl, so calling build() without setting them yields a configuration for which
         * validate() returns false.
         */
        private var deviceName: String = ""
        private var appPackage: String = BusinessSDK.context.packageName
        private var channel: String = BusinessSDK.instance.channelId
        private var version: String = ""
        private var deviceId: String = DeviceIdManager.getDeviceId()
        private var os: String = Build.VERSION.RELEASE
        private var uid: String = UserManager.getInstance().uid
        private var brand: String = Build.BRAND
        private var okHttpClient: OkHttpClient? = null
        private var uploadUrl: String = ""
        /**
         * timeServiceUrl also starts empty here rather than at DEFAULT_TIME_SERVICE_URL, and
         * validate() does not check it.
         */
        private var timeServiceUrl: String = ""
        private var enableDebugLog: Boolean = false
        private var enablePrivacyCompliance: Boolean = true
        private var sessionTimeoutMs: Long = DEFAULT_SESSION_TIMEOUT
        private var uploadRetryCount: Int = DEFAULT_RETRY_COUNT
        private var uploadTimeoutMs: Long = DEFAULT_UPLOAD_TIMEOUT

        /**
         * Each setter returns this Builder via apply, so calls can be chained before build().
         */
        fun appId(appId: Int) = apply { this.appId = appId }
        fun appKey(appKey: String) = apply { this.appKey = appKey }
        fun deviceName(deviceName: String) = apply { this.deviceName = deviceName }
        fun appPackage(appPackage: String) = apply { this.appPackage = appPackage }
        fun channel(channel: String) = apply { this.channel = channel }
        fun version(version: String) = apply { this.version = version }
        fun deviceId(deviceId: String) = apply { this.deviceId = deviceId }
        fun os(os: String) = apply { this.os = os }
        fun uid(uid: String) = apply { this.uid = uid }
        fun brand(brand: String) = apply { this.brand = brand }
        /**
         * Only a non-null client can be set; if this is never called, null reaches the
         * configuration.
         */
        fun okHttpClient(client: OkHttpClient) = apply { this.okHttpClient = client }
        fun uploadUrl(url: String) = apply { this.uploadUrl = url }
        fun timeServiceUrl(url: String) = apply { this.timeServiceUrl = url }
        fun enableDebugLog(enable: Boolean) = apply { this.enableDebugLog = enable }
        fun enablePrivacyCompliance(enable: Boolean) =
            apply { this.enablePrivacyCompliance = enable }

        fun sessionTimeoutMs(timeout: Long) = apply { this.sessionTimeoutMs = timeout }
        fun uploadRetryCount(count: Int) = apply { this.uploadRetryCount = count }
        fun uploadTimeoutMs(timeout: Long) = apply { this.uploadTimeoutMs = timeout }

        /**
         * build() copies every field unchanged and does not call validate(), so callers must check
         * the result themselves.
         */
        fun build(): TraceConfiguration {
            return TraceConfiguration(
                appId = appId,
                appKey = appKey,
                deviceName = deviceName,
                appPackage = appPackage,
                channel = channel,
                version = version,
                deviceId = deviceId,
                os = os,
                uid = uid,
                brand = brand,
                okHttpClient = okHttpClient,
                uploadUrl = uploadUrl,
                timeServiceUrl = timeServiceUrl,
                enableDebugLog = enableDebugLog,
                enablePrivacyCompliance = enablePrivacyCompliance,
                sessionTimeoutMs = sessionTimeoutMs,
                uploadRetryCount = uploadRetryCount,
                uploadTimeoutMs = uploadTimeoutMs
            )
        }
    }

    companion object {
        const val DEFAULT_APP_ID = 781
        const val DEFAULT_UPLOAD_URL = "https://trace.example/xrc/rt/v1"
        const val DEFAULT_TIME_SERVICE_URL = "http://trace.example/config/ts/v1/currTime"
        /**
         * 30 * 60 * 1000 = 1,800,000 milliseconds; the L suffix makes the product a Long.
         */
        const val DEFAULT_SESSION_TIMEOUT = 30 * 60 * 1000L // 30分钟
        const val DEFAULT_RETRY_COUNT = 3
        const val DEFAULT_UPLOAD_TIMEOUT = 15000L // 15秒
    }
}
