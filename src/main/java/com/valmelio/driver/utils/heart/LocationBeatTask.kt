/*
 * Heartbeat task that, on each run, checks that the location service is enabled and that location
 * permissions are granted, then requests one fix and reports it. On Android 10 (Q) and later,
 * background location permission is also needed. A successful fix updates the latitude and
 * longitude on App, then goes to LocationPresenter.sendLocation with the address, province, city
 * and country.
 */
package com.valmelio.driver.utils.heart

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.valmelio.driver.App
import com.valmelio.driver.core.location.LocationPresenter
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.LocationCheckManager

class LocationBeatTask(private val startActivity: FragmentActivity, taskName: String) :
        BaseBeatTask(taskName) {
    val locationPresenter= LocationPresenter(null,null)

    override fun run() {
        super.run()
        // Both coarse and fine permissions must be granted, and the service must be enabled. If
        // any check fails, this beat does nothing.
        if (LocationCheckManager().isLocServiceEnable(startActivity) && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    startLocation()
                }
            } else {
                startLocation()
            }
        }
    }


    private fun isPermissionGranted(permission: String): Boolean {
        // This uses the application context rather than startActivity and throws if App.instance
        // is null.
        return ContextCompat.checkSelfPermission(App.instance!!, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun startLocation() {
        //定位并上报位置
        if (UserCacheManger.userEntity != null && App.instance != null) {
            LocationCheckManager().getLocationLogic(App.instance!!, object :
                    LocationCheckManager.LocationResult {
                        override fun locationResult(aMapLocation: AMapLocation?) {
                            aMapLocation?.let {
                                // An AMap errorCode of 0 means success. Failed fixes are dropped
                                // and leave the stored coordinates unchanged.
                                if (aMapLocation.errorCode == 0) {
                                    App.instance!!.lat=aMapLocation.latitude
                                    App.instance!!.lng=aMapLocation.longitude
                                    locationPresenter?.sendLocation(false,aMapLocation.longitude,
                                        aMapLocation.latitude,aMapLocation.address,aMapLocation.province,aMapLocation.city,aMapLocation.country,aMapLocation.toStr())
                                }
                            }
                        }
                    })
        }
    }

}
