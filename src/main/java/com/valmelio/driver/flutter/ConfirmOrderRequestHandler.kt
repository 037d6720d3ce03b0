/*
 * Ignores its argument and asks the fragment to confirm the order.
 */
package com.valmelio.driver.flutter

/**
 * 确认接单
 */
internal class ConfirmOrderRequestHandler(
    private val fragment: OrderFlutterFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        fragment.confirmOrder()
    }
}
