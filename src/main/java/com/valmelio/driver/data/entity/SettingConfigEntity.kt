package com.valmelio.driver.data.entity

/**
 * 设置页面配置信息
 */
data class SettingConfigEntity(val type :Int?,val state:Boolean?)
