/*
 * Reads, replaces or clears one pending Flutter MethodChannel result.
 */
package com.valmelio.driver.flutter

import io.flutter.plugin.common.MethodChannel

interface PendingResultAccessor {
    fun clear()
    fun get():  MethodChannel.Result?
    fun set(result: MethodChannel.Result?)
}
