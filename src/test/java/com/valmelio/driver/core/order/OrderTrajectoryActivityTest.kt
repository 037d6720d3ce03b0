package com.valmelio.driver.core.order

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer.obj

@RunWith(RobolectricTestRunner::class)
class OrderTrajectoryActivityTest : ServerTestBase() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The car's track is drawn from the positions the server holds for the order, the camera on the latest one. */
    @Test
    fun trackOfTheOrderIsDrawn() {
        val user = signIn("13800000004")
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)
        // obj builds a record from alternating keys and values; the second point, 济南市, is the one
        // the camera is expected to centre on.
        server.order.orders[number]!!["track"] = listOf(
            obj("id", "1", "lat", 39.90, "lng", 116.40, "address", "北京市", "mktime", "1"),
            obj("id", "2", "lat", 36.65, "lng", 117.00, "address", "济南市", "mktime", "2")
        )

        val intent = Intent(app, OrderTrajectoryActivity::class.java).putExtra("queryType", 2).putExtra("orderNumber", number)
        val activity = Robolectric.buildActivity(OrderTrajectoryActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TrajectoryCarFragment>().single()
        // The AMap instance is taken from the fragment's TextureMapView to read its markers and
        // camera.
        val map = fragment.requireView().findViewById<TextureMapView>(R.id.map).map

        // The markers appear only after the track is loaded, hence the wait.
        waitUntil { map.mapScreenMarkers.size == 3 } // loading point, unloading point, the car
        assertEquals(LatLng(36.65, 117.00), map.cameraPosition.target)
    }

    /** Recreated (a rotation), the screen shows one track per tab again, not the old one under the new. */
    @Test
    fun recreatedScreenShowsOneTrack() {
        val user = signIn("13800000006")
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)
        val intent = Intent(app, OrderTrajectoryActivity::class.java).putExtra("queryType", 2).putExtra("orderNumber", number)
        val controller = Robolectric.buildActivity(OrderTrajectoryActivity::class.java, intent).setup()
        controller.recreate()
        // Idling commits pending fragment transactions; a count of two would mean the restored
        // fragment and a newly added one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<TrajectoryCarFragment>().size)
    }
}
