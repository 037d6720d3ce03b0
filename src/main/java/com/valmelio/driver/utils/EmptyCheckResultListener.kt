/*
 * Callback interface that delivers one boolean result, passed as hasEmptyCar, to the implementer.
 */
package com.valmelio.driver.utils

interface EmptyCheckResultListener {
    fun onResult(hasEmptyCar: Boolean)
}
