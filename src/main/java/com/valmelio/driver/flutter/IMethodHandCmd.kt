/*
 * Handler contract: hand names the methods it accepts, and call answers one of them through
 * result.
 */
package com.valmelio.driver.flutter

import io.flutter.plugin.common.MethodChannel

interface IMethodHandCmd {
    //处理哪些方法
    fun hand(): List<String>

    //调用方法的处理
    fun call(method: String, arguments: Any?, result: MethodChannel.Result)
}
