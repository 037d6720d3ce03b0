/*
 * Forwards a license plate request result to OrderCarChangeActivity. Success data goes on as a
 * list of strings, and a failure goes on with its network error flag and raw data.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.utils.RequestResultListener

class LicensePlateResultListener(private val activity: OrderCarChangeActivity) : RequestResultListener {
    override fun requestResult(isSuccess: Boolean, isNetError: Boolean, data: Any?) {
        if (isSuccess) {
            activity.licensePlateSuccessLogic(data as List<String>)
        } else {
            activity.licensePlateFailLogic(isNetError, data)
        }
    }
}
