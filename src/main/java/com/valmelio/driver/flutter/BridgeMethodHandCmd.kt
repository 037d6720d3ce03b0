/*
 * Adapts FlutterBridgeRegistry to IMethodHandCmd. hand lists every registered method name. call
 * wraps the name and arguments in a MethodCall and dispatches it with a context that
 * contextProvider builds anew on each call.
 */
package com.valmelio.driver.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * MethodHandCmd
 */
internal class BridgeMethodHandCmd(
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
