package com.valmelio.driver.flutter

import com.valmelio.driver.flutter.driver.DriverFlutterActivity
import io.flutter.plugin.common.MethodChannel

fun JMFlutterActivity.createFlutterBridgeContext(
    host: FlutterBridgeHost = FlutterBridgeHost.JM_FLUTTER_ACTIVITY,
    pendingResult: PendingResultAccessor? = null,
): FlutterBridgeContext {
    // Insertion-ordered. The map stays empty while no channel has been set.
    val channels = linkedMapOf<String, MethodChannel>()
    // Stored under COMMON, whereas the driver activity uses DRIVER. Handlers look channels up by
    // these names.
    singleMethodChannel?.let { channels[BridgeChannelNames.COMMON] = it }
    return FlutterBridgeContext(
        activity = this,
        host = host,
        pendingResult = pendingResult,
        channels = channels,
    )
}

/**
 * Same shape for the driver activity, with host defaulting to DRIVER_FLUTTER_ACTIVITY.
 */
fun DriverFlutterActivity.createFlutterBridgeContext(
    host: FlutterBridgeHost = FlutterBridgeHost.DRIVER_FLUTTER_ACTIVITY,
    pendingResult: PendingResultAccessor? = null,
): FlutterBridgeContext {
    val channels = linkedMapOf<String, MethodChannel>()
    singleMethodChannel?.let { channels[BridgeChannelNames.DRIVER] = it }
    return FlutterBridgeContext(
        activity = this,
        host = host,
        pendingResult = pendingResult,
        channels = channels,
    )
}
