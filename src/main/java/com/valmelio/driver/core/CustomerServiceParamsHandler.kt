/*
 * Builds a query fragment from a map and opens the customer-service page with it.
 */
package com.valmelio.driver.core

import com.valmelio.driver.WebViewActivity

class CustomerServiceParamsHandler(private val activity: MainActivity) : (Map<String, *>) -> Unit {
    override fun invoke(params: Map<String, *>) {
        val paramsStr = StringBuilder()
        for (mutableEntry in params) {
            // Each entry appends "&key=value"; for example, {a=1, b=x} gives "&a=1&b=x", and an
            // empty map gives an empty string.
            paramsStr.append("&").append(mutableEntry.key).append("=").append(mutableEntry.value)
        }
        WebViewActivity.startCustomerService(activity, paramsStr.toString())
    }
}
