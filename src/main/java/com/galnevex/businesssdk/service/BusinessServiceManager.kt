/*
 * Provides one process-wide manager that lazily creates a business service and an audio service on
 * first access and exposes them through read-only properties. getInstance builds it with
 * double-checked locking, and dispose releases both services and clears the singleton so a later
 * getInstance call builds a fresh manager.
 */
package com.galnevex.businesssdk.service

import android.content.Context

/**
 * 业务服务管理器
 * 作为SDK的入口点，管理所有业务服务实例
 * 使用单例模式确保全局唯一性
 */
class BusinessServiceManager private constructor(private val context: Context) {
    
    /**
     * 业务服务实例（延迟初始化）
     */
    private val _businessService: BusinessService by lazy {
        BusinessServiceImpl(context)
    }
    
    /**
     * 音频服务实例（延迟初始化）
     */
    private val _audioService: AudioService by lazy {
        AudioServiceImpl(context)
    }
    
    /**
     * 业务服务
     */
    val businessService: BusinessService
        get() = _businessService
    
    /**
     * 音频服务
     */
    val audioService: AudioService
        get() = _audioService
    
    /**
     * 释放所有资源
     */
    fun dispose() {
        // 释放业务服务资源
        (_businessService as? BusinessServiceImpl)?.dispose()
        
        // 释放音频服务资源
        (_audioService as? AudioServiceImpl)?.dispose()
        
        // Reading the lazy properties above constructs any service not yet created, so both exist
        // before being disposed; clearing instance then lets getInstance start over.
        instance = null
    }
    
    companion object {
        @Volatile
        private var instance: BusinessServiceManager? = null
        
        /**
         * 获取BusinessServiceManager单例实例
         * 
         * @param context Android上下文
         * @return BusinessServiceManager实例
         */
        fun getInstance(context: Context): BusinessServiceManager {
            return instance ?: synchronized(this) {
                // Storing the application context keeps the singleton from holding on to a
                // short-lived caller context.
                instance ?: BusinessServiceManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
