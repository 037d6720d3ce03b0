/*
 * In-memory tier whose single LruCache is shared by all instances.
 */
package com.valmelio.driver.utils.cache

import android.util.LruCache

class MemoryCacheEngine : CacheEngine {
    override fun load(key: String, default: Any?): Any? {
        // The default is ignored; a miss returns null.
        return lruCache.get(key)
    }

    override fun put(key: String, obj: Any): Boolean {
        lruCache.put(key, obj)
        return true
    }

    override fun remove(key: String) {
        lruCache.remove(key)
    }

    companion object {
        /**
         * Holds at most 30 entries, counted by number, evicting the least recently used.
         */
        val lruCache = LruCache<String, Any>(30)

    }
}
