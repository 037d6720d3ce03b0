package com.valmelio.driver.net

import android.content.Intent
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.order.MainOrderActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Retrofit answers reach their callbacks on the main thread, as on a device, so callbacks that touch views work. */
@RunWith(RobolectricTestRunner::class)
class MainThreadCallbackTest : ServerTestBase() {

    @Test
    fun pendingOrdersListShowsTheProjectSourceAtItsTop() {
        signIn("13800000041")
        UserCacheManger.getInstance().set(UserEntity().apply { state = 1 })
        val bulk = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        server.source.source(bulk)["cargoBulk"] = mapOf("cargoName" to "钢材", "weight" to "30", "volume" to "0")
        // the order list the orders tab opens (jump_order_list_page), on its first tab: pending orders
        val intent = Intent(RuntimeEnvironment.getApplication(), MainOrderActivity::class.java).putExtra("tabNumber", 0)
        val activity = Robolectric.buildActivity(MainOrderActivity::class.java, intent).setup().get()
        val sourceNumber = { activity.findViewById<TextView?>(R.id.tvSourceNum)?.text?.toString() }
        waitUntil { sourceNumber() == bulk }
        assertEquals(bulk, sourceNumber())
        UserCacheManger.getInstance().clear()
    }
}
