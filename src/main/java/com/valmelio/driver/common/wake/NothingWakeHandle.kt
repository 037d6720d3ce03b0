/*
 * Handler that only writes an info log with an empty message.
 */
package com.valmelio.driver.common.wake

import com.valmelio.driver.utils.UtilLog

class NothingWakeHandle : WakeHandle() {
    override fun dohandle(bean: Waker.WakeBean) {
        UtilLog.i("NothingWakeHandle", "")
    }
}
