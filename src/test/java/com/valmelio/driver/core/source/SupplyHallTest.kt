package com.valmelio.driver.core.source

import android.content.Intent
import android.os.Looper
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** The supply hall (MainActivity tab 1) lists the server's open sources and filters them by departure city. */
@RunWith(RobolectricTestRunner::class)
class SupplyHallTest {
    private lateinit var server: GatewayServer
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13800000001", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); uid = user.uid.toString(); phone = "13800000001" })
    }

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun idle() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun hallListsSourcesAndFiltersByDepartureCity() {
        val beijing = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val shanghai = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        idle()
        val hall = main!!.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        val all = hall.getAdapter().data.map { it.cargoSourceNumber }
        assertTrue(all.containsAll(listOf(beijing, shanghai)))

        // what the departure picker's listener sets (checkFromAddress), then the refresh it starts
        val city = DistrictEntity().apply { id = "110100"; level = 2; shortName = "北京市" }
        val params = MainSourceFragment::class.java.getDeclaredField("sourceQueryParams").apply { isAccessible = true }
            .get(hall) as com.valmelio.driver.data.entity.SourceQueryParams
        params.departureAddress = SelectCityPopWindow.lastCitys(listOf(arrayOf(city)))
            .map { com.valmelio.driver.data.entity.SourceQueryParams.AddressDTO().apply { code = it.id; level = it.level } }
        hall.onRefresh()
        idle()
        val filtered = hall.getAdapter().data.map { it.cargoSourceNumber }
        assertTrue(beijing in filtered)
        assertTrue(shanghai !in filtered)
    }
}
