/*
 * Pairs a list of strings from hand() with MethodChannel-style call handling.
 */
package com.valmelio.driver.flutter.driver

import io.flutter.plugin.common.MethodChannel

interface IMethodHandCmd {
    fun hand(): List<String>
    fun call(method: String, arguments: Any?, result: MethodChannel.Result)
}
