package com.valmelio.driver.globalfloatingball.events

/**
 * 悬浮球独立导航事件
 */
data class FloatingBallNavEvent(
    val action: String,
    val orderNumber: String? = null
)
