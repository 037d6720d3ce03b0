/*
 * Receives a driver order-state check outcome: a success flag and a nullable entity.
 */
package com.valmelio.driver.utils

import com.valmelio.driver.data.entity.CheckDriverOrderEntity

interface CheckDriverOrderStateResultListener {
    fun onResult(success: Boolean, checkDriverOrderEntity: CheckDriverOrderEntity?)
}
