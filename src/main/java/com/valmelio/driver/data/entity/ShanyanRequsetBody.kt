package com.valmelio.driver.data.entity

/**
 * 上传code请求体
 */
data class ShanyanRequsetBody(var shanYanToken: String,var appId: String,var appKey : String)
