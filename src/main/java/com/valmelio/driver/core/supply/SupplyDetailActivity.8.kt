package com.valmelio.driver.core.supply

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvolix.commonlibrary.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.entity.SourceRecipientInfo
import com.valmelio.driver.utils.getTimes

class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val addressAdapter = SourceAddressAdapter(mutableListOf())
    private var acceptOrderType: Int = 1
    private var sourceDetail: SourceDetail? = null
    private var needShowPrice = true
    private var priceId = ""
    private var isOnePrice: Boolean = false

    /**
     * Fills the collector row with the driver's own details, with a tips icon that opens
     * AgentTipsDialog.
     */
    private fun driverIsAgent(sourceDetail: SourceDetail) {
        findViewById<LinearLayout>(R.id.ll_collector).visibility = View.VISIBLE
        Glide.with(this).load(sourceDetail.driverLogo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.default_head).into(findViewById(R.id.collector_head))
        findViewById<TextView>(R.id.collector_name).text =
            if (sourceDetail.driverName.isNullOrEmpty()) "-" else (sourceDetail.driverName + "  （承运司机）")
        findViewById<ImageView>(R.id.imageAgentTag).setBackgroundResource(R.drawable.icon_agent_img_1)
        findViewById<TextView>(R.id.tv_user_type).text = "代收运费"
        findViewById<ImageView>(R.id.iv_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_user_type).text = sourceDetail.carNumber
        // Visibility follows driverName, while the click below does nothing when driverPhone is
        // empty.
        findViewById<ImageView>(R.id.collector_phone).visibility =
            if (sourceDetail.driverName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.collector_phone).setOnClickListener {
            if (!sourceDetail.driverPhone.isNullOrEmpty()) {
                AppUtils.call(this, sourceDetail.driverPhone)
            }
        }
        findViewById<ImageView>(R.id.iv_tips).setOnClickListener {
            AgentTipsDialog().show(supportFragmentManager, "")
        }
    }


    private fun buildRecipientInfo(info: SourceRecipientInfo?) {
        // Hidden before the early returns, so the tips icon stays hidden whenever the collector
        // row is hidden.
        findViewById<ImageView>(R.id.iv_tips).visibility = View.GONE
        if (info == null) {
            findViewById<LinearLayout>(R.id.ll_collector).visibility = View.GONE
            return
        }
        // cargoSourceType 20 never shows the collector row, even with a valid recipient code.
        if (info.code.isEmpty() || this.sourceDetail?.cargoSourceType == 20) {
            findViewById<LinearLayout>(R.id.ll_collector).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.ll_collector).visibility = View.VISIBLE
        Glide.with(this).load(info.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.default_head).into(findViewById(R.id.collector_head))
        findViewById<TextView>(R.id.collector_name).text =
            if (info.contactName.isNullOrEmpty()) "" else (info.contactName.subSequence(0, 1).toString() + "老板")
        findViewById<TextView>(R.id.tv_user_type).text = when (info.recipientType) {
            // recipientType 2 with authType 3 shows the carrier name and hides the agent tag.
            // Other type 2 recipients get the matchmaking tag.
            2 -> if (info.authType == 3) {
                findViewById<ImageView>(R.id.imageAgentTag).visibility = View.INVISIBLE
                info.carrierName
            } else {
                findViewById<ImageView>(R.id.imageAgentTag).setBackgroundResource(R.drawable.icon_agent_img_3)
                "撮合信息和收信息费"
            }
            else -> {
                findViewById<ImageView>(R.id.imageAgentTag).setBackgroundResource(R.drawable.icon_agent_img_1)
                "代收运费"
            }
        }
        // Reads needShowPrice as set by buildOrderState. Throws if sourceDetail has not been
        // assigned yet.
        buildShipperPriceDetail(
            !needShowPrice,
            sourceDetail!!.shipperOfferAmount,
            sourceDetail!!.shipperOfferDetail,
            info.recipientType == 2
        )
        findViewById<ImageView>(R.id.collector_phone).setOnClickListener {
            AppUtils.call(this, info.contactName)

        }
    }

    private fun buildOrderState(sourceDetail: SourceDetail) {
        // Price is shown only for cargoSourceType 20, and bargaining mode turns it off again.
        needShowPrice = sourceDetail.cargoSourceType == 20
        if (getBargainingMethod()) {
            needShowPrice = false
            isOnePrice = true
            findViewById<TextView>(R.id.tv_price).text = "立即抢单"
            findViewById<TextView>(R.id.tv_price).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_price).setBackgroundResource(R.drawable.shape_radius_10_3572fe)
        }
        // Contacts in the address list are shown exactly when the price is hidden.
        addressAdapter.showContact = !needShowPrice
        buildShipperPriceDetail(
            !needShowPrice,
            sourceDetail.shipperOfferAmount,
            sourceDetail.shipperOfferDetail,
        )
        val cargoProtocolUrl: String = ApiConfig.getTransportAgreementUrl2()
        // The span offsets further down assume this name is 8 characters, so the bracketed name
        // covers indices 7 to 17 (10 characters: 《 + 8 + 》).
        val cargoProtocolName = "货物运输交易协议"
        var text = ""
        val performanceBond = if (sourceDetail.performanceBond != null) "《平台履约保证金担保规则》" else ""
        // For this source combination, the action buttons stay usable only when agentState is 13.
        // Otherwise price, phone and rules are all hidden.
        if (sourceDetail.cargoSourceType == 20 && sourceDetail.transportCapabilitySource == 10) {
            if (sourceDetail.agentState == 13)
                findViewById<TextView>(R.id.tv_price).text = "确认接单"
            else {
                findViewById<TextView>(R.id.tv_price).visibility = View.GONE
                findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
                findViewById<Group>(R.id.rule_group).visibility = View.GONE
            }
            text = "我已阅读并同意《${cargoProtocolName}》,《示例平台订金担保协议》"
            buildDriverPriceDetail(sourceDetail.driverOfferAmount, sourceDetail.driverOfferDetail)
        } else if (!needShowPrice && priceId.isEmpty()) {
            findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.GONE
            findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
            text = "我已阅读并同意《${cargoProtocolName}》${performanceBond}"
            // Keeps the "立即抢单" label already set when bargaining mode applies.
            if (!getBargainingMethod()) {
                findViewById<TextView>(R.id.tv_price).text = "立即接单"
            }
        } else {
            findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.VISIBLE
            text = "我已阅读并同意《${cargoProtocolName}》${performanceBond}"
            when (sourceDetail.driverOfferState) {
                10 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "报价中"
                    findViewById<TextView>(R.id.tv_state_content).text = "等待货主同意报价"
                }
                11 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "已中标"
                    findViewById<TextView>(R.id.tv_state_content).text = "请及时去去装货地装货哦~"
                }
                12 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "已作废"
                    findViewById<TextView>(R.id.tv_state_content).text = ""
                }
                13 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "未中标"
                    findViewById<TextView>(R.id.tv_state_content).text = "再接再厉哦~"
                }
                14 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "已失效"
                    findViewById<TextView>(R.id.tv_state_content).text = ""
                }
                15 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "已取消"
                    findViewById<TextView>(R.id.tv_state_content).text = ""
                }
                16 -> {
                    findViewById<TextView>(R.id.tv_price_state).text = "中标中"
                    findViewById<TextView>(R.id.tv_state_content).text = "请及时支付履约金接单！"
                }
                else -> {
                    findViewById<TextView>(R.id.tv_price_state).text = ""
                    findViewById<TextView>(R.id.tv_state_content).text = ""
                }
            }
            buildDriverPriceDetail(sourceDetail.driverOfferAmount, sourceDetail.driverOfferDetail)
            if (sourceDetail.driverOfferAmount > 0) {
                // This local shadows the outer agreement text, so the spannable built below is
                // unaffected.
                val text = if (sourceDetail.driverOfferState == 16) {
                    "支付履约金"
                } else {
                    "修改报价"
                }
                findViewById<TextView>(R.id.tv_price).text = text
               if (sourceDetail.driverOfferState == 16) {
                   // A negative diff skips the countdown, leaving the "支付履约金" label without a
                   // timer.
                   val diff: Long = getTimes(sourceDetail.bingoTime)
                   if (diff >= 0) {
                       startTimeDown(diff)
                   }
               }

                acceptOrderType = 2
                if (sourceDetail.driverOfferState == 10 || sourceDetail.driverOfferState == 16) {
                    findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_phone).visibility = View.VISIBLE
                    findViewById<Group>(R.id.rule_group).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_more).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_service).visibility = View.GONE
                    if (sourceDetail.cargoSourceType != 20) {
                        findViewById<TextView>(R.id.tv_phone).text = "联系货主"
                    } else {
                        findViewById<TextView>(R.id.tv_phone).text = "联系议价"
                    }


                } else {
                    findViewById<TextView>(R.id.tv_price).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
                    findViewById<Group>(R.id.rule_group).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_more).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_service).visibility = View.VISIBLE
                    if (sourceDetail.performanceBond != null) {
                        findViewById<TextView>(R.id.tv_phone).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_phone).text = "联系企业托运人"
                    }
                }
                // Must run after the branch above, because tv_phone can be made visible again
                // there when performanceBond is set. With no action left, the whole bottom bar is
                // hidden.
                if (findViewById<TextView>(R.id.tv_price).visibility == View.GONE && findViewById<TextView>(R.id.tv_phone).visibility == View.GONE) {
                    findViewById<View>(R.id.view_bottom).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_service).visibility = View.GONE
                }

            } else if (sourceDetail.shipperOfferAmount <= 0 && sourceDetail.driverOfferAmount <= 0) {
                findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = "立即报价"
                acceptOrderType = 1
            } else if (sourceDetail.shipperOfferAmount > 0 && sourceDetail.driverOfferAmount <= 0) {
                acceptOrderType = 2
                findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = "立即报价"
            }
            // Applied last so that bargaining mode overrides whatever label the offer state chose.
            if (getBargainingMethod()) {
                findViewById<TextView>(R.id.tv_price).text = "立即抢单"
                findViewById<TextView>(R.id.tv_price).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tv_price).setBackgroundResource(R.drawable.shape_radius_10_3572fe)
            }
        }

        val spannableStringBuilder = SpannableStringBuilder(text)
        val clickSpan = MyClickSpan(this, object : MyClickSpan.ClickListener {
            override fun click() {
                sourceBaseEvent("CargoDetail_TransAgreemt")
                WebViewActivity.start(this@SupplyDetailActivity, cargoProtocolName, cargoProtocolUrl)
            }
        })
        // The span starts at the opening bracket after the 7-character prompt and covers the bracketed protocol name
        spannableStringBuilder.setSpan(clickSpan, 7, 7 + (if (cargoProtocolName.length == 8) 10 else 8), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This suffix is present only when performanceBond is non-null, and only outside the
        // cargoSourceType 20 / transportCapabilitySource 10 branch.
        if (text.endsWith("《平台履约保证金担保规则》")) {
            val clickSpan = MyClickSpan(this, object : MyClickSpan.ClickListener {
                override fun click() {
                    WebViewActivity.startPerformanceRuleAgreement(this@SupplyDetailActivity)
                }
            })
            // 13 is the length of 《平台履约保证金担保规则》 including both brackets, so the span covers
            // exactly that suffix.
            spannableStringBuilder.setSpan(
                clickSpan,
                text.length -13,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (text.endsWith("《示例平台订金担保协议》")) {
            val clickSpan = MyClickSpan(this, object : MyClickSpan.ClickListener {
                override fun click() {
                    WebViewActivity.startDepositAgreement(this@SupplyDetailActivity)
                }
            })
            // 12 is the length of 《示例平台订金担保协议》 including both brackets.
            spannableStringBuilder.setSpan(
                clickSpan,
                text.length -12,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tv_tips2).text = spannableStringBuilder
        findViewById<TextView>(R.id.tv_tips2).movementMethod = LinkMovementMethod.getInstance()

        // Runs after every branch, so this label replaces any tv_phone text set earlier, including
        // "联系企业托运人".
        if (sourceDetail.cargoSourceType == 20) {
            findViewById<TextView>(R.id.tv_phone).text = "联系议价"
        } else {
            findViewById<TextView>(R.id.tv_phone).text = "联系货主"
        }


    }

}
