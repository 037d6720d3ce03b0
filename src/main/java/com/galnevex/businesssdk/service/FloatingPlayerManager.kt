/*
 * Keeps process-wide floating player state: an optional provider, a list of listeners and a cached
 * visibility flag. Show and hide requests go to the provider when one is registered, and otherwise
 * go out to every listener. Visibility changes come from the bridge event callback, from provider
 * queries or from direct calls. All of them pass through updateFloatingPlayerState, which notifies
 * listeners only when the flag actually changes. The bridge path only works after
 * registerBridgeManager, and unregistering the provider resets the cached flag to false.
 */
package com.galnevex.businesssdk.service

import android.app.Activity
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.fragment.FragmentEventCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 悬浮播放器管理器
 * 用于处理来自各个页面的悬浮播放器显示/隐藏请求
 * 支持监听悬浮播放器显示状态，供Activity/应用层自定义事件处理
 */
object FloatingPlayerManager {
    
    private const val TAG = "FloatingPlayerManager"
    
    /**
     * 悬浮播放器监听器列表
     */
    private val floatingPlayerListeners = CopyOnWriteArrayList<FloatingPlayerListener>()
    
    /**
     * 悬浮播放器提供者
     */
    @Volatile
    private var floatingPlayerProvider: FloatingPlayerProvider? = null
    
    /**
     * 当前悬浮播放器的显示状态（默认false）
     */
    @Volatile
    private var currentFloatingPlayerVisible: Boolean = false
    
    /**
     * 注册悬浮播放器监听器
     * 
     * @param listener 悬浮播放器监听器
     */
    @JvmStatic
    fun addFloatingPlayerListener(listener: FloatingPlayerListener) {
        // A listener already in the list is not added again, so registering it twice does not make
        // it receive each notification twice.
        if (!floatingPlayerListeners.contains(listener)) {
            floatingPlayerListeners.add(listener)
            Logger.d(TAG, "添加悬浮播放器监听器")
        }
    }
    
    /**
     * 清除所有悬浮播放器监听器
     */
    @JvmStatic
    fun clearAllFloatingPlayerListeners() {
        floatingPlayerListeners.clear()
        Logger.d(TAG, "清除所有悬浮播放器监听器")
    }
    
    /**
     * 获取当前悬浮播放器的显示状态
     * 优先从提供者获取，如果提供者不存在则返回缓存的状态
     * 
     * @param activity Activity实例
     * @return Boolean 悬浮播放器显示状态，默认为false
     */
    @JvmStatic
    fun isFloatingPlayerVisible(activity: Activity): Boolean {
        // The provider's answer wins over the cache, and a mismatch is synced before returning.
        // For example, if the cache is false and the provider reports true, listeners get
        // onFloatingPlayerStateChanged(true) and the method returns true. If the provider throws,
        // the cached value is returned unchanged.
        return floatingPlayerProvider?.let { provider ->
            try {
                val isShowing = provider.isFloatingPlayerShowing(activity)
                // 同步缓存状态
                if (currentFloatingPlayerVisible != isShowing) {
                    updateFloatingPlayerState(isShowing)
                }
                isShowing
            } catch (e: Exception) {
                Logger.e(TAG, "从提供者获取悬浮播放器状态失败", e)
                currentFloatingPlayerVisible
            }
        } ?: run {
            // 返回缓存的状态
            Logger.d(TAG, MessageBuilder.start("获取悬浮播放器显示状态: ")
                .append(currentFloatingPlayerVisible).toString())
            currentFloatingPlayerVisible
        }
    }
    
