/*
 * Signs a driver in on the stub server, adds two sources and gives only the first a cargoBulk
 * entry, then checks that the bulk list holds just that one and that tapping its row starts an
 * activity with its number as "sourceNo". It then hands the QR scanner a share link carrying the
 * same number and checks that the scanner starts SourceDetailActivity for it and finishes. Both
 * sources exist before the list activity is built.
 */
package com.valmelio.driver.core.order

import android.content.Intent
import com.king.camera.scan.AnalyzeResult
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.core.camera.FYWeChatQRCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The project (bulk) sources are listed and one opens its detail; a scanned project-source code opens that detail too. */
@RunWith(RobolectricTestRunner::class)
class BulkSourceListActivityTest : ServerTestBase() {

    @Test
    fun bulkSourcesAreListedAndOpen() {
        signIn("13800000012")
        val bulk = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        // Only this source gets a cargoBulk map, so the assertion below expects it alone in the
        // list and the second source left out.
        server.source.source(bulk)["cargoBulk"] = mapOf("cargoName" to "钢材", "weight" to "30", "volume" to "0")
        server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val list = Robolectric.buildActivity(BulkSourceListActivity::class.java).setup().get()
        // The adapter fills from the stub server after setup, so the test waits for data before
        // reading it.
        waitUntil { list.bulkListAdapter!!.data.isNotEmpty() }
        assertEquals(listOf(bulk), list.bulkListAdapter!!.data.map { it.cargoSourceNumber })
        // Position 0 is the only row, the bulk source; the view argument is null.
        list.bulkListAdapter!!.onItemClickListener!!.onItemClick(list.bulkListAdapter, null, 0)
        assertEquals(bulk, shadowOf(list).nextStartedActivity.getStringExtra("sourceNo"))

        // the scanner (what the orders tab's jump_to_scan_page opens) given the code of a project source
        val scanner = Robolectric.buildActivity(FYWeChatQRCodeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FYWeChatQRCodeActivity::class.java).putExtra("type", 1)).setup().get()
        // The orderNumber query parameter of the scanned link holds the source number, which the
        // detail intent is expected to carry.
        scanner.onScanResultCallback(AnalyzeResult(listOf("https://h5.example/share/source/bulkIndex.html?orderNumber=$bulk")))
        // Waiting for the scanner to finish also waits for it to have started the detail read
        // below.
        waitUntil { scanner.isFinishing }
        val detail = shadowOf(scanner).nextStartedActivity
        assertEquals(SourceDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(bulk, detail.getStringExtra("sourceNo"))
    }
}
