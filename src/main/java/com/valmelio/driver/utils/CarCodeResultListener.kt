/*
 * Callback that reports a success flag together with a car code string that is never null.
 */
package com.valmelio.driver.utils

interface CarCodeResultListener {
    fun onResult(success:Boolean,carCode:String)
}
