/*
 * Holds one process-wide SDK configuration and serves module flags, module options and WebView
 * settings from it. initialize first pushes the debug flag into the network layer. It then keeps a
 * config already in memory, or reuses a SharedPreferences JSON cache that matches appKey, debug
 * and initConfig, or builds one from initConfig or BusinessSdkConfig.createDefault and caches it.
 * Module lookups answer only for names passed to registerAvailableModule, so modules are
 * registered before they are queried.
 */
package com.galnevex.businesssdk.config

import android.content.Context

import com.google.gson.Gson
import com.galnevex.businesssdk.ExceptionLogger
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.network.NetworkConfig
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.utils.SharedPrefsHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class ConfigManager private constructor(
    private val context: Context,
    private val appKey: String,
    private val debug: Boolean
) {
    private val gson = Gson()
    private val sharedPrefsHelper = SharedPrefsHelper(context, "business_sdk_config")
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Null until initialize() or the config-taking constructor sets it; until then every lookup
     * falls back to its default.
     */
    private var config: BusinessSdkConfig? = null
    /**
     * The three module lookups check this set before they read config.
     */
    private val availableModules = mutableSetOf<String>()
    
    /**
     * Takes appKey and debug from the config's appId and debugMode and caches it at once, so a
     * later initialize() keeps this config and skips the cache check.
     */
    private constructor(context: Context, config: BusinessSdkConfig) : this(context, config.appId, config.debugMode) {
        this.config = config
        saveConfigToCache(config)
    }
    
    private fun createDefaultConfig(): BusinessSdkConfig {
        return BusinessSdkConfig.createDefault(context)
    }
    
    private fun loadCachedConfig(): BusinessSdkConfig? {
        // An empty string stands for a missing entry. JSON that fails to parse is logged and also
        // yields null, so initialize() rebuilds the config and overwrites the entry.
        val configJson = sharedPrefsHelper.getString(KEY_CONFIG_DATA, "")
        if (configJson.isEmpty()) {
            Logger.d(TAG, "No config found in cache")
            return null
        }
        
        return try {
            gson.fromJson(configJson, BusinessSdkConfig::class.java)
        } catch (e: Exception) {
            ExceptionLogger.logException(e, MessageBuilder.newBuilder("Error parsing cached config: "), TAG)
            null
        }
    }
    
    private fun saveConfigToCache(config: BusinessSdkConfig) {
        val configJson = gson.toJson(config)
        sharedPrefsHelper.putString(KEY_CONFIG_DATA, configJson)
        sharedPrefsHelper.putLong(KEY_LAST_UPDATE, System.currentTimeMillis())
        Logger.d(TAG, "Config saved to cache")
    }
    
    /**
     * 将API配置同步到NetworkConfig，确保网络库使用正确的日志级别
     */
    private fun syncApiConfigToNetworkConfig() {
        // Errors are logged and not rethrown, so initialize() still goes on to load a config.
        try {
            Logger.d(TAG, "同步网络配置, debug模式: $debug")
            
            NetworkConfig.Request.logEnabled = debug
            NetworkConfig.Request.logLevel = if (debug) {
                NetworkConfig.LogLevel.BODY // debug模式下使用BODY级别，显示完整请求和响应
            } else {
                NetworkConfig.LogLevel.BASIC // 非debug模式下使用BASIC级别
            }
            Logger.setModeDevelopers(debug)
            RetrofitManager.initNetworkDebug(debug)
        } catch (e: Exception) {
            Logger.e(TAG, "Error syncing API config to NetworkConfig", e)
        }
    }
    
    fun isModuleEnabled(moduleName: String): Boolean {
        // An unregistered module is reported disabled even if the config enables it. A registered
        // module with no entry in the config is also false.
        if (!availableModules.contains(moduleName)) {
            return false
        }
        
        return config?.moduleConfigs?.get(moduleName)?.enabled ?: false
    }
    
    fun getModuleConfig(moduleName: String): ModuleConfig? {
        if (!availableModules.contains(moduleName)) {
            return null
        }
        
        return config?.moduleConfigs?.get(moduleName)
    }
    
    @Suppress("UNCHECKED_CAST")
    fun <T> getModuleOption(moduleName: String, key: String, defaultValue: T): T {
        if (!availableModules.contains(moduleName)) {
            return defaultValue
        }
        
        val option = config?.moduleConfigs?.get(moduleName)?.options?.get(key)
        // T is erased, so this cast checks nothing here. A stored value of another type is
        // returned as is and fails only where the caller uses it as T. A missing option yields
        // defaultValue.
        return (option as T?) ?: defaultValue
    }
    
    fun getWebViewUrl(): String {
        val url = config?.webViewUrl
        return if (url.isNullOrBlank()) {
            // 使用默认URL
            "https://m.company.example/gatekeeper/aiot-common-h5"
        } else {
            url
        }
    }
    
    fun useX5WebView(): Boolean {
        // Also true before any config is loaded.
        return config?.useX5WebView ?: true
    }
    
    fun registerAvailableModule(moduleName: String) {
        availableModules.add(moduleName)
    }
    
    fun initialize(initConfig: Map<String, ModuleConfig>?=
        null, callback: (Boolean) -> Unit) {
        // 确保网络库的API配置与当前一致
        syncApiConfigToNetworkConfig()
        
        // The network sync above runs on every call, including this early return. Every path in
        // this method calls callback(true) on the calling thread.
        if (config != null) {
            callback(true)
            return
        }
        
        // A cache made for this appKey, debug flag and (when given) initConfig outranks
        // initConfig. Otherwise initConfig or the default is built anew and replaces it.
        val cachedConfig = loadCachedConfig()
        // For example, a cache saved with appId "k1" and debugMode false is reused by an instance
        // built with appKey "k1", debug false and a null initConfig. With debug true, the config
        // is rebuilt and the cache is overwritten.
        if (cachedConfig != null && cachedConfig.appId == appKey && cachedConfig.debugMode == debug &&
            (initConfig.isNullOrEmpty() || cachedConfig.moduleConfigs == initConfig)) {
            Logger.d(TAG, "Loaded config from cache")
            config = cachedConfig
            callback(true)
            return
        }
        
        if (!initConfig.isNullOrEmpty()) {
            val newConfig = BusinessSdkConfig(
                appId = appKey,
                debugMode = debug,
                moduleConfigs = initConfig
            )
            config = newConfig
            saveConfigToCache(newConfig)
            callback(true)
        } else {
            val defaultConfig = createDefaultConfig()
            config = defaultConfig
            saveConfigToCache(defaultConfig)
            callback(true)
        }
    }

    
    /**
     * This overwrites the cache too. A later initialize() loads it only when this default was
     * made for its appKey, debug flag and initConfig.
     */
    fun resetToDefaultConfig(callback: (Boolean) -> Unit) {
        val defaultConfig = createDefaultConfig()
        config = defaultConfig
        saveConfigToCache(defaultConfig)
        callback(true)
    }
    
    companion object {
        private const val TAG = "ConfigManager"
        private const val KEY_CONFIG_DATA = "config_data"
        private const val KEY_LAST_UPDATE = "config_timestamp"
        
        @Volatile
        private var instance: ConfigManager? = null
        
        fun getInstance(context: Context, appKey: String, debug: Boolean): ConfigManager {
            // Double-checked locking on the @Volatile field. The first call's arguments win, and
            // later calls get that instance whatever appKey or debug they pass. applicationContext
            // keeps the singleton from holding an Activity.
            return instance ?: synchronized(this) {
                instance ?: ConfigManager(
                    context.applicationContext, 
                    appKey, 
                    debug
                ).also { instance = it }
            }
        }
        
        /**
         * Shares the same instance field, so whichever overload runs first decides which
         * constructor builds the instance.
         */
        fun getInstance(context: Context, config: BusinessSdkConfig): ConfigManager {
            return instance ?: synchronized(this) {
                instance ?: ConfigManager(
                    context.applicationContext,
                    config
                ).also { instance = it }
            }
        }
    }
}
