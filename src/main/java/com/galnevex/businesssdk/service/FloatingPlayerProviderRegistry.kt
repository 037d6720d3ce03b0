/*
 * Holds a factory that builds floating player providers from a Context, so the provider can be
 * created when needed. createAndRegisterProvider runs the factory and hands the result to
 * FloatingPlayerManager, replacing any provider there. getFloatingPlayerProvider runs the factory
 * without registering anything. Exceptions from the factory become false or null.
 */
package com.galnevex.businesssdk.service

import android.content.Context
import com.galnevex.businesssdk.utils.Logger

/**
 * 悬浮播放器提供者工厂注册表
 * 
 * 提供延迟初始化机制，允许宿主App注册悬浮播放器提供者的创建方式，
 * 然后在需要时创建实例
 */
object FloatingPlayerProviderRegistry {
    
    @Volatile
    private var providerFactory: ((Context) -> FloatingPlayerProvider)? = null
    
    /**
     * 注册悬浮播放器提供者工厂
     * 
     * @param factory 提供者工厂函数
     */
    @JvmStatic
    fun registerProviderFactory(factory: (Context) -> FloatingPlayerProvider) {
        // A later registration replaces the earlier factory. Providers already created are not
        // affected.
        this.providerFactory = factory
        Logger.d("FloatingPlayerProviderRegistry", "悬浮播放器提供者工厂已注册")
    }
    
    /**
     * 创建并注册悬浮播放器提供者
     * 
     * @param context Context实例
     * @return 是否成功创建并注册
     */
    @JvmStatic
    fun createAndRegisterProvider(context: Context): Boolean {
        return try {
            // The volatile field is read once. If the factory is cleared concurrently, an
            // in-progress call still uses the factory it read.
            providerFactory?.let { factory ->
                val provider = factory(context)
                FloatingPlayerManager.registerFloatingPlayerProvider(provider)
                Logger.d("FloatingPlayerProviderRegistry", "悬浮播放器提供者创建并注册成功")
                true
            } ?: run {
                Logger.w("FloatingPlayerProviderRegistry", "悬浮播放器提供者工厂未注册")
                false
            }
        } catch (e: Exception) {
            Logger.e("FloatingPlayerProviderRegistry", "创建悬浮播放器提供者失败", e)
            false
        }
    }
    
    /**
     * 获取悬浮播放器提供者
     * 
     * @param context Context实例
     * @return FloatingPlayerProvider实例或null
     */
    @JvmStatic
    fun getFloatingPlayerProvider(context: Context): FloatingPlayerProvider? {
        return try {
            // Each call builds a fresh instance, which is not registered with
            // FloatingPlayerManager.
            providerFactory?.let { factory ->
                factory(context)
            } ?: run {
                Logger.w("FloatingPlayerProviderRegistry", "悬浮播放器提供者工厂未注册")
                null
            }
        } catch (e: Exception) {
            Logger.e("FloatingPlayerProviderRegistry", "创建悬浮播放器提供者失败", e)
            null
        }
    }
    
    /**
     * 清除提供者工厂注册
     */
    @JvmStatic
    fun clearProviderFactory() {
        // Only the factory is dropped. A provider already registered in FloatingPlayerManager
        // stays registered.
        this.providerFactory = null
        Logger.d("FloatingPlayerProviderRegistry", "悬浮播放器提供者工厂已清除")
    }
    
    /**
     * 检查是否已注册提供者工厂
     * 
     * @return true表示已注册，false表示未注册
     */
    @JvmStatic
    fun hasProviderFactory(): Boolean {
        return providerFactory != null
    }
}
