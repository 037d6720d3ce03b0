/*
 * Holds a process-wide payment mode and three listener registries, and routes payment events
 * between a bridge manager, the integrating app and H5 result channels. A bridge's
 * "onPaymentRequested" event reaches internalEventCallback, which passes the album and package ids
 * to every PaymentListener. notifyHostPaymentRequired gives each HostPaymentListener the JSON
 * string and a callback. That callback, or a direct notifyHostPaymentResult call, sends the result
 * to every live PaymentResultNotifier, which is held only weakly. The lists are copy-on-write, so
 * each dispatch loop iterates a snapshot, and each listener call is wrapped so that one throwing
 * listener does not stop the rest.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.fragment.FragmentEventCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.utils.Logger

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 支付管理器
 * 统一管理我方支付和他方支付逻辑
 */
object PaymentManager {

    private const val TAG = "PaymentManager"

    // ==================== 支付类型配置 ====================

    /**
     * 支付类型常量
     */
    const val PAYMENT_TYPE_SELF = 0  // 我方支付
    const val PAYMENT_TYPE_HOST = 1  // 他方支付

    // ==================== 状态管理 ====================

    @Volatile
    private var paymentType: Int = PAYMENT_TYPE_SELF  // 默认我方处理

    /**
     * Copy-on-write lets the dispatch loops run without locks while listeners are added or
     * removed, including from inside a callback.
     */
    private val paymentListeners = CopyOnWriteArrayList<PaymentListener>()
    private val hostPaymentListeners = CopyOnWriteArrayList<HostPaymentListener>()
    // 支付结果通知器以弱引用保存，已回收的在使用前清理
    private val paymentResultNotifiers = CopyOnWriteArrayList<WeakReference<PaymentResultNotifier>>()

    /**
     * 设置支付类型（从SDK配置中获取）
     */
    @JvmStatic
    fun syncFromSdkConfig(type: Int?) {
        // A null type falls back to 0, which is PAYMENT_TYPE_SELF. Any other value still goes
        // through normalizePaymentType.
        setPaymentType(type ?: 0)
    }

    /**
     * 设置支付类型
     */
    @JvmStatic
    fun setPaymentType(type: Int) {
        // Only 0 and 1 are stored as given. For example, a type of 5 is logged as invalid and
        // stored as PAYMENT_TYPE_SELF.
        paymentType = normalizePaymentType(type)
        Logger.d(TAG, "支付模式已设置: paymentType=$paymentType")
    }

    /**
     * 获取当前支付类型
     */
    @JvmStatic
    fun getPaymentType(): Int = paymentType

    // ==================== 支付监听器管理 ====================

    /**
     * 添加支付监听器
     */
    @JvmStatic
    fun addPaymentListener(listener: PaymentListener) {
        // The check uses equals, so adding an already registered listener does nothing and it is
        // not notified twice per event.
        if (!paymentListeners.contains(listener)) {
            paymentListeners.add(listener)
            Logger.d(TAG, "添加支付监听器")
        }
    }

    /**
     * 移除支付监听器
     */
    @JvmStatic
    fun removePaymentListener(listener: PaymentListener) {
        // remove returns false when the listener is absent, so the message is logged only for an
        // actual removal.
        if (paymentListeners.remove(listener)) {
            Logger.d(TAG, "移除支付监听器")
        }
    }

    /**
     * 添加他方支付监听器
     */
    @JvmStatic
    fun addHostPaymentListener(listener: HostPaymentListener) {
        if (!hostPaymentListeners.contains(listener)) {
            hostPaymentListeners.add(listener)
            Logger.d(TAG, "添加他方支付监听器")
        }
    }

    /**
     * 移除他方支付监听器
     */
    @JvmStatic
    fun removeHostPaymentListener(listener: HostPaymentListener) {
        if (hostPaymentListeners.remove(listener)) {
            Logger.d(TAG, "移除他方支付监听器")
        }
    }

    /**
     * 清除所有他方支付监听器
     */
    @JvmStatic
    fun clearAllHostPaymentListeners() {
        hostPaymentListeners.clear()
        Logger.d(TAG, "清除所有他方支付监听器")
    }

    // ==================== 工具方法 ====================

    /**
     * 清除所有支付监听器
     */
    @JvmStatic
    fun clearAllPaymentListeners() {
        paymentListeners.clear()
        Logger.d(TAG, "清除所有支付监听器")
    }


    // ==================== 统一内部处理 ====================

    /**
     * 注册支付桥接管理器，监听支付请求事件
     */
    @JvmStatic
    fun registerBridgeManager(bridgeManager: HaobaiBridgeManager) {
        // Register and unregister use the same callback instance, so removeEventListener can match
        // the one that was added.
        bridgeManager.addEventListener("onPaymentRequested", internalEventCallback)
        Logger.d(TAG, "支付管理器已注册到历史 Fragment 桥接管理器")
    }

