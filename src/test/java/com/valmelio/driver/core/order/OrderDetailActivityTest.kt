package com.valmelio.driver.core.order

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.common.wake.Waker
import com.valmelio.driver.R
import com.valmelio.driver.core.dialog.BottomItemDialog
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.After
import android.view.View
import com.valmelio.driver.flutter.JMFlutterActivity
import com.tbruyelle.rxpermissions2.PermissionMessageDialog
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.GatewayServer.obj
import stubserver.OrderArea

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class OrderDetailActivityTest : ServerTestBase() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ShadowAMapLocationClient.reset()

    /**
     * The detail shows the server's order with the action of its state and the driver's distance to the loading point;
     * its freight and its 下单时间; departing opens the departure screen for it; once done, it offers the evaluation.
     */
    @Test
    fun detailOffersTheActionOfTheOrderState() {
        val user = signIn("13800000003")
        UserCacheManger.getInstance().set(UserEntity().apply {
            phone = user.phone; state = 1; carState = 2; qualificationLicenseState = 3
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowAMapLocationClient.initAppLocation(app)
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)

        // The driver's last fix, 0.9° south of the loading city (Beijing): 100 km, at about 60 km/h.
        ShadowAMapLocationClient.deliver(39.00, 116.40, "河北省")
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.PARAM_ORDER_NUMBER, number)
        Robolectric.buildActivity(android.app.Activity::class.java).setup() // the screen below the detail
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        val action = controller.get().findViewById<TextView>(R.id.txt_action)
        waitUntil { action.text == "确认发车" }
        assertEquals(View.VISIBLE, action.visibility)
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<OrderDetail2fragment>().single()
        waitUntil { (fragment.adapter.data.firstOrNull() as? OrderDetailEntity.FromCityLinesBean)?.distance == "100" }
        assertEquals("1小时40分钟", (fragment.adapter.data[0] as OrderDetailEntity.FromCityLinesBean).time)
        assertEquals(java.time.LocalDate.now().toString() + "装", fragment.requireView().findViewById<TextView>(R.id.tv_path_sub_title_1).text.toString())
        val costs = fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost) // freight, then the total
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")
            .matches(fragment.requireView().findViewById<TextView>(R.id.tv_order_create_time).text))
        assertEquals("¥ 5000.00", costs.getChildAt(costs.childCount - 1).findViewById<TextView>(R.id.tv_value).text.toString())

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .first { it.component?.className == OrderCarChangeActivity::class.java.name }
        assertEquals(1, started.getIntExtra("type", 0))
        assertEquals(number, started.getStringExtra("orderNumber"))

        server.order.orders[number]!!["state"] = OrderArea.DONE
        controller.pause().resume()
        waitUntil { action.text == "评价" }

        // A wake link to an order (push, link; as MainActivity runs it) replaces the open detail with that order's.
        Waker.WakerBuilder(ActivityLifecycleCallback.getDefaultCall().activityStateList, controller.get())
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("valmelio://wake/orderDetail/?orderNumber=D200")))
            .setIsLogin(UserCacheManger.getInstance().get()).create().dowake()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        val woken = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(OrderDetailActivity::class.java.name, woken.component!!.className)
        assertEquals("D200", woken.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))
    }

    /** A driver who has not yet allowed location is asked for it on departing; once he allows it, the departure screen opens. */
    @Test
    fun departingAsksForLocationAndGoesOnOnceAllowed() {
        val user = signIn("13800000009")
        UserCacheManger.getInstance().set(UserEntity().apply {
            phone = user.phone; state = 1; carState = 2; qualificationLicenseState = 3
        })
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val intent = Intent(app, OrderDetailActivity::class.java)
            .putExtra(OrderDetailActivity.PARAM_ORDER_NUMBER, server.order.create(user, source, 5000.0))
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        val action = controller.get().findViewById<TextView>(R.id.txt_action)
        waitUntil { action.text == "确认发车" }
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the app's note on the permission, then the system prompt, where the driver allows location
        (ShadowDialog.getLatestDialog() as? PermissionMessageDialog)?.findViewById<View>(com.tbruyelle.rxpermissions2.R.id.tv_confirm)?.performClick()
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*location)
        (controller.get().supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment)
            .onRequestPermissionsResult(42, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .any { it.component?.className == OrderCarChangeActivity::class.java.name })
        controller.pause().stop().destroy()
    }

    /** An order assigned to the driver (the assignOrder push opens its detail) is accepted there and the detail at once offers its departure. */
    @Test
    fun assignedOrderIsAcceptedFromItsDetail() {
        val user = signIn("13800000004")
        UserCacheManger.getInstance().set(UserEntity().apply {
            phone = user.phone; state = 1; carState = 2; qualificationLicenseState = 3
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.assign(user, source, 5000.0)
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.PARAM_ORDER_NUMBER, number)
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        val action = controller.get().findViewById<TextView>(R.id.txt_action)
        waitUntil { action.text == "确认接单" }
        action.performClick()
        // no payee stands behind the driver: he confirms taking the order himself
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_submit) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_submit).performClick()
        waitUntil { server.order.orders[number]!!["state"] == OrderArea.WAIT_DEPART }
        waitUntil { action.text == "确认发车" } // the detail loads again at once
        controller.pause().stop().destroy()
    }

    /** The 运输终止协议 of a loaded order opens on a tap on its row, not by itself when the detail's view is made again. */
    @Test
    fun terminationAgreementOpensOnlyOnATap() {
        val user = signIn("13800000010")
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)
        server.order.orders[number]!!["orderContractModel"] = obj("driverContractId", "", "transportTerminationAgreementForDriverContractId", "T1")
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.PARAM_ORDER_NUMBER, number)
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.tv_order_num).text == number }
        val fragments = controller.get().supportFragmentManager
        val fragment = fragments.fragments.filterIsInstance<OrderDetail2fragment>().single()
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pdf = OpenPDFActivity::class.java.name
        assertTrue(generateSequence { shadowOf(controller.get()).nextStartedActivity }.none { it.component?.className == pdf })
        fragment.requireView().findViewById<View>(R.id.linear5).performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(pdf, opened.component!!.className)
        assertEquals("T1", opened.getStringExtra("PARAM_URL"))
        controller.pause().stop().destroy()
    }

    /** The detail of an order waiting for its receipt, with its 更多 menu opened: the screen, the order and the menu's rows. */
    private fun openMoreMenu(phone: String): Triple<ActivityController<OrderDetailActivity>, String, List<TextView>> {
        val user = signIn(phone)
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)
        server.order.orders[number]!!["state"] = OrderArea.WAIT_RECEIPT
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.PARAM_ORDER_NUMBER, number)
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.tv_order_num).text == number }
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit
        controller.get().findViewById<TextView>(R.id.tv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = controller.get().supportFragmentManager.fragments.filterIsInstance<BottomItemDialog>().single()
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        return Triple(controller, number, (0 until rows.childCount).map { rows.getChildAt(it) as TextView })
    }

    /** Taps the menu's row of that label and answers the page it opens. */
    private fun pageOpenedBy(controller: ActivityController<OrderDetailActivity>, rows: List<TextView>, label: String): Intent {
        rows.first { it.text == label }.performClick()
        waitUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        return shadowOf(controller.get()).nextStartedActivity
    }

    /** The detail's 更多 menu: 投诉 on an order without a complaint yet opens the page to file one. */
    @Test
    fun complaintOfAnOrderWithoutOneOpensTheAddPage() {
        val (controller, _, rows) = openMoreMenu("13800000007")
        val page = pageOpenedBy(controller, rows, "投诉")
        assertEquals("native/order_add_complaint_page", page.getStringExtra(JMFlutterActivity.router_name_key))
        controller.pause().stop().destroy()
    }

    /** Within its cancel window (bulkCancleSet minutes after createTime), 取消订单 opens the Flutter cancel page; its confirmation closes the detail. */
    @Test
    fun cancelWithinItsWindowOpensTheCancelReasonPage() {
        val (controller, number, rows) = openMoreMenu("13800000008")
        val page = pageOpenedBy(controller, rows, "取消订单")
        assertEquals("native/cancel_order_reason_page", page.getStringExtra(JMFlutterActivity.router_name_key))
        assertEquals(number, page.getBundleExtra(JMFlutterActivity.param_key)!!.getString("orderNumber"))
        shadowOf(controller.get()).receiveResult(page, android.app.Activity.RESULT_OK, null)
        assertTrue(controller.get().isFinishing)
    }

    /** The detail's 更多 menu lists the order's further actions; 上传回单 opens the receipt upload of the order. */
    @Test
    fun moreMenuOpensTheReceiptUpload() {
        val (controller, number, rows) = openMoreMenu("13800000003")
        assertEquals(listOf("上传回单", "取消订单", "投诉", "联系客服", "查看评价"), rows.map { it.text.toString() })
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(UploadingReceiptActivity::class.java.name, started.component!!.className)
        assertEquals(number, started.getStringExtra("PARAM_ORDER_ID"))
    }
}
