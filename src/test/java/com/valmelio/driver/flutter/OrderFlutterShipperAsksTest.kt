/*
 * Runs the orders tab against the server from ServerTestBase. Each test signs in a driver and has
 * the server create a source and an order. It then records a shipper request on that order and
 * sends the matching button action from Dart to the tab. The tab shows a dialog whose content
 * arrives asynchronously, and the test clicks its button. waitUntil then polls until the server's
 * order map shows the driver's answer, since both the dialog content and the answer depend on
 * network calls that finish later.
 */
package com.valmelio.driver.flutter

import android.view.View
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.order.OrderUpdateConfirmDialog
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.OrderArea

/**
 * The orders tab of MainActivity (its Flutter fragment, signed in against the server stand-in): the driver answers there what
 * the shipper asked of an order: a cancel with a paid performance bond, another collector of the freight, a change.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFlutterShipperAsksTest : ServerTestBase() {
    /**
     * Finds the one OrderFlutterFragment with an attached engine; single() throws if the tab is
     * absent or doubled.
     */
    private fun ordersTab(main: MainActivity): DartExecutor =
        main.supportFragmentManager.fragments.filterIsInstance<OrderFlutterFragment>().single().flutterEngine!!.dartExecutor

    /** A signed-in driver's order waiting for departure, and the orders tab. */
    private fun orderAndTab(phone: String): Pair<String, MainActivity> {
        // Signs in first so the order belongs to this user; the activity is built last, after the
        // order exists on the server.
        val user = signIn(phone)
        // addSource returns the source's key, and source() turns it into the record the order is
        // created from; the order's freight 5000.0 matches the source's.
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13", 5000.0, 0))
        return server.order.create(user, source, 5000.0) to Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Every action carries type order and the order number; the vararg pairs are added last, so
     * they can add keys or override these defaults.
     */
    private fun orderAction(main: MainActivity, number: String, action: String, vararg more: Pair<String, Any>) =
        ordersTab(main).callFromDart(BridgeChannelNames.COMMON, "source_and_order_button_action",
            mapOf("type" to "order", "action" to action, "orderNumber" to number) + more)

    @Test
    fun shippersCancelOfAnOrderWithABondTellsItsRefund() {
        val (number, main) = orderAndTab("13800000031")
        // The paid bond is recorded before the cancel request, and the tab is called with
        // hasPerformanceBond true to match, so the dialog shows the refund line.
        server.order.bondPaid(number, "300.00")
        server.order.shipperAsksCancel(number, false)
        orderAction(main, number, "order_agree_cancel", "hasPerformanceBond" to true, "takeDriverState" to "0")
        // Polls because the dialog's message is filled in asynchronously; the ?. chain yields null
        // until a dialog with that view exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_message2)?.text?.toString() == "同意则订单取消履约金原路退回" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_submit).performClick() // 确定取消
        // The submit click must cancel the order on the server; the state is polled because the
        // request completes later.
        waitUntil { server.order.orders[number]!!["state"] == OrderArea.CANCELLED }
    }

    @Test
    fun anotherCollectorNamedByTheShipperIsShownAndRefused() {
        val (number, main) = orderAndTab("13800000032")
        // The collector is a second user; the dialog shows their realname followed by a slash.
        val other = server.store.userOf("13800000033", true).apply { info["realname"] = "李四" }
        server.order.shipperSetsCollector(number, other, 1)
        orderAction(main, number, "order_agree_daiShou", "takeDriverState" to "1")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "李四/" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick() // 拒绝
        // Refusing resets takeDriverState to 0 and removes the collector from the order.
        waitUntil { server.order.orders[number]!!["takeDriverState"] == 0 }
        assertEquals(null, server.order.orders[number]!!["collector"])
    }

    @Test
    fun shippersChangeOfAnOrderIsAgreed() {
        val (number, main) = orderAndTab("13800000034")
        // The change raises freightTotal from 5000.00 to 5500.00; agreeing must write it into the
        // order and bring the order back to waiting for departure.
        server.order.shipperChanges(number, mapOf("freightTotal" to "5500.00"))
        orderAction(main, number, "order_agree_change", "appendRemark" to "运费上调")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<OrderFlutterFragment>().single()
        // This dialog is a child fragment of the tab, not a Dialog window, so ShadowDialog cannot
        // see it; the test waits until it is attached and its view is inflated before clicking.
        waitUntil { tab.childFragmentManager.fragments.any { it is OrderUpdateConfirmDialog && it.view != null } }
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<OrderUpdateConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tvSure).performClick()
        waitUntil { server.order.orders[number]!!["state"] == OrderArea.WAIT_DEPART }
        assertEquals("5500.00", server.order.orders[number]!!["freightTotal"])
    }
}