    /**
     * 内部事件回调
     * 用于监听悬浮播放器状态变化事件
     */
    private val internalEventCallback = object : FragmentEventCallback {
        override fun onEvent(eventName: String, vararg params: Any) {
            when (eventName) {
                "onFloatingPlayerStateChanged" -> {
                    // Only the first parameter is read, and only if it is a Boolean. Missing or
                    // non-Boolean values are ignored without logging or any state change.
                    params.getOrNull(0)?.let { isVisible ->
                        if (isVisible is Boolean) {
                            updateFloatingPlayerState(isVisible)
                            Logger.d(TAG, "悬浮播放器状态已变化: $isVisible")
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 通知悬浮播放器请求
     * 
     * @param show true表示显示，false表示隐藏
     */
    private fun notifyFloatingPlayerRequested(show: Boolean) {
        Logger.d(TAG, "通知悬浮播放器请求: show=$show, 监听器数量=${floatingPlayerListeners.size}")
        
        // Iteration runs over a snapshot of the copy-on-write list, so a listener may add or
        // remove listeners inside its callback. Each call is wrapped so that one throwing listener
        // does not stop the rest.
        floatingPlayerListeners.forEach { listener ->
            try {
                listener.onFloatingPlayerRequested(show)
            } catch (e: Exception) {
                Logger.e(TAG, "通知悬浮播放器监听器失败", e)
            }
        }
    }
    
    /**
     * 通知悬浮播放器状态变化
     * 
     * @param visible true表示显示，false表示隐藏
     */
    private fun notifyFloatingPlayerStateChanged(visible: Boolean) {
        Logger.d(TAG, "通知悬浮播放器状态变化: visible=$visible, 监听器数量=${floatingPlayerListeners.size}")
        
        // Same snapshot iteration and per-listener isolation as the request notification above.
        floatingPlayerListeners.forEach { listener ->
            try {
                listener.onFloatingPlayerStateChanged(visible)
            } catch (e: Exception) {
                Logger.e(TAG, "通知悬浮播放器状态变化监听器失败", e)
            }
        }
    }
    
    /**
     * 注册到 HaobaiBridgeManager
     * 用于监听悬浮播放器状态变化事件
     * 
     * @param bridgeManager HaobaiBridgeManager实例
     */
    @JvmStatic
    fun registerBridgeManager(bridgeManager: HaobaiBridgeManager) {
        // The same internalEventCallback instance must reach removeEventListener in
        // unregisterBridgeManager for removal to match it.
        bridgeManager.addEventListener("onFloatingPlayerStateChanged", internalEventCallback)
        Logger.d(TAG, "悬浮播放器管理器已注册到 HaobaiBridgeManager")
    }
    
    /**
     * 注册悬浮播放器提供者
     * 
     * @param provider 悬浮播放器提供者
     */
    @JvmStatic
    fun registerFloatingPlayerProvider(provider: FloatingPlayerProvider) {
        // Replaces any earlier provider. Listeners stop receiving show/hide requests as long as a
        // provider is set.
        this.floatingPlayerProvider = provider
        Logger.d(TAG, "悬浮播放器提供者已注册")
    }
    
    /**
     * 移除悬浮播放器监听器
     * 
     * @param listener 悬浮播放器监听器
     */
    @JvmStatic
    fun removeFloatingPlayerListener(listener: FloatingPlayerListener) {
        if (floatingPlayerListeners.remove(listener)) {
            Logger.d(TAG, "移除悬浮播放器监听器")
        }
    }
    
    /**
     * 请求显示或隐藏悬浮播放器
     * 
     * @param activity Activity实例
     * @param show true表示显示，false表示隐藏
     * @return 是否成功通知到监听器或提供者
     */
    @JvmStatic
    fun requestShowFloatingPlayer(activity: Activity, show: Boolean): Boolean {
        Logger.d(TAG, "请求${if (show) "显示" else "隐藏"}悬浮播放器")
        Logger.d(TAG, "当前Provider状态: ${if (floatingPlayerProvider != null) "已注册" else "未注册"}")
        Logger.d(TAG, "当前监听器数量: ${floatingPlayerListeners.size}")
        
        // 优先使用提供者，如果提供者存在则直接由提供者处理，不再通知监听器
        return floatingPlayerProvider?.let { provider ->
            try {
                // For show, the provider's return value decides the result. For hide, no result is
                // read from the provider, so the outcome is true unless it throws.
                val success = if (show) {
                    provider.showFloatingPlayer(activity)
                } else {
                    provider.hideFloatingPlayer(activity)
                    true // 隐藏操作视为成功
                }
                Logger.d(TAG, "通过提供者${if (show) "显示" else "隐藏"}悬浮播放器${if (success) "成功" else "失败"}")
                success
            } catch (e: Exception) {
                Logger.e(TAG, "通过提供者控制悬浮播放器失败", e)
                false
            }
        } ?: run {
            // 如果没有提供者，则通知监听器
            if (floatingPlayerListeners.isEmpty()) {
                Logger.w(TAG, "没有注册悬浮播放器监听器和提供者，无法处理显示/隐藏请求")
                false
            } else {
                // Without a provider, the result is true whenever at least one listener exists,
                // whatever the listeners do with the request.
                notifyFloatingPlayerRequested(show)
                true
            }
        }
    }
    
    /**
     * 从 HaobaiBridgeManager 注销
     * 
     * @param bridgeManager HaobaiBridgeManager实例，允许为空
     */
    @JvmStatic
    fun unregisterBridgeManager(bridgeManager: HaobaiBridgeManager?) {
        bridgeManager?.removeEventListener("onFloatingPlayerStateChanged", internalEventCallback)
        Logger.d(TAG, "悬浮播放器管理器已从 HaobaiBridgeManager 注销")
    }
    
    /**
     * 取消注册悬浮播放器提供者
     */
    @JvmStatic
    fun unregisterFloatingPlayerProvider() {
        this.floatingPlayerProvider = null
        // If the cache was true, this notifies listeners with false. If it was already false,
        // nothing is sent.
        updateFloatingPlayerState(false) // 假设提供者移除时播放器不可见
        Logger.d(TAG, "悬浮播放器提供者已注销")
    }
    
    /**
     * 更新悬浮播放器状态（供外部调用）
     * 
     * @param visible true表示显示，false表示隐藏
     */
    @JvmStatic
    fun updateFloatingPlayerState(visible: Boolean) {
        // Repeated identical values are dropped. Calling with true, true, false sends exactly two
        // notifications: true, then false.
        if (currentFloatingPlayerVisible != visible) {
            currentFloatingPlayerVisible = visible
            Logger.d(TAG, "悬浮播放器状态已更新: $visible")
            notifyFloatingPlayerStateChanged(visible)
        }
    }

}
