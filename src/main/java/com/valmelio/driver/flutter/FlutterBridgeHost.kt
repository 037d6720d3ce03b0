/*
 * Names the page or delegate that built a bridge context, so handlers can branch on it.
 */
package com.valmelio.driver.flutter

enum class FlutterBridgeHost {
    MAIN_ACTIVITY,
    MAIN_FLUTTER_FRAGMENT,
    JM_FLUTTER_ACTIVITY,
    DRIVER_FLUTTER_ACTIVITY,
    BASE_DELEGATE,
    DRIVER_BASE_DELEGATE,
}
