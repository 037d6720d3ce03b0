package com.valmelio.driver.core.supply

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvolix.commonlibrary.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.widget.DetailClickListener
import com.valmelio.driver.widget.NormalDetailNoticeDialog

/**
 * Screen for one cargo source's details. It refreshes by swipe and fills its views from a
 * SourceDetail in changeViewApplyData.
 */
class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private var havePerformanceBond = false
    private var rightTextView: TextView? = null
    private var sourceDetail: SourceDetail? = null

    private val addressAdapter = SourceAddressAdapter(ArrayList())
    private val priceDialog = QuotationBottomDialog()
    private var sourceNumber = ""

    companion object {
    }

    @SuppressLint("SetTextI18n")
    private fun changeViewApplyData(sourceDetail: SourceDetail) {
        // Stores the detail so other members can read it after this call returns.
        this.sourceDetail = sourceDetail
        // The order number views are only switched on here. With an empty orderId they keep
        // whatever visibility they already had.
        if (!sourceDetail.orderId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_order_number_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_number).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_number).text = sourceDetail.orderId
        }
        buildOrderState(sourceDetail)
        if (sourceDetail.myAgent == 1) {
            driverIsAgent(sourceDetail)
        } else {
            buildRecipientInfo(sourceDetail.recipientInfo)
        }
        //车辆
        findViewById<Group>(R.id.car_group).visibility =
            if (sourceDetail.vehicleLength.isEmpty() && sourceDetail.vehicleType.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_car_info).text =
            sourceDetail.vehicleLength.joinToString("/") + "米  |  " + sourceDetail.vehicleType.joinToString(
                "/"
            ) + ("" + if (sourceDetail.carNumber.isNullOrEmpty()) "" else " | " + sourceDetail.carNumber)
        findViewById<Group>(R.id.goods_group).visibility =
            if (sourceDetail.cargoInfoList.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_goods_info).text = buildSourceInfo(sourceDetail.cargoInfoList)
        findViewById<TextView>(R.id.tv_title2).text = sourceDetail.loadingType
        // Types 10, 20 and 30 have their own labels. Any other value gets the same label as 30.
        val sourceTag = when (sourceDetail.cargoSourceType) {
            10 -> "专车"
            30 -> "指派"
            20 -> "抢单"
            else -> {
                "指派"
            }
        }

        // The analytics event uses the sourceNumber field, not sourceDetail.cargoSourceNumber, and
        // always sends the fixed source label.
        BuriedStatisticsManager.getInstance()
            .sendEventObj(
                this, "CargoDetail", mutableMapOf(
                    Pair("CargoId", sourceNumber),
                    Pair("CargoType", sourceTag),
                    Pair("source", "货源大厅")
                )
            )

        // Only type 10 asks for carrier info. Every other type, including unknown ones, asks for
        // the taking driver.
        if (sourceDetail.cargoSourceType == 10)
            supplyVM.getCarrierInfo(sourceNumber)
        else
            supplyVM.getTakeDriverBySourceNumber(sourceNumber)

        findViewById<TextView>(R.id.tv_source_tag).text = sourceTag
        findViewById<TextView>(R.id.tv_number).text = sourceDetail.cargoSourceNumber + "(${sourceTag})"
        findViewById<TextView>(R.id.tv_start_time).visibility =
            if (sourceDetail.departureTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_start_time).text = sourceDetail.departureTime
        findViewById<TextView>(R.id.tv_end_time).visibility =
            if (sourceDetail.arrivalTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_end_time).text = sourceDetail.arrivalTime
        Glide.with(this)
            .load(sourceDetail.shipperLogo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.default_head)
            .into(findViewById<ImageView>(R.id.iv_head))
        findViewById<ImageView>(R.id.iv_head).setOnClickListener {
            val params = Bundle()
            params.putString("cargoSourceNumber", sourceDetail.cargoSourceNumber)
            // Opens the Flutter user home page and passes the cargo source number as its only
            // parameter.
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/user_home_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(params)
                    .build(this)
            )
        }
        // Shows only the first character of the shipper name plus a fixed suffix. The empty check
        // keeps substring(0, 1) from throwing on an empty name.
        findViewById<TextView>(R.id.tv_name).text = if (sourceDetail.shipperName.isNotEmpty()) {
            sourceDetail.shipperName.substring(0, 1) + "老板"
        } else {
            sourceDetail.shipperName
        }
        when (sourceDetail.shipperAuthType) {
            1 -> findViewById<ImageView>(R.id.imageTag).setBackgroundResource(R.drawable.icon_agent_tag_person)
            2 -> findViewById<ImageView>(R.id.imageTag).setBackgroundResource(R.drawable.icon_agent_tag_public)
            else -> findViewById<LinearLayout>(R.id.linearTag).visibility = View.GONE
        }
        // A null or non-positive score shows the "no rating" text instead of the bar.
        if (sourceDetail.score != null && sourceDetail.score > 0f) {
            findViewById<RatingBar>(R.id.ratingBar).rating = sourceDetail.score ?: 0f
            findViewById<RatingBar>(R.id.ratingBar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNo).visibility = View.GONE
        } else {
            findViewById<RatingBar>(R.id.ratingBar).visibility = View.GONE
            findViewById<TextView>(R.id.tvNo).visibility = View.VISIBLE
        }
        if (sourceDetail.depositAmount.isNotEmpty() && sourceDetail.depositAmount.toDouble() > 0) {
        }
        findViewById<TextView>(R.id.tv_pay_info).text = if (sourceDetail.paymentMethod == 30) "线下支付" else "线上支付"
        // needReceipt 1 with remark "带回" gives "是,带回". Any other value gives "否".
        findViewById<TextView>(R.id.tv_huidan_info).text =
            if (sourceDetail.needReceipt == 1) "是" + if (sourceDetail.receiptRemark.isEmpty()) "" else "," + sourceDetail.receiptRemark else "否"
        findViewById<Group>(R.id.pay_time_group).visibility = if (sourceDetail.paymentPromiseDays > 0) View.VISIBLE else View.GONE
        // paymentPromiseDays 7 gives "7天". Zero or negative leaves the text empty and the group
        // hidden.
        findViewById<TextView>(R.id.tv_time_info).text =
            if (sourceDetail.paymentPromiseDays > 0) sourceDetail.paymentPromiseDays.toString() + "天" else ""
        if (sourceDetail.paymentPromiseDays <= 0) {
            findViewById<Group>(R.id.pay_time_group).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.pay_time_group).visibility = View.VISIBLE
        }
        //备注
        findViewById<Group>(R.id.remark_group).visibility =
            if (sourceDetail.cargoSourceRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_remark_info).text = sourceDetail.cargoSourceRemark
        findViewById<TextView>(R.id.tv_remark_info).setOnClickListener {
            SJToastUtil.showToast(this@SupplyDetailActivity, sourceDetail.cargoSourceRemark)
        }
        //项目货源
        findViewById<LinearLayout>(R.id.linearSeeMore).setOnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this@SupplyDetailActivity,
                "sourceCargoMore_click"
            )
            // With itemCode "A1" the page opens at host + "#/prohomepage?itemCode=A1". A null
            // itemCode is written into the URL as "null".
            WebViewActivity.start(
                this@SupplyDetailActivity,
                "项目货源",
                ApiConfig.getAPPH5Host() + "#/prohomepage?itemCode=${sourceDetail.itemCode}"
            )
        }

        // rightTextView must be assigned before this method runs, or the !! throws. Only
        // grab-order sources (type 20) show it.
        rightTextView!!.visibility =
            if (sourceDetail.cargoSourceType == 20) View.VISIBLE else View.GONE
        addressAdapter.setNewData(sourceDetail.addressList)
        // Seeds the quotation dialog with the shipper's offer so it opens at that price.
        priceDialog.setCurrentPrice(sourceDetail.shipperOfferAmount)
        requestDistance(sourceDetail.addressList)
        if (sourceDetail.myAgent == 1) {
            findViewById<Group>(R.id.rule_group).visibility = View.GONE
            findViewById<Group>(R.id.bottom_group).visibility = View.GONE
            findViewById<Group>(R.id.time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
        }

        // 抢单专车需求 专车 配载单 竞价
        if (sourceDetail.cargoSourceType == 20 && sourceDetail.transportCapabilitySource == 10) {
            // Only grab-order sources whose capability source is 10 hide the deposit block and
            // phone here. The point-agent view and notice appear only for agentState 13 or 14.
            findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
            val pointAgentViewHelper = PointAgentViewHelper()
            if (sourceDetail.agentState == 13 || sourceDetail.agentState == 14) {
                val pointAgentBody = findViewById<LinearLayout>(R.id.linearPointAgent)
                pointAgentViewHelper.showPointAgentView(sourceDetail, pointAgentBody, this)
                val relativeViewNotice = findViewById<RelativeLayout>(R.id.relativeNoticeBody)
                pointAgentViewHelper.showPointAgentNoticeView(relativeViewNotice)
            }
            // 官方视角
            if (!sourceDetail.shipperOfferDetail.isNullOrEmpty()) {
                // 隐藏 价格按钮 底部
                findViewById<LinearLayout>(R.id.ll_shipper_price).visibility = View.GONE
                // 展示 官方视角 报价内容 列表
                val pointView = findViewById<LinearLayout>(R.id.linearPointFree)
                pointAgentViewHelper.showFreeView(pointView, this, sourceDetail)
            }
        }

        //隐藏车辆保证金 额
        findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head2).visibility = View.GONE
        // Both deposit price headers are always hidden here, before the insurance and bond info is
        // applied.
        findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.GONE
        if (!sourceDetail.premiumInfo.isNullOrEmpty()) {
            showInsurance(sourceDetail.premiumInfo)
        }
        if (sourceDetail.performanceBond != null) {
            performanceBondInfo(sourceDetail.performanceBond)
        }

        isShowAllPrice()

        if (null != sourceDetail.flexibleAgentInfo) {
            findViewById<LinearLayout>(R.id.ll_agent).visibility = View.VISIBLE
            Glide.with(this)
                .load(sourceDetail.flexibleAgentInfo.flexibleAgentLogo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.default_head)
                .into(findViewById<ImageView>(R.id.agent_head))
            findViewById<TextView>(R.id.agent_name).text = sourceDetail.flexibleAgentInfo?.flexibleAgentName
            findViewById<TextView>(R.id.agent_name).text = sourceDetail.flexibleAgentInfo.flexibleAgentName
            findViewById<TextView>(R.id.tv_agent_type).text = "经纪人调车"
            findViewById<ImageView>(R.id.agent_phone).setOnClickListener {
                // The call starts only when the agent phone is non-empty. Otherwise the tap does
                // nothing.
                if (!sourceDetail.flexibleAgentInfo?.flexibleAgentPhone.isNullOrEmpty()) {
                    AppUtils.call(
                        this@SupplyDetailActivity,
                        sourceDetail.flexibleAgentInfo.flexibleAgentPhone
                    )
                }
            }
        }

        // 包装类型
        if (sourceDetail.cargoInfoList.isNotEmpty()) {
            // Only the first cargo entry's package type is shown, even when the list holds
            // several.
            val packageType = sourceDetail.cargoInfoList[0].packageType
            if (packageType.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_package_info).visibility = View.GONE
                findViewById<TextView>(R.id.tv_package_tag).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_package_info).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_package_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_package_info).text = packageType
            }
        } else {
            findViewById<TextView>(R.id.tv_package_info).visibility = View.GONE
            findViewById<TextView>(R.id.tv_package_tag).visibility = View.GONE
        }
        // 保证金 提示隐藏
        findViewById<TextView>(R.id.tv_deposit_tag).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_deposit_tips).visibility = View.GONE
        // 抢单专车需求 定价规则
        if (sourceDetail.bargainingMethod.isNullOrEmpty()) {
            // This reads havePerformanceBond as it stands after performanceBondInfo has run above,
            // so this block must stay after that call. An empty bargainingMethod counts as not
            // negotiable.
            if (havePerformanceBond) {
                // 不可议价&&有保证金
                depositTipsView(2)
            } else {
                // 不可议价&&无保证金
                depositTipsView(1)
            }

        } else {
            // "10" means negotiable and "11" means not negotiable. Codes: 1 = fixed, no bond; 2 =
            // fixed with bond; 3 = negotiable, no bond; 4 = negotiable with bond. Any other
            // non-empty value calls depositTipsView with nothing.
            if (havePerformanceBond && sourceDetail.bargainingMethod == "10") {
                // 可议价&&有保证金
                depositTipsView(4)
            } else if (havePerformanceBond && sourceDetail.bargainingMethod == "11") {
                // 不可议价&&有保证金
                depositTipsView(2)
            } else if (!havePerformanceBond && sourceDetail.bargainingMethod == "10") {
                // 可议价&&无保证金
                depositTipsView(3)
            } else if (!havePerformanceBond && sourceDetail.bargainingMethod == "11") {
                // 不可议价&&无保证金
                depositTipsView(1)
            }
        }

        when {
            // Branches are checked in order, so a cancelled source (30) always shows the cancel
            // notice and closes the screen. Whatever the other fields hold, the driver can't act
            // on it.
            sourceDetail.state == 30 -> {
                NormalDetailNoticeDialog(this,
                        "提示",
                        "抱歉，您来晚了一步，此货源已取消~",
                        object : DetailClickListener {
                            override fun sureClick() {
                                finish()
                            }
                        },
                        "知道了").show()
            }
            //抢单，资料 状态为已接单
            sourceDetail.state == 20 -> {
                // If no user is cached, userEntity?.driverCode is null. It then differs from any
                // non-null driverCode, so the "taken by another driver" notice is shown.
                val userEntity = UserCacheManger.getInstance().get()
                if (userEntity?.driverCode != sourceDetail.driverCode) {
                    NormalDetailNoticeDialog(this,
                            "提示",
                            "抱歉，您来晚了一步，此货源已被其他司机接单~",
                            object : DetailClickListener {
                                override fun sureClick() {
                                    finish()
                                }
                            },
                            "知道了").show()
                } else {
                    NormalDetailNoticeDialog(this,
                            "提示",
                            "此货源您已接单成功~ ",
                            object : DetailClickListener {
                                override fun sureClick() {
                                    finish()
                                    // The screen closes first, then the main screen switches to
                                    // its order tab. If MainActivity.mainActivity is null, only
                                    // this screen closes.
                                    MainActivity.mainActivity?.showOrderFragemntWithIndex()
                                }
                            },
                            "知道了").show()
                }
            }
            //如果是不需要自己也不是多次指派的，则提示已经有车辆了
            sourceDetail.state == 10 && (sourceDetail.cargoSourceType == 10 || sourceDetail.cargoSourceType == 30) -> {
                // For assigned or dedicated sources in state 10, only another driver's code
                // triggers the notice. The matching driver sees no dialog and stays on the page.
                val userEntity = UserCacheManger.getInstance().get()
                if (userEntity?.driverCode != sourceDetail.driverCode) {
                    NormalDetailNoticeDialog(this,
                            "提示",
                            "抱歉，您来晚了一步，此货源已被其他司机接单~",
                            object : DetailClickListener {
                                override fun sureClick() {
                                    finish()
                                }
                            },
                            "知道了").show()
                }
            }
        }

    }


}
