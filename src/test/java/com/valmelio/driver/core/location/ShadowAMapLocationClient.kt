package com.valmelio.driver.core.location

import android.app.Application
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A position fix is a device: the AMap client keeps the app's listeners, and a test hands them a
 * position as the client would on a fix.
 */
@Implements(className = "com.amap.api.location.AMapLocationClient")
class ShadowAMapLocationClient {
    @Implementation
    fun __constructor__(context: Context) {
    }

    @Implementation
    fun setLocationOption(option: AMapLocationClientOption) {
    }

    @Implementation
    fun setLocationListener(listener: AMapLocationListener) {
        listeners.add(listener)
    }

    @Implementation
    fun startLocation() {
    }

    @Implementation
    fun stopLocation() {
    }

    @Implementation
    fun onDestroy() {
    }

    companion object {
        private val listeners = mutableListOf<AMapLocationListener>()

        /** A successful fix with an address at the given coordinates, handed to every listener. */
        fun deliver(lat: Double, lng: Double, address: String) {
            val fix = AMapLocation("gps").apply {
                latitude = lat
                longitude = lng
                this.address = address
                errorCode = 0
                time = System.currentTimeMillis()
            }
            listeners.toList().forEach { it.onLocationChanged(fix) }
        }

        fun reset() = listeners.clear()

        /**
         * What SDKInitManager.init does for location once the privacy policy is agreed (its analytics SDK does not
         * load on the JVM); the served search SDK takes its own consent.
         */
        fun initAppLocation(app: Application) {
            com.amap.api.location.AMapLocationClient.updatePrivacyShow(app, true, true)
            com.amap.api.location.AMapLocationClient.updatePrivacyAgree(app, true)
            ServiceSettings.updatePrivacyShow(app, true, true)
            ServiceSettings.updatePrivacyAgree(app, true)
            LocationManager.get().init(app)
        }
    }
}
