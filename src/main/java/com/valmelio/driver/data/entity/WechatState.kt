/*
 * Groups three nullable Boolean flags: a bind result and two subscription states.
 */
package com.valmelio.driver.data.entity

data class WechatState(
    val bindSuccess: Boolean?,
    val subFyDriverState: Boolean?,
    val subMsgState: Boolean?
)
