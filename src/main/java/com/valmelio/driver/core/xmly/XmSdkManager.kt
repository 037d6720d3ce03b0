/*
 * Wraps one-time setup of the BusinessSDK behind a lazily created singleton. init either starts
 * the SDK with a config keyed by the package name, or, if the SDK is already running, goes
 * straight to the same four registration steps. Those steps install a click handler for the
 * floating mini player, a set of activities where that player is hidden, a VipTicketProvider that
 * can hand the SDK an RSA-encrypted phone number, and one AudioServiceImpl with a logging
 * listener. The phone hand-off is gated by thirdPartyAuthAllowed, which starts false and can be
 * changed from any thread. The caller's callback hears the outcome after registration has run.
 */
package com.valmelio.driver.core.xmly

import android.app.Application
import android.content.Context
import android.util.Log
import com.valmelio.driver.data.manager.UserCacheManger
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.config.BusinessSdkConfig
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.service.AudioPlayerListener
import com.galnevex.businesssdk.service.AudioServiceImpl
import com.galnevex.businesssdk.utils.DeviceIdManager
import com.galnevex.businesssdk.view.mini.XMMiniPlayerView
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import org.json.JSONObject

/**
 * 喜马拉雅SDK统一管理类
 *
 * 封装喜马拉雅SDK的初始化、用户信息回调、播放内容回调注册
 *
 * 使用示例:
 * ```kotlin
 * val sdkManager = XmSdkManager.getInstance()
 * sdkManager.init(application) { success ->
 *     if (success) {
 *         // SDK初始化成功，用户信息回调会自动注册
 *     }
 * }
 * ```
 */
class XmSdkManager private constructor() {

