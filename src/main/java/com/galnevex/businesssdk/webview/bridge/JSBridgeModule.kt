package com.galnevex.businesssdk.webview.bridge

import org.json.JSONObject

/**
 * JSBridge模块基础接口
 * 所有功能模块都需要实现此接口
 */
interface JSBridgeModule {
    
    /**
     * 获取模块名称
     */
    fun getModuleName(): String
    
    /**
     * 获取支持的方法列表
     */
    fun getSupportedMethods(): List<String>
    
    /**
     * 处理方法调用
     * @param methodName 方法名
     * @param params 参数对象
     * @param callback 回调接口，可为null（表示不需要回调）
     */
    fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?)
    
    /**
     * 初始化模块
     */
    fun initialize() {}
    
    /**
     * 释放资源
     */
    fun release() {}
    
    /**
     * 获取模块版本
     */
    fun getVersion(): String = "1.0"
    
    /**
     * 获取模块描述
     */
    fun getDescription(): String = "JSBridge模块：${getModuleName()}"
}
