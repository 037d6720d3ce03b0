/*
 * Two flows of the empty-truck line screens. In the first, a line map is put straight into the
 * server's list for the user. The list shows it, a tap on its edit area opens LineAddEditActivity,
 * and saving a new remark changes that same map while its route and length stay as they were. In
 * the second, the add screen is opened for type 2, and the area, truck, start-time and end-time
 * pickers are driven in turn before submit. The single line the server then holds carries the
 * picked values.
 */
package com.valmelio.driver.core.line

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.SelectAdapter
import com.valmelio.driver.adapter.SelectCityAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An empty truck is published with its pickers; the published lines are listed, and one opened from the list is edited and keeps its route. */
@RunWith(RobolectricTestRunner::class)
class LineListActivityTest : ServerTestBase() {

    @Test
    fun aPublishedLineIsEditedFromTheList() {
        val user = signIn("13800000008")
        // The test keeps this map and later reads the edit from it, so the server is expected to
        // update the stored map in place.
        val line = mutableMapOf<String, Any>("id" to 70, "driverCode" to user.driverCode.orEmpty(),
            "fromCityIds" to "110100", "fromCitys" to "北京市",
            "toCityIds" to "440100", "toCitys" to "广州市", "carType" to "高栏", "carLength" to "13",
            "startTime" to "2026-12-18 08:00", "endTime" to "2026-12-19 18:00", "emptyCarType" to 1, "status" to 1, "remark" to "")
        server.source.linesOf(user).add(line)
        val list = Robolectric.buildActivity(LineListActivity::class.java).setup().get()
        // A lambda, so the row is looked up afresh each time; it is null until the list has bound
        // a row.
        val row = { list.findViewById<View>(R.id.recycler_view).findViewById<View>(R.id.ly_edit) }
        waitUntil { row() != null }
        // The counter text for a single published line.
        assertEquals("1/10", list.findViewById<TextView>(R.id.txt_line_number).text.toString())
        assertEquals(listOf("北京市", "广州市"), listOf(R.id.txt_from_address, R.id.txt_to_address).map { list.findViewById<TextView>(it).text.toString() })
        row().performClick()

        // The editor is built from the intent the list recorded, so it opens on this line.
        val edit = Robolectric.buildActivity(LineAddEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.remark).setText("可装急货")
        edit.findViewById<View>(R.id.btm_submit).performClick()
        // The new remark marks the save; the route ids and the length are then checked as
        // unchanged.
        waitUntil { line["remark"] == "可装急货" }
        assertEquals("110100", line["fromCityIds"])
        assertEquals("440100", line["toCityIds"])
        assertEquals("13", line["carLength"])
    }

    @Test
    fun aSameCityEmptyTruckIsPublished() {
        val user = signIn("13800000013")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LineAddEditActivity.start(host, null, 2) // what the wake link jumpPage?page=emptyCar&type=2 opens
        val add = Robolectric.buildActivity(LineAddEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // the area: province, then its city
        add.findViewById<View>(R.id.ly_from_address).performClick()
        // The latest dialog is the area picker that was just opened.
        val cities = ShadowDialog.getLatestDialog()
        val places = cities.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
        // A province at level 1, then its city at level 2. Each entry is waited for because the
        // picker's data arrives asynchronously, and the click goes by its index in the current
        // data.
        for ((id, level) in listOf("110000" to 1, "110100" to 2)) {
            waitUntil { places.data.any { it.id == id && it.level == level } }
            places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == id && it.level == level })
        }
        cities.findViewById<View>(R.id.txt_submit).performClick()
        // the truck: one length and one type
        add.findViewById<View>(R.id.ly_car_type_length).performClick()
        val cars = ShadowDialog.getLatestDialog()
        val items = cars.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mon_cat).adapter as SelectAdapter
        // One truck length and one truck type; header rows are left out of the match, so only a
        // selectable item is clicked.
        for (pick in listOf("9.6", "厢式")) {
            waitUntil { items.data.any { !it.isHeader && it.t.data == pick } }
            items.onItemClickListener.onItemClick(items, null, items.data.indexOfFirst { !it.isHeader && it.t.data == pick })
        }
        cars.findViewById<View>(R.id.txt_submit).performClick()
        // from the hour the start picker offers to the hour after it (what the end picker offers)
        for (field in listOf(R.id.ly_car_start_time, R.id.ly_car_end_time)) {
            add.findViewById<View>(field).performClick()
            val found = ArrayList<View>()
            // The confirm button is found by its text in the dialog's window, and exactly one view
            // may match.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
            org.robolectric.shadows.ShadowLooper.idleMainLooper() // the screen's taps are debounced until the looper runs
        }
        add.findViewById<View>(R.id.btm_submit).performClick()
        waitUntil { server.source.linesOf(user).isNotEmpty() }
        val line = server.source.linesOf(user).single()
        // The area is sent as the province and city ids joined by a hyphen.
        assertEquals("110000-110100", line["fromCityIds"])
        // The type comes back as a string, though start was given the Int 2.
        assertEquals("2", line["emptyCarType"])
        assertEquals("9.6", line["carLength"])
        assertEquals("厢式", line["carType"])
        // The add screen closes once the line is saved.
        waitUntil { add.isFinishing }
    }
}
