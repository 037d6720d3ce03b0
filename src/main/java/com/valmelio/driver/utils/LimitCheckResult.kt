/*
 * Single-method callback interface; implementers decide what showDialog displays when it is
 * invoked.
 */
package com.valmelio.driver.utils

interface LimitCheckResult {
    fun showDialog()
}
