/*
 * Builds the pick-up checklist for a cargo group of three loads, ticks rows in the waiting list,
 * confirms through the activity's dialog and then reads each load's takeCargoState on the stub
 * server. checklistWithThreeWaiting signs a driver in, registers the group and waits until all
 * three rows are listed, so both tests tick from the same start. The second test feeds the
 * picked-up list by hand after ticking to check that a late answer leaves the ticks counted.
 */
package com.valmelio.driver.core.order

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DeliveryUserEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pick-up checklist: the ticked zero-load orders are confirmed as picked up on the server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryThingActivityTest : ServerTestBase() {

    @Test
    fun pickUpChecklistConfirmsTheTickedOrders() {
        val activity = checklistWithThreeWaiting("13800000022", "TC1", "LD1", "LD2", "LD3")
        val waiting = activity.findViewById<ListView>(R.id.select_lv)
        // performItemClick(view, position, id) ticks rows 1 and 2 and leaves row 0 unticked.
        waiting.performItemClick(null, 1, 1)
        waiting.performItemClick(null, 2, 2)
        activity.findViewById<View>(R.id.config_delivery).performClick()
        // config_delivery opens dialogBuilder; its config button sends the ticked orders to the
        // server.
        activity.dialogBuilder!!.findViewById<View>(R.id.config).performClick()
        waitUntil { activity.findViewById<ListView>(R.id.delivery_lv).adapter?.count == 2 }
        // The group's loads in order: row 0 stays 1, while ticked rows 1 and 2 move to 2 once
        // confirmed.
        assertEquals(listOf(1, 2, 2), server.order.cargoGroups["TC1"]!!.map { it["takeCargoState"] })
        // The summary counts the two orders now picked up.
        assertEquals("已提货  2单", activity.findViewById<TextView>(R.id.delivery_sum).text.toString())
    }

    /** Rows ticked before the picked-up list arrives stay counted, so they can still be confirmed. */
    @Test
    fun ticksStayCountedWhenThePickedUpListArrivesLater() {
        val activity = checklistWithThreeWaiting("13800000023", "TC2", "LD4", "LD5", "LD6")
        val waiting = activity.findViewById<ListView>(R.id.select_lv)
        waiting.performItemClick(null, 0, 0)
        waiting.performItemClick(null, 2, 2)
        // Called after the ticks, as a late server answer would arrive; the empty list must not
        // clear the ticks already made.
        activity.onGetDeliveryList(emptyList()) // the picked-up list answers after the ticks
        activity.findViewById<View>(R.id.config_delivery).performClick()
        activity.dialogBuilder!!.findViewById<View>(R.id.config).performClick()
        // Rows 0 and 2 were ticked, giving 2, 1, 2; a lost tick would leave 1 in its place and the
        // wait would time out.
        waitUntil { server.order.cargoGroups["TC2"]!!.map { it["takeCargoState"] } == listOf(2, 1, 2) }
    }

    private fun checklistWithThreeWaiting(driverPhone: String, group: String, vararg loads: String): DeliveryThingActivity {
        signIn(driverPhone)
        server.order.addCargoGroup(group, *loads)
        // The delivery user travels in the intent beside the group number and mType.
        val user = DeliveryUserEntity().apply { address = "北京市朝阳区"; userName = "张三"; phone = "13800000001"; state = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeliveryThingActivity::class.java)
            .putExtra("takeCargoNumber", group).putExtra("mType", 1).putExtra("deliveryUserEntity", user)
        val activity = Robolectric.buildActivity(DeliveryThingActivity::class.java, intent).setup().get()
        // All three waiting loads are listed before any click, so the clicks by position hit real
        // rows.
        waitUntil { activity.findViewById<ListView>(R.id.select_lv).adapter?.count == 3 }
        return activity
    }
}
