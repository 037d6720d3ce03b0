/*
 * On a successful setMainCar response, ignores the payload and closes the screen through
 * specialfinish.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.TosRemoteDataCall

internal class AvailableCarNumRemoteCall(private val activity: AuthCarNewActivity) :
    TosRemoteDataCall<Any?>() {
    override fun successCall(data: Any?) {
        activity.specialfinish()
    }
}
