package com.valmelio.driver.core.supply

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.BindPhoneAndRecordUtils
import com.valmelio.driver.utils.BindResultListener
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.widget.SignDialog
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog

import org.greenrobot.eventbus.EventBus

class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    internal var havePerformanceBond = false

    internal var needSign = false

    internal var sourceDetail: SourceDetail? = null

    internal var transportationAgreementsNeedSign = false

    private var needShowPrice = true

    private var acceptOrderType = 1

    internal var sourceNumber = ""

    private var priceId = ""

    internal var signDialogContent = ""

    internal var signDialogUrl = ""

    internal var transportationAgreementsDialogUrl = ""

    internal var transportationAgreementsSignDialogContent = ""

    internal var errorMsg = ""

    private var performanceBondAmount = ""

    internal fun cancelSourcePrice() {
        // Offer state 16 blocks cancellation entirely, before any confirmation dialog.
        if (sourceDetail?.driverOfferState == 16) {
            SJToastUtil.showToast(this, "中标中 暂不支持取消报价哦～")
            return
        }
        // No dialog appears when the cargo number is null.
        sourceDetail?.cargoSourceNumber?.let { sourceNumber ->
            MaterialDialog(this@SupplyDetailActivity, CuMaterialDialogBehavior)
                    .title(text = "提示")
                    .message(text = "取消后货主无法看到您的报价，确定取消吗？")
                    .positiveButton(text = "确定取消") {
                        supplyVM.requestCancelPrice(sourceNumber)
                    }
                    .negativeButton(text = "算了，不取消")
                    .show()
        }
    }

    /**
     * 通用点击按钮事件
     */
    private fun sourceBaseEvent(eventId: String) {
        // Any type other than 10 or 30, including a null detail, is reported as "抢单".
        val sourceType = when (sourceDetail?.cargoSourceType) {
            10 -> "专车"
            30 -> "指派"
            else -> "抢单"
        }
        // CargoId comes from the sourceNumber field, which is empty until assigned.
        BuriedStatisticsManager.getInstance().sendEventObj(this, eventId, mutableMapOf("CargoId" to sourceNumber, "CargoType" to sourceType))
    }

    private fun buildRightText(listener: () -> Unit): TextView {
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return TextView(this).apply {
            text = "分享"
            setTextColor(ContextCompat.getColor(this@SupplyDetailActivity, R.color.text_black_333))
            textSize = 14f
            // Padding is in pixels, not dp.
            compoundDrawablePadding = 10
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@SupplyDetailActivity, R.drawable.icon_right_share), null, null, null)
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            setOnClickListener {
                listener.invoke()
            }
        }
    }

    internal fun bottomRightButtonClick() {
        val cbChoose = findViewById<CheckBox>(R.id.cb_choose)
        // Nothing else happens until the terms checkbox is ticked.
        if (!cbChoose.isChecked) {
            SJToastUtil.showToast(this, "请先同意《蜂羽承运条款》！")
            return
        }
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        val btnText = tvPrice.text
        // The signing checks run only for these four button labels, and the contract signature is
        // checked before the transport agreement, so at most one signing dialog opens per tap.
        if (btnText == "立即报价" || btnText == "立即接单" || btnText == "支付履约金" || btnText == "立即抢单") {
            if (needSign) {
                if (signDialogUrl.isNotEmpty()) {
                    SignDialog(this, signDialogContent, signDialogUrl).init().show()
                } else {
                    // A server message in errorMsg is preferred over the generic text when the URL
                    // is missing.
                    if (errorMsg.isNotEmpty()) {
                        SJToastUtil.showToast(this, errorMsg)
                    } else {
                        SJToastUtil.showToast(this, "签署地址错误")
                    }
                }
                return
            }
            if (transportationAgreementsNeedSign) {
                if (transportationAgreementsDialogUrl.isNotEmpty()) {
                    SignVideoBottomDialog(transportationAgreementsSignDialogContent, transportationAgreementsDialogUrl).show(supportFragmentManager, "")
                } else {
                    if (errorMsg.isNotEmpty()) {
                        SJToastUtil.showToast(this, errorMsg)
                    } else {
                        SJToastUtil.showToast(this, "签署地址错误")
                    }
                }
                return
            }
        }
        // showPriceDialog below reads priceType and priceEdit, so they are reset on every tap
        // before branching.
        priceType = acceptOrderType
        priceEdit = true
        // For this type and source pair, only agentState 13 acts; any other state leaves the tap
        // with no effect.
        if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
            if (sourceDetail?.agentState == 13) {
                BuriedStatisticsManager.getInstance().sendEventObj(this, "DriverCargoDetail_AcceptAppiont_click", mutableMapOf("source" to "详情页-点击接单按钮", "cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                val driverCode = supplyVM.driverEntity.value?.data?.driverCode
                if (driverCode.isNullOrEmpty()) {
                    startPayDeposit()
                } else {
                    // While the button reads "支付中" the driver dialog is skipped and the deposit
                    // flow resumes.
                    if (tvPrice.text != "支付中") {
                        // data is non-null here because driverCode was just read from it and is
                        // non-empty.
                        showTakeDriverDialog(supplyVM.driverEntity.value!!.data!!)
                        return
                    }
                    startPayDeposit()
                }
            }
        } else {
            if (needShowPrice) { //是否需要报价
                if (bargainingMethod) {
                    if (havePerformanceBond) {
                        startPayDeposit()
                    } else {
                        acceptOrderNow(sourceDetail?.driverCode)
                    }
                } else {
                    if (sourceDetail?.driverOfferState == 16) {
                        val driverCode = supplyVM.driverEntity.value?.data?.driverCode
                        if (driverCode.isNullOrEmpty()) {
                            startPayDeposit()
                        } else {
                            if (tvPrice.text != "支付中") {
                                showTakeDriverDialog(supplyVM.driverEntity.value!!.data!!)
                            } else {
                                startPayDeposit()
                            }
                        }
                    } else {
                        // depositState is compared as a string; "10" means another driver holds
                        // the order, so no price dialog opens.
                        if (sourceDetail?.depositState == "10") {
                            SJToastUtil.showToast(this, "其他司机接单中，请稍后再试")
                            return
                        }
                        //区分报价
                        if (priceType == 1) {
                            isReportPrice = true
                            showPriceDialog(priceType, priceEdit)
                        } else {
                            isReportPrice = false
                            showPriceDialog(
                                    priceType,
                                    priceEdit,
                                    if (sourceDetail?.driverOfferAmount!! > 0.0
                                    ) 1 else 2
                            )
                        }
                    }
                }
            } else {
                val driverCode = supplyVM.driverEntity.value?.data?.driverCode
                // With a driver code present the driver dialog is shown unless payment is already
                // in progress.
                if (!driverCode.isNullOrEmpty()) {
                    if (tvPrice.text != "支付中") {
                        showTakeDriverDialog(supplyVM.driverEntity.value!!.data!!)
                    } else {
                        acceptOrderNow(null)
                    }
                } else {
                    if (bargainingMethod) {
                        if (havePerformanceBond) {
                            startPayDeposit()
                        } else {
                            acceptOrderNow(null)
                        }
                    } else {
                        acceptOrderNow(null)
                    }
                }
            }
        }
    }

    private fun callAddressPhone(address: Address?) {
        val sno = sourceDetail?.cargoSourceNumber
        address?.let { addressInfo ->
            UserCacheManger.getInstance().salfGet {
            }
            // Type 30 dials the contact directly; other types post an event for a subscriber to
            // handle the call.
            if (sourceDetail?.cargoSourceType == 30) {
                AppUtils.call(this@SupplyDetailActivity, addressInfo.concatPhone)
            } else{
                val callPhoneEvent = CallPhoneEvent()
                callPhoneEvent.phone = addressInfo.concatPhone
                EventBus.getDefault().post(callPhoneEvent)
            }
        }
    }

    private fun callShipper(type: Int = 1) {
        // Requires a detail with a non-empty cargo number; otherwise no call is attempted.
        if (sourceDetail != null && sourceDetail?.cargoSourceNumber != null && sourceDetail!!.cargoSourceNumber != "") {
            BindPhoneAndRecordUtils().bindPhoneAndRecord(this, "DRIVER_OFFER_SHIPPER", sourceDetail!!.cargoSourceNumber, sourceDetail!!.shipperPhone, object : BindResultListener {
                override fun result(phoneNum: String) {
                    AppUtils.call(this@SupplyDetailActivity, phoneNum)
                }
            })
        }
    }
    /**
     * One instance for the activity's lifetime; showPriceDialog overwrites all its inputs before
     * each show.
     */
    private val priceDialog = QuotationBottomDialog()

    private var priceType = 1

    private var priceEdit = true

    // 是否弹出报价框还是接单框
    private var isReportPrice = true

    private fun showPriceDialog(priceType: Int = 1, edit: Boolean = true, requestPriceType: Int = -1, onlyShow: Boolean = false) {
        priceDialog.peiceType = priceType
        priceDialog.priceId = priceId
        priceDialog.canEdit = edit
        priceDialog.huidan = sourceDetail?.needReceipt == 1 //是否需要回单
        priceDialog.requestPriceType = requestPriceType
        priceDialog.onlyShow = onlyShow
        // Falls back to an empty string when there is no intent or no "source_number" extra.
        priceDialog.cargoSourceNumber = if (intent == null) "" else intent.getStringExtra("source_number")
                ?: ""
        priceDialog.performanceBondAmount = performanceBondAmount
        // Failures from show, such as after the activity state is saved, are only logged so the
        // tap does nothing.
        try {
            // The same dialog instance is reused, so it is shown only when not already attached,
            // visible or being removed; showing an added fragment again throws.
            if (!priceDialog.isAdded && !priceDialog.isVisible && !priceDialog.isRemoving) {
                priceDialog.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
