package com.galnevex.businesssdk.config

/**
 * 模块配置数据类
 * @param moduleName 模块名称
 * @param enabled 模块是否启用
 * @param options 模块配置选项
 */
data class ModuleConfig(
    val moduleName: String,
    val enabled: Boolean,
    val options: Map<String, Any>
) {
    /**
     * 获取模块配置选项值
     * @param key 配置项键名
     * @param defaultValue 默认值
     * @return 配置项值或默认值
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOption(key: String, defaultValue: T): T {
        // T is erased, so a wrong type is not caught here. The caller gets ClassCastException on
        // use.
        return try {
            if (options.containsKey(key)) {
                options[key] as T
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }
}
