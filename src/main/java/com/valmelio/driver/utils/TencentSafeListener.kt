/*
 * Callback contract that reports either a numeric failure with message or a device token.
 */
package com.valmelio.driver.utils

interface TencentSafeListener{
    fun fail(errorCode: Long, message: String)

    fun success(deviceToken: String)
}
