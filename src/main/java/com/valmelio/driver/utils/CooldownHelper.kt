package com.valmelio.driver.utils

import kotlin.jvm.JvmStatic

/**
 * 冷却期工具类，通过MMKV存储最后执行时间
 *
 * 使用方式：
 * ```
 * // 检查是否可以执行操作
 * if (CooldownHelper.tryAction("task_${taskId}")) {
 *     // 执行操作...
 * } else {
 *     val remaining = CooldownHelper.getRemainingCooldown("task_${taskId}")
 *     // 提示用户剩余等待时间
 * }
 *
 * // 检查冷却期剩余时长
 * val remaining = CooldownHelper.getRemainingCooldown("email_$orderNo")
 *
 * // 重置冷却期
 * CooldownHelper.reset("battery_optimization")
 * ```
 */
object CooldownHelper {

    private const val DEFAULT_COOLDOWN_MS = 3 * 60 * 1000L // 3分钟
    const val KEY_PREFIX = "cooldown_"

    /**
     * 尝试执行操作——如果冷却期已过则返回true并更新最后执行时间，
     * 否则返回false。
     *
     * @param key 操作的唯一标识符
     * @param cooldownMs 冷却期时长（毫秒），默认3分钟
     */
    @JvmStatic
    @JvmOverloads
    fun tryAction(key: String, cooldownMs: Long = DEFAULT_COOLDOWN_MS): Boolean {
        val mmkvKey = KEY_PREFIX + key
        val lastExecuteTime = MMKVUtils.getLong(mmkvKey)
        val currentTime = System.currentTimeMillis()

        // The >= lets a call exactly cooldownMs later pass. Only a successful call stores the
        // time, so refused calls do not extend the wait. If the clock moves back, the difference
        // is negative and calls are refused.
        return if (currentTime - lastExecuteTime >= cooldownMs) {
            MMKVUtils.putLong(mmkvKey, currentTime)
            true
        } else {
            false
        }
    }

    /**
     * 获取冷却期剩余时长（毫秒）
     *
     * @param key 操作的唯一标识符
     * @param cooldownMs 冷却期时长（毫秒），默认3分钟
     * @return 剩余毫秒数，已过冷却期则返回0
     */
    @JvmStatic
    fun getRemainingCooldown(key: String, cooldownMs: Long = DEFAULT_COOLDOWN_MS): Long {
        val mmkvKey = KEY_PREFIX + key
        val lastExecuteTime = MMKVUtils.getLong(mmkvKey)
        val elapsed = System.currentTimeMillis() - lastExecuteTime
        // Example: a 180000 ms cooldown with 60000 ms elapsed leaves 120000. Once the cooldown is
        // over, the result is held at 0.
        return (cooldownMs - elapsed).coerceAtLeast(0L)
    }

    /**
     * 重置某个操作的冷却期（删除记录）
     *
     * @param key 操作的唯一标识符
     */
    @JvmStatic
    fun reset(key: String) {
        MMKVUtils.remove(KEY_PREFIX + key)
    }

    /**
     * 清除所有冷却期记录
     */
    @JvmStatic
    fun clearAll() {
        val allKeys = MMKVUtils.allKeys()
        // Only keys carrying the prefix are removed; other stored values are left untouched.
        allKeys?.filter { it.startsWith(KEY_PREFIX) }?.forEach { key ->
            MMKVUtils.remove(key)
        }
    }
}
