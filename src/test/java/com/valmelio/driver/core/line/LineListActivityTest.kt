package com.valmelio.driver.core.line

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The driver's published empty-truck lines are listed; one opened from the list is edited and keeps its route. */
@RunWith(RobolectricTestRunner::class)
class LineListActivityTest : LoginPartTestBase() {

    @Test
    fun aPublishedLineIsEditedFromTheList() {
        val user = signIn("13800000008")
        val line = mutableMapOf<String, Any>("id" to 70, "driverCode" to user.driverCode.orEmpty(),
            "fromCityIds" to "110100", "fromCitys" to "北京市", "fromCityStr" to "北京市",
            "toCityIds" to "440100", "toCitys" to "广州市", "toCityStr" to "广州市", "carType" to "高栏", "carLength" to "13",
            "startTime" to "2026-12-18 08:00", "endTime" to "2026-12-19 18:00", "emptyCarType" to 1, "status" to 1, "remark" to "")
        server.source.linesOf(user).add(line)
        val list = Robolectric.buildActivity(LineListActivity::class.java).setup().get()
        val row = { list.findViewById<View>(R.id.recycler_view).findViewById<View>(R.id.ly_edit) }
        waitUntil { row() != null }
        assertEquals("1/10", list.findViewById<TextView>(R.id.txt_line_number).text.toString())
        row().performClick()

        val edit = Robolectric.buildActivity(LineAddEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.remark).setText("可装急货")
        edit.findViewById<View>(R.id.btm_submit).performClick()
        waitUntil { line["remark"] == "可装急货" }
        assertEquals("110100", line["fromCityIds"])
        assertEquals("440100", line["toCityIds"])
        assertEquals("13", line["carLength"])
    }
}
