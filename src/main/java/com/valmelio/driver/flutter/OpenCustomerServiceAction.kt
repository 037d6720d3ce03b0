/*
 * Opens customer service from the Flutter arguments, passing the entry point and source number
 * read from the argument map.
 */
package com.valmelio.driver.flutter

import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.utils.CustomerServiceUtils

internal class OpenCustomerServiceAction(
    private val arguments: Any?,
    private val delegate: BaseFlutterDelegate
) : () -> Unit {
    override fun invoke() {
        // Non-map arguments, including null, do nothing. Missing keys fall back to empty strings,
        // and a present value that is not a String throws ClassCastException.
        if (arguments is Map<*, *>) {
            val map = arguments as Map<String, Any>
            val sourceNumber = (map["sourceNumber"] ?: "") as String
            val from = (map["from"] ?: "") as String
            CustomerServiceUtils.openCustomerService(
                delegate.activity as FragmentActivity,
                from,
                sourceNumber
            )
        }
    }
}
