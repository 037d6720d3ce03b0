/*
 * Holds one prize-draw activity's codes, name, status, start flag, start and end times, remark and
 * draw count.
 */
package com.valmelio.driver.core.xmly

data class PrizeDrawActivityInfoDTO(
    val activityConfigCode: String? = null,
    val activityCode: String? = null,
    val activityName: String? = null,
    val activityStatus: Int = 0,
    val isStarted: Boolean = false,
    val startTime: String? = null,
    val endTime: String? = null,
    val remark: String? = null,
    val prizeDrawCount: Int? = null,
)
