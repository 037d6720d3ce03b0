package com.valmelio.driver.core.supply

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.SelectCityAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A quote made on a source's detail reaches the driver's quote records (narrowed by state and departure) and is changed there; cancelled, it moves to the lapsed quotes. */
@RunWith(RobolectricTestRunner::class)
class SupplyQuoteTest : ServerTestBase() {

    /** The phone icon of the source's fee collector (the shipper's contact) dials his number. */
    @Test
    fun theCollectorsPhoneIconDialsHisNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        signIn("13800000019").apply { state = 1; carState = 2; qualificationLicenseState = 3 }
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        server.source.source(number)["recipientInfo"] = mapOf("contactName" to "王五", "contactPhone" to "13912345678", "carrierName" to "",
            "recipientType" to 1, "authType" to 1, "logo" to "", "code" to "R1")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SupplyDetailActivity.start(host, number)
        val detail = Robolectric.buildActivity(SupplyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.collector_name).text.toString() == "王老板" }
        while (shadowOf(detail).nextStartedActivity != null) Unit
        detail.findViewById<android.view.View>(R.id.collector_phone).performClick()
        assertEquals("tel:13912345678", shadowOf(detail).nextStartedActivity?.data?.toString())
    }

    @Test
    fun aQuoteIsSentListedAndCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val driver = signIn("13800000002").apply { state = 1; carState = 2; qualificationLicenseState = 3 } // a verified driver, truck and licence
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        server.source.source(number)["cargoSourceType"] = 20 // a source the shipper puts out for quotes
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SupplyDetailActivity.start(host, number)
        val detail = Robolectric.buildActivity(SupplyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val price = detail.findViewById<TextView>(R.id.tv_price)
        waitUntil { price.text.toString() == "立即报价" }
        detail.findViewById<CheckBox>(R.id.cb_choose).isChecked = true
        price.performClick()
        waitUntil { detail.supportFragmentManager.fragments.any { it is QuotationBottomDialog && it.dialog?.isShowing == true } }
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<QuotationBottomDialog>().single()
        dialog.requireView().findViewById<CheckBox>(R.id.cb_choose).isChecked = true
        // the shipper's own quote (8000) is filled in first, when his detail comes back
        waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_money).text.toString() == "8000.00" }
        // a quote above the shipper's 8000, all prepaid: it waits for him
        for ((field, value) in listOf(R.id.et_yufu_yun to "9000", R.id.et_yufu_you to "", R.id.et_daofu_yun to "", R.id.et_huidan_yun to "")) {
            dialog.requireView().findViewById<EditText>(field).setText(value)
        }
        waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_money).text.toString() == "9000.00" }
        Thread.sleep(1000) // a tap within a second of the last one is ignored
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitUntil { server.source.offersOf(server.store.userOf("13800000002", true), false).any { it["state"] == 10 } } // waiting for the shipper
        // the quote now stands on the source: the detail's button offers to change it
        detail.onRefresh()
        waitUntil { price.text.toString() == "修改报价" }
        // a quote of his won before, on a source from Shanghai
        val won = server.source.addSource("310100", "440100", "建材", 20.0, "高栏", "13", 5000.0, 0)
        server.source.offers["O1"] = LinkedHashMap(server.source.source(won)).apply { putAll(mapOf("offerId" to "O1", "uid" to driver.uid,
            "state" to 11, "priceDriver" to 5000.0, "driverOfferDetailModels" to listOf<Any>(), "bingoTime" to "", "cancelTime" to "")) }

        val records = Robolectric.buildActivity(ReportPriceRecordActivity::class.java).setup().get()
        val refresh = records.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)
        fun listed(): List<String>? { // the quotes listed, once the list's (animated) refresh has settled
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            return records.reportPriceAdapter!!.data.map { it.cargoSourceNumber }.takeIf { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        }
        waitUntil { listed() == listOf(number) } // the records open on the waiting quotes (报价中, 中标中)
        // the record shows its state and offers the change
        val at = records.reportPriceAdapter!!.data.indexOfFirst { it.cargoSourceNumber == number }
        val list = records.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_content)
        waitUntil { list.findViewHolderForAdapterPosition(at + records.reportPriceAdapter!!.headerLayoutCount) != null }
        val row = list.findViewHolderForAdapterPosition(at + records.reportPriceAdapter!!.headerLayoutCount)!!.itemView
        assertEquals("报价中", row.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(android.view.View.VISIBLE, row.findViewById<TextView>(R.id.tv_update_price).visibility)
        // 更多: 已中标 ticked as well, the won quote joins them
        records.findViewById<android.view.View>(R.id.ll_more).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val more = records.supportFragmentManager.fragments.filterIsInstance<BottomReportPriceDialog>().single().requireView()
        more.findViewById<CheckBox>(R.id.cb_state3).isChecked = true
        more.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitUntil { listed()?.toSet() == setOf(number, won) }
        // the records' departure filter: the province, then its city, then confirm
        records.findViewById<android.view.View>(R.id.ll_start).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val places = picker.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
        for (id in listOf("110000", "110100")) {
            waitUntil { places.data.any { it.id == id } }
            places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == id })
        }
        picker.findViewById<android.view.View>(R.id.txt_submit).performClick()
        assertEquals("北京市", records.findViewById<TextView>(R.id.tv_start_place).text.toString())
        waitUntil { listed() == listOf(number) } // the Shanghai one is left out
        // changed from the records (the screen of the wake link report_record): the sheet loads the quote, the new price replaces it
        Thread.sleep(1000)
        records.reportPriceAdapter!!.onItemChildClickListener.onItemChildClick(records.reportPriceAdapter,
            android.view.View(records).apply { id = R.id.tv_update_price }, records.reportPriceAdapter!!.data.indexOfFirst { it.cargoSourceNumber == number })
        waitUntil { records.priceDialog.dialog?.isShowing == true }
        val sheet = records.priceDialog.requireView()
        waitUntil { sheet.findViewById<TextView>(R.id.tv_money).text.toString() == "9000.00" }
        sheet.findViewById<CheckBox>(R.id.cb_choose).isChecked = true
        sheet.findViewById<EditText>(R.id.et_yufu_yun).setText("8800")
        Thread.sleep(1000)
        sheet.findViewById<TextView>(R.id.tv_confirm).performClick()
        waitUntil { server.source.offersOf(driver, false).first { it["cargoSourceNumber"] == number }["priceDriver"] == 8800.0 }

        // the detail's menu "取消报价", confirmed in its dialog: the records screen opens in its place
        detail.findViewById<android.view.View>(R.id.tv_more).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menu_content).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        assertEquals(ReportPriceRecordActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        val lapsed = Robolectric.buildActivity(CancelReportRecordActivity::class.java).setup().get()
        waitUntil { lapsed.reportPriceAdapter!!.data.any { it.cargoSourceNumber == number } }

        // the lapsed quote's 复制 copies its cargo number
        val lapsedList = lapsed.findViewById<RecyclerView>(R.id.list_content).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val lapsedRow = lapsedList.findViewHolderForAdapterPosition(lapsed.reportPriceAdapter!!.data.indexOfFirst { it.cargoSourceNumber == number })!!.itemView
        val clipboard = lapsed.getSystemService(android.content.ClipboardManager::class.java)
        waitUntil { lapsedRow.findViewById<android.view.View>(R.id.tv_copy_cargo_number).performClick(); clipboard.primaryClip?.getItemAt(0)?.text == number }
    }
}
