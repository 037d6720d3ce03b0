/*
 * Receives the single location fix that OnceLocationUtils reports.
 */
package com.valmelio.driver.utils

import com.amap.api.location.AMapLocation

interface OnceLocationResult {
    fun  location(aMapLocation: AMapLocation)
}
