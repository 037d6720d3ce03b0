/*
 * Receives whether CacheJob.proput stored the value.
 */
package com.valmelio.driver.utils.cache

interface PutResult {
    fun putCall(result: Boolean)
}
