package com.valmelio.driver.utils.trackcache

/**
 * 事件上传接口。
 */
interface TrackEventSender {
    /** @return true 上传成功 */
    suspend fun send(reportListJson: String): Boolean
}
