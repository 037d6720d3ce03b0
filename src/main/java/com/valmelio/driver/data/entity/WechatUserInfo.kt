/*
 * Pairs two nullable identifier strings, unionId and openId, as one value.
 */
package com.valmelio.driver.data.entity

data class WechatUserInfo(
    val unionId: String?,
    val openId: String?
)
