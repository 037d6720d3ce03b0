package com.valmelio.driver.core.order

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.manager.ProvincePlatformSDKManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.GatewayServer
import stubserver.OrderArea

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class OrderCarChangeActivityTest {
    private lateinit var server: GatewayServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        ProvincePlatformSDKManager.getInstance().init(app)
        ShadowAMapLocationClient.initAppLocation(app)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        server.stop()
        ShadowAMapLocationClient.reset()
    }

    /** Departure and arrival each move the order on the server and start/stop the province platform report. */
    @Test
    fun acceptedOrderIsDepartedThenArrived() {
        val user = server.store.userOf("13800000001", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user) })
        UserCacheManger.getInstance().set(UserEntity().apply { phone = user.phone; realname = "张三"; carNumber = "川A12345" })
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        val number = server.order.create(user, source, 5000.0)
        val order = server.order.orders[number]!!

        confirm(1, number, 39.90, 116.40, "北京市")
        assertEquals(OrderArea.IN_TRANSIT, order["state"])
        assertEquals(1, order["provinceSdkState"])

        confirm(2, number, 31.23, 121.47, "上海市")
        assertEquals(OrderArea.DONE, order["state"])
        assertEquals(2, order["provinceSdkState"])
    }

    /** Opens the confirmation screen, hands it a fix, submits and waits for the screen to close. */
    private fun confirm(type: Int, number: String, lat: Double, lng: Double, address: String) {
        val intent = Intent(app, OrderCarChangeActivity::class.java)
            .putExtra("type", type).putExtra("orderNumber", number).putExtra("isReceipt", 0)
        val activity = Robolectric.buildActivity(OrderCarChangeActivity::class.java, intent).setup().get()
        ShadowAMapLocationClient.deliver(lat, lng, address)
        val info = if (type == 1) activity.mOrderVM.mDepartureEntity else activity.mOrderVM.mArrivalsEntity
        waitFor { info.value?.data != null }
        activity.binding.btnSubmit.performClick()
        ShadowAMapLocationClient.deliver(lat, lng, address)
        waitFor { activity.isFinishing }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(20)
        }
        check(done()) { "timed out" }
    }
}
