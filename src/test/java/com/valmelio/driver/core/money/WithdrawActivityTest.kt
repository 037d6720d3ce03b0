package com.valmelio.driver.core.money

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The withdrawal screen: the SMS code dialog takes the code; a wrong one is refused, the right one lowers the balance and opens the result. */
@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest : LoginPartTestBase() {
    @Test
    fun withdrawalNeedsTheRightSmsCode() {
        val user = signIn("13800000041")
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        server.money.addCard(user, "6222020200112233445")
        server.money.credit(user, 500.0, "运费 YD1")
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java,
            Intent().putExtra("PARAM_MONEY", "200").putExtra("type", 1)).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.txt_bank_card).text.endsWith("3445") }

        fun submitCode(code: (String) -> String) {
            screen.findViewById<View>(R.id.bt_check).performClick()
            waitUntil { server.store.lastSmsCode(user.phone) != null }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edit_code).setText(code(server.store.lastSmsCode(user.phone)))
            dialog.findViewById<View>(R.id.txt_submit).performClick()
        }
        submitCode { it.reversed() + "9" }
        // The app's toasts (blankj ToastUtils) carry their text in their own view.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "验证码错误" } }
        assertEquals(500.0, server.money.balance[user.uid]!!, 0.001)

        submitCode { it }
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(300.0, server.money.balance[user.uid]!!, 0.001)
        val result = Robolectric.buildActivity(ResultMoneyAcitvity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("200", result.findViewById<TextView>(R.id.money).text.toString())
    }
}
