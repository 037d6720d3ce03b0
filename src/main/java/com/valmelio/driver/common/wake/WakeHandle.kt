/*
 * Base of a handler chain, where each handler holds one optional successor.
 */
package com.valmelio.driver.common.wake

abstract class WakeHandle {
    private var next: WakeHandle? = null
    abstract fun dohandle(bean: Waker.WakeBean)
    fun setNextHandle(next: WakeHandle) {
        this.next = next
    }

    /**
     * Runs the successor's dohandle, or does nothing without one.
     */
    fun nextHandle(bean: Waker.WakeBean) {
        if (next != null) {
            next?.dohandle(bean)
        }
    }

}
