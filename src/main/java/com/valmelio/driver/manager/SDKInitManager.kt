/*
 * Performs the app's one-time startup wiring of third-party SDKs and also offers on-demand
 * starters for the short-drama, short-video and audio SDKs. init runs most setup on the caller's
 * thread in a fixed order, then moves OpenCV loading and AppConfig cache cleanup onto a background
 * thread. The short-drama and short-video starters each initialise their own SDK, chain through
 * startBytedanceAds, and call their SDK's start only after the ad SDK reports success, so the
 * caller gets one Boolean. Shared state sits in fields: the stored application read by the private
 * helpers, shanyanSuccess set from a login-SDK callback, and bytedanceAdsStarted, which lets a
 * later starter skip re-initialising the ad SDK. A companion holds the lazily created instance and
 * the hasInit guard.
 */
package com.valmelio.driver.manager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.valmelio.driver.App
import com.valmelio.driver.AppConfig
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.xmly.XmSdkManager
import com.valmelio.driver.honor.HonorFeedbackService
import com.valmelio.driver.service.AppGuardService
import com.valmelio.driver.utils.AppExitDetector
import com.valmelio.driver.utils.HarmonyUtils
import com.valmelio.driver.utils.LocationCheckManager
import com.valmelio.driver.utils.NotificationUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.TrackLogUtils
import com.mob.MobSDK
import com.tbruyelle.rxpermissions2.RxPermissionConfig
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.LinkedHashMap

import org.opencv.OpenCV

/**
 * Because hasInit lives in the companion, a second call to init on this or any other instance
 * returns without doing anything.
 */
class SDKInitManager {


    /**
     * Set by init before any helper runs; the private helpers read it, and UMSDKInit dereferences
     * it with !!, so they must not be called before init stores it.
     */
    private var application: Application? = null

    /**闪验初始化是否成功*/
    var shanyanSuccess = false

    fun init(application: Application) {
        // hasInit is set before any SDK call, so if a later step throws, a repeated init call will
        // not retry the remaining steps.
        if (!hasInit) {
            hasInit = true
            // Must come before the helper calls below, because they take the application from this
            // field rather than from a parameter.
            this.application = application
            UMSDKInit()
            ShanYanSDKInit()

            initPush()

            ProvincePlatformSDKManager.getInstance().init(application)
            permissionsConfig()
            initBugly()
            MobSDK.submitPolicyGrantResult(true, null)
            initX5Sdk()

            //amap 隐私合规
            AMapLocationClient.updatePrivacyShow(application, true, true)
            AMapLocationClient.updatePrivacyAgree(application, true)
            // the served search SDK keeps its own consent (GeocodeSearch below refuses to start without it)
            com.amap.api.services.core.ServiceSettings.updatePrivacyShow(application, true, true)
            com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(application, true)
            // Runs after both AMap privacy calls, because AMap location clients refuse to work
            // until consent has been recorded.
            LocationManager.get().init(application)

            // The track cache is prepared before uploadAppLaunchEvent, which sends its event
            // through the same TrackLogUtils instance.
            TrackLogUtils.getInstance().initTrackCache(application)

            initUploadKill(application)
            HonorFeedbackService.init(application)
            uploadAppLaunchEvent()

            // 轻量级初始化放在子线程，不阻塞主线程启动
            Thread {
                try {
                    // Each helper catches its own exceptions, so an OpenCV failure does not stop
                    // the AppConfig cache cleanup that follows.
                    initOpenCV(application)
                    initAppConfig(application)
                } catch (e: Exception) {
                    Log.e("SDKInitManager", "子线程SDK初始化失败: ${e.message}")
                }
            }.start()
        }
    }


    private fun initAppConfig(application: Application) {
        try {
            // Any failure in the cache check is logged and swallowed, so startup carries on.
            AppConfig.checkCacheAndDelete(application)
        } catch (e: Exception) {
            Log.e("SDKInitManager", "AppConfig缓存清理失败: ${e.message}")
        }
    }

    private fun initOpenCV(application: Application) {
        try {
            OpenCV.initAsync(application)
        } catch (e: Exception) {
            Log.e("SDKInitManager", "OpenCV初始化失败: ${e.message}")
        }
    }

