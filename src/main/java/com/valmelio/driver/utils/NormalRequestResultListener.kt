/*
 * Reports whether a request succeeded as a single boolean.
 */
package com.valmelio.driver.utils

interface NormalRequestResultListener {
    fun onResult(sucess:Boolean)
}
