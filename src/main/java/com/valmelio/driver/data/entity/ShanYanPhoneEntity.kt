package com.valmelio.driver.data.entity

/**
 * 获取号码信息
 */
data class ShanYanPhoneEntity(var mobile: String, var status : Int)
