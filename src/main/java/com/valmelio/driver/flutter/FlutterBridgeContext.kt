/*
 * Carries what a bridge handler needs: the calling Activity, the host kind, an optional
 * pending-result accessor, and method channels keyed by name.
 */
package com.valmelio.driver.flutter

import android.app.Activity
import io.flutter.plugin.common.MethodChannel

class FlutterBridgeContext(
    val activity: Activity,
    val host: FlutterBridgeHost,
    val pendingResult: PendingResultAccessor? = null,
    val channels: Map<String, MethodChannel> = emptyMap(),
)
