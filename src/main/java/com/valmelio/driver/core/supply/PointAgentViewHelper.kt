/*
 * Fills container layouts on a cargo detail screen from a SourceDetail: an agent status card, a
 * freight fee breakdown, and a notice with colored bullets. Each show method inflates a fresh
 * layout and binds fields from the entity. It then empties the given parent and adds the new view,
 * so a repeat call replaces the content instead of stacking it. The notice method works
 * differently: it writes into a child view that already exists in the parent it is given.
 */
package com.valmelio.driver.core.supply

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.BindPhoneAndRecordUtils
import com.valmelio.driver.utils.BindResultListener

class PointAgentViewHelper {
    fun showPointAgentView(
        sourceDetail: SourceDetail,
        parent: LinearLayout,
        context: Context
    ) {
        // Inflating with a null root means the layout_ attributes of the XML root are ignored, and
        // the parent's defaults apply when the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_point_agenter, null)
        val tvStatusName = view.findViewById<TextView>(R.id.tvStatusName)
        val tvStatusContent = view.findViewById<TextView>(R.id.tvStatusContent)
        val linearMsgFee = view.findViewById<LinearLayout>(R.id.linearMsgFee)
        val llAgentInfo = view.findViewById<LinearLayout>(R.id.ll_agent_info)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        // Only agent states 13 and 14 set the status texts; for any other value the texts from the
        // layout stay unchanged.
        if (13 == sourceDetail.agentState){
            tvStatusName.text = "待司机接单"
            tvStatusContent.text = "经纪人已指派您接单，请尽快操作接单"
            tvStatus.text = "待接单"
        }else if (14 == sourceDetail.agentState){
            tvStatusName.text = "经纪人指派的司机已接单"
            tvStatusContent.text = "司机已接单，已生成运单"
            tvStatus.text = "已接单"
        }
        val tvMsgAmount = view.findViewById<TextView>(R.id.tvMsgAmount)
        // A null fee amount is shown as 0元.
        tvMsgAmount.text = "${sourceDetail.infoFeeAmount?:0}元"
        val tvMsgStatus = view.findViewById<TextView>(R.id.tvMsgStatus)
        val viewLine = view.findViewById<View>(R.id.viewLine)
        // Each pay state code maps to a fixed label, and an unknown or null code gives an empty
        // label.
        tvMsgStatus.text = when (sourceDetail.infoFeePayState) {
            10 -> "未支付"
            11 -> "支付中"
            20 -> "监管中"
            21 -> "已支付"
            30 -> "已退款"
            31 -> "退款中"
            else -> ""
        }
        // A null or non-positive fee replaces the pay state label with the no-online-payment text.
        // INVISIBLE hides the amount and divider but keeps their space, so the row does not shift.
        if ((sourceDetail.infoFeeAmount ?: 0) <= 0) {
            tvMsgStatus.text = "无需线上支付"
            viewLine.visibility = View.INVISIBLE
            tvMsgAmount.visibility = View.INVISIBLE
        }
        // The agent name and call button appear only when agentInfo exists; otherwise GONE removes
        // the block from the layout.
        if (sourceDetail.agentInfo != null) {
            llAgentInfo.visibility = View.VISIBLE
            val tvAgentName = view.findViewById<TextView>(R.id.tvAgentName)
            val imageCallAgent = view.findViewById<ImageView>(R.id.imageCallAgent)
            tvAgentName.text = sourceDetail.agentInfo?.realName
            imageCallAgent.setOnClickListener {
                // The mobile number is read again at tap time. If it is empty or missing, the tap
                // does nothing: no event is logged and no call is placed.
                if (!sourceDetail.agentInfo?.mobile.isNullOrEmpty()) {
                    BuriedStatisticsManager.getInstance().sendEventObj(
                            context,
                            "DriverCargoDetail_CallAgent_click",
                            mutableMapOf("source" to "详情页联系经纪人","cargoId" to sourceDetail.cargoSourceNumber.toString())
                    )
                    // The context must be an Activity, or this cast throws when the icon is
                    // tapped. The phone passed back to result is the number that AppUtils.call
                    // dials.
                    BindPhoneAndRecordUtils().bindPhoneAndRecord(
                            context as Activity,
                            "DRIVER_OFFER_AGENT",
                            sourceDetail.cargoSourceNumber, sourceDetail.agentInfo?.mobile ?: "",
                            object : BindResultListener {
                                override fun result(phone: String) {
                                    AppUtils.call(context, phone)
                                }
                            }
                    )
                }
            }
        } else{
            llAgentInfo.visibility = View.GONE
        }
        // Clearing the parent before adding the view makes this card its only child.
        parent.run {
            removeAllViews()
            addView(view)
        }
    }

    fun showFreeView(parent: LinearLayout, context: Context, sourceDetail: SourceDetail) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_point_agent_free, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val tvPayType = view.findViewById<TextView>(R.id.tvPayType)
        val tvPaymentDays = view.findViewById<TextView>(R.id.tvPaymentDays)
        val tvTotal = view.findViewById<TextView>(R.id.tvTotal)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        val freeAdapter = FreeAdapter()
        recyclerView.adapter = freeAdapter
        // toMutableList gives the adapter its own copy, so changes the adapter makes to its list
        // do not touch sourceDetail.shipperOfferDetail.
        freeAdapter.setNewData(sourceDetail.shipperOfferDetail.toMutableList())
        //运费总计
        var totalFee = 0.0
        // The total is the plain Double sum of every freightMoney, printed without fixed decimals.
        // For example, 100.0 and 50.5 give ¥150.5.
        sourceDetail.shipperOfferDetail.forEach {
            totalFee += it.freightMoney
        }
        tvTotal.text = "¥$totalFee"
        // Payment methods 10, 20 and 30 have labels; any other value leaves the text empty.
        tvPayType.text = when (sourceDetail.paymentMethod) {
            10 -> "个人支付"
            20 -> "企业支付"
            30 -> "线下支付"
            else -> ""
        }
        tvPaymentDays.text = "货到${sourceDetail.paymentPromiseDays}天付款"
        parent.run {
            removeAllViews()
            addView(view)
        }
    }

    fun showPointAgentNoticeView(parent: RelativeLayout) {
        // Precondition: the parent must contain a tvNotice view, or the next line throws. The HTML
        // colors the bullets and the role names blue.
        val tvNotice = parent.findViewById<TextView>(R.id.tvNotice)
        tvNotice.text =
            Html.fromHtml("<p><font color='#0056FF'>●</font> 电话联系<font color='#0056FF'>货主</font>进行改单，达成意向后由<font color='#0056FF'>货主</font>指派<font color='#0056FF'>经纪人</font></p>" +
                    "<p><font color='#0056FF'>●</font> <font color='#0056FF'>经纪人</font>指派<font color='#0056FF'>司机</font></p>" +
                    "<p><font color='#0056FF'>●</font> 司机支付信息费（或押金）后完成接单</p>" +
                    "<font color='#0056FF'>●</font> 司机发车装货，开始承运")
        // The parent is made visible only after the text is set.
        parent.visibility = View.VISIBLE
    }
}
