/*
 * Holds the settings an app passes to the business SDK: app id, notification, web view, media
 * session and per-module options, plus three mutable fields kept outside the constructor. Callers
 * either fill a Builder through chained setters and then call build, or take createDefault for
 * preset values. build checks the app id, snapshots the module map and copies the three body
 * fields onto the new instance. A built config's constructor values are read-only, but its three
 * body fields can still be changed afterwards.
 */
package com.galnevex.businesssdk.config

import android.content.Context
import android.view.Gravity

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor properties, so
 * copy() resets the three body fields below to their initial values.
 */
data class BusinessSdkConfig(
    val appId: String,
    val debugMode: Boolean = false,
    val enableNotification: Boolean = false,
    val notificationIconResId: Int? = null,
    @Transient val notificationClickActivity: Class<*>? = null,
    val useX5WebView: Boolean = true,
    val webViewUrl: String = "",
    val useMediaSession: Boolean = true,
    val moduleConfigs: Map<String, ModuleConfig> = emptyMap(),
    val thirdPartyUserId: String? = null,
    val thirdPartyCtei: String? = null
) {
    /**
     * Nullable so it can stay unset; build copies the builder's value here, which is null unless
     * setAllowNativePlayback was called.
     */
    var allowNativePlayback: Boolean? = null

    var paymentType: Int = 0

    /**
     * 悬浮界面默认停靠位置（默认左侧）
     * 对应 Gravity 常量，如 Gravity.START
     */
    var floatingPlayerDefaultGravity: Int = Gravity.START

    /**
     * Its defaults match the constructor's except enableNotification, which is true here and false
     * on the constructor, so a config built without calling setEnableNotification has
     * notifications on.
     */
    class Builder {
        /**
         * Starts empty, so build throws unless setAppId supplied a non-blank id.
         */
        private var appId: String = ""
        private var debugMode: Boolean = false
        private var enableNotification: Boolean = true
        private var notificationIconResId: Int? = null
        private var notificationClickActivity: Class<*>? = null
        private var useX5WebView: Boolean = true
        private var webViewUrl: String = ""
        private var useMediaSession: Boolean = true
        private var thirdPartyUserId: String? = null
        private var thirdPartyCtei: String? = null
        private var allowNativePlayback: Boolean? = null

        private var paymentType: Int = 0
        private var floatingPlayerDefaultGravity: Int = Gravity.START
        
        /**
         * Keyed by module name, so each name holds at most one ModuleConfig.
         */
        private val moduleConfigs = mutableMapOf<String, ModuleConfig>()

        fun setAppId(appId: String) = apply {
            this.appId = appId
        }

        fun setDebugMode(debugMode: Boolean) = apply {
            this.debugMode = debugMode
        }

        fun setEnableNotification(enableNotification: Boolean) = apply {
            this.enableNotification = enableNotification
        }

        fun setNotificationIconResId(iconResId: Int?) = apply {
            this.notificationIconResId = iconResId
        }

        fun setNotificationClickActivity(activityClass: Class<*>?) = apply {
            this.notificationClickActivity = activityClass
        }

        fun setUseX5WebView(useX5WebView: Boolean) = apply {
            this.useX5WebView = useX5WebView
        }

        fun setWebViewUrl(webViewUrl: String) = apply {
            this.webViewUrl = webViewUrl
        }

        fun setUseMediaSession(useMediaSession: Boolean) = apply {
            this.useMediaSession = useMediaSession
        }

        fun setThirdPartyUserId(userId: String?) = apply {
            this.thirdPartyUserId = userId
        }

        fun setThirdPartyCtei(ctei: String?) = apply {
            this.thirdPartyCtei = ctei
        }

        fun setAllowNativePlayback(allow: Boolean?) = apply {
            this.allowNativePlayback = allow
        }

        fun setPaymentType(paymentType: Int) = apply {
            this.paymentType = paymentType
        }

        fun setFloatingPlayerDefaultGravity(gravity: Int) = apply {
            this.floatingPlayerDefaultGravity = gravity
        }

        /**
         * Calling this twice with the same name replaces the earlier entry; for example, adding
         * "player" with enabled true and then false leaves only the disabled one.
         */
        fun addModuleConfig(moduleName: String, enabled: Boolean = true, options: Map<String, Any> = emptyMap()) = apply {
            moduleConfigs[moduleName] = ModuleConfig(moduleName, enabled, options)
        }

        /**
         * Removing a name that was never added leaves the map unchanged.
         */
        fun removeModuleConfig(moduleName: String) = apply {
            moduleConfigs.remove(moduleName)
        }

        fun build(): BusinessSdkConfig {
            // Throws IllegalArgumentException for "" and for whitespace-only ids such as "  ".
            require(appId.isNotBlank()) { "appId cannot be empty" }
            
            // toMap makes a new read-only map, so later addModuleConfig or removeModuleConfig
            // calls on this builder do not change configs it already built.
            return BusinessSdkConfig(
                appId = appId,
                debugMode = debugMode,
                enableNotification = enableNotification,
                notificationIconResId = notificationIconResId,
                notificationClickActivity = notificationClickActivity,
                useX5WebView = useX5WebView,
                webViewUrl = webViewUrl,
                useMediaSession = useMediaSession,
                moduleConfigs = moduleConfigs.toMap(),
                thirdPartyUserId = thirdPartyUserId,
                thirdPartyCtei = thirdPartyCtei
            ).apply {
                // These fields are not constructor parameters, so they can only be set on the
                // instance after it is created.
                this.allowNativePlayback = this@Builder.allowNativePlayback
                this.paymentType = this@Builder.paymentType
                this.floatingPlayerDefaultGravity = this@Builder.floatingPlayerDefaultGravity
            }
        }
    }

    companion object {
        /**
         * Uses the app's package name as appId and turns on three modules: core, player and
         * webview.
         */
        fun createDefault(context: Context): BusinessSdkConfig {
            return BusinessSdkConfig(
                appId = context.packageName,
                debugMode = false,
                enableNotification = true,
                useX5WebView = true,
                useMediaSession = true,
                moduleConfigs = mapOf(
                    "core" to ModuleConfig("core", true, emptyMap()),
                    "player" to ModuleConfig("player", true, mapOf(
                        "useExoPlayer" to true,
                        "enableCache" to true
                    )),
                    "webview" to ModuleConfig("webview", true, mapOf(
                        "useX5" to true
                    ))
                )
            ).apply {
                // These match the property initialisers; floatingPlayerDefaultGravity is not set
                // here and stays Gravity.START.
                allowNativePlayback = null
                paymentType = 0
            }
        }
    }
}
