package com.valmelio.driver.utils

import kotlin.jvm.JvmStatic

/**
 * kotlinx.coroutines Dispatchers.IO 的线程池保护器
 *
 * 通过系统属性 `kotlinx.coroutines.scheduler.keep.alive.sec=86400`
 * 将线程 keep-alive 延长至 24 小时。
 *
 * 该参数必须在 kotlinx.coroutines.Dispatchers 类首次加载之前设置。
 */
object CoroutineSchedulerGuard {

    private const val KEEP_ALIVE_SEC_PROPERTY =
        "kotlinx.coroutines.scheduler.keep.alive.sec"

    // 24 小时
    private const val KEEP_ALIVE_SEC = "86400"

    /**
     * 安装保护，仅在属性尚未设置时写入。
     *
     * 此方法是幂等的，重复调用无副作用。
     */
    @JvmStatic
    fun install() {
        // A value already set elsewhere is kept. 86400 is 24 * 60 * 60 seconds.
        if (System.getProperty(KEEP_ALIVE_SEC_PROPERTY).isNullOrEmpty()) {
            System.setProperty(KEEP_ALIVE_SEC_PROPERTY, KEEP_ALIVE_SEC)
        }
    }
}
