package com.valmelio.driver.manager

/**
 * One-method listener. Implementers react to the check in appCheckOpen.
 */
interface VirtualCheckCallback {
    fun appCheckOpen()
}