    /**
     * 初始化短剧SDK
     */
    fun initDrawDramaSdk(application: Application, callback: (Boolean) -> Unit) {
        // If the SDK is already started, the callback runs at once on the caller's thread;
        // otherwise the result comes later from the start listener.
        if (DJXSdk.isStartSuccess()) {
            callback(true)
            return
        }
        try {
            val config = DJXSdkConfig.Builder()
                .debug(false)
                .build()
            // init must come before start; start is delayed until the ad SDK has come up.
            DJXSdk.init(application, "SDK_Setting_5784031.json", config)
            startBytedanceAds(application) { adsSuccess ->
                if (!adsSuccess) {
                    callback(false)
                    return@startBytedanceAds
                }
                DJXSdk.start(object : DJXSdk.StartListener {
                    override fun onStartComplete(isSuccess: Boolean, msg: String?, error: DJXError?) {
                        callback(isSuccess)
                    }
                })
            }
        } catch (e: Exception) {
            // Covers exceptions thrown synchronously while building the config or calling init;
            // the callback then reports false.
            Log.e("SDKInitManager", "短剧SDK初始化失败: ${e.message}")
            callback(false)
        }
    }

    /**
     * 初始化短视频SDK
     */
    fun initDrawVideoSdk(application: Application, callback: (Boolean) -> Unit) {
        // Same early exit as the short-drama starter: a started SDK reports true at once.
        if (DPSdk.isStartSuccess()) {
            callback(true)
            return
        }
        try {
            val config = DPSdkConfig.Builder()
                .debug(false)
                .disableABTest(true)
                .newUser(true)
                .aliveSeconds(0)
                .luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
                .build()
            // The privacy controller reports teenager mode as off whenever the SDK asks.
            config.setPrivacyController(object : IDPPrivacyController() {
                override fun isTeenagerMode(): Boolean = false
            })
            DPSdk.init(application, "SDK_Setting_5784031.json", config)
            startBytedanceAds(application) { adsSuccess ->
                if (!adsSuccess) {
                    callback(false)
                    // Labelled return leaves only this lambda; the outer function has already
                    // returned by the time the lambda runs.
                    return@startBytedanceAds
                }
                DPSdk.start(object : DPSdk.StartListener {
                    override fun onStartComplete(isSuccess: Boolean, msg: String?) {
                        callback(isSuccess)
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("SDKInitManager", "短视频SDK初始化失败: ${e.message}")
            callback(false)
        }
    }

    /**
     * Becomes true only in the success callback, so after a failed start the next starter call
     * initialises and starts TTAdSdk again.
     */
    private var bytedanceAdsStarted = false

    private fun startBytedanceAds(application: Application, callback: (Boolean) -> Unit) {
        // The second of the two starters reaches here with the flag already set and skips straight
        // to its own SDK start.
        if (bytedanceAdsStarted) {
            callback(true)
            return
        }
        try {
            val ttAdConfig = TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("蜂羽司机")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .supportMultiProcess(true)
                .debug(false)
                .customController(object : TTCustomController() {
                    override fun userPrivacyConfig(): Map<String, Any>? {
                        return mapOf("uip" to "0")
                    }
                })
                .build()
            TTAdSdk.init(application, ttAdConfig)
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    // The flag is set before the callback so that code reacting to the callback
                    // already sees the ad SDK as started.
                    bytedanceAdsStarted = true
                    callback(true)
                }
                override fun fail(code: Int, msg: String?) {
                    LogUtils.e("TTAdSdk", "start failed: $msg")
                    callback(false)
                }
            })
        } catch (e: Exception) {
            // A synchronous failure in the builder, init or start call reports false, just as a
            // fail callback would.
            Log.e("SDKInitManager", "穿山甲SDK初始化失败: ${e.message}")
            callback(false)
        }
    }

    /**
     * 初始化喜马拉雅SDK
     */
    fun initXimalayaSdk(application: Application, callback: ((Boolean) -> Unit)? = null) {
        try {
            // The callback is handed on to XmSdkManager, which reports the result; here it is only
            // called with false when that call throws.
            XmSdkManager.getInstance().init(application, callback)
        } catch (e: Exception) {
            Log.e("SDKInitManager", "喜马拉雅SDK初始化失败: ${e.message}")
            // Nothing is reported when the caller passed no callback.
            callback?.invoke(false)
        }
    }

    private fun initUploadKill(application: Application) {
        //上报进程被异常干掉的情况
        val reason = AppExitDetector.checkAndReset(application)
        // The reason from the previous run is read and reset, then uploaded, before this run's
        // crash handler and lifecycle trackers are installed.
        AppExitDetector.uploadCloseLog(application, reason)
        AppExitDetector.installCrashHandler(application)
        AppExitDetector.installExitDetectorLifecycleTracker(application)

        // 同时监听进程级生命周期，作为兜底
        AppExitDetector.processLifecycleObserver(application)

        // 鸿蒙4.2（API 31+）不启动守护服务
        val isHarmonyOS42 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
                HarmonyUtils.getHarmonyVersion().contains("4.2")
        // On a matching device the guard service is never started, but the exit-detection hooks
        // above stay installed.
        if (isHarmonyOS42) return

        // startService 在 Android 12+ 后台启动时可能抛 IllegalStateException，需捕获
        try {
            application.startService(Intent(application, AppGuardService::class.java))
        } catch (e: IllegalStateException) {
            LogUtils.e("AppGuardService", "startService failed (bg context): ${e.message}")
        }
    }

    companion object {
        /**
         * Process-wide flag shared by every instance; read and set only in init.
         */
        var hasInit = false
        private var sdkInitManager: SDKInitManager? = null
        /**
         * Created on first call and reused for every later call.
         */
        fun getInstance(): SDKInitManager {
            if (sdkInitManager == null) {
                sdkInitManager = SDKInitManager()
            }
            return sdkInitManager!!
        }

        /** Kotlin callers read the same instance as a property. */
        val instance: SDKInitManager
            /**
             * Without the JvmName, this getter's JVM name would be getInstance, clashing with the
             * function above; Java callers instead call instance().
             */
            @JvmName("instance") get() = getInstance()
    }

    //==============================================三方SDK配置===============================================

    /**
     * 权限引导弹窗配置
     */
    private fun permissionsConfig() {
        // LinkedHashMap keeps the tips in the order the permissions are added below.
        val map: MutableMap<String, String?> = LinkedHashMap()
        map[Manifest.permission.READ_PHONE_STATE] = "请允许获取手机号，用于本机号码一键登录"
        map[Manifest.permission.ACCESS_FINE_LOCATION] =
            "请将定位位置设为始终允许，用于满足电子围栏、在途跟踪，以及交通部监管要求"
        // Background location is a separate permission only from Android 10, so its tip is added
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            map[Manifest.permission.ACCESS_BACKGROUND_LOCATION] =
                "请将定位位置设为始终允许，用于满足电子围栏、在途跟踪，以及交通部监管要求"
        }
        map[Manifest.permission.CAMERA] =
            "请允许相机权限，用于拍照上传证照/扫描二维码/给客服发送图片等"
        map[Manifest.permission.RECORD_AUDIO] = "请允许麦克风权限，用于语音识别"
        map[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "请允许文件存储权限/相册权限，用于上传证照/扫描二维码/给客服发送图片等"

        // The media read permissions exist only from Android 13, so older devices get just the
        // storage tip above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            map[Manifest.permission.READ_MEDIA_IMAGES] = "请允许相册权限，用于上传证照图片等"
            map[Manifest.permission.READ_MEDIA_AUDIO] = "请允许音乐与音频权限，用于访问相册上传二维码等"
            map[Manifest.permission.READ_MEDIA_VIDEO] = "请允许音乐与音频权限，用于访问相册上传二维码等"
        }

        RxPermissionConfig.getInstance().setShowPermissionTips(true)

        RxPermissionConfig.getInstance()
            .setVerticalMargin(0.01f)

        // The tip map is passed in after tips have been switched on and the margin set.
        RxPermissionConfig.getInstance().setPermissionTips(map)
    }

