/*
 * Names the cache-directory subfolder used for FILE storage.
 */
package com.valmelio.driver.utils.cache

const val fileparentName = "objcache"
