package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valmelio.driver.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deposits: the paid ones are listed; a payment that WeChat answers as cancelled, or Alipay as anything but paid, leaves the deposit unpaid, and the screen says so.
 */
// The WeChat SDK's classes carry no stack maps, which the JVM verifier requires; instrumented, they get them.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class DepositPayActivityTest : ServerTestBase() {
    @Test
    fun cancelledPaymentIsReportedUnpaid() {
        signIn("13800000025")
        val number = server.source.addSource("310100", "330100", "钢材", 30.0, "平板", "13", 3000.0, 0)
        val intent = Intent().putExtra("cargoSourceNumber", number).putExtra("money", "")
        val pay = Robolectric.buildActivity(DepositPayActivity::class.java, intent).setup().get()
        waitUntil { pay.findViewById<TextView>(R.id.tv_money).text.toString() == "100.00" }

        // WeChat's answer to the payment: cancelled by the driver.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        shadowOf(Looper.getMainLooper()).idle()

        // The app's toasts (blankj ToastUtils) carry their text in their own view.
        assertTrue(toasts().toString(), "支付押金失败" in toasts())
        assertFalse(pay.isFinishing)
    }

    @Test
    fun alipayAnswerOtherThanPaidIsReportedUnpaid() {
        signIn("13800000032")
        val number = server.source.addSource("310100", "330100", "钢材", 30.0, "平板", "13", 3000.0, 0)
        val pay = Robolectric.buildActivity(DepositPayActivity::class.java, Intent().putExtra("cargoSourceNumber", number)).setup().get()
        waitUntil { pay.findViewById<TextView>(R.id.tv_money).text.toString() == "100.00" }
        assertTrue(pay.findViewById<View>(R.id.tv_confirm).isEnabled) // the deposit's pay time has not run out
        pay.findViewById<View>(R.id.iv_arrow).performClick() // shows the Alipay choice
        pay.findViewById<View>(R.id.pay_bao).performClick()
        pay.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { "支付押金失败" in toasts() }
        assertFalse(pay.isFinishing)
    }

    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .map { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    @Test
    fun depositsAreListed() {
        server.money.addDeposit(signIn("13800000031"), "CS1", "DD1", "200.00", 20)
        val list = Robolectric.buildActivity(DepositListActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.content)
        waitUntil { (list.adapter as DepositAdapter).data.isNotEmpty() }
        assertEquals(listOf("200.00"), (list.adapter as DepositAdapter).data.map { it.depositAmount })
    }
}
