/*
 * Posts an OnAssignOrderEvent on the default EventBus while a bare BaseActivity subclass is
 * resumed, and expects a dialog for the assigned order, fetched with ShadowDialog.getLatestDialog.
 * The test reads the broker line and the money. It then clicks the details button and checks that
 * OrderDetailActivity is started with the order number.
 */
package com.valmelio.driver.widget

import android.os.Looper
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.data.entity.AssignOrderEntity
import com.valmelio.driver.event.OnAssignOrderEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A broker's assigned order (pushed as OnAssignOrderEvent) is shown, and its detail button opens the order. */
@RunWith(RobolectricTestRunner::class)
class AssignOrderDialogTest {
    class HostActivity : BaseActivity()

    @Test
    fun assignedOrderIsShownAndItsDetailOpensTheOrder() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val host = controller.get()
        val entity = AssignOrderEntity().apply {
            number = "DD42"; type = "assignOrder"; realname = "王经理"; fromCity = "北京"; toCity = "上海"; freightTotal = "1234.567"
        }
        EventBus.getDefault().post(OnAssignOrderEvent(entity))
        /**
         * The dialog is expected to come from work posted to the main looper, so the looper is
         * drained before looking for it.
         */
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("王经理指派订单给你", dialog.findViewById<TextView>(R.id.txt_assign_name).text.toString())
        /**
         * freightTotal "1234.567" shows as "1234.57": two decimals, the third digit 7 rounding the
         * hundredths up.
         */
        assertEquals("1234.57", dialog.findViewById<TextView>(R.id.txt_money).text.toString())
        dialog.findViewById<android.view.View>(R.id.btn_details).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(host).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals("DD42", next.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))
        controller.destroy()
    }
}
