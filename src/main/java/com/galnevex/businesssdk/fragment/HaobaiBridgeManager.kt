/*
 * Gives a fragment one entry point for playback, login, payment and utility calls by forwarding
 * each call to one of four bridge objects, which all share this manager's context and coroutine
 * scope. Instances come only from create, which returns null unless both the channel check and the
 * SDK initialization check pass. The bridges are initialized and the manager is registered with
 * PaymentManager on the fragment's ON_CREATE or in manualInitialize. On ON_DESTROY or in
 * manualRelease they are released, the manager is unregistered, the scope is cancelled and
 * listeners are cleared. Bridges report asynchronous events back through notifyEvent to listeners
 * keyed by event name.
 */
package com.galnevex.businesssdk.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.fragment.bridge.FragmentAudioBridge
import com.galnevex.businesssdk.fragment.bridge.FragmentLoginBridge
import com.galnevex.businesssdk.fragment.bridge.FragmentPaymentBridge
import com.galnevex.businesssdk.fragment.bridge.FragmentUtilBridge
import com.galnevex.businesssdk.network.bean.PlayListInfo
import com.galnevex.businesssdk.network.bean.Profile
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlaybackMode
import com.galnevex.businesssdk.service.PaymentManager
import com.galnevex.businesssdk.utils.ChannelUtil
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Haobai渠道Fragment桥接器管理器
 * 
 * 设计理念：
 * - 简洁易用：提供清晰统一的API接口
 * - 模块化设计：按功能拆分独立的桥接器
 * - 生命周期管理：自动管理Fragment生命周期
 * - 异步支持：使用协程处理异步操作
 * - 事件回调：提供回调机制处理异步结果
 * 
 * 支持功能：
 * - 内容播放：播放专辑、控制播放状态
 * - 登录鉴权：票据鉴权、登出管理
 * - 支付处理：处理付费内容
 * - 工具方法：Toast、剪贴板等工具
 * 
 * 使用方式：
 * ```kotlin
 * // 在Fragment的onCreate中创建
 * class MyFragment : Fragment() {
 *     private var bridgeManager: HaobaiBridgeManager? = null
 *     
 *     override fun onCreate(savedInstanceState: Bundle?) {
 *         super.onCreate(savedInstanceState)
 *         bridgeManager = HaobaiBridgeManager.create(requireContext(), this)
 *     }
 *     
 *     override fun onDestroy() {
 *         super.onDestroy()
 *         bridgeManager = null
 *     }
 * }
 * ```
 */
