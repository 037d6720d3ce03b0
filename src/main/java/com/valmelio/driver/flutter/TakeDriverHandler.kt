/*
 * A null entity, or one whose driver code is null or empty, leads to the deposit payment;
 * otherwise the entity is shown in the take-driver dialog.
 */
package com.valmelio.driver.flutter

import com.valmelio.driver.data.entity.TakeDriverEntity

/**
 * 司机编码为空时支付保证金，否则弹出代收司机对话框
 */
internal class TakeDriverHandler(
    private val fragment: OrderFlutterFragment
) : (TakeDriverEntity?) -> Unit {

    override fun invoke(takeDriverEntity: TakeDriverEntity?) {
        if (takeDriverEntity?.driverCode.isNullOrEmpty()) {
            fragment.startPayDeposit()
        } else {
            fragment.showTakeDriverDialog(takeDriverEntity)
        }
    }
}