    /**
     * 反注册支付桥接管理器
     */
    @JvmStatic
    fun unregisterBridgeManager(bridgeManager: HaobaiBridgeManager?) {
        // A null bridge is accepted and nothing is removed, but the message is still logged.
        bridgeManager?.removeEventListener("onPaymentRequested", internalEventCallback)
        Logger.d(TAG, "支付管理器已从历史 Fragment 桥接管理器注销")
    }

    /**
     * 内部事件回调
     */
    private val internalEventCallback = object : FragmentEventCallback {
        override fun onEvent(eventName: String, vararg params: Any?) {
            if (eventName == "onPaymentRequested") {
                // 解析支付参数
                val albumId = params.getOrNull(0) as? String ?: return
                val packageId = params.getOrNull(1) as? String ?: return
                notifyPaymentRequested(albumId, packageId)
            }
        }
    }


    private fun notifyPaymentRequested(albumId: String, packageId: String) {
        Logger.d(TAG, "通知支付请求: albumId=$albumId, packageId=$packageId")
        paymentListeners.forEach { listener ->
            try {
                listener.onPaymentRequested(albumId, packageId)
            } catch (e: Exception) {
                Logger.e(TAG, "通知支付监听器失败", e)
            }
        }
    }

    /**
     * 通知接入方处理他方支付。
     */
    @JvmStatic
    fun notifyHostPaymentRequired(paymentParamsJson: String): Boolean {
        Logger.d(TAG, "通知接入方处理他方支付: paymentParamsJson=$paymentParamsJson")
        // Returns false only when no host listener is registered. A true result means every
        // listener was called, even if all of them threw.
        if (hostPaymentListeners.isEmpty()) {
            Logger.w(TAG, "未设置他方支付监听器")
            return false
        }
        hostPaymentListeners.forEach { listener ->
            try {
                listener.onHostPaymentRequired(
                    paymentParamsJson = paymentParamsJson,
                    callback = createHostPaymentCallback()
                )
            } catch (e: Exception) {
                Logger.e(TAG, "通知他方支付监听器失败", e)
            }
        }
        return true
    }

    /**
     * 接收接入方支付结果，并推送到已注册的 H5 支付结果通知器。
     */
    @JvmStatic
    fun notifyHostPaymentResult(result: HostPaymentResult): Boolean {
        return dispatchHostPaymentResult(result)
    }

    private fun createHostPaymentCallback(): HostPaymentCallback {
        return object : HostPaymentCallback {
            override fun onPaymentResult(result: HostPaymentResult) {
                notifyHostPaymentResult(result)
            }
        }
    }

    /**
     * 注册支付结果到 H5 的通道通知器，同一通知器只注册一次。
     */
    internal fun registerPaymentResultNotifier(notifier: PaymentResultNotifier) {
        // The lock makes cleanup, the duplicate check and the add one step, so two concurrent
        // registrations of the same notifier cannot both add it.
        synchronized(paymentResultNotifiers) {
            cleanupPaymentResultNotifiers()
            // The match is by identity (===), so an equal but distinct notifier is still
            // registered separately.
            if (paymentResultNotifiers.any { it.get() === notifier }) {
                return
            }
            paymentResultNotifiers.add(WeakReference(notifier))
        }
        Logger.d(TAG, "注册支付结果 H5 通知器")
    }

    internal fun unregisterPaymentResultNotifier(notifier: PaymentResultNotifier) {
        // Cleared references are dropped at the same time as the matching notifier.
        paymentResultNotifiers.removeAll { weak ->
            val current = weak.get()
            current == null || current === notifier
        }
        Logger.d(TAG, "注销支付结果 H5 通知器")
    }

    private fun dispatchHostPaymentResult(result: HostPaymentResult): Boolean {
        cleanupPaymentResultNotifiers()
        val channels = mutableListOf<PaymentResultNotifier>()
        // Live notifiers are copied into strong references, so none can be collected between this
        // check and the dispatch below.
        paymentResultNotifiers.forEach { weak ->
            weak.get()?.let(channels::add)
        }
        // Returns false when every registered notifier has been collected or none was registered.
        if (channels.isEmpty()) {
            Logger.w(TAG, "未找到可通知 H5 的支付桥")
            return false
        }

        channels.forEach { channel ->
            try {
                channel.notifyHostPaymentResult(result)
            } catch (e: Exception) {
                Logger.e(TAG, "通知 H5 支付结果失败", e)
            }
        }
        return true
    }

    private fun cleanupPaymentResultNotifiers() {
        paymentResultNotifiers.removeAll { it.get() == null }
    }

    private fun normalizePaymentType(type: Int): Int {
        return if (type == PAYMENT_TYPE_SELF || type == PAYMENT_TYPE_HOST) {
            type
        } else {
            Logger.w(TAG, "无效 paymentType=$type，使用默认我方支付")
            PAYMENT_TYPE_SELF
        }
    }

}
