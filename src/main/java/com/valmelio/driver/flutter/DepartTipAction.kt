/*
 * Decides, when invoked, whether to open the car-change screen at once or first show a
 * DepartTipDialog. Only when type is 12 or 22 and contacted is false does the dialog appear,
 * filled from map, with two callbacks: one calls the shipper through CallVM, the other opens
 * OrderCarChangeActivity in mode 1. In every other case that activity starts directly with the
 * same arguments.
 */
package com.valmelio.driver.flutter

import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.call.CallVM
import com.valmelio.driver.core.order.OrderCarChangeActivity
import com.valmelio.driver.data.entity.BusinessSceneCode
import com.valmelio.driver.data.entity.CalledType
import com.valmelio.driver.widget.DepartTipDialog

class DepartTipAction(
    private val type: Int,
    private val contacted: Boolean,
    private val fragment: OrderFlutterFragment,
    private val map: Map<String, Any?>,
    private val orderNumber: String,
    private val isReceiptValue: Int,
    private val largeTypeValue: Int,
) : (()->Unit) {

    override fun invoke() {
        // Missing or null map entries become empty strings through the elvis fallback before
        // toString, so the dialog and the call never receive null.
        if ((type == 12 || type == 22) && !contacted){
            DepartTipDialog(
                fragment.requireActivity(),
                (map["fromDate"]?:"").toString(),
                (map["carInfo"]?:"").toString(),
                (map["weightOrVolume"]?:"").toString(),
                {
                    // ViewModelProvider on the activity returns the activity-scoped CallVM,
                    // creating it on first request, so repeated taps reuse one instance.
                    ViewModelProvider(fragment.requireActivity()).get(
                        CallVM::class.java
                    ).callPhone(
                        fragment.requireActivity(),
                        (map["shipperPhone"]?:"").toString(),
                        BusinessSceneCode.DDHZ,
                        CalledType.SHIPPER,
                        orderNumber,
                        calledCode = (map["calledCode"]?:"").toString()
                    )
                },
                {
                    // This callback starts the same screen with the same arguments as the else
                    // branch, so the dialog only adds a step before it.
                    OrderCarChangeActivity.start(
                        fragment.requireActivity(), 1,
                        orderNumber,
                        isReceiptValue,
                        largeTypeValue,
                        fragment.thisCurrentTag
                    )
                }).show()
        }else{
            OrderCarChangeActivity.start(
                fragment.requireActivity(), 1,
                orderNumber,
                isReceiptValue,
                largeTypeValue,
                fragment.thisCurrentTag
            )
        }
    }
}
