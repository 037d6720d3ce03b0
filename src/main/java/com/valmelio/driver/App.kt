package com.valmelio.driver

import android.app.Application
import android.content.Intent
import com.valmelio.driver.flutter.EngineManage
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.utils.AppExitDetector
import com.valmelio.driver.utils.MMKVUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.cache.BlockCacheJob

/**
 * The application: keeps the state the screens share (position, city, launch intent, whether the
 * main screen is up, deposit-dialog count, customer-service phone) and starts the SDKs. Those that
 * need the user's consent start only once the privacy policy is accepted (privacy_version_1 == "1");
 * otherwise the Flutter policy page calls init_driver_sdk after consent.
 */
class App : Application() {

    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String = ""
    var city: String = ""
    var appVersion: String = ""

    /** How many times the deposit tips dialog may still show (MainActivityVM depositTimes). */
    var depositTimes: Int = 0

    /** Customer-service phone once the main screen has fetched it. */
    @get:JvmName("customerServicePhoneValue")
    var customerServicePhone: String? = null

    private var launchIntent: Intent? = null

    /** The intent that opened SplashActivity, for the OpenInstall wake-up after consent. */
    var tempIntent: Intent?
        @JvmName("getTempIntentValue") get() = launchIntent
        @JvmName("setTempIntentValue") set(value) {
            launchIntent = value
        }

    fun getTempIntent(): Intent? = launchIntent

    fun setTempIntent(intent: Intent?) {
        launchIntent = intent
    }

    private var mainActivityShown = false

    /** Whether MainActivity is open; false once the user is sent to log in again. */
    var isMainActivity: Boolean
        get() = mainActivityShown
        @JvmName("setIsMainActivity") set(value) {
            mainActivityShown = value
        }

    var mainActivity: Boolean
        @JvmName("getMainActivityValue") get() = mainActivityShown
        @JvmName("setMainActivityValue") set(value) {
            mainActivityShown = value
        }

    fun setMainActivity(shown: Boolean) {
        mainActivityShown = shown
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        MMKVUtils.init(this)
        com.blankj.utilcode.util.Utils.init(this) // on a device utilcode's manifest provider does this at start
        BlockCacheJob.initSpCache(this)
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> com.scwang.smart.refresh.header.MaterialHeader(context) }
        AppExitDetector.checkAndReset(this)
        AppExitDetector.installCrashHandler(this)
        AppExitDetector.installExitDetectorLifecycleTracker(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleCallback.getDefaultCall())
        EngineManage.init(this)
        if (SharedPreferencesUtils(this, "privacy").getSharedPreference("privacy_version_1", "2") == "1") {
            SDKInitManager.getInstance().init(this)
        }
    }

    fun getCustomerServicePhone(): String? = customerServicePhone

    /** Records the moment of the last heartbeat as the app's close time (TimerBeatTask). */
    fun saveCloseTime() {
        AppExitDetector.heartbeat(this)
    }

    companion object {
        /** Root that relative image paths from the server (banner share images) are joined to. */
        @JvmField
        var IMAGE_ROOT: String = ""

        /** H5 page that opens a banner link with the user's token (MainSourceFragment). */
        @JvmField
        var bannerItemUrl: String = ""

        @get:JvmName("instanceValue")
        lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
