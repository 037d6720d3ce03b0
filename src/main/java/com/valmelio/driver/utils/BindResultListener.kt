/*
 * Single-method callback that receives a phone number string.
 */
package com.valmelio.driver.utils

interface BindResultListener {
    fun result(phone:String)
}
