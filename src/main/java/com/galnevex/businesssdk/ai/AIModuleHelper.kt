/*
 * Gates the AI module behind the INCLUDE_AI_MODULE build flag and finds and starts AIService by
 * reflection. Any Exception from that setup or from a caller's action is logged and becomes false.
 */
package com.galnevex.businesssdk.ai

import com.galnevex.businesssdk.BuildConfig
import com.galnevex.businesssdk.utils.Logger

object AIModuleHelper {
    private const val TAG = "AIModuleHelper"

    /**
     * 初始化AI模块
     * @return 是否成功初始化
     */
    fun initAIModule(): Boolean {
        if (!isAIModuleAvailable()) {
            Logger.d(TAG, "AI模块未启用，跳过初始化")
            return false
        }

        try {
            // A missing AIService class throws here and ends in the catch, so an enabled flag
            // alone does not guarantee true.
            val aiServiceClass = Class.forName("com.galnevex.aimodule.AIService")
            val initMethod = aiServiceClass.getMethod("init")
            val getInstanceMethod = aiServiceClass.getMethod("getInstance")
            // A null receiver requires getInstance to be static; init is called on the instance it
            // returns.
            val aiService = getInstanceMethod.invoke(null)
            initMethod.invoke(aiService)
            Logger.d(TAG, "AI模块初始化成功")
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "AI模块初始化失败: ${e.message}")
            return false
        }
    }

    /**
     * 检查AI模块是否可用
     * @return true 如果AI模块可用
     */
    fun isAIModuleAvailable(): Boolean {
        // The flag is read and logged on every call, including each call made by the other two
        // methods.
        val result = BuildConfig.INCLUDE_AI_MODULE
        Logger.d(TAG, "AI模块是否启用: $result")
        return result
    }

    /**
     * 在AI模块可用时执行操作，否则不执行
     * @param action 要执行的操作
     * @return 操作的返回值，如果模块不可用则为false
     */
    fun withAIModule(action: () -> Boolean): Boolean {
        if (!isAIModuleAvailable()) {
            Logger.d(TAG, "AI模块未启用，跳过操作")
            return false
        }
        
        return try {
            action()
        } catch (e: Exception) {
            Logger.e(TAG, "AI模块操作失败: ${e.message}")
            false
        }
    }
}
