/*
 * Wraps the MMKV key-value store in one process-wide object. init must run before any accessor,
 * since every store getter goes through ensureInitialized and otherwise throws
 * IllegalStateException. Typed put/get pairs forward to MMKV encode/decode calls on a
 * caller-chosen instance, or on the shared "driver_common" store when none is passed. Objects and
 * lists are written as Gson JSON strings and parsed back with a class token, and the remaining
 * helpers cover key removal, counting, sizing, syncing, SharedPreferences import and re-keying.
 */
package com.valmelio.driver.utils

import android.app.Application
import android.content.SharedPreferences
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {
    private const val DEFAULT_MMAP_ID = "driver_common"

    /**
     * Volatile so that the unlocked read at the top of init and the read in ensureInitialized see
     * a write made by another thread.
     */
    @Volatile
    private var initialized = false
    /**
     * One Gson instance serves both the JSON writes and the JSON reads, so stored objects are
     * always written and parsed with the same default configuration.
     */
    private val gson = Gson()

    @JvmStatic
    fun init(application: Application) {
        // Fast path: once set, later calls return without taking the lock.
        if (initialized) return
        synchronized(this) {
            // Checked again under the lock so that two threads racing past the first check do not
            // both call MMKV.initialize.
            if (!initialized) {
                MMKV.initialize(application)
                // Set only after initialize returns; if it throws, the flag stays false and a
                // later init call tries again.
                initialized = true
            }
        }
    }

    @JvmStatic
    fun defaultMMKV(): MMKV {
        ensureInitialized()
        // The store is looked up on each call rather than cached. As a default argument it is
        // evaluated only when the caller omits kv, so passing an explicit instance skips this
        // check.
        return MMKV.mmkvWithID(DEFAULT_MMAP_ID)
    }

    @JvmStatic
    fun withId(mmapId: String): MMKV {
        ensureInitialized()
        return MMKV.mmkvWithID(mmapId)
    }

    @JvmStatic
    fun withMultiProcessId(mmapId: String): MMKV {
        ensureInitialized()
        // Opened in multi-process mode, unlike the other getters, so the store is shared across
        // processes.
        return MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE)
    }

    @JvmStatic
    fun withCryptId(mmapId: String, cryptKey: String): MMKV {
        ensureInitialized()
        // Single-process store opened with cryptKey as its encryption key.
        return MMKV.mmkvWithID(mmapId, MMKV.SINGLE_PROCESS_MODE, cryptKey)
    }

    @JvmStatic
    @JvmOverloads
    fun putString(key: String, value: String?, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    /**
     * With the default "", a missing key reads back as an empty string; a caller must pass null to
     * tell missing apart from empty.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = "", kv: MMKV = defaultMMKV()): String? =
        kv.decodeString(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putInt(key: String, value: Int, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0, kv: MMKV = defaultMMKV()): Int =
        kv.decodeInt(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putLong(key: String, value: Long, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L, kv: MMKV = defaultMMKV()): Long =
        kv.decodeLong(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false, kv: MMKV = defaultMMKV()): Boolean =
        kv.decodeBool(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putFloat(key: String, value: Float, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f, kv: MMKV = defaultMMKV()): Float =
        kv.decodeFloat(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putDouble(key: String, value: Double, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String, defaultValue: Double = 0.0, kv: MMKV = defaultMMKV()): Double =
        kv.decodeDouble(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putStringSet(key: String, value: Set<String>?, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getStringSet(
        key: String,
        defaultValue: Set<String>? = emptySet(),
        kv: MMKV = defaultMMKV()
    ): Set<String>? = kv.decodeStringSet(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putBytes(key: String, value: ByteArray?, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun getBytes(key: String, defaultValue: ByteArray? = null, kv: MMKV = defaultMMKV()): ByteArray? =
        kv.decodeBytes(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putParcelable(key: String, value: Parcelable?, kv: MMKV = defaultMMKV()): Boolean =
        kv.encode(key, value)

    @JvmStatic
    @JvmOverloads
    fun <T : Parcelable> getParcelable(
        key: String,
        clazz: Class<T>,
        defaultValue: T? = null,
        kv: MMKV = defaultMMKV()
    ): T? = kv.decodeParcelable(key, clazz, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun putObject(key: String, value: Any?, kv: MMKV = defaultMMKV()): Boolean {
        // Null clears the key and reports true without asking MMKV, so a later getObject on that
        // key returns null.
        return if (value == null) {
            kv.removeValueForKey(key)
            true
        } else {
            kv.encode(key, gson.toJson(value))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getObject(key: String, clazz: Class<T>, kv: MMKV = defaultMMKV()): T? {
        // A null default makes a missing key return null before parsing; malformed JSON is not
        // caught, so Gson's exception reaches the caller.
        val json = kv.decodeString(key, null) ?: return null
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> putList(key: String, value: List<T>?, kv: MMKV = defaultMMKV()): Boolean {
        return if (value == null) {
            kv.removeValueForKey(key)
            true
        } else {
            kv.encode(key, gson.toJson(value))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getList(key: String, clazz: Class<T>, kv: MMKV = defaultMMKV()): List<T>? {
        val json = kv.decodeString(key, null) ?: return null
        // List<T> is erased at runtime, so the element type is rebuilt from clazz. For example,
        // getList("k", Foo::class.java) parses "[{...}]" into Foo instances rather than generic
        // maps.
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson<List<T>>(json, type)
    }

    @JvmStatic
    @JvmOverloads
    fun contains(key: String, kv: MMKV = defaultMMKV()): Boolean = kv.containsKey(key)

    @JvmStatic
    @JvmOverloads
    fun remove(key: String, kv: MMKV = defaultMMKV()) {
        kv.removeValueForKey(key)
    }

    @JvmStatic
    @JvmOverloads
    fun removeKeys(keys: Array<String>, kv: MMKV = defaultMMKV()) {
        kv.removeValuesForKeys(keys)
    }

    @JvmStatic
    @JvmOverloads
    fun clear(kv: MMKV = defaultMMKV()) {
        kv.clearAll()
    }

    @JvmStatic
    @JvmOverloads
    fun allKeys(kv: MMKV = defaultMMKV()): Array<String> = kv.allKeys() ?: emptyArray()

    @JvmStatic
    @JvmOverloads
    fun count(kv: MMKV = defaultMMKV()): Long = kv.count()

    @JvmStatic
    @JvmOverloads
    fun totalSize(kv: MMKV = defaultMMKV()): Long = kv.totalSize()

    @JvmStatic
    @JvmOverloads
    fun sync(kv: MMKV = defaultMMKV()) {
        kv.sync()
    }

    @JvmStatic
    @JvmOverloads
    fun importFromSharedPreferences(sharedPreferences: SharedPreferences, kv: MMKV = defaultMMKV()): Int {
        return kv.importFromSharedPreferences(sharedPreferences)
    }

    @JvmStatic
    @JvmOverloads
    fun reKey(cryptKey: String?, kv: MMKV = defaultMMKV()): Boolean = kv.reKey(cryptKey)

    private fun ensureInitialized() {
        // Throws IllegalStateException with this message when init has not completed.
        check(initialized) { "MMKVUtils.init(application) must be called before using MMKV." }
    }
}
