/*
 * Holds one task's status code and timestamps. updateStatus changes the status and stamps
 * updateTime together. Status codes are the companion constants.
 */
package com.valmelio.driver.honor

/**
 * 荣耀灵动卡任务数据模型
 * 业务状态枚举定义
 */
data class HonorTaskModel(
    val taskId: String,
    var currentStatus: Int,
    val createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = System.currentTimeMillis(),
    var extraData: String = "",
    var orderNo: String = ""  // 订单号
) {
    companion object {
        const val STATUS_WAITING_ACCEPT = 1    // 待接单
        const val STATUS_WAITING_DEPART = 2    // 待出发
        const val STATUS_TRANSPORTING = 3      // 运输中
        const val STATUS_CANCELLED = 4         // 取消
        /**
         * Only this value counts as ended. STATUS_CANCELLED is checked separately by isCancelled.
         */
        const val STATUS_COMPLETED = 5         // 已完成，清除任务
    }

    /**
     * This is a data class, so changing these fields also changes its equals and hashCode results.
     */
    fun updateStatus(newStatus: Int) {
        currentStatus = newStatus
        updateTime = System.currentTimeMillis()
    }

    fun isEndStatus(): Boolean {
        return currentStatus == STATUS_COMPLETED
    }

    fun isCancelled(): Boolean {
        return currentStatus == STATUS_CANCELLED
    }
}
