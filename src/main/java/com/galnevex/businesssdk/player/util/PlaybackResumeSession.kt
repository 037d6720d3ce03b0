/*
 * Process-wide switch, off by default, that tells playback whether to resume from the last saved
 * position.
 */
package com.galnevex.businesssdk.player.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 播放上下文是否允许按「上次进度」恢复。
 */
object PlaybackResumeSession {
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled.set(value)
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled.get()
}
