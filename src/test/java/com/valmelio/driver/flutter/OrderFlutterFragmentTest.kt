/*
 * Drives the orders tab of MainActivity from the Dart side without running Dart. Each test builds
 * the activity and finds its single OrderFlutterFragment. It then calls methods on that fragment
 * engine's DartExecutor over the common channel and checks the answers. Navigation is checked
 * through Robolectric's record of started activities, which the tests drain first so that only the
 * intent caused by their own call is read. Permissions and the cached user are set before the
 * activity is built, and the test that caches a user clears it at the end.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.content.Intent
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.order.OrderAppealActivity
import com.valmelio.driver.core.order.OrderCarChangeActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.order.UploadingReceiptActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.widget.DepartTipDialog
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The orders tab of MainActivity: its Flutter fragment registers comm.SingleMethodChannel and answers Dart. */
@RunWith(RobolectricTestRunner::class)
class OrderFlutterFragmentTest {
    /**
     * Expects exactly one OrderFlutterFragment with an attached engine once setup() has run;
     * single() throws if there are none or several, so this is only called after the activity is
     * built.
     */
    private fun ordersTab(main: MainActivity): DartExecutor =
        main.supportFragmentManager.fragments.filterIsInstance<OrderFlutterFragment>().single().flutterEngine!!.dartExecutor

    @Test
    fun ordersTabAnswersOnItsChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity's channel must be the common one, because every call below addresses that
        // name.
        assertEquals(BridgeChannelNames.COMMON, main.getSingleMethodChannel()!!.name)

        val executor = ordersTab(main)
        // The answer is a map whose router entry must equal the fragment's pageRouter constant.
        val router = executor.callFromDart(BridgeChannelNames.COMMON, "initialize_router_method", null).value as Map<*, *>
        assertEquals(OrderFlutterFragment.pageRouter, router["router"])

        // Saves under key k and reads back under the same key, so the value v must survive a round
        // trip through the native side.
        executor.callFromDart(BridgeChannelNames.COMMON, "native_save_string_value", mapOf("key" to "k", "value" to "v"))
        assertEquals("v", executor.callFromDart(BridgeChannelNames.COMMON, "native_get_string_value", "k").value)
    }

    @Test
    fun departureButtonOpensDepartureOrTipFirst() {
        // Location permissions are granted before the activity is built, so the departure action
        // can open its screen right away.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val executor = ordersTab(main)
        val depart = mapOf("type" to "order", "action" to "order_send_car", "orderNumber" to "ON7",
            "orderType" to 1, "isReceipt" to "1", "largeType" to 0)
        // Drains every activity start recorded during setup, so the next read returns only what
        // the button action opens.
        while (shadowOf(main).nextStartedActivity != null) Unit
        executor.callFromDart(BridgeChannelNames.COMMON, "source_and_order_button_action", depart)
        // With orderType 1 the action opens OrderCarChangeActivity directly; isReceipt is sent as
        // the string "1" and must arrive as the int extra 1.
        val change = shadowOf(main).nextStartedActivity
        assertEquals(OrderCarChangeActivity::class.java.name, change.component!!.className)
        assertEquals(1, change.getIntExtra("type", 0))
        assertEquals("ON7", change.getStringExtra("orderNumber"))
        assertEquals(1, change.getIntExtra("isReceipt", 0))

        // an order of type 12 whose shipper was not yet called shows the departure tip first
        executor.callFromDart(BridgeChannelNames.COMMON, "source_and_order_button_action", depart + ("orderType" to 12))
        // The map plus a pair replaces orderType with 12 and keeps the other keys; the tip dialog
        // appears, and no activity is started.
        assertTrue(ShadowDialog.getLatestDialog() is DepartTipDialog)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun orderFlowButtonsOpenTheirScreens() {
        // The user cache is process-wide, so it is set before the activity is built and cleared at
        // the end to keep it out of later tests.
        UserCacheManger.getInstance().set(UserEntity().apply { state = 1 }) // a verified driver
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val executor = ordersTab(main)
        while (shadowOf(main).nextStartedActivity != null) Unit
        // Sends one method with its arguments and returns the next started activity, which is null
        // if the call opened nothing.
        fun opened(method: String, args: Any): Intent {
            executor.callFromDart(BridgeChannelNames.COMMON, method, args)
            return shadowOf(main).nextStartedActivity
        }
        // All button actions share type order and order number ON8; only the action name varies.
        fun action(action: String) = opened("source_and_order_button_action", mapOf("type" to "order", "action" to action, "orderNumber" to "ON8"))

        val appeal = opened("order_goto_appeal", mapOf("orderNumber" to "ON8"))
        assertEquals(OrderAppealActivity::class.java.name, appeal.component!!.className)
        assertEquals("ON8", appeal.getStringExtra("orderNumber"))
        assertEquals("ON8", opened("jump_to_whole_order_details", mapOf("orderNumber" to "ON8")).getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))
        // jump_order_list_page takes a bare int as its argument and passes it on as the tabNumber
        // extra: 2 goes in, 2 comes out.
        assertEquals(2, opened("jump_order_list_page", 2).getIntExtra("tabNumber", 0))
        assertEquals(OrderDetailActivity::class.java.name, action("order_take_goods").component!!.className)
        val receipt = action("order_look_receipt")
        assertEquals(UploadingReceiptActivity::class.java.name, receipt.component!!.className)
        assertTrue(receipt.getBooleanExtra("PARAM_IS_SHOW", false))
        // The evaluate and unloading actions open Flutter pages, so they are checked by their
        // router name extra instead of by component.
        assertEquals("evaluate_page", action("order_to_evaluate").getStringExtra(JMFlutterActivity.router_name_key))
        assertEquals("native/waiting_unloading_list_page", action("order_sure_unloading").getStringExtra(JMFlutterActivity.router_name_key))
        UserCacheManger.getInstance().clear()
    }
}
