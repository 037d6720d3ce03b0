package com.valmelio.driver.core.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.core.order.data.IReceiptContract
import com.valmelio.driver.core.order.data.ReceiptPresenter
import com.valmelio.driver.core.order.vm.ComplaintDetailVM
import com.valmelio.driver.core.order.vm.ComplaintVM
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.core.order.vm.TaggingRecordVM
import com.valmelio.driver.core.order.vm.TaggingVM
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.widget.SmartButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.OrderArea

/** The order screens' jobs against the server stand-in: receipt, pound notes, appeal, complaint, check-in, bulk cancel, exception report. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : LoginPartTestBase() {
    class HostActivity : BaseActivity()

    private lateinit var orderNumber: String

    @Before
    fun start() {
        val user = signIn("13800000021")
        val source = server.source.addSource("110100", "310100", "钢材", 30.0, "高栏", "13米", 3000.0, 1)
        orderNumber = server.order.create(user, server.source.source(source), 3000.0)
    }

    private val order get() = server.order.orders[orderNumber]!!

    private fun <T> MutableLiveData<RemoteData<T>>.result(): T? {
        waitUntil { value?.remoteState == RemoteState.SUCCESS || value?.remoteState == RemoteState.FAIL }
        assertEquals(value?.throwable?.message, RemoteState.SUCCESS, value!!.remoteState)
        return value!!.data
    }

    @Test
    fun receiptUploadCompletesAnOrderWaitingForIt() {
        order["state"] = OrderArea.WAIT_RECEIPT
        var uploaded = false
        val view = object : IReceiptContract.IReceiptView {
            override fun onUploadReceipt() { uploaded = true }
            override fun showLoading() {}
            override fun closeLoading() {}
            override fun showToast(msg: String?) {}
        }
        ReceiptPresenter(view, Robolectric.buildActivity(HostActivity::class.java).setup().get())
            .uploadReceipt(orderNumber, listOf(server.baseUrl() + "files/r1.png"), "30", "")
        waitUntil { uploaded }
        assertEquals(OrderArea.DONE, order["state"])
        assertEquals(1, (order["receipts"] as List<*>).size)
    }

    @Test
    fun appealIsFiledAndReadBack() {
        val vm = OrderVM(SavedStateHandle())
        vm.requestSubmitOrderAppeal(orderNumber, server.baseUrl() + "files/a.png", "货物少了两件", listOf(1))
        vm.submitAppealResult.result()
        vm.requestOrderAppealDetail(orderNumber)
        val apply = vm.orderAppealDetail.result()!!.orderErrorApplyModel!!
        assertEquals("货物少了两件", apply.remark)
        assertEquals(listOf(1), apply.appealType)
        assertEquals(0, apply.state)
    }

    @Test
    fun complaintIsFiledAndReadBack() {
        val code = ComplaintVM(SavedStateHandle())
            .addComplainRecord(orderNumber, "2", "运费少结了", listOf(UploadBean(server.baseUrl() + "files/c.png")))
            .result()!!
        val detailVM = ComplaintDetailVM(SavedStateHandle())
        detailVM.getComplainRecordDetail(code)
        val detail = detailVM.mComplainRecordDetail.result()!!
        assertEquals(orderNumber, detail.orderNumber)
        assertEquals("运费少结了", detail.complainDetail)
        assertEquals(listOf(server.baseUrl() + "files/c.png"), detail.fileUrlList)
    }

    @Test
    fun checkInPhotoIsRecorded() {
        TaggingVM(SavedStateHandle())
            .snapshotAdd(orderNumber, "装货", "1", "北京市朝阳区", 116.4, 39.9, listOf(UploadBean(server.baseUrl() + "files/t.png")), "")
            .result()
        val recordVM = TaggingRecordVM(SavedStateHandle())
        recordVM.requestTaggingRecord(orderNumber, 0, 15)
        val records = recordVM.data.result()!!
        assertEquals(1, records.size)
        assertEquals("装货", records[0].snapshotText)
        assertEquals(server.baseUrl() + "files/t.png", records[0].imgList!![0].rawImg)
    }

    @Test
    fun bulkOrderCancelNeedsTheAgreementAndCancelsTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BulkOrderCancelActivity::class.java)
            .putExtra("mOrderNumber", orderNumber)
        val activity = Robolectric.buildActivity(BulkOrderCancelActivity::class.java, intent).setup().get()
        activity.findViewById<RadioButton>(R.id.radio_rep).performClick()
        // Without the agreement ticked nothing is sent.
        activity.findViewById<SmartButton>(R.id.button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderArea.WAIT_DEPART, order["state"])

        activity.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        activity.findViewById<SmartButton>(R.id.button_confirm).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(OrderArea.CANCELLED, order["state"])
        assertEquals("重复订单", order["cancelReason"])
    }

    private fun View.find(what: (View) -> Boolean): View? = when {
        what(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(what) }
        else -> null
    }

    @Test
    fun poundNotesAreShownAndUploadedAfterUnlocking() {
        order["state"] = OrderArea.WAIT_RECEIPT
        order["loadWeight"] = "30"
        order["loadPictures"] = listOf(server.baseUrl() + "files/p1.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadOrderPoundActivity::class.java)
            .putExtra("orderNumber", orderNumber)
        val activity = Robolectric.buildActivity(UploadOrderPoundActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<EditText>(R.id.tv_weight).text.toString() == "30" }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btn_save).visibility)

        activity.window.decorView.find { it is TextView && it.text.toString() == "修改" }!!.performClick()
        activity.findViewById<EditText>(R.id.tv_weight_xie).setText("29.5")
        activity.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("29.5", order["unloadWeight"])
        assertEquals(listOf(server.baseUrl() + "files/p1.png"), order["loadPictures"])
    }

    @Test
    fun exceptionReportSendsTheChosenTypesToBothRecipients() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadErrorActivity::class.java)
            .putExtra("mOrderNumber", orderNumber)
        val activity = Robolectric.buildActivity(UploadErrorActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<GridView>(R.id.grid_view)
        waitUntil { grid.adapter?.count == 5 }
        grid.performItemClick(null, 0, 0)
        grid.performItemClick(null, 2, 2)
        // The grid's items hold ids of their own: the text field is the screen's only EditText.
        (activity.window.decorView.find { it is EditText } as EditText).setText("前方塌方")
        activity.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { activity.isFinishing }
        val report = server.order.exceptionReports.single()
        assertEquals(orderNumber, report["orderNumber"])
        assertEquals("1|3", report["type"])
        assertEquals("3", report["target"])
        assertEquals("前方塌方", report["content"])
    }
}
