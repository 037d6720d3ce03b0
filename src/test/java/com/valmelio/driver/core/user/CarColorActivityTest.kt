/*
 * Opens the plate-colour picker with an entity whose id is 2. It checks that the adapter lists the
 * stub server's three colours, with only the matching one checked.
 */
package com.valmelio.driver.core.user

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.CarColorAdapter
import com.valmelio.driver.data.entity.CarColorEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plate-colour picker (a BaseToolBarListActivity) loads the server's colours as it opens, the current one checked. */
@RunWith(RobolectricTestRunner::class)
class CarColorActivityTest : ServerTestBase() {

    @Test
    fun loadsTheColoursOnOpening() {
        signIn("13900000031")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the entity's id is set. The expected list below marks exactly one of the three
        // colours as checked for it.
        CarColorActivity.start(host, CarColorEntity().apply { id = 2 })
        // The picker is built from the intent start fired, so the entity reaches it as an extra,
        // as it would on a device.
        val screen = Robolectric.buildActivity(CarColorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.recycler_view).adapter as CarColorAdapter
        // The colours arrive after opening, so the assertion waits for the adapter's data.
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("蓝色" to false, "黄色" to true, "黄绿色" to false), adapter.data.map { it.color to it.check })
    }
}
