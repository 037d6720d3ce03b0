/*
 * Builds a new CacheEngine on each call: SP delegates to UtilSp, FILE stores each key as its own
 * file under the cache directory, and NO yields null so callers use memory only. CacheJob calls it
 * on every get, put and remove, so an engine keeps nothing beyond its directory path.
 */
package com.valmelio.driver.utils.cache

import android.content.Context
import java.io.File
import java.io.Serializable

class DiskEngineFactory(val context: Context) {

    fun factoryDiskEngine(diskStrategy: DiskStrategy): CacheEngine? {
        if (diskStrategy == DiskStrategy.SP_Strategy) {
            // Runs on every SP engine creation, before any load, put or remove.
            UtilSp.init(context)
            return object : CacheEngine {
                override fun load(key: String, default: Any?): Any? {
                    // Requires a non-null default; a null one throws NullPointerException here.
                    return UtilSp.get(key, default!!)
                }

                override fun put(key: String, obj: Any): Boolean {
                    UtilSp.put(key, obj)
                    // Returns true without using any outcome from UtilSp.put.
                    return true

                }

                override fun remove(key: String) {
                UtilSp.remove(key)
            }
        }} else if (diskStrategy == DiskStrategy.FILE_Strategy) {
            return object : CacheEngine {
                /**
                 * For example, key "user" maps to <cacheDir>/objcache/user.
                 */
                var fileparentPath = context.cacheDir.path + File.separator + fileparentName + File.separator
                override fun load(key: String, default: Any?): Any? {
                    // The default is ignored; CacheJob substitutes o when this returns null.
                    return UtilCacheFile.getAny(fileparentPath + key)
                }

                override fun put(key: String, obj: Any): Boolean {
                    // Non-Serializable objects are not written and put reports false, though
                    // CacheJob has already stored the memory copy.
                    if (obj is Serializable) {
                        return UtilCacheFile.putAny(fileparentPath + key, obj)
                    }
                    return false
                }

                override fun remove(key: String) {
                    File(fileparentPath + key).apply { if (exists()) this.delete() }
                }

            }
        } else {
            return null
        }
    }
}
