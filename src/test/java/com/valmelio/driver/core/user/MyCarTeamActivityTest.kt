/*
 * Seeds two captains for the signed-in driver, opens MyCarTeamActivity and checks the adapter's
 * order, the page counter after the first load, and the car number and car type bound into the
 * first row.
 */
package com.valmelio.driver.core.user

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My car team lists the captains the driver drives for. */
@RunWith(RobolectricTestRunner::class)
class MyCarTeamActivityTest : ServerTestBase() {

    @Test
    fun listsTheDriversCaptains() {
        val user = signIn("13900000007")
        server.mine.addCaptain(user, "赵队长", "13700000001", "京B11111")
        server.mine.addCaptain(user, "钱队长", "13700000002", "京B22222")

        val screen = Robolectric.buildActivity(MyCarTeamActivity::class.java).setup().get()
        // The wait uses at least two rows, and the next assertion then checks that there are
        // exactly these two, in insertion order.
        waitUntil { screen.teamAdapter.data.size >= 2 }
        // A short idle lets the RecyclerView lay out and bind its rows, so getChildAt(0) returns a
        // filled item view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("赵队长", "钱队长"), screen.teamAdapter.data.map { it.realName })
        // After the one page of results has loaded, the screen's page counter reads 2.
        assertEquals(2, screen.page)
        val first = screen.findViewById<RecyclerView>(R.id.content).getChildAt(0)
        assertEquals("京B11111", first.findViewById<TextView>(R.id.tv_car_number).text.toString())
        // The car type is not among addCaptain's arguments here, so this text comes from what the
        // server returns for each captain.
        assertEquals("9.6米 | 厢式", first.findViewById<TextView>(R.id.tv_car_type).text.toString())
    }
}
