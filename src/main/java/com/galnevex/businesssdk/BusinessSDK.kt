/*
 * Holds the single SDK instance that the host creates with init, and the entry points it uses
 * afterwards. init stores the application context and pushes the config into the player settings,
 * payment, third-party params and scheme managers. It then starts loading module configs, creates
 * the instance and registers its audio and business services, the mini player and the
 * floating-player provider. Most instance members look up singletons from the application on each
 * call; the only mutable state of the instance is the VipTicketProvider. The companion's context
 * and instance throw IllegalStateException until init has set them.
 */
package com.galnevex.businesssdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.galnevex.businesssdk.ad.AdModuleHelper
import com.galnevex.businesssdk.ai.AIModuleHelper
import com.galnevex.businesssdk.config.BusinessSdkConfig
import com.galnevex.businesssdk.config.ConfigManager
import com.galnevex.businesssdk.db.DatabaseManager
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.LoginManager
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.module.ServiceLocator
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.player.util.PlayerSetting
import com.galnevex.businesssdk.service.AudioService
import com.galnevex.businesssdk.service.BusinessService
import com.galnevex.businesssdk.service.BusinessServiceManager
import com.galnevex.businesssdk.service.ExternalSchemeManager
import com.galnevex.businesssdk.service.FloatingPlayerManager
import com.galnevex.businesssdk.service.FloatingPlayerProviderRegistry
import com.galnevex.businesssdk.service.PaymentManager
import com.galnevex.businesssdk.service.ThirdPartyParamsManager
import com.galnevex.businesssdk.trace.TraceManager
import com.galnevex.businesssdk.utils.ChannelUtil
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.view.mini.XMMiniPlayerProvider
import com.galnevex.businesssdk.view.mini.XMMiniPlayerView
import com.galnevex.businesssdk.webview.IWebView
import com.galnevex.businesssdk.webview.WebViewManager
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import com.galnevex.businesssdk.webview.bridge.notifyEvent

/**
 * Entry of the embedded audio SDK: initialised once by the host with its config, then hands out the
 * audio and business services, the player, the web-view manager and the floating mini player.
 */
