package com.valmelio.driver.core.source

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

/**
 * Asks for the fine location permission; the list is loaded after the location attempt, whatever
 * the answer.
 */
class PermissionRationaleFunction(
    private val rxPermissions: RxPermissions,
    private val fragment: MainSourceFragment
) : Consumer<Boolean> {
    override fun accept(shouldShowRationale: Boolean) {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { fragment.startLocation() }
    }
}
