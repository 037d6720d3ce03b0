package com.valmelio.driver.data.entity

/**
 *  权限配置实体类
 */
data class PermissionConfig(val drawableId: Int, val title: String,
                            var content: String,
                            val settingPath: String)
