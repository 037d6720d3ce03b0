package com.valmelio.driver.core.user

import android.content.Intent
import android.widget.TextView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Mine tab (MainActivity type 4) shows the driver the server knows: his name, state, balances and locked deposit. */
@RunWith(RobolectricTestRunner::class)
class MainMyFragmentTest : LoginPartTestBase() {

    @Test
    fun mineTabShowsTheServersUser() {
        val user = signIn("13900000001")
        user.info["realname"] = "张三"
        user.info["oilCardBalance"] = "12.345"
        user.state = 1
        user.info["idCardValidDateEnd"] = "2099-12-31" // a valid ID card
        server.money.addDeposit(user, "CS1", "DD1", "300.00", 1) // locked

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single()
        waitUntil { mine.requireView().findViewById<TextView>(R.id.txt_name).text.isNotEmpty() }
        val root = mine.requireView()
        assertEquals("张三", root.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("已认证", root.findViewById<TextView>(R.id.txt_state).text.toString())
        assertEquals("12.35元", root.findViewById<TextView>(R.id.oil_money).text.toString())
        assertEquals(android.view.View.GONE, root.findViewById<TextView>(R.id.card_state).visibility) // no expiry warning
        waitUntil { mine.tvDeposit.text.toString() == "¥300.00" }
    }
}
