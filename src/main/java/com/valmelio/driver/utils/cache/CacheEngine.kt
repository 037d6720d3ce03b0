/*
 * Key-value store contract shared by memory and disk engines.
 */
package com.valmelio.driver.utils.cache

interface CacheEngine {
    fun load(key: String, default: Any?): Any?
    fun put(key: String, obj: Any): Boolean
    fun remove(key: String)
}
