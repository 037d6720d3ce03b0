/*
 * Keeps strings, ints, booleans, floats and longs in one private SharedPreferences file. init must
 * run before put, get or remove, because reading the lateinit field earlier throws.
 */
package com.valmelio.driver.utils.cache

import android.content.Context
import android.content.SharedPreferences

@Deprecated(message = "UtilSp 已废弃，仅保留 BlockCacheJob.SP_Strategy 历史兼容；新增本地键值缓存请使用 MMKVUtils。")
object UtilSp {

    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        // Later init calls keep the first SharedPreferences instance.
        if (!this::sp.isInitialized) {
            sp = context.getSharedPreferences("cache.UtilSp", Context.MODE_PRIVATE)
        }
    }

    fun put(key: String, `object`: Any) {
        // A value of any other type matches no branch and is silently not stored.
        when (`object`) {
            is String -> sp.edit().putString(key, `object`).apply()
            is Int -> sp.edit().putInt(key, `object`).apply()
            is Boolean -> sp.edit().putBoolean(key, `object`).apply()
            is Float -> sp.edit().putFloat(key, `object`).apply()
            is Long -> sp.edit().putLong(key, `object`).apply()
        }
    }

    fun <T> get(key: String, default: T): T {
        // The type of the default picks the getter, so get("k", 0) reads an Int. A default of any
        // other type throws IllegalArgumentException.
        val result: Any = when (default) {
            is String -> sp.getString(key, default)!!
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            is Long -> sp.getLong(key, default)
            else -> throw IllegalArgumentException()
        }

        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
