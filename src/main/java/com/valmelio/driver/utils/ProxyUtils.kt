/*
 * Reads the JVM HTTP proxy system properties and returns "" when either property is unset.
 */
package com.valmelio.driver.utils

object ProxyUtils {

    val proxyHost: String
        get() = System.getProperty("http.proxyHost") ?: ""

    val proxyPort: String
        get() = System.getProperty("http.proxyPort") ?: ""

}