    /**
     * Holds the shared instance and the constants used by every manager method.
     */
    companion object {
        private const val TAG = "XmSdkManager"

        /**
         * 喜马拉雅RSA公钥（用于手机号加密）
         */
        private const val XMLY_PHONE_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLprDclnBqaosOEhFbb8n3b85iSqC/sCOJHaBXIgxVeCS6MjdAcZkiBduy01Q/cZNUiCgNtpIqPm4uMx5hOJ/v/GrmrarnPuvlzYtm3mrqGUmv29qd+NKtCrd+fTkhXzO8nSHd6UHuCK2PVEuwQAroYwVG915aupapqZIjwlCBvQIDAQAB"

        /**
         * Volatile, so a thread that reads instance without taking the lock in getInstance sees an
         * object fully built by another thread.
         */
        @Volatile
        private var instance: XmSdkManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): XmSdkManager {
            // Double-checked locking: the unlocked read serves the common case. The second check
            // inside synchronized stops two threads that both saw null from each building a
            // manager.
            return instance ?: synchronized(this) {
                instance ?: XmSdkManager().also { instance = it }
            }
        }
    }

    /**
     * 控制是否向喜马拉雅 SDK 提供手机号信息（默认关闭）
     */
    @Volatile
    private var thirdPartyAuthAllowed: Boolean = false

    /**
     * 音频播放服务实例
     */
    private var audioService: AudioServiceImpl? = null

    /**
     * 初始化SDK
     *
     * @param application Application
     * @param callback 初始化结果回调，true表示成功，false表示失败
     */
    fun init(application: Application, callback: ((Boolean) -> Unit)? = null) {
        // 检查是否已经初始化
        if (BusinessSDK.isInitialized()) {
            // A repeated init still runs every registration step, so callbacks are in place
            // whichever call came first.
            Log.d(TAG, "BusinessSDK 已初始化，跳过")
            // 已初始化情况下，确保已注册回调
            registerUserInfoCallback()
            // The mini player, activity filter and VIP provider are set again on each call. The
            // audio listener step returns early once its service exists, so no second listener is
            // added.
            registerMiniPlayer(application)
            addFloatPlayerList()
            registerAudioPlayerListener(application)
            // In this branch the callback runs synchronously on the caller's thread and always
            // receives true.
            callback?.invoke(true)
            return
        }

        // 构建SDK配置
        val config = BusinessSdkConfig.Builder()
            .setAppId(application.packageName) // 使用应用包名作为appId
            .setDebugMode(false)
            .setEnableNotification(true)
            .build()


        // 初始化SDK
        BusinessSDK.init(application, config) { success ->
            if (success) {
                // 初始化成功，注册用户信息回调和迷你播放器点击监听
                registerUserInfoCallback()
                registerMiniPlayer(application)
                addFloatPlayerList()
                registerAudioPlayerListener(application)

                // Registration is done before the result is passed back, so a caller that sees
                // true can rely on the callbacks being set.
                Log.d(TAG, "BusinessSDK 初始化成功")
            } else {
                // On failure no step runs, so nothing is registered.
                Log.e(TAG, "BusinessSDK 初始化失败")
            }
            // The SDK's own result is passed through unchanged, including false.
            callback?.invoke(success)
        }
    }

    /**
     * 注册迷你播放器点击监听
     * 用于处理应用内浮动播放器的交互
     *
     * 当用户点击悬浮球上的专辑封面时，在SDK的WebView页面内通知H5，否则打开播放详情页面
     *
     * @param context Application Context
     */
    private fun registerMiniPlayer(context: Context) {
        // Only VIEW_TYPE_ALBUM_COVER clicks are handled; any other view type falls through the
        // when with no action, and isPlaying is not used.
        BusinessSDK.getInstance().setOnMiniPlayerViewClickListener { viewType, playable, isPlaying ->
            when (viewType) {
                XMMiniPlayerView.VIEW_TYPE_ALBUM_COVER -> {
                    val businessSDK = BusinessSDK.getInstance()

                    // 获取当前Activity
                    val currentActivity = businessSDK.playerViewCurrentActivity

                    // When the SDK's current activity is already the app's web view page, the
                    // click is forwarded into that page's web view instead of opening a new page;
                    // if that page has no web view, nothing happens. Otherwise a player URL is
                    // built for the playable and a new page is started, using the Application
                    // context when no activity is current.
                    if (currentActivity is XmWebViewActivity) {
                        currentActivity.businessWebView?.let { webView ->
                            businessSDK.notifyH5FloatingPlayerClick(webView, playable)
                        }
                    } else {
                        // 构建默认播放详情页URL
                        val playerUrl = businessSDK.buildDefaultPlayerUrl(playable)
                        // 启动WebView播放详情页
                        XmWebViewActivity.start(currentActivity ?: context, "", playerUrl)
                    }
                }
            }
        }
    }

    /**
     * 添加过滤activity
     * 用于处理应用内在指定activity时，隐藏浮动播放器的交互
     *
     */
    private fun addFloatPlayerList() {
        // Entries are fully qualified activity class names, matched by the SDK to hide the
        // floating player while one of these screens is shown.
        BusinessSDK.getInstance().setDisAllowedActivities(
            setOf(
                "com.valmelio.driver.core.MainActivity",
                "com.valmelio.driver.core.MapAddressActivity",
                "com.valmelio.driver.core.orderline.OrderLineDetailsActivity",
                "com.valmelio.driver.core.user.IdCardUpdateActivity",
                "com.valmelio.driver.core.order.OrderDetailActivity",
                "com.valmelio.driver.flutter.JMFlutterActivity",
            )
        )
    }

    /**
     * 控制第三方手机号透传能力开关
     * @param allowed true 表示允许透传手机号给喜马拉雅 SDK，false 表示禁止透传
     */
    fun setThirdPartyAuthAllowed(allowed: Boolean) {
        // The flag is read on every getThirdDeviceInfo request, so a change applies to the next
        // request without registering the provider again.
        thirdPartyAuthAllowed = allowed
    }

    /**
     * 注册用户信息回调（VipTicketProvider）
     *
     * 用于SDK获取用户信息
     * 包括：登录票据、VIP领取结果、三方设备信息（手机号加密）
     */
    private fun registerUserInfoCallback() {
        // Guards direct use of getInstance below; in both init paths the SDK already reports
        // initialized by this point.
        if (!BusinessSDK.isInitialized()) {
            Log.w(TAG, "BusinessSDK 未初始化，无法注册用户信息回调")
            return
        }

        // A new provider object is built on each call and passed to setVipTicketProvider.
        val vipTicketProvider = object : VipTicketProvider {
            /**
             * 获取VIP票据（空实现，仅记录日志）。
             */
            override fun getVipTicket(callback: VipTicketProvider.VipTicketCallback) {
                // Only logs; the callback it receives is not used.
                Log.d(TAG, "getVipTicket 被调用")

            }

            /**
             * VIP领取结果回调。
             */
            override fun onVipClaimResult(result: String) {
                Log.d(TAG, "onVipClaimResult: $result")
            }

            /**
             * VIP设备信息，使用接口默认实现。
             */
            override fun getVipDeviceInfo(callback: VipTicketProvider.VipDeviceInfoCallback) {
                Log.d(TAG, "getVipDeviceInfo 被调用")
                // Keeps the interface's default behaviour and only adds a log line.
                super.getVipDeviceInfo(callback)
            }

            /**
             * 三方设备信息（手机号加密）
             *
             * @param callback 回调，成功时调用 onSuccess(设备信息JSON字符串)
             */
            override fun getThirdDeviceInfo(callback: VipTicketProvider.ThirdDeviceInfoCallback) {
                // Two gates must pass before any phone data leaves the app: the opt-in flag and a
                // non-empty cached phone. If either fails, the method returns without calling the
                // callback.
                if (!thirdPartyAuthAllowed) {
                    return
                }
                val phone = UserCacheManger.getInstance().getPhone()
                if (phone.isEmpty()) {
                    return
                }

                // Encryption or JSON errors are logged and swallowed, so onSuccess is called only
                // with a complete payload.
                try {
                    val deviceInfo = buildThirdDeviceInfo(phone)
                    callback.onSuccess(deviceInfo)
                } catch (e: Exception) {
                    Log.e(TAG, "喜马拉雅手机号加密失败: ${e.message}", e)
                }
            }
        }

        // 设置用户信息回调
        BusinessSDK.getInstance().setVipTicketProvider(vipTicketProvider)

        Log.d(TAG, "用户信息回调已注册（VipTicketProvider）")
    }

    /**
     * 构建三方设备信息（deviceInfo）：票据（手机号加密）+ DeviceID。
     */
    private fun buildThirdDeviceInfo(phone: String): String {
        // RsaCrypto encrypts the phone with the embedded public key and returns it hex-encoded;
        // only this ciphertext, never the plain number, goes into the payload.
        val encryptedPhone = RsaCrypto.encryptHex(phone, XMLY_PHONE_PUBLIC_KEY)
        // Produces a JSON object such as {"ticket":"<hex>","device_id":"<id>"}, returned to the
        // SDK as a string.
        val payload = JSONObject()
            .put("ticket", encryptedPhone)
            .put("device_id", DeviceIdManager.getDeviceId())
        return payload.toString()
    }

    /**
     * 注册播放内容回调（AudioPlayerListener）
     *
     * 用于SDK通知App播放内容的变化
     * 包括：播放开始/暂停/停止/完成、播放进度变化、缓冲更新、播放速度变化等
     */
    private fun registerAudioPlayerListener(context: Context) {
        // 防止重复注册
        if (audioService != null) {
            // audioService doubles as the registered flag: once set it is never cleared here, so
            // the service and listener are created once per manager.
            Log.d(TAG, "AudioPlayerListener 已注册，跳过")
            return
        }

        // 创建音频播放服务实例
        audioService = AudioServiceImpl(context)

        // 添加播放监听器
        audioService?.addPlayerListener(object : AudioPlayerListener() {

            /**
             * 播放开始
             */
            override fun onPlaybackStarted(playable: Playable?) {
                // Every listener method only logs; none changes manager state or calls back into
                // the SDK.
                Log.d(TAG, "onPlaybackStarted: ${playable?.toString()}")
            }

            /**
             * 播放暂停
             */
            override fun onPlaybackPaused(playable: Playable?) {
                Log.d(TAG, "onPlaybackPaused: ${playable?.toString()}")
            }

            /**
             * 播放停止
             */
            override fun onPlaybackStopped() {
                Log.d(TAG, "onPlaybackStopped")
            }

            /**
             * 播放完成（当前音频播放结束）
             */
            override fun onPlaybackCompleted() {
                Log.d(TAG, "onPlaybackCompleted")
            }

            /**
             * 播放错误
             *
             * @param errorMessage 错误信息
             * @param errorCode 错误码
             * @param track 出错的音频
             */
            override fun onPlaybackError(errorMessage: String, errorCode: Int, track: Playable?) {
                // Errors are logged at error level with code, message and track; playback is not
                // retried here.
                Log.e(TAG, "onPlaybackError: code=$errorCode, msg=$errorMessage, track=${track?.toString()}")
            }

            /**
             * 播放内容切换（上一首/下一首）
             *
             * @param direction 切换方向
             * @param playable 当前播放的音频
             */
            override fun onPlaybackChanged(direction: String, playable: Playable?) {
                Log.d(TAG, "onPlaybackChanged: direction=$direction, playable=${playable?.toString()}")
            }

            /**
             * 播放状态更新（播放、暂停、停止等）
             */
            override fun onPlaybackStateUpdated(playable: Playable?) {
                Log.d(TAG, "onPlaybackStateUpdated: ${playable?.toString()}")
            }

            /**
             * 播放进度变化
             *
             * @param position 当前播放位置
             * @param duration 总时长
             * @param percent 播放百分比
             */
            override fun onPlaybackProgressUpdate(position: Long, duration: Long, percent: Double) {
                // Logged on each progress tick, so this line can be frequent during playback.
                Log.d(TAG, "onPlaybackProgressUpdate: position=$position, duration=$duration, percent=$percent")
            }

            /**
             * 缓冲更新
             *
             * @param percent 缓冲百分比
             */
            override fun onBufferingUpdate(percent: Int) {
                Log.d(TAG, "onBufferingUpdate: $percent%")
            }

            /**
             * 播放速度变化
             *
             * @param speed 播放速度
             */
            override fun onPlaybackSpeedChanged(speed: Float) {
                Log.d(TAG, "onPlaybackSpeedChanged: ${speed}x")
            }

            /**
             * 播放列表播放完成
             */
            override fun onPlaylistCompleted() {
                Log.d(TAG, "onPlaylistCompleted")
            }
        })

        // Reached only on the first registration, after the listener has been attached to the new
        // service.
        Log.d(TAG, "播放内容回调已注册（AudioPlayerListener）")
    }
}
