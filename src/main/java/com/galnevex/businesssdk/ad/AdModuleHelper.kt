/*
 * Reaches an optional advertising module only by reflection, gated by the build flag
 * INCLUDE_AD_MODULE. Both initAdModule and withAdModule check the flag first. They then either
 * start the module's singleton or run a caller's action, logging any thrown Exception and
 * returning false.
 */
package com.galnevex.businesssdk.ad

import com.galnevex.businesssdk.BuildConfig
import com.galnevex.businesssdk.utils.Logger

/**
 * 广告模块助手类
 * 提供广告模块的初始化和可用性检查功能
 */
object AdModuleHelper {
    private const val TAG = "AdModuleHelper"

    /**
     * 初始化广告模块
     * @return 是否成功初始化
     */
    fun initAdModule(): Boolean {
        if (!isAdModuleAvailable()) {
            Logger.d(TAG, "广告模块未启用，跳过初始化")
            return false
        }

        try {
            // If the flag is on but this class is not packaged, forName throws
            // ClassNotFoundException and the method returns false.
            val adServiceClass = Class.forName("com.galnevex.admodule.AdService")
            val initMethod = adServiceClass.getMethod("init")
            val getInstanceMethod = adServiceClass.getMethod("getInstance")
            // invoke(null) needs getInstance to be static; init then runs on the instance it
            // returns.
            val adService = getInstanceMethod.invoke(null)
            initMethod.invoke(adService)
            Logger.d(TAG, "广告模块初始化成功")
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "广告模块初始化失败: ${e.message}")
            return false
        }
    }

    /**
     * 检查广告模块是否可用
     * @return true 如果广告模块可用
     */
    fun isAdModuleAvailable(): Boolean {
        val moduleEnabled = BuildConfig.INCLUDE_AD_MODULE
        Logger.d(TAG, "广告模块是否启用: $moduleEnabled")
        return moduleEnabled
    }

    /**
     * 在广告模块可用时执行操作，否则不执行
     * @param action 要执行的操作
     * @return 操作的返回值，如果模块不可用则为false
     */
    fun withAdModule(action: () -> Boolean): Boolean {
        if (!isAdModuleAvailable()) {
            Logger.d(TAG, "广告模块未启用，跳过操作")
            return false
        }
        
        // A disabled module, an action returning false and an action that throws all give false,
        // so callers cannot tell them apart.
        return try {
            action()
        } catch (e: Exception) {
            Logger.e(TAG, "广告模块操作失败: ${e.message}")
            false
        }
    }
}
