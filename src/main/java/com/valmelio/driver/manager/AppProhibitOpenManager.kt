/*
 * Uses the local server socket name "driver" as a single-instance check. The first successful
 * appCheck binds the socket and keeps it. If binding throws, for example because the name is
 * already held, appCheckOpen fires and the method returns true.
 */
package com.valmelio.driver.manager

import android.net.LocalServerSocket

class AppProhibitOpenManager {

    companion object {
        private var instance: AppProhibitOpenManager? = null
            /**
             * Creates the instance on first read, so the `!!` in getInstance never sees null.
             */
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    field = AppProhibitOpenManager()
                }
                return field
            }

        @JvmStatic
        fun getInstance(): AppProhibitOpenManager {
            return instance!!
        }
    }

    private var localServerSocket: LocalServerSocket? = null

    fun appCheck(virtualCheckCallback: VirtualCheckCallback?): Boolean {
        // Once bound, later calls skip binding and return false.
        if (localServerSocket == null) {
            try {
                localServerSocket = LocalServerSocket("driver")
            } catch (e: Exception) {
                virtualCheckCallback?.appCheckOpen()
                return true
            }
        }
        return false
    }
}