class BusinessSDK private constructor(
    private val application: Application,
    val config: BusinessSdkConfig,
    private val configManager: ConfigManager
) {
    /**
     * Resolved once at construction; audioService and getBusinessService read from it on every
     * call.
     */
    private val serviceManager = BusinessServiceManager.getInstance(application)
    private var provider: VipTicketProvider? = null

    /**
     * Read from ChannelUtil on each access, not cached.
     */
    val channelId: String
        get() = ChannelUtil.getChannelId()

    /**
     * The JvmName renames keep the property getters from clashing on the JVM with the explicit
     * get...() functions of the same name; Java callers use those functions.
     */
    @get:JvmName("playerManagerValue")
    val playerManager: FxPlayerManager
        get() = FxPlayerManager.getInstance(application)

    fun getPlayerManager(): FxPlayerManager = playerManager

    @get:JvmName("audioServiceValue")
    val audioService: AudioService
        get() = serviceManager.audioService

    fun getAudioService(): AudioService = audioService

    fun getBusinessService(): BusinessService = serviceManager.businessService

    val webViewManager: WebViewManager
        get() = WebViewManager.getInstance(application)

    val databaseManager: DatabaseManager
        get() = DatabaseManager.getInstance()

    internal fun getConfigManager(): ConfigManager = configManager

    @get:JvmName("vipTicketProviderValue")
    val vipTicketProvider: VipTicketProvider?
        get() = provider

    fun getVipTicketProvider(): VipTicketProvider? = provider

    /**
     * Replaces any earlier provider. Passing null makes ensureLoginWithThirdPartyAuth fail with
     * INVALID_TICKET until another provider is set.
     */
    fun setVipTicketProvider(provider: VipTicketProvider?) {
        this.provider = provider
    }

    /** The activity the mini player is attached to, if any. */
    val playerViewCurrentActivity: Activity?
        get() = XMMiniPlayerView.getInstance(application).currentActivity

    /**
     * Show and hide make the same request call, differing only in the flag.
     */
    fun showFloatingPlayer(activity: Activity): Boolean = FloatingPlayerManager.requestShowFloatingPlayer(activity, true)

    fun hideFloatingPlayer(activity: Activity): Boolean = FloatingPlayerManager.requestShowFloatingPlayer(activity, false)

    fun isFloatingPlayerVisible(activity: Activity): Boolean = FloatingPlayerManager.isFloatingPlayerVisible(activity)

    fun setOnMiniPlayerViewClickListener(listener: XMMiniPlayerView.OnMiniPlayerViewClickListener) {
        XMMiniPlayerView.getInstance(application).setOnExpandViewClickListener(listener)
    }

    /** Activities (class names) over which the mini player is not shown. */
    fun setDisAllowedActivities(activities: Set<String>) {
        XMMiniPlayerView.getInstance(application).setDisAllowedActivities(activities)
    }

    /**
     * Only a BusinessWebView goes through WebViewManager. Any other IWebView loads the configured
     * web-view URL directly, and the result is then always true.
     */
    fun loadDefaultUrl(webView: IWebView): Boolean =
        if (webView is com.galnevex.businesssdk.webview.BusinessWebView) webViewManager.loadDefaultUrl(webView)
        else { webView.loadUrl(configManager.getWebViewUrl()); true }

    /** The SDK page that plays the given track (or the player page when none is given). */
    fun buildDefaultPlayerUrl(playable: Playable?): String {
        // Starts from the configured web-view URL and adds page=player. With albumId "12" and id
        // "34" the URL ends in page=player&albumId=12&trackId=34; a null or empty id is left out.
        val builder = Uri.parse(configManager.getWebViewUrl()).buildUpon().appendQueryParameter("page", "player")
        playable?.albumId?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter("albumId", it) }
        playable?.id?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter("trackId", it) }
        return builder.build().toString()
    }

    /** Tells the SDK page in [webView] that the floating player's cover was tapped. */
    fun notifyH5FloatingPlayerClick(webView: IWebView, playable: Playable?) {
        // The playable may be null, and it is passed on as given.
        webView.notifyEvent("onFloatingPlayerClick", "AudioModule", playable)
    }

    /**
     * Makes sure the SDK account is signed in: at once when it is, else with the third-party
     * device info the host's VipTicketProvider gives.
     */
    fun ensureLoginWithThirdPartyAuth(callback: ExternalLoginCallback) {
        // An account that is already signed in gets an answer at once with its current status, and
        // the provider is not asked.
        if (UserManager.getInstance().isLogin()) {
            callback.onLoginSuccess(LoginManager.checkLoginStatus())
            return
        }
        // Copied to a local so that the null check and the call below see the same provider.
        val ticketProvider = provider
        if (ticketProvider == null) {
            callback.onLoginFailed("VipTicketProvider未设置", ExternalLoginError.INVALID_TICKET)
            return
        }
        // The result comes later through the forwarder, which wraps this same callback.
        ticketProvider.getThirdDeviceInfo(ThirdDeviceInfoForwarder(callback))
    }

    companion object {
        private const val TAG = "BusinessSDK"

        /**
         * Volatile, so a thread reading instance after init sees the created object.
         */
        @Volatile
        private var sdk: BusinessSDK? = null
        private var appContext: Context? = null
        /**
         * Bound to the main looper, so work posted to it runs on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Never null: setCurrentListenPackageId stores an empty string when given null.
         */
        @Volatile
        private var currentListenPackageId: String = ""

        @get:JvmName("contextValue")
        val context: Context
            get() = appContext ?: throw IllegalStateException("BusinessSDK未初始化")

        @JvmStatic
        fun getContext(): Context = context

        @get:JvmName("instanceValue")
        val instance: BusinessSDK
            get() = sdk ?: throw IllegalStateException("BusinessSDK未初始化，请先调用init")

        @JvmStatic
        fun getInstance(): BusinessSDK = instance

        @get:JvmName("isInitializedValue")
        val isInitialized: Boolean
            get() = sdk != null

        @JvmStatic
        fun isInitialized(): Boolean = isInitialized

        @JvmStatic
        fun getHandler(): Handler = mainHandler

        /** The listen package now playing, for progress reports. */
        @JvmStatic
        fun setCurrentListenPackageId(listenPackageId: String?, albumId: String?) {
            currentListenPackageId = listenPackageId ?: ""
            Logger.d(TAG, "current listen package: $currentListenPackageId, album=$albumId")
        }

        /** Initialises the SDK once; [callback] hears whether it is ready. */
        @JvmStatic
        fun init(application: Application, config: BusinessSdkConfig, callback: ((Boolean) -> Unit)? = null) {
            // A second init after a successful one only answers true; the new config is not
            // applied.
            if (sdk != null) {
                callback?.invoke(true)
                return
            }
            // Set before the try, so context stays readable even if init fails later; the catch
            // resets only sdk.
            appContext = application.applicationContext
            Logger.setModeDevelopers(config.debugMode)
            try {
                val configManager = ConfigManager.getInstance(application, config)
                // Registers the three modules this build provides.
                listOf("core", "player", "webview").forEach { configManager.registerAvailableModule(it) }
                PlayerSetting.setShowNotification(config.enableNotification)
                PlayerSetting.setNotificationIconResId(config.notificationIconResId)
                PlayerSetting.setNotificationClickActivity(config.notificationClickActivity)
                PlayerSetting.setUseMediaSession(config.useMediaSession)
                // When the config gives no value, the gate's current setting is left unchanged.
                config.allowNativePlayback?.let { NativePlaybackGate.setAllowNativePlayback(it) }
                PaymentManager.syncFromSdkConfig(config.paymentType)
                ThirdPartyParamsManager.initialize(application, config.thirdPartyUserId, config.thirdPartyCtei)
                ExternalSchemeManager.initialize(application)
                // init does not wait for this load; its lambda only logs a failed load.
                configManager.initialize(config.moduleConfigs) { loaded ->
                    if (!loaded) Logger.w(TAG, "config not loaded, defaults apply")
                }
                // sdk is set before the services, the mini player and the provider are set up, so
                // instance is already readable during the steps that follow.
                val created = BusinessSDK(application, config, configManager)
                sdk = created
                ServiceLocator.register(AudioService::class.java, created.audioService)
                ServiceLocator.register(BusinessService::class.java, created.getBusinessService())
                XMMiniPlayerView.init(application)
                XMMiniPlayerView.syncFromSdkConfig(config.floatingPlayerDefaultGravity)
                FloatingPlayerProviderRegistry.registerProviderFactory { XMMiniPlayerProvider() }
                FloatingPlayerProviderRegistry.createAndRegisterProvider(application)
                AdModuleHelper.initAdModule()
                AIModuleHelper.initAIModule()
                // Caught separately, so a failure to start tracing does not fail the whole init.
                try {
                    TraceManager.initialize(application)
                } catch (e: Exception) {
                    Logger.w(TAG, "trace not started: ${e.message}")
                }
                Logger.d(TAG, "BusinessSDK initialized: appId=${config.appId}")
                callback?.invoke(true)
            } catch (e: Exception) {
                Logger.e(TAG, "BusinessSDK init failed", e)
                sdk = null
                callback?.invoke(false)
            }
        }
    }
}
