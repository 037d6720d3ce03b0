/*
 * Process-wide flag that lets only one completion event be handled at a time. tryAcquire sets the
 * flag, and returns false while it is already set. The handler must call release afterwards, or
 * later tryAcquire calls keep returning false.
 */
package com.galnevex.businesssdk.player.util

/**
 * 全局互斥标记
 * 功能：防止播放完成事件的并发处理
 */
object PlayerCompletionGuard {
    private val lock = Any()

    @Volatile
    private var isHandling = false

    /**
     * 尝试获取锁
     * @return true 表示获取成功；false 表示已被占用，忽略本次信号
     */
    fun tryAcquire(): Boolean {
        synchronized(lock) {
            if (isHandling) {
                return false
            }
            isHandling = true
            return true
        }
    }

    /**
     * 释放锁
     */
    fun release() {
        synchronized(lock) {
            isHandling = false
        }
    }

    /**
     * 当前是否处于处理状态
     */
    fun isHandling(): Boolean = isHandling
}
