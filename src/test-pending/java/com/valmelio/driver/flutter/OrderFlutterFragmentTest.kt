package com.valmelio.driver.flutter

import com.valmelio.driver.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The orders tab of MainActivity: its Flutter fragment registers comm.SingleMethodChannel and answers Dart. */
@RunWith(RobolectricTestRunner::class)
class OrderFlutterFragmentTest {
    @Test
    fun ordersTabAnswersOnItsChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(BridgeChannelNames.COMMON, main.getSingleMethodChannel()!!.name)

        val tab = main.supportFragmentManager.fragments.filterIsInstance<OrderFlutterFragment>().single()
        val executor = tab.flutterEngine!!.dartExecutor
        val router = executor.callFromDart(BridgeChannelNames.COMMON, "initialize_router_method", null).value as Map<*, *>
        assertEquals(OrderFlutterFragment.pageRouter, router["router"])

        executor.callFromDart(BridgeChannelNames.COMMON, "native_save_string_value", mapOf("key" to "k", "value" to "v"))
        assertEquals("v", executor.callFromDart(BridgeChannelNames.COMMON, "native_get_string_value", "k").value)
    }
}
