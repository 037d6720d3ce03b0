/*
 * Reads and writes strings and longs in one private SharedPreferences file. Writes use apply, so
 * reads see them at once while the disk write happens asynchronously.
 */
package com.galnevex.businesssdk.utils

import android.content.Context
import android.content.SharedPreferences

/** Thin wrapper over one SharedPreferences file. */
class SharedPrefsHelper(context: Context, name: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A null stored string also falls back to defaultValue.
     */
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
