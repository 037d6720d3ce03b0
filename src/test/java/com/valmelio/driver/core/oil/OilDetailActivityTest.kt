/*
 * Opens the station detail for a signed-in driver and checks that the map fragment carries a
 * single marker at the coordinates the stub server gives for the station, not those passed in the
 * intent.
 */
package com.valmelio.driver.core.oil

import android.content.Intent
import android.widget.TextView
import com.amap.api.maps.MapFragment
import com.amap.api.maps.model.LatLng
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The station detail screen: the station's details, and its marker on the map where the server places it. */
@RunWith(RobolectricTestRunner::class)
class OilDetailActivityTest : ServerTestBase() {
    @Test
    fun stationIsMarkedAtItsCoordinates() {
        signIn("13800000047")
        val screen = Robolectric.buildActivity(OilDetailActivity::class.java,
            Intent().putExtra("UUID", "1").putExtra("LNG", "121.4").putExtra("LAT", "31.2")).setup().get()
        // The station name appears once the server's detail has arrived.
        waitUntil { screen.findViewById<TextView>(R.id.txt_oil_name).text.isNotEmpty() }

        val map = (screen.fragmentManager.findFragmentById(R.id.fl_context) as MapFragment).map
        // LatLng takes latitude first, so 31.23 pairs with the intent's LAT and 121.47 with LNG.
        assertEquals(listOf(LatLng(31.23, 121.47)), map.mapScreenMarkers.map { it.position })
    }
}
