/*
 * Callback contract for location results; onLocationStart has a default no-op body.
 */
package com.valmelio.driver.core.location

import com.amap.api.location.AMapLocation

interface LocationListener {
    fun onLocationStart(){}
    fun onLocationReplay(location:AMapLocation?)
}
