package com.valmelio.driver.utils

import android.content.Context
import android.location.LocationManager
import com.amap.api.location.AMapLocation

/** Location service checks, the way to the location settings, and one location fix. */
class LocationCheckManager {

    interface LocationResult {
        fun locationResult(aMapLocation: AMapLocation?)
    }

    /** Whether the system location service is on (GPS or network). */
    fun isLocServiceEnable(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Whether GPS itself is on. */
    fun isLocationGpsEnable(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun openLocServiceSwitch(context: Context) {
        JumpPermissionManagement.go2LocationSetting(context)
    }

    /** One fix; the result gets the location whether or not it succeeded (see its errorCode). */
    fun getLocationLogic(context: Context, result: LocationResult) {
        OnceLocationUtils(context, object : OnceLocationResult {
            override fun location(aMapLocation: AMapLocation) {
                result.locationResult(aMapLocation)
            }
        })
    }
}
