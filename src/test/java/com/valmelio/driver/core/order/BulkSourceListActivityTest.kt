package com.valmelio.driver.core.order

import com.valmelio.driver.LoginPartTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project (bulk) sources are listed, and one opens its detail (the QR scanner, a device, is not used). */
@RunWith(RobolectricTestRunner::class)
class BulkSourceListActivityTest : LoginPartTestBase() {

    @Test
    fun bulkSourcesAreListedAndOpen() {
        signIn("13800000012")
        val bulk = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        server.source.source(bulk)["cargoBulk"] = mapOf("cargoName" to "钢材", "weight" to "30", "volume" to "0")
        server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val list = Robolectric.buildActivity(BulkSourceListActivity::class.java).setup().get()
        waitUntil { list.bulkListAdapter!!.data.isNotEmpty() }
        assertEquals(listOf(bulk), list.bulkListAdapter!!.data.map { it.cargoSourceNumber })
        list.bulkListAdapter!!.onItemClickListener!!.onItemClick(list.bulkListAdapter, null, 0)
        assertEquals(bulk, shadowOf(list).nextStartedActivity.getStringExtra("sourceNo"))
    }
}
