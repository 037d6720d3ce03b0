/*
 * Does the same adaptation for the driver package's IMethodHandCmd. Method names come from
 * FlutterBridgeRegistry, and each call is dispatched with a context built at call time by
 * contextProvider. dispatchMethod's Boolean return is not used.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.flutter.driver.IMethodHandCmd
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class DriverBridgeMethodHandCmd(
    private val contextProvider: () -> FlutterBridgeContext
) : IMethodHandCmd {

    override fun hand(): MutableList<String> {
        return FlutterBridgeRegistry.methods().toMutableList()
    }

    override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
        FlutterBridgeRegistry.dispatchMethod(
            call = MethodCall(method, arguments),
            result = result,
            context = contextProvider()
        )
    }
}
