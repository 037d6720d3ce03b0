/*
 * Single-method callback that reports only a pass or fail flag.
 */
package com.valmelio.driver.utils

interface CertificateCheckResult {

    fun onResult(passed: Boolean)
}
