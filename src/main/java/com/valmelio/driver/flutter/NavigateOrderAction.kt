/*
 * Picks the screen to open for an order. A largeTypeValue of 4 goes to
 * BulkSourceDischargeActivity, and any other value goes to OrderCarChangeActivity in mode 2.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.core.order.BulkSourceDischargeActivity
import com.valmelio.driver.core.order.OrderCarChangeActivity

class NavigateOrderAction(
    private val largeTypeValue: Int,
    private val fragment: OrderFlutterFragment,
    private val orderNumber: String,
    private val isReceiptValue: Int,
) : (()->Unit)  {

    override fun invoke() {
        if (largeTypeValue == 4){
            // isReceiptValue is not passed on this path.
            BulkSourceDischargeActivity.start(fragment.requireContext(), orderNumber,fragment.thisCurrentTag)

        }else {
            OrderCarChangeActivity.start(
                fragment.requireActivity(), 2,
                orderNumber,
                isReceiptValue,
                largeTypeValue,
                fragment.thisCurrentTag
            )
        }
    }
}
