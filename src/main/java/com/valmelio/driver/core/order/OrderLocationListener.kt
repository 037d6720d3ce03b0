/*
 * Passes each location fix to the fragment's view model so it can request the order lines for that
 * position.
 */
package com.valmelio.driver.core.order

import com.amap.api.location.AMapLocation
import com.valmelio.driver.core.location.LocationListener

class OrderLocationListener(private val fragment: OrderDetail2fragment) : LocationListener {
    override fun onLocationStart() {
        super.onLocationStart()
    }

    override fun onLocationReplay(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Longitude comes first: a fix at 116.4, 39.9 sends "116.4,39.9". A null address is
            // sent as "", and a null fix is ignored.
            fragment.mOrderDetailVM.requestOrderLines(
                "${aMapLocation.longitude},${aMapLocation.latitude}",
                aMapLocation.address ?: ""
            )
        }
    }
}