    /**
     *  友盟初始化
     * */
    private fun UMSDKInit() {
        OpenInstall.clipBoardEnabled(true)
        // Needs application already stored by init, or the !! throws.
        OpenInstall.init(application!!.applicationContext)
        //获取渠道号
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main thread 5000 ms after startup; the wake-up check consumes App's
        // tempIntent before getInstall clears it.
        handler.postDelayed({
            wakeUpAdapter?.let {
                OpenInstall.getWakeUp(App.getInstance().tempIntent, it)
            }
            OpenInstall.getInstall({ appData, _ ->
                App.getInstance().tempIntent = null
                //获取渠道号
                val channelCode = appData?.channel
                LogUtils.d("OpenInstall", "Main getWakeUp : wakeupData = $appData")
                // A null or empty channel writes nothing, so any channel code saved earlier is
                // kept.
                if (channelCode != null && channelCode.isNotEmpty()) {
                    val spu = SharedPreferencesUtils(
                        App.getInstance().applicationContext,
                        "fileurl"
                    )
                    // Same key and preferences file as the wake-up adapter, so whichever callback
                    // writes last decides the stored channel code.
                    spu.put("k_fenmiao_channel_code", channelCode)
                }
            }, 30)
        }, 5000)

        UMConfigure.setLogEnabled(false)
        // Passes the channel label lanvozo and a null push secret to Umeng.
        UMConfigure.init(
            application, "YOUR_UMENG_APP_KEY",
            "lanvozo", UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
    }

    /**
     * Public and nullable: if it is set to null before the delayed task runs, the wake-up lookup
     * is skipped and only getInstall runs.
     */
    var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            //获取渠道号
            val channelCode = appData.channel
            // Empty channels are ignored here as well, but the wake-up data is logged either way.
            if (channelCode.isNotEmpty()) {
                val spu = SharedPreferencesUtils(
                    App.getInstance().applicationContext,
                    "fileurl"
                )
                spu.put("k_fenmiao_channel_code", channelCode)
            }
            LogUtils.d("OpenInstall", "getWakeUp : wakeupData = $appData")
        }
    }

    private fun ShanYanSDKInit() {
        OneKeyLoginManager.getInstance().setDebug(false)
        // The result arrives in the lambda, which only records it in shanyanSuccess.
        OneKeyLoginManager.getInstance().init(
            application,
            "YOUR_SHANYAN_APP_ID"
        ) { code, _ ->
            // 1022 表示初始化成功
            shanyanSuccess = code == 1022
        }
    }

    //==============================================极光推送=============================================

    private fun initPush() {
        JPushInterface.setDebugMode(false)    // 关闭日志
        JPushInterface.init(application)     // 初始化 JPush
        // Called on every start, so push is resumed even if it had been stopped in an earlier run.
        JPushInterface.resumePush(application)
        // Turns off JPush's own crash handler; crash reports are collected through Bugly, set up
        // next.
        JPushInterface.stopCrashHandler(application)

    }

    /**
     * 初始化腾讯崩溃分析bugly的SDK
     * */
    private fun initBugly() {
        // The strategy's callbacks add data to each crash report before it is sent.
        val strategy = CrashReport.UserStrategy(application)
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            @Synchronized
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): MutableMap<String, String>? {
                // Each crash report gets the X5 WebView crash message under the key x5crashInfo.
                val map = LinkedHashMap<String, String>()
                val x5CrashInfo = WebView.getCrashExtraMessage(application)
                map["x5crashInfo"] = x5CrashInfo
                return map
            }

            @Synchronized
            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): ByteArray? {
                try {
                    // Every report gets the same fixed bytes; if encoding throws, no extra data is
                    // attached.
                    return "Extra data.".toByteArray(charset("UTF-8"))
                } catch (e: java.lang.Exception) {
                    return null
                }
            }
        })
        //bugly
        CrashReport.initCrashReport(
            application,
            "YOUR_BUGLY_APP_ID",
            false, strategy
        )
    }

    /**
     * 初始化x5webview
     * */
    private fun initX5Sdk() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("X5Code", "X5加载结束" + arg0)
            }

            override fun onCoreInitFinished() {
                Log.e("X5Code", "X5加载结束")
            }
        }
        // Allows the X5 core to be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(application, cb)
        val map = mapOf(
            "use_speedy_classloader" to true,
            "use_dexloader_service" to true

        )
        // TBS settings are applied right after the environment init call.
        QbSdk.initTbsSettings(map)// TBS 一些设置
    }


    private fun uploadAppLaunchEvent() {
        // If no application has been stored, no launch event is sent.
        application?.let {
            // Each flag is sent as 1 or 0; for example, notifications on and location off give
            // isPush=1 and isPosition=0.
            val isPush = NotificationUtils.areNotificationsEnabled(it)
            val isPosition = isLocationEnabled(it)
            TrackLogUtils.getInstance().uploadEvent(
                it,
                TrackLogUtils.UploadMode.BOTH,
                "open_app",
                "用户打开app",
                "pageview",
                bizExtParams = mutableMapOf(
                    Pair("isPush", if (isPush) 1 else 0),
                    Pair("isPosition", if (isPosition) 1 else 0)
                )
            )
        }
    }

    /**
     * True only when GPS is on and fine location is granted, plus background location on Android
     * 10+; for example, Android 11 with fine granted but background denied gives false.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        // 检查GPS位置是否启用（包含位置服务总开关）
        val isGpsEnabled = LocationCheckManager().isLocationGpsEnable(context)

        // 检查定位权限
        var hasLocationPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Android 10+ 需要检查后台定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasLocationPermission = hasLocationPermission && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        // 只有：GPS启用 且 权限已授予，才返回true
        return isGpsEnabled && hasLocationPermission
    }
}