class HaobaiBridgeManager private constructor(
    private val context: Context,
    private val fragment: Fragment?
) : DefaultLifecycleObserver {
    
    /**
     * Factory holder; the constructor is private, so create is the only way to get a manager and
     * its checks cannot be bypassed.
     */
    companion object {
        private const val TAG = "HaobaiBridgeManager"
        
        /**
         * 创建HaobaiBridgeManager实例
         * 
         * @param context 上下文
         * @param fragment 所属Fragment（可选，用于生命周期管理）
         * @return HaobaiBridgeManager实例，如果渠道不匹配或SDK未初始化则返回null
         */
        fun create(context: Context, fragment: Fragment?): HaobaiBridgeManager? {
            // 检查渠道是否为haobai
            if (!ChannelUtil.isHaobaiChannel()) {
                // A wrong channel is only a warning, and the caller gets null and must handle it.
                Logger.w(TAG, "只有haobai渠道支持Fragment模式")
                return null
            }
            
            // 检查SDK是否已初始化
            if (!BusinessSDK.isInitialized()) {
                // The channel is checked first, so on a non-haobai channel the SDK state is never
                // looked at.
                Logger.e(TAG, "BusinessSDK尚未初始化")
                return null
            }
            
            return HaobaiBridgeManager(context, fragment)
        }
    }
    
    // 协程作用域，用于管理异步操作
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    // 事件回调列表
    private val eventCallbacks = mutableMapOf<String, MutableList<FragmentEventCallback>>()
    
    // 各个功能模块的桥接器
    private val audioBridge = FragmentAudioBridge(context, this)
    /**
     * Bridges are built during construction but do no setup here; their initialize is deferred to
     * onCreate or manualInitialize.
     */
    private val loginBridge = FragmentLoginBridge(context, this)
    private val utilBridge = FragmentUtilBridge(context, this)
    private val paymentBridge = FragmentPaymentBridge(context, this)
    
    /**
     * Adding the observer brings it up to the fragment's current lifecycle state, so onCreate
     * below runs now or once the fragment reaches CREATED. With a null fragment nothing is
     * observed and manualInitialize and manualRelease must be called instead.
     */
    init {
        // 注册生命周期监听
        fragment?.lifecycle?.addObserver(this)
        Logger.d(TAG, "HaobaiBridgeManager初始化完成")
    }
    
    // ==================== 内容播放相关方法 ====================
    
    /**
     * 播放内容
     * 
     * @param albumId 专辑ID
     * @param trackId 章节ID（可选）
     * @param listenPackageId 听单ID（可选）
     * @param callback 结果回调
     */
    fun playContent(
        albumId: String,
        trackId: String? = null,
        listenPackageId: String? = null,
        callback: FragmentCallback<Boolean>? = null
    ) {
        // Like the other playback methods, this forwards its arguments unchanged to audioBridge,
        // which owns the work and reports the outcome through the callback.
        audioBridge.playContent(albumId, trackId, listenPackageId, callback)
    }
    
    /**
     * 播放/暂停切换
     */
    fun toggle(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.toggle(callback)
    }
    
    /**
     * 暂停播放
     */
    fun pause(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.pause(callback)
    }
    
    /**
     * 恢复播放
     */
    fun resume(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.resume(callback)
    }
    
    /**
     * 停止播放
     */
    fun stop(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.stop(callback)
    }
    
    /**
     * 上一首
     */
    fun prev(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.prev(callback)
    }
    
    /**
     * 下一首
     */
    fun next(callback: FragmentCallback<Boolean>? = null) {
        audioBridge.next(callback)
    }
    
    /**
     * 跳转到指定位置
     */
    fun seekTo(position: Long, callback: FragmentCallback<Boolean>? = null) {
        audioBridge.seekTo(position, callback)
    }
    
    /**
     * 设置播放模式
     */
    fun setPlaybackMode(mode: PlaybackMode, callback: FragmentCallback<Boolean>? = null) {
        audioBridge.setPlaybackMode(mode, callback)
    }
    
    /**
     * 设置播放速度
     */
    fun setPlaybackSpeed(speed: Float, callback: FragmentCallback<Boolean>? = null) {
        audioBridge.setPlaybackSpeed(speed, callback)
    }
    
    /**
     * 获取当前播放内容信息
     */
    fun getCurrentPlayable(callback: FragmentCallback<Playable?>) {
        // Query methods take a non-null callback because the value is only delivered through it.
        audioBridge.getCurrentPlayable(callback)
    }
    
    /**
     * 获取当前播放列表信息
     */
    fun getPlaylistInfo(callback: FragmentCallback<PlayListInfo?>) {
        audioBridge.getPlaylistInfo(callback)
    }
    
    // ==================== 登录相关方法 ====================
    
    /**
     * 票据鉴权
     * 
     * @param ticket 票据
     * @param callback 结果回调
     */
    fun ticketAuth(ticket: String, callback: FragmentCallback<String>? = null) {
        // On success the callback carries a String result from loginBridge rather than a Boolean.
        loginBridge.ticketAuth(ticket, callback)
    }
    
    /**
     * 用户登出
     */
    fun logout(callback: FragmentCallback<Boolean>? = null) {
        loginBridge.logout(callback)
    }
    
    /**
     * 获取Token
     */
    fun getAccessToken(callback: FragmentCallback<String?>) {
        loginBridge.getAccessToken(callback)
    }
    
    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: FragmentCallback<Profile?>) {
        loginBridge.getUserInfo(callback)
    }
    
    // ==================== 支付相关方法 ====================
    
    /**
     * 请求支付（使用默认听单ID）
     * 
     * @param albumId 专辑ID
     * @param callback 结果回调
     */
    fun requestPayment(
        albumId: String,
        callback: FragmentCallback<Boolean>? = null
    ) {
        // Callers cannot choose the listen package; it is always ChannelUtil's default, while
        // playContent lets the caller pass one.
        paymentBridge.requestPayment(albumId, ChannelUtil.getDefaultListenPackageId(), callback)
    }
    
    // ==================== 工具方法 ====================
    
    /**
     * 显示Toast消息
     */
    fun showToast(message: String, callback: FragmentCallback<Boolean>? = null) {
        utilBridge.showToast(message, callback)
    }

    /**
     * 复制到剪贴板
     */
    fun copyToClipboard(text: String, callback: FragmentCallback<Boolean>? = null) {
        utilBridge.copyToClipboard(text, callback)
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(callback: FragmentCallback<Map<String, Any>>) {
        utilBridge.getDeviceInfo(callback)
    }

    // ==================== 事件回调管理 ====================
    
    /**
     * 添加事件回调
     * 
     * @param eventName 事件名称
     * @param callback 回调函数
     */
    fun addEventListener(eventName: String, callback: FragmentEventCallback) {
        // getOrPut creates the list on the first registration for a name. Registering the same
        // callback twice stores it twice, so it then fires twice per event.
        eventCallbacks.getOrPut(eventName) { mutableListOf() }.add(callback)
        Logger.d(TAG, "注册事件回调: $eventName")
    }
    
    /**
     * 移除事件回调
     */
    fun removeEventListener(eventName: String, callback: FragmentEventCallback) {
        // MutableList.remove drops only the first matching entry, so one call undoes one
        // registration. An unknown name is a no-op, and an emptied list stays in the map.
        eventCallbacks[eventName]?.remove(callback)
        Logger.d(TAG, "移除事件回调: $eventName")
    }
    
    /**
     * 触发事件回调（供内部桥接器使用）
     */
    internal fun notifyEvent(eventName: String, vararg params: Any?) {
        // Iterating over a toList copy lets a listener add or remove listeners during dispatch
        // without a ConcurrentModificationException. The per-callback try/catch keeps one throwing
        // listener from stopping the rest, but it catches only Exception, not Error.
        eventCallbacks[eventName]?.toList()?.forEach { callback ->
            try {
                callback.onEvent(eventName, *params)
            } catch (e: Exception) {
                Logger.e(TAG, "事件回调执行错误: $eventName", e)
            }
        }
    }
    
    // ==================== 生命周期管理 ====================
    
    override fun onCreate(owner: LifecycleOwner) {
        // Order is audio, login, util, payment, then PaymentManager registration, so payment flows
        // reach this manager only after every bridge is set up.
        Logger.d(TAG, "Fragment onCreate")
        audioBridge.initialize()
        loginBridge.initialize()
        utilBridge.initialize()
        paymentBridge.initialize()
        
        // 注册到PaymentManager
        PaymentManager.registerBridgeManager(this)
    }
    
    /**
     * ON_START through ON_STOP only log; bridges keep running while the fragment is paused or
     * stopped.
     */
    override fun onStart(owner: LifecycleOwner) {
        Logger.d(TAG, "Fragment onStart")
    }
    
    override fun onResume(owner: LifecycleOwner) {
        Logger.d(TAG, "Fragment onResume")
    }
    
    override fun onPause(owner: LifecycleOwner) {
        Logger.d(TAG, "Fragment onPause")
    }
    
    override fun onStop(owner: LifecycleOwner) {
        Logger.d(TAG, "Fragment onStop")
    }
    
    /**
     * Teardown mirrors onCreate: bridges are released, the manager is unregistered from
     * PaymentManager, then the scope and listeners are cleared.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger.d(TAG, "Fragment onDestroy")
        audioBridge.release()
        loginBridge.release()
        utilBridge.release()
        paymentBridge.release()

        // 从PaymentManager注销
        PaymentManager.unregisterBridgeManager(this)

        // Cancelling the SupervisorJob scope stops running child coroutines, and any later launch
        // in it is cancelled at once, so a destroyed manager cannot be reused.
        coroutineScope.cancel()
        eventCallbacks.clear()
    }
    
    /**
     * 手动初始化（如果没有使用Fragment生命周期）
     */
    fun manualInitialize() {
        // Runs the same steps in the same order as onCreate, for managers created with a null
        // fragment.
        Logger.d(TAG, "手动初始化桥接器")
        audioBridge.initialize()
        loginBridge.initialize()
        utilBridge.initialize()
        paymentBridge.initialize()
        
        // 注册到PaymentManager
        PaymentManager.registerBridgeManager(this)
        Logger.d(TAG, "手动初始化桥接器完成")
    }
    
    /**
     * 手动释放资源
     */
    fun manualRelease() {
        // Performs the same teardown as onDestroy, including cancelling the scope, so the manager
        // cannot be used afterwards.
        Logger.d(TAG, "手动释放桥接器")
        audioBridge.release()
        loginBridge.release()
        utilBridge.release()
        paymentBridge.release()

        // 从PaymentManager注销
        PaymentManager.unregisterBridgeManager(this)

        coroutineScope.cancel()
        eventCallbacks.clear()
        Logger.d(TAG, "手动释放桥接器完成")
    }

    /**
     * 获取当前播放速度
     */
    fun getPlaybackSpeed(): Float {
        // Unlike isPlaying, the speed, mode and volume getters return a value directly from
        // audioBridge instead of through a callback.
        return audioBridge.getSpeed()
    }

    /**
     * 获取当前播放模式
     */
    fun getPlaybackMode(): PlaybackMode {
        return audioBridge.getPlaybackMode()
    }

    /**
     * 检查是否正在播放
     */
    fun isPlaying(callback: FragmentCallback<Boolean>) {
        audioBridge.isPlaying(callback)
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Float) {
        // No callback is taken, so the caller gets no result from audioBridge.
        audioBridge.setVolume(volume)
    }

    /**
     * 获取音量
     */
    fun getVolume(): Float {
        return audioBridge.getVolume()
    }
}
