/*
 * Receives the loaded value, or the fallback, from CacheJob.proget.
 */
package com.valmelio.driver.utils.cache

interface GetResult<T> {
    fun loadCall(result: T)
}
