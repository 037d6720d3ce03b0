/*
 * Callback for a request outcome, with isNetError defaulting to false.
 */
package com.valmelio.driver.utils

interface RequestResultListener {
    fun requestResult(isSuccess: Boolean,isNetError: Boolean=false,data: Any?)
}
