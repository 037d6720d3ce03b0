/*
 * Drives the order screens and view models under Robolectric against the test server from
 * ServerTestBase, then checks both what the screens show and what the server's order record holds.
 * Before each test, start() signs a user in, adds one cargo source and creates an order, and keeps
 * its number. The order getter reads that record live, so a test can set the order's state before
 * opening a screen and read back what the screen changed. View-model calls go through result(),
 * which fails the test on any outcome but success. Screens are built from the intents their start
 * helpers queue, clicked through real views, and waited on with waitUntil and main-looper idling.
 */
package com.valmelio.driver.core.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.OrderPageAdapter
import com.valmelio.driver.common.EasyActivityResult
import com.valmelio.driver.core.dialog.BottomResultChooseDialog
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.core.order.vm.ComplaintDetailVM
import com.valmelio.driver.core.order.vm.ComplaintVM
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.flutter.BridgeChannelNames
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.widget.SmartButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration
import stubserver.OrderArea

/** The order screens' jobs against the server stand-in: receipt, contract, pound notes, appeal, complaint, check-in, bulk cancel, exception report. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class OrderJobsTest : ServerTestBase() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set again by start() before every test, so each test works on an order of its own.
     */
    private lateinit var orderNumber: String

    @Before
    fun start() {
        // The signed-in user is the one the order below is created for.
        val user = signIn("13800000021")
        // The source's values come back on the order list: its cities show as 北京市 and 上海市, and
        // 30.0, 高栏 and 9.6 show as "30.0吨 | 9.6米/高栏" (see unloadedOrderOffersToCollectItsFreight).
        val source = server.source.addSource("110100", "310100", "钢材", 30.0, "高栏", "9.6", 3000.0, 1)
        // The returned number is the key into server.order.orders that the order getter reads.
        orderNumber = server.order.create(user, server.source.source(source), 3000.0)
    }

    /**
     * Re-read on every access, and the !! fails at once if the number is not in the map; tests
     * write into this map to set the order up and read it to see what a screen did.
     */
    private val order get() = server.order.orders[orderNumber]!!
    /**
     * Four-digit year, then two-digit month, day, hour, minute and second, joined by dashes, one
     * space and colons; matches() requires the whole string to fit, so a time with extra text
     * fails.
     */
    private val DATE_TIME = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""") // how the screens show a time

    /**
     * Resets the shadowed AMap location client after every test; checkInPhotoIsRecorded
     * initialises it and delivers a place to it.
     */
    @After
    fun tearDown() = ShadowAMapLocationClient.reset()

    /**
     * Waits for a finished request, asserts that it succeeded, and returns its data, which can be
     * null; callers add !! where they need a value.
     */
    private fun <T> MutableLiveData<RemoteData<T>>.result(): T? {
        // The wait also stops on FAIL, so a failed request ends the wait at once instead of
        // running until waitUntil gives up.
        waitUntil { value?.remoteState == RemoteState.SUCCESS || value?.remoteState == RemoteState.FAIL }
        // The throwable's message is the assertion message, so a failed request reports its error
        // and not just the state.
        assertEquals(value?.throwable?.message, RemoteState.SUCCESS, value!!.remoteState)
        return value!!.data
    }

    /** The receipt screen (the detail's 上传回单): a picked photo is uploaded and submitted, which completes the order. */
    @Test
    fun receiptUploadCompletesAnOrderWaitingForIt() {
        order["state"] = OrderArea.WAIT_RECEIPT
        // A bare Activity is the caller, so the intent that start() queues can be taken from its
        // shadow and used to build the real screen.
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        UploadingReceiptActivity.start(detail, orderNumber, false, 2)
        val screen = Robolectric.buildActivity(UploadingReceiptActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recycler)
        // The looper is idled in 50 ms steps inside the wait so that the list can lay out and bind
        // its first tile before it is clicked.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); grid.findViewHolderForAdapterPosition(0) != null }
        pickPhoto(screen) { grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick() } // the add tile
        screen.findViewById<View>(R.id.bt_submit).performClick()
        // The screen finishing marks the end of the upload-and-submit round trip, so the server's
        // record can be checked after it.
        waitUntil { screen.isFinishing }
        assertEquals(listOf(OrderArea.DONE, 2), listOf(order["state"], order["evaluateButton"])) // done, to be evaluated
        // single() also fails on more than one receipt; a URL under files/ shows that the photo
        // was uploaded to the server before it was submitted.
        assertTrue(((order["receipts"] as List<*>).single() as Map<*, *>)["url"].toString().startsWith(server.baseUrl() + "files/"))
    }

    /** The order's contract (OpenPDFActivity, type 0) that no reader here can show goes to another app, without the session token. */
    @Test
    fun contractNoReaderShowsGoesToAnotherAppWithoutTheToken() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
        OpenPDFActivity.startProtocol(detail, "c1", 0)
        val screen = Robolectric.buildActivity(OpenPDFActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        var viewer: Intent? = null
        // Each nextStartedActivity call takes the queued intent off the queue, so the intent is
        // kept in the same call that tests it; otherwise it would be lost.
        waitUntil { viewer = shadowOf(screen).nextStartedActivity; viewer != null }
        // The expected link carries only the API code and contractId as query parameters, so any
        // token added to it fails the equality.
        assertEquals(server.baseUrl() + "api/gateway.do?X-Api-Code=c06cd7feb4eb&contractId=c1", viewer!!.dataString)
    }

    /** A contract the server answers with an error status, or that cannot be fetched, closes the loading and says so; nothing is handed on. */
    @Test
    fun contractThatFailsToDownloadSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Binding port 0 gets a free port, and use closes it again, which leaves a port nothing
        // listens on: the second URL fails to connect, while files/none.pdf gets an error status
        // from the server.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        for (url in listOf(server.baseUrl() + "files/none.pdf", "http://127.0.0.1:$closedPort/c.pdf")) {
            // The toasts already shown are counted so that drop() looks only at this pass's
            // toasts; otherwise the second URL would pass on the first pass's toast.
            val shown = shadowOf(app).shownToasts.size
            val detail = Robolectric.buildActivity(Activity::class.java).setup().get()
            OpenPDFActivity.start(detail, "合同", url, 1)
            val screen = Robolectric.buildActivity(OpenPDFActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            waitUntil { shadowOf(app).shownToasts.drop(shown).any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "加载失败" } }
            // The loading dialog is closed and the screen has started nothing, for either kind of
            // failure.
            assertEquals(listOf(false, null), listOf(screen.getLoading()!!.isShowing, shadowOf(screen).nextStartedActivity))
        }
    }

    @Test
    fun appealIsFiledAndReadBack() {
        val vm = OrderVM(SavedStateHandle())
        vm.requestSubmitOrderAppeal(orderNumber, server.baseUrl() + "files/a.png", "货物少了两件", listOf(1))
        // The submit must finish before the detail is asked for, or the detail could be read
        // before the appeal exists.
        vm.submitAppealResult.result()
        vm.requestOrderAppealDetail(orderNumber)
        val detail = vm.orderAppealDetail.result()!!
        // single() requires exactly one error row for the one appeal filed.
        assertTrue(detail.orderErrorDetailModelList.single().mktime.matches(DATE_TIME)) // the appeal screen's row shows it
        val apply = detail.orderErrorApplyModel!!
        assertEquals("货物少了两件", apply.remark)
        assertEquals(listOf(1), apply.appealType)
        assertEquals(0, apply.state)
    }

    @Test
    fun complaintIsFiledAndReadBack() {
        // The returned complaint code is the key that the detail view model fetches by.
        val code = ComplaintVM(SavedStateHandle())
            .addComplainRecord(orderNumber, "2", "运费少结了", listOf(UploadBean(server.baseUrl() + "files/c.png")))
            .result()!!
        val detailVM = ComplaintDetailVM(SavedStateHandle())
        detailVM.getComplainRecordDetail(code)
        val detail = detailVM.mComplainRecordDetail.result()!!
        assertEquals(orderNumber, detail.orderNumber)
        assertEquals("运费少结了", detail.complainDetail)
        assertEquals(listOf(server.baseUrl() + "files/c.png"), detail.fileUrlList)
        assertTrue(detail.createTime.matches(DATE_TIME))
    }

    /** A handled complaint's satisfied/unsatisfied sheet, open during a rotation, closes. */
    @Test
    fun complaintAnswerSheetClosesWhenTheScreenIsRecreated() {
        val code = ComplaintVM(SavedStateHandle()).addComplainRecord(orderNumber, "2", "运费少结了", listOf()).result()!!
        val detailVM = ComplaintDetailVM(SavedStateHandle())
        detailVM.getComplainRecordDetail(code)
        // handled, not yet answered: the server stand-in's complaints stay in progress
        ComplaintDetailActivity.complaintDetailData = detailVM.mComplainRecordDetail.result()!!.copy(reviewState = "3", feedback = 0)
        try {
            val controller = Robolectric.buildActivity(ComplaintDetailActivity::class.java).setup()
            controller.get().findViewById<View>(R.id.tvShowDialog).performClick()
            // Idling commits the dialog's fragment transaction, so the count below sees the
            // dialog.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<BottomResultChooseDialog>().size)
            // recreate() destroys the activity and builds a new one from its saved state, which
            // restores saved fragments; the assertion checks that no sheet is restored.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<BottomResultChooseDialog>(), controller.get().supportFragmentManager.fragments.filterIsInstance<BottomResultChooseDialog>())
        } finally {
            ComplaintDetailActivity.complaintDetailData = null
        }
    }

    /**
     * Clock-in from the order: a reason and a photo, which the editor stamps with the place found; uploaded and
     * recorded on the server, the success screen shown; the record screen lists it.
     */
    @Test
    fun checkInPhotoIsRecorded() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ShadowAMapLocationClient.initAppLocation(app)
        val intent = Intent(app, TaggingActivity::class.java).putExtra("mOrderNumber", orderNumber)
        val tagging = Robolectric.buildActivity(TaggingActivity::class.java, intent).setup().get()
        // The five reasons come from the server; the extra 100 ms idle lets the list bind its rows
        // before row 0, which is sent back as snapshotText 装货, is clicked.
        waitUntil { tagging.reasonList.size == 5 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tagging.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPhoto(tagging) { tagging.findViewById<View>(R.id.iv_img).performClick() }

        // The intent is kept because receiveResult below must be given the same intent to route
        // the editor's result back to the request.
        val edit = shadowOf(tagging).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditTaggingImgActivity::class.java, edit).setup().get()
        // Feeds a position and an address to the shadowed location client; the editor shows the
        // address it gets.
        ShadowAMapLocationClient.deliver(39.9, 116.4, "北京市朝阳区")
        assertEquals("北京市朝阳区", editor.findViewById<TextView>(R.id.tv_address).text.toString())
        // The button is found by its text, through a walk of the whole view tree with find.
        editor.window.decorView.find { it is TextView && it.text.toString() == "确认使用" }!!.performClick()
        waitUntil { editor.isFinishing }
        // Robolectric does not pass a finished activity's result back by itself, so the editor's
        // result intent is handed to the check-in screen here.
        shadowOf(tagging).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        waitUntil { tagging.imagePath != null }
        tagging.findViewById<View>(R.id.btn_submit).performClick()
        // peek leaves the intent queued, so the next line can still take it and read its target.
        waitUntil { shadowOf(tagging).peekNextStartedActivityForResult() != null }
        assertEquals(TaggingSuccessActivity::class.java.name, shadowOf(tagging).nextStartedActivityForResult.intent.component!!.className)

        // setClass changes the same intent, so the record screen gets the same mOrderNumber extra.
        val records = Robolectric.buildActivity(TaggingRecordActivity::class.java, intent.setClass(app, TaggingRecordActivity::class.java)).setup().get()
        waitUntil { records.records.isNotEmpty() }
        assertEquals("装货", records.records.single().snapshotText)
        assertTrue(records.records.single().createTime.matches(DATE_TIME))
        assertTrue(records.records.single().imgList!![0].rawImg.startsWith(server.baseUrl() + "files/"))
    }

    /** The check-in screen, recreated (a rotation) while its success screen is up, is not held on to. */
    @Test
    fun checkInScreenRecreatedWhileWaitingForTheSuccessScreenIsLetGo() {
        val controller = Robolectric.buildActivity(TaggingActivity::class.java,
            Intent(app, TaggingActivity::class.java).putExtra("mOrderNumber", orderNumber)).setup()
        Thread.sleep(1000) // a start within a second of the last one (another test's) is dropped as a double tap
        EasyActivityResult.startActivity(controller.get(), Intent(app, TaggingSuccessActivity::class.java)) { _, _ -> }
        assertEquals(TaggingSuccessActivity::class.java.name, shadowOf(controller.get()).nextStartedActivityForResult.intent.component!!.className)
        // If anything still holds the old activity strongly, such as the pending result callback,
        // old.get() stays non-null after recreate() and the collection request.
        val old = WeakReference(controller.get())
        controller.recreate()
        System.gc()
        assertNull(old.get())
    }

    @Test
    fun bulkOrderCancelNeedsTheAgreementAndCancelsTheOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BulkOrderCancelActivity::class.java)
            .putExtra("mOrderNumber", orderNumber)
        val activity = Robolectric.buildActivity(BulkOrderCancelActivity::class.java, intent).setup().get()
        // This reason is stored on the order as 重复订单, as checked at the end.
        activity.findViewById<RadioButton>(R.id.radio_rep).performClick()
        // Without the agreement ticked nothing is sent.
        activity.findViewById<SmartButton>(R.id.button_confirm).performClick()
        // Idling runs anything the click posted; the order is still in WAIT_DEPART, the state
        // create() leaves it in.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderArea.WAIT_DEPART, order["state"])

        activity.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        activity.findViewById<SmartButton>(R.id.button_confirm).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(OrderArea.CANCELLED, order["state"])
        assertEquals("重复订单", order["cancelReason"])
    }

    /**
     * Depth-first search: this view is tested first, then each child subtree in index order, and
     * the first match is returned, or null if there is none; used for views that are reached by
     * text or type and not by id.
     */
    private fun View.find(what: (View) -> Boolean): View? = when {
        what(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(what) }
        else -> null
    }

    /** The order list (the Flutter tab's jump_order_list_page) opens on the asked tab, lists the server's orders of that state and opens one;
     * a finished order shows 查看回单 (its receipts, to view) and 评价, and once evaluated on its evaluate page (evaluate_success) 查看评价. */
    @Test
    fun orderListShowsTheOrdersOfTheAskedTab() {
        order["state"] = OrderArea.DONE
        order["evaluateButton"] = 2 // as the server finishes an order (receiptUploadCompletesAnOrderWaitingForIt)
        // A cached user with state 1 is set for the list screen and is cleared at the end of the
        // test.
        UserCacheManger.getInstance().set(UserEntity().apply { state = 1 })
        val intent = Intent(RuntimeEnvironment.getApplication(), MainOrderActivity::class.java).putExtra("tabNumber", 4)
        val activity = Robolectric.buildActivity(MainOrderActivity::class.java, intent).setup().get()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainOrderFragment>().single()
        // The tabNumber extra of 4 selects page 4 of the pager.
        assertEquals(4, tabs.requireView().findViewById<ViewPager>(R.id.tab_viewpager).currentItem)
        // The pager adapter tags its page fragments "android:switcher:<pager id>:<position>"; the
        // result is null until that page exists, so callers wait on it.
        fun list(page: Int) = tabs.childFragmentManager.findFragmentByTag("android:switcher:${R.id.tab_viewpager}:$page")
            ?.view?.find { it is RecyclerView } as RecyclerView?
        waitUntil { (list(4)?.adapter as OrderPageAdapter?)?.data?.isNotEmpty() == true }
        assertEquals(listOf(orderNumber), (list(4)!!.adapter as OrderPageAdapter).data.map { it.number })

        list(4)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(orderNumber, detail.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))

        fun button(id: Int) = list(4)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id)
        assertEquals("查看回单", button(R.id.btn_affirm).text.toString()) // a receipt order: its receipts, to view
        button(R.id.btn_affirm).performClick()
        // PARAM_IS_SHOW true means the receipt screen opens to view the receipts, not to upload
        // them.
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("PARAM_IS_SHOW", false))
        assertEquals("评价", button(R.id.btn_order).text.toString())
        button(R.id.btn_order).performClick()
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Sends evaluate_success with the order number over the COMMON channel, the way the
        // Flutter evaluate page would, and the list row's label then changes.
        page.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, "evaluate_success", orderNumber)
        waitUntil { button(R.id.btn_order).text.toString() == "查看评价" }
        (list(4)!!.adapter as OrderPageAdapter).apply { data[0].isReceipt = 0; notifyItemChanged(0) }
        // The row is rebound after isReceipt is set to 0; the affirm button then goes.
        waitUntil { button(R.id.btn_affirm).visibility == View.GONE } // neither receipt nor pound note: nothing to do, no button
        UserCacheManger.getInstance().clear()
    }

    /** An unloaded order whose freight is paid on delivery lists its route and vehicle and offers 收款, which opens the collection page for that freight. */
    @Test
    fun unloadedOrderOffersToCollectItsFreight() {
        order["state"] = OrderArea.IN_TRANSIT
        // Confirms arrival at 上海市 through the view model and waits for success, which moves the
        // order to the list's tab 3.
        OrderVM(SavedStateHandle()).apply { arrivalsConfirmSubmit(121.47, 31.23, null, orderNumber, listOf(), "", "上海市", ocrCarNumber = listOf()) }.result.result()
        UserCacheManger.getInstance().set(UserEntity().apply { state = 1 })
        val intent = Intent(RuntimeEnvironment.getApplication(), MainOrderActivity::class.java).putExtra("tabNumber", 3)
        val activity = Robolectric.buildActivity(MainOrderActivity::class.java, intent).setup().get()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainOrderFragment>().single()
        // Looked up again on each call, so it sees the row as currently bound and returns null
        // until the page and its first row exist.
        fun row() = (tabs.childFragmentManager.findFragmentByTag("android:switcher:${R.id.tab_viewpager}:3")?.view?.find { it is RecyclerView }
            as RecyclerView?)?.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil { row() != null }
        fun text(id: Int) = row()!!.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("北京市", "上海市", "30.0吨 | 9.6米/高栏"), listOf(text(R.id.tv_from), text(R.id.tv_to), text(R.id.tv_cargo)))

        row()!!.findViewById<View>(R.id.btn_money).performClick()
        val collect = shadowOf(activity).nextStartedActivity
        assertEquals(PayCameraMoneyActivity::class.java.name, collect.component!!.className)
        val page = Robolectric.buildActivity(PayCameraMoneyActivity::class.java, collect).setup().get()
        assertEquals("¥2100.00", page.findViewById<TextView>(R.id.money).text.toString())
        UserCacheManger.getInstance().clear()
    }

    @Test
    fun poundNotesAreShownAndUploadedAfterUnlocking() {
        order["state"] = OrderArea.WAIT_RECEIPT
        order["loadWeight"] = "30"
        // Load weight and picture are preset on the server, so the screen opens with them filled
        // in.
        order["loadPictures"] = listOf(server.baseUrl() + "files/p1.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadOrderPoundActivity::class.java)
            .putExtra("orderNumber", orderNumber)
        val activity = Robolectric.buildActivity(UploadOrderPoundActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<EditText>(R.id.tv_weight).text.toString() == "30" }
        // The save button stays invisible until 修改 is tapped; this is the lock the test name
        // refers to.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btn_save).visibility)

        activity.window.decorView.find { it is TextView && it.text.toString() == "修改" }!!.performClick()
        activity.findViewById<EditText>(R.id.tv_weight_xie).setText("29.5")
        activity.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("29.5", order["unloadWeight"])
        // The load pictures are unchanged by the save.
        assertEquals(listOf(server.baseUrl() + "files/p1.png"), order["loadPictures"])
    }

    @Test
    fun exceptionReportSendsTheChosenTypesToBothRecipients() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadErrorActivity::class.java)
            .putExtra("mOrderNumber", orderNumber)
        val activity = Robolectric.buildActivity(UploadErrorActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<GridView>(R.id.grid_view)
        // The five exception types come from the server; clicking before they arrive would select
        // nothing.
        waitUntil { grid.adapter?.count == 5 }
        // Grid positions 0 and 2 are picked; the report carries them as type "1|3".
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
