/*
 * Maps a service interface's Class to one implementation instance for lookup across modules.
 * register, unregister and clear are synchronized on the object, while get and isRegistered read
 * the concurrent map without that lock. Lookups use the exact Class key, so an implementation
 * registered under one interface is not found under another.
 */
package com.galnevex.businesssdk.module

import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * 服务定位器
 * 用于注册和管理模块服务实现
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * 注册服务实现
     *
     * @param serviceClass 服务接口类型
     * @param implementation 服务实现实例
     */
    @Synchronized
    fun <T : Any> register(serviceClass: Class<T>, implementation: T) {
        // Registering the same class again replaces the earlier implementation.
        services[serviceClass] = implementation
        Logger.d(TAG, "服务已注册: ${serviceClass.simpleName}")
    }

    /**
     * 注销服务
     *
     * @param serviceClass 服务接口类型
     */
    @Synchronized
    fun unregister(serviceClass: Class<*>) {
        services.remove(serviceClass)
        Logger.d(TAG, "服务已注销: ${serviceClass.simpleName}")
    }

    /**
     * 获取服务实现
     *
     * @param serviceClass 服务接口类型
     * @return 服务实现实例
     * @throws IllegalStateException 如果服务未注册
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(serviceClass: Class<T>): T {
        // Because of erasure the cast to T is unchecked and does not fail here, so only a missing
        // entry leads to the exception.
        return services[serviceClass] as? T
            ?: run {
                Logger.w(TAG, "服务未注册: ${serviceClass.simpleName}")
                throw IllegalStateException("服务未注册: ${serviceClass.simpleName}")
            }
    }

    /**
     * 检查服务是否已注册
     *
     * @param serviceClass 服务接口类型
     * @return true表示已注册
     */
    fun isRegistered(serviceClass: Class<*>): Boolean {
        // A true result can be stale by the time get runs if another thread unregisters in
        // between.
        return services.containsKey(serviceClass)
    }

    /**
     * 清除所有服务
     */
    @Synchronized
    fun clear() {
        services.clear()
        Logger.d(TAG, "所有服务已清除")
    }

    private const val TAG = "ServiceLocator"
}
