package com.valmelio.driver.core.supply

import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.order.OrderCarChangeActivity
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.NavigationUtils
import com.valmelio.driver.widget.MOrderAlertDialog

// This file shows part 5 of 9 of the SupplyDetailActivity class. This part covers
// paying the deposit, handling the result of the order-take flow, the order success
// and take-driver dialogs, and accepting an order. Members used here but declared
// in other parts:
//   val supplyVM: SupplyVM
//   fun dealAccessResult(hours: String, orderNumber: String)
//   private fun dealAccessResult(orderNumber: String)
//   fun isOnePrice(): Boolean
class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private var haveInsuranceBond = false
    private var havePerformanceBond = false
    private var isOnePrice = false // 是否是一口价， true是  false 不是
    private var sourceDetail: SourceDetail? = null
    private val addressAdapter = SourceAddressAdapter(ArrayList())
    private var sourceNumber = ""
    private val thisCurrentTag: String

    /**
     * orderType only reaches SureAmountActivity. The verification request in the other branch
     * ignores it.
     */
    private fun startPayDeposit(orderType: Int = 0) {
        // Sources with cargoSourceType 20 and transportCapabilitySource 10 confirm the amount on
        // their own screen instead of sending a verification request here.
        if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
            SureAmountActivity.start(this, sourceNumber, orderType)
        } else {
            val params = mutableMapOf(
                "cargoSourceNumber" to (sourceNumber ?: ""),
                "takeDriverCode" to sourceDetail?.driverCode.toString(),
                "lng" to App.instance.lng.toString(),
                "lat" to App.instance.lat.toString(),
                "locationTime" to LocationManager.get().formatLocationTime,
                "equipmentId" to DeviceIdUtil.getDeviceId(this)
            )
            supplyVM.takeOrdersVerification(params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 24 with result 32 is handled as a take-order result. Any other pair, apart
        // from 102/136, is ignored.
        if (requestCode == 24 && resultCode == 32) {
            data?.let {
                val orderType = it.getIntExtra("order_type", 1)
                val sourceNumber = it.getStringExtra("source_number")
                val totalAmount = it.getDoubleExtra("total_amount", 0.00)
                val needPay = it.getBooleanExtra("need_pay", false)
                Log.i("=============", "====needPay=$needPay======")
                // When needPay is false, the "hours" and "order_number" extras must both be
                // present. The `as String` casts throw on a missing one.
                if (!needPay) {
                    val hours = it.getStringExtra("hours") as String
                    val orderNumber = it.getStringExtra("order_number") as String
                    dealAccessResult(hours, orderNumber)
                }
            }
        } else if (requestCode == 102 && resultCode == 136) {
            // Result 136 for request 102 closes this screen.
            finish()
        }
    }

    private fun showOrderSuccessDialog(orderResult: OrderResult) {
        //显示弹窗
        MOrderAlertDialog.Builder(this)
            .setTitle("接单提醒")
            .setMessage(
                "当前订单距离装货时间已不足" + orderResult.hours + "小时，请及时前往装货点。"
            )
            .addCancel("去提货点") {
                // Requires at least one address in the adapter. The `!!` throws if the list is
                // empty.
                val address: Address = addressAdapter.getItem(0)!!
                val params = HashMap<String, Any>()
                // The navigation event is sent with an empty parameter map.
                BuriedStatisticsManager.getInstance().sendEventHashMap(
                    this@SupplyDetailActivity, "Supply_details_Navigation", params
                )
                NavigationUtils.showMapDialog(
                    this@SupplyDetailActivity,
                    address.addressDetail,
                    "Supply_details_Select_map"
                )
            }
            .addSubmit("立即发车") {
                OrderCarChangeActivity.start(
                    this,
                    1,
                    orderResult.orderNumber,
                    1,
                    2,
                    thisCurrentTag
                )
            }.create().show()
    }

    private fun showTakeDriverDialog(it: TakeDriverEntity) {
        DialogUtils.showDriverCollectorDialog(
            this@SupplyDetailActivity,
            it,
            {
                // For this source type, tapping in the dialog does nothing unless agentState is
                // 13.
                if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
                    if (sourceDetail?.agentState == 13) {
                        startPayDeposit()
                    }
                } else {
                    if (sourceDetail?.driverOfferState == 16) {
                        startPayDeposit()
                    } else {
                        // The choice follows the button label, so these strings must match exactly
                        // the text set on tv_price. If this check fails, acceptOrderNow sees none
                        // of these labels and always takes its accept branch.
                        if (findViewById<TextView>(R.id.tv_price).text == "支付履约金"
                            || findViewById<TextView>(R.id.tv_price).text == "支付中"
                            || findViewById<TextView>(R.id.tv_price).text == "重新支付"
                            || findViewById<TextView>(R.id.tv_price).text == "支付保价费"
                            || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"
                            || (isOnePrice() && (havePerformanceBond || haveInsuranceBond))
                        ) {
                            startPayDeposit()
                        } else {
                            acceptOrderNow(it.driverCode) // 去接单
                        }
                    }
                }
            }
        )
    }

    private fun acceptOrderNow(userCode: String?) { // 现在接单
        // A payment-related label routes through the same verification request as startPayDeposit.
        if (findViewById<TextView>(R.id.tv_price).text == "支付履约金"
            || findViewById<TextView>(R.id.tv_price).text == "支付中"
            || findViewById<TextView>(R.id.tv_price).text == "重新支付"
            || findViewById<TextView>(R.id.tv_price).text == "支付保价费"
            || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"
        ) {
            val params = mutableMapOf(
                "cargoSourceNumber" to (sourceNumber ?: ""),
                "takeDriverCode" to sourceDetail?.driverCode.toString(),
                "lng" to App.instance.lng.toString(),
                "lat" to App.instance.lat.toString(),
                "locationTime" to LocationManager.get().formatLocationTime,
                "equipmentId" to DeviceIdUtil.getDeviceId(this)
            )
            supplyVM.takeOrdersVerification(params)
        } else {
            // Unlike the verification params, lng and lat go in unconverted here. takeDriverCode
            // is left out entirely when userCode is null.
            val map = mutableMapOf<String, Any>()
            map["cargoSourceNumber"] = sourceNumber
            map["lng"] = App.instance.lng
            map["lat"] = App.instance.lat
            map["locationTime"] = LocationManager.get().formatLocationTime
            userCode?.let {
                map["takeDriverCode"] = userCode
            }
            // The quote-submit event is sent only for the "立即报价" label, before the accept request.
            if (findViewById<TextView>(R.id.tv_price).text == "立即报价")  // 立即报价- 提交
                BuriedStatisticsManager.getInstance().sendEventObj(this,"CargoDetail_quato_submit",mutableMapOf(Pair("CargoId",sourceNumber), Pair("eventName","立即报价-提交")))
            supplyVM.acceptOrderNow(map)
        }
    }
}
