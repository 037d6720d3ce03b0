package com.valmelio.driver.core.source

import android.content.Intent
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.SourceQueryParams
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The supply hall (MainActivity tab 1) lists the server's open sources and filters them by departure city. */
@RunWith(RobolectricTestRunner::class)
class SupplyHallTest : LoginPartTestBase() {

    @Test
    fun hallListsSourcesAndFiltersByDepartureCity() {
        signIn("13800000001")
        val beijing = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val shanghai = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val hall = main.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        waitUntil { hall.getAdapter().data.map { it.cargoSourceNumber }.containsAll(listOf(beijing, shanghai)) }

        // what the departure picker's listener sets (checkFromAddress), then the refresh it starts
        val city = DistrictEntity().apply { id = "110100"; level = 2; shortName = "北京市" }
        val params = MainSourceFragment::class.java.getDeclaredField("sourceQueryParams").apply { isAccessible = true }
            .get(hall) as SourceQueryParams
        params.departureAddress = SelectCityPopWindow.lastCitys(listOf(arrayOf(city)))
            .map { SourceQueryParams.AddressDTO().apply { code = it.id; level = it.level } }
        hall.onRefresh()
        waitUntil { shanghai !in hall.getAdapter().data.map { it.cargoSourceNumber } }
        assertTrue(beijing in hall.getAdapter().data.map { it.cargoSourceNumber })
        main.pause().stop().destroy()
    }
}
