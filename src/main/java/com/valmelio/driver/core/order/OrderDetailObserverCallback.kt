/*
 * Renders one order detail response onto the views of OrderDetail2fragment.
 * OrderDetailObserverCallback implements RemoteDataCall: successCall takes an OrderDetailEntity
 * and writes it section by section into views looked up through fragment.requireView(), while
 * failCall only shows a toast. Several views are written more than once in sequence, so later
 * assignments override earlier ones and the order of the blocks decides what the user sees. The
 * method also installs click listeners that capture data and uses fragment members such as
 * adapter, typeToStr, mOrderDetailVM and helper methods. It must run while the fragment has a
 * view, because requireView throws otherwise.
 */
package com.valmelio.driver.core.order

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.pelvolix.commonlibrary.utils.AppUtils
import com.pelvolix.commonlibrary.utils.T
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.supply.AgentTipsDialog
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.widget.NormalNoticeNewDialog

import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Holds only the fragment reference; every view lookup and helper call goes through it, so an
 * instance is tied to one fragment and its current view hierarchy.
 */
class OrderDetailObserverCallback(private val fragment: OrderDetail2fragment) : RemoteDataCall<OrderDetailEntity> {

    /**
     * Fills the screen in a fixed order: status text, hint banner, route list, cost rows, bulk or
     * offline-payment section, payment info, cargo and vehicle, deposit, parties, order numbers,
     * agreements, then extras. Views that a branch only shows keep their earlier visibility when
     * the branch is skipped, so calling this again with different data can leave sections visible.
     */
    override fun successCall(data: OrderDetailEntity) {
        // The status label is set here first and may be overwritten by the two blocks below; for
        // state 6, cancelType 1 gives the contract-lapsed text and any other value gives the
        // transport-cancelled text, while other states use whatever stateToStr returns for that
        // state.
        if (data.state == 6) {
            when (data.cancelType) {
                1 -> fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text = "合同失效"
                else -> fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text = "运输取消"
            }
        } else fragment.requireView().findViewById<TextView>(R.id.tv_state_str)
            .text = OrderDetail2fragment.stateToStr[data.state]
        // A pending take-driver change (takeDriverState 1, 2 or 3) overrides the label unless
        // state is 9. For example, state 6 with takeDriverState 2 ends with the
        // modification-pending text rather than the cancellation text, while state 9 with
        // takeDriverState 1 falls through to the state branch below.
        if (data.takeDriverState in 1..3 && data.state != 9) {
            when (data.takeDriverState) {
                1 -> fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                    "添加代收待处理"
                2 -> fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                    "修改代收待处理"
                3 -> fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                    "删除代收待处理"
            }
        } else {
            // States 8, 9 and 19 replace the label with a pending-action text only when myAgent is
            // not 1; otherwise the label from the first block stays.
            when (data.state) {
                8 -> {
                    if (data.myAgent != 1) {
                        fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                            "取消订单待处理"
                    }
                }
                //状态订单修改
                9 -> {
                    if (data.myAgent != 1) {
                        fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                            "修改信息待确认"
                    }
                }
                19 -> {
                    if (data.myAgent != 1) {
                        fragment.requireView().findViewById<TextView>(R.id.tv_state_str).text =
                            "修改信息待确认"
                    }
                }
                else -> {
                }
            }
        }
        //大宗订单
        if (data.largeType == 4) {
            // For bulk orders (largeType 4) the freight title reads as estimated freight before
            // state 5 and as freight information from state 5 on; the order type then shows the
            // bulk text instead of the typeToStr lookup.
            fragment.requireView().findViewById<TextView>(R.id.textView53).text = if (data.state < 5) {
                "预估运费"
            } else {
                "运费信息"
            }
            fragment.requireView().findViewById<TextView>(R.id.tv_order_type).text = "大宗"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tv_order_type).text = fragment.typeToStr[data.type]

        }
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_status).run {
            visibility = if (data.appealButton != 0) View.VISIBLE else View.GONE
        }
        // approveAppeal 20 replaces the appeal reason with a no-appeal notice and hides tv_status;
        // appealButtonStatus is called right after with the same data.
        if (data.approveAppeal == 20) {
            fragment.requireView().findViewById<TextView>(R.id.tv_shensu_reason).text = "被判定为高风险订单，不可申诉"
            fragment.requireView().findViewById<TextView>(R.id.tv_status).run {
                visibility = View.GONE
            }
        }
        fragment.appealButtonStatus(data)


        // The hint banner is made visible up front, so each branch below only sets its text and
        // icon. States without a hint, and state 5 with an unlisted receivablesState, turn it
        // INVISIBLE, which keeps its space in the layout.
        fragment.requireView().findViewById<FrameLayout>(R.id.layout_order_hint).visibility = View.VISIBLE
        if (data.state == 5) {
            // In state 5 the hint follows receivablesState: 1 waiting for freight, 2 freight
            // partly received, 3 freight received, each with the confirm icon.
            when (data.receivablesState) {
                1 -> {
                    fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                        text = "等待运费到账~"
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_confirm, 0, 0, 0)
                    }
                }
                2 -> {
                    fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                        text = "运费部分到账~~"
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_confirm, 0, 0, 0)
                    }
                }
                3 -> {
                    fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                        text = "运费已到账~"
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_confirm, 0, 0, 0)
                    }
                }
                else -> {
                    fragment.requireView().findViewById<FrameLayout>(R.id.layout_order_hint).visibility = View.INVISIBLE
                }
            }
        } else if (data.state == 6) {
            fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                text = "货源大厅更多优质货源等你接单"
                // Passing 0 for every drawable slot clears any icon left by an earlier call.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else if (data.state == 3) {
            fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                text = "请合规驾驶"
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
            }
        } else if (data.state == 2) {
            // timeFromLoadingPlace is read as hours. A positive value shows the remaining hours
            // (2.0 gives 距离装货还有2.0小时，请及时装货哦), exactly 0.0 shows the time-reached text, and a
            // negative value shows the overdue hours as an absolute value (-1.5 gives 已超时1.5小时).
            if (data.timeFromLoadingPlace > 0) {
                fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                    text = "距离装货还有" + data.timeFromLoadingPlace + "小时，请及时装货哦"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
                }
            } else {
                fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                    text =
                        if (data.timeFromLoadingPlace == 0.0) "装货时间到，请及时装货哦" else "已超时" + abs(data.timeFromLoadingPlace) + "小时"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
                }
            }
        } else if (data.state == 4) {
            // In state 4 the hint depends on whether a receipt is required (isReceipt 1) and, if
            // so, whether receiptState is nonzero (uploaded, waiting for sign-off) or 0 (upload
            // reminder); without a receipt it only asks to wait for sign-off.
            if (data.isReceipt == 1) {
                if (data.receiptState != 0) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                        text = "回单已上传，等待签收哦~"
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
                    }
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                        text = "请及时上传回单哦~"
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
                    }
                }
            } else {
                fragment.requireView().findViewById<TextView>(R.id.tv_order_hint).run {
                    text = "请等待签收哦~"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sb, 0, 0, 0)
                }
            }
        } else {
            fragment.requireView().findViewById<FrameLayout>(R.id.layout_order_hint).visibility = View.INVISIBLE
        }


        // fromDate always gets the loading suffix; toDate is shown with the unloading suffix only
        // when it is non-empty, otherwise its view is INVISIBLE and keeps its space.
        fragment.requireView().findViewById<TextView>(R.id.tv_path_title).text = data.loadingType
        fragment.requireView().findViewById<TextView>(R.id.tv_path_sub_title_1).text = data.fromDate + "装"
        if (!data.toDate.isNullOrEmpty()) {
            fragment.requireView().findViewById<TextView>(R.id.tv_path_sub_title_2).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_path_sub_title_2).text = data.toDate + "卸"
        } else fragment.requireView().findViewById<TextView>(R.id.tv_path_sub_title_2).visibility = View.INVISIBLE
        // The route list holds all loading stops followed by all unloading stops, so adapter
        // positions below fromCityLines.size are FromCityLinesBean items and the rest are
        // ToCityLinesBean items.
        val fromCityLines = data.fromCityLines
        val dataOrderPath = ArrayList<Any>()
        val toCityLines = data.toCityLines
        // updateOrderPath is called before the new list is built and handed to the adapter.
        fragment.updateOrderPath()
        dataOrderPath.addAll(fromCityLines)
        dataOrderPath.addAll(toCityLines)
        // needPrivate is true only in state 6; the click listener reads it from the adapter at
        // click time and ignores taps while it is true.
        fragment.adapter.needPrivate = data.state == 6
        // The child click listener is replaced on every call, so it always reflects the adapter
        // state rather than the data of an earlier response.
        fragment.adapter.setOnItemChildClickListener { adapter, view, position ->
            val adapter1 = adapter as OrderDetail2fragment.AdapterOrderPath
            if (!adapter1.needPrivate) {
                val item = adapter1.getItem(position)!!
                // Items are told apart by type: anything that is not a FromCityLinesBean is cast
                // to ToCityLinesBean, which holds because the list is built only from those two
                // lists.
                val phone: String = if (item is OrderDetailEntity.FromCityLinesBean) {
                    item.fromContactPhone
                } else {
                    (item as OrderDetailEntity.ToCityLinesBean).toContactPhone
                }
                // With a non-empty phone number, it first passes an ItemContactAction to
                // UserCacheManger.salfGet, wrapping the number in a Ref.ObjectRef, and then opens
                // the dialer through AppUtils.call; an empty number does nothing.
                if (phone.isNotEmpty()) {
                    UserCacheManger.getInstance().salfGet(call = ItemContactAction(Ref.ObjectRef<String>().apply { element = phone }, fragment, item))
                    AppUtils.call(fragment.requireContext(), phone)
                }
            }
        }
        // The adapter receives the copy made by toList, so later changes to dataOrderPath do not
        // reach it.
        fragment.adapter.setNewData(dataOrderPath.toList())



        //费用










        val orderFreightDetailModelList = data.orderFreightDetailModelList
        val totalFreight = data.freightTotal
        // layout_cost is cleared first, so repeated calls rebuild the cost rows instead of
        // appending to the old ones.
        fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost).removeAllViews()
        // ysf starts true and becomes false once a row that is not freightType 5 has a payState
        // other than 0 or 2; it then stays false, because the check only runs while it is true.
        var ysf = true
        //大宗的发车状态 展示预估运费tips
        if (data.largeType == 4 && data.state == 2) {
           // For a bulk order in state 2 the cost area holds only this tips row; the freight rows,
           // the total and the guarantee deposit notice are all skipped.
           val cost =  LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.item_tips,
                fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost),
                false
            )
            fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost).addView(cost)
        } else {
            // Each freight row is filtered. When carrierCode is set, only freightType 5 rows are
            // shown, and rows whose freightMoney equals zero are skipped; compareTo ignores scale,
            // so 0.00 counts as zero just like 0.
            for (orderFreightDetailModel in orderFreightDetailModelList) {
                if (ysf && orderFreightDetailModel.freightType != 5) {
                    ysf = orderFreightDetailModel.payState == 0 || orderFreightDetailModel.payState == 2
                }
                if (!data.carrierCode.isNullOrEmpty()) {
                    if (orderFreightDetailModel.freightType != 5) continue
                }
                if (orderFreightDetailModel.freightMoney.compareTo(BigDecimal.ZERO) == 0) continue
                // Inflating with attachToRoot false uses layout_cost only for layout params; the
                // row is added explicitly at the end of the loop body.
                val cost = LayoutInflater.from(fragment.requireContext()).inflate(
                    R.layout.item_cost,
                    fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost),
                    false
                )

                val ll_fuel_cost = cost.findViewById<LinearLayoutCompat>(R.id.ll_fuel_cost)
                // The prepayment row (freightType 2) gets the fuel-card sub-row and a fixed label
                // only when prepaymentToGasCard is 1; every other case hides the sub-row and shows
                // freightName.
                if (orderFreightDetailModel.prepaymentToGasCard == 1) {
                    if (orderFreightDetailModel.freightType == 2) {
                        ll_fuel_cost.visibility = View.VISIBLE
                        cost.findViewById<TextView>(R.id.tv_key).text = "预付"
                    } else {
                        ll_fuel_cost.visibility = View.GONE
                        cost.findViewById<TextView>(R.id.tv_key).text =
                            orderFreightDetailModel.freightName
                    }
                } else {
                    ll_fuel_cost.visibility = View.GONE
                    cost.findViewById<TextView>(R.id.tv_key).text =
                        orderFreightDetailModel.freightName
                }
                // Masked amounts (*** or **) are shown as they are; any other string gets the yen
                // prefix, so 1200.00 becomes ¥ 1200.00.
                cost.findViewById<TextView>(R.id.tv_value).text =
                    if ("***" == orderFreightDetailModel.freightMoneyStr || "**" == orderFreightDetailModel.freightMoneyStr) {
                        orderFreightDetailModel.freightMoneyStr
                    } else {
                        "¥ " + orderFreightDetailModel.freightMoneyStr
                    }
                // freightType 42 rows show a fixed agent-collection status instead of
                // payStateString.
                cost.findViewById<TextView>(R.id.tv_pay_status).text =
                    if (orderFreightDetailModel.freightType == 42) {
                        "经纪人收款"
                    } else {
                        orderFreightDetailModel.payStateString
                    }
                fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost).addView(cost)
            }

            //合计费用
            val cost = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.item_cost,
                fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost),
                false
            )

            // The total row reuses item_cost but styles both key and value black, bold and 16sp;
            // the agent tips icon is shown only when myAgent is 1 and opens AgentTipsDialog when
            // tapped.
            var key = cost.findViewById<TextView>(R.id.tv_key)
            var value = cost.findViewById<TextView>(R.id.tv_value)
            var imageAgentTips = cost.findViewById<ImageView>(R.id.imageAgentTips)
            imageAgentTips.run {
                visibility = if (data.myAgent == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener {
                    AgentTipsDialog().show(fragment.childFragmentManager, "")
                }
            }
            key.text = "合计"
            key.setTextColor(Color.BLACK)

            key.textSize = 16f
            key.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            value.textSize = 16f
            value.setTextColor(Color.BLACK)
            value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // As with the freight rows, a *** total is shown bare; any other value is prefixed, so
            // 3500 gives ¥ 3500.
            value.text = if ("***" == totalFreight) {
                totalFreight.toString()
            } else {
                "¥ $totalFreight"
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost).addView(cost)


            //当存在监管保证金时显示
            if (!data.orderGuaranteeDepositTotal.isNullOrEmpty() && data.orderGuaranteeDepositTotal.toDouble() > 0) {
                // The guarantee deposit row is added only when orderGuaranteeDepositTotal is
                // non-empty and parses to a positive number; tapping it opens a notice dialog
                // whose confirm and cancel listeners do nothing.
                var rootView = LayoutInflater.from(fragment.requireContext()).inflate(
                    R.layout.item_order_details_bottom_notice,
                    fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost),
                    false
                )

                var tvMoneyValue = rootView?.findViewById<TextView>(R.id.tvMoneyValue)
                tvMoneyValue?.text = "¥ " + data.orderGuaranteeDepositTotal
                rootView.setOnClickListener {
                    NormalNoticeNewDialog(
                        fragment.requireContext(),
                        "",
                        "政府监管单位为保障您的权益，设立监管保障金。在您提现时，提现金额会拆分两部分分批到账，相差一般15分钟左右。",
                        NormalNoticeNewDialog.SureClickListener { },
                        NormalNoticeNewDialog.CancelClickListener { },
                        "",
                        "确定"
                    ).show()
                }
                fragment.requireView().findViewById<LinearLayout>(R.id.layout_cost).addView(rootView)
            }
        }
        //大宗
     if (data.largeType == 4) {
            // Bulk orders show the unit price, taken from priceStr or, when that is null or empty,
            // from price, followed by priceUnitStr, and they show settleModeStr as the tips text.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_bulk_tips).visibility =
                View.VISIBLE
            //运费单价
            val priceUnit = if (data.priceStr.isNullOrEmpty()) {
                data.price.toString()
            } else {
                data.priceStr
            }
            fragment.requireView().findViewById<TextView>(R.id.tv_bulk_price).text =
                "运费单价：${priceUnit}${data.priceUnitStr}"
            fragment.requireView().findViewById<TextView>(R.id.tv_bulk_tips).text = data.settleModeStr
        } else {
            //只有线下支付才有单据
            if (data.payType == 2) {
                //运费全部已支付时展示单据
                var cyzt = true
                // For non-bulk orders with payType 2, the voucher row is visible only when every
                // freight row has payState 1; an empty list leaves cyzt true, so the row shows.
                for (orderFreightDetailModel in data.orderFreightDetailModelList) {
                    if (orderFreightDetailModel.payState != 1) cyzt = false
                }
                if (cyzt) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.linearVoucher).visibility =
                        View.VISIBLE
                } else fragment.requireView().findViewById<LinearLayout>(R.id.linearVoucher).visibility =
                    View.GONE
                //单据
                fragment.requireView().findViewById<LinearLayout>(R.id.linearVoucher).setOnClickListener {
                    // The voucher row and the offline payment application row both open the same
                    // Flutter page, native/offline_pay_page, passing the order number under the
                    // key orderNumber.
                    val mBundle = Bundle()
                    mBundle.putString("orderNumber", data.getNumber())
                    val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/offline_pay_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(mBundle)
                    val intent = builder.build(fragment.requireContext())
                    fragment.requireContext().startActivity(intent)
                }
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_offline_payment_application).setOnClickListener {
                    val mBundle = Bundle()
                    mBundle.putString("orderNumber", data.getNumber())
                    val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/offline_pay_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(mBundle)
                    val intent = builder.build(fragment.requireContext())
                    fragment.requireContext().startActivity(intent)
                }

                // The application row is shown only when offlinePayStatus is exactly 1; null or
                // any other value hides it.
                if (data.offlinePayStatus !=null &&data.offlinePayStatus == 1) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_offline_payment_application).visibility =
                        View.VISIBLE
                } else fragment.requireView().findViewById<LinearLayout>(R.id.ll_offline_payment_application).visibility =
                    View.GONE



            }
        }

      //付款承诺日 付款方式
        fragment.requireView().findViewById<TextView>(R.id.tvPayDay).text = data.paymentPromiseDays.toString() + "天"
        // tvPayDay always gets the day count with its suffix, but its row is shown only for a
        // positive count.
        if (data.paymentPromiseDays > 0) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linearPayDay).visibility = View.VISIBLE
        } else fragment.requireView().findViewById<LinearLayout>(R.id.linearPayDay).visibility = View.GONE
        // payType maps to a method label for 1, 2 and 4; any other value yields an empty string,
        // and the check below then hides the method row.
        fragment.requireView().findViewById<TextView>(R.id.tvPayMethod).text = "${when (data.payType) {
            1 -> "线上支付"
            2 -> "线下支付"
            4 -> "个人支付"
            else -> ""
        }}"
        if (fragment.requireView().findViewById<TextView>(R.id.tvPayMethod).text.isEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linearPayMethod).visibility = View.GONE
        } else fragment.requireView().findViewById<LinearLayout>(R.id.linearPayMethod).visibility = View.VISIBLE
        // The notice joins the method label and, for a positive day count, a pay-after-arrival
        // phrase: payType 2 with 7 days gives 请注意核对：线下支付 货到后7天付款, while 0 days leaves the text
        // ending in a space after the method.
        fragment.requireView().findViewById<TextView>(R.id.tvNotice).text = "请注意核对：${
            fragment.requireView().findViewById<TextView>(R.id.tvPayMethod).text
        } ${
            if (data.paymentPromiseDays > 0) "货到后${data.paymentPromiseDays}天付款" else ""
        }"
        // linearPayInfo is hidden only when both rows are GONE; nothing here makes it visible
        // again.
        if (fragment.requireView().findViewById<LinearLayout>(R.id.linearPayDay).visibility == View.GONE && fragment.requireView().findViewById<LinearLayout>(R.id.linearPayMethod).visibility == View.GONE) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linearPayInfo).visibility = View.GONE
        }

        // tv_set_replace is visible for type 12 or 22 while orderState is 2, 3 or 4, and INVISIBLE
        // otherwise; the payType 2 check just after overrides both cases to GONE.
        if ((data.type == 12 || data.type == 22) && (data.orderState == 2 || data.orderState == 3 || data.orderState == 4)) {
            fragment.requireView().findViewById<TextView>(R.id.tv_set_replace).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tv_set_replace).visibility = View.INVISIBLE
        }

        if (data.payType == 2) {
            fragment.requireView().findViewById<TextView>(R.id.tv_set_replace).visibility = View.GONE
        }

        // The ton-loss panel needs both a non-null bulkTonLossInfo and largeType 4. Its labels
        // switch between loss and gain wording on tonOrLoss 1; with a null bulkTonLossInfo they
        // fall back to the gain wording and the value views are set to null, which shows as empty.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.loss_info_content).visibility =
            if (data.bulkTonLossInfo == null || data.largeType != 4) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.tv_loss_tag).text =
            if (data.bulkTonLossInfo?.tonOrLoss == 1) "亏吨规则" else "涨吨规则"
        fragment.requireView().findViewById<TextView>(R.id.tv_weight_tag).text =
            if (data.bulkTonLossInfo?.tonOrLoss == 1) "容许亏吨值" else "容许涨吨值"
        fragment.requireView().findViewById<TextView>(R.id.tv_loss_price_tag).text =
            if (data.bulkTonLossInfo?.tonOrLoss == 1) "亏吨单价" else "涨吨单价"

        fragment.requireView().findViewById<TextView>(R.id.tv_source_name).text =
            data.bulkTonLossInfo?.cargoName
        fragment.requireView().findViewById<TextView>(R.id.tv_weight).text =
            data.bulkTonLossInfo?.allowShortFall
        fragment.requireView().findViewById<TextView>(R.id.tv_loss_price).text =
            data.bulkTonLossInfo?.pricePerTon
        //货物
        if (data.largeType == 4) {
            // Bulk orders show cargoType alone. Others show the name and weight, plus the volume
            // only when it parses to a positive number: weight 30 with volume 0 gives name | 30吨
            // with no volume part.
            fragment.requireView().findViewById<TextView>(R.id.tv_cg_name).text =
                data.cargoType
        } else {
            val sb = StringBuilder()
            sb.append(data.cargoName + " | " + data.weight + "吨")
            if (data.volume.toDoubleOrNull() ?: 0.0 > 0.0) {
                sb.append(" | ${data.volume}方")
            }
            fragment.requireView().findViewById<TextView>(R.id.tv_cg_name).text = sb.toString()
        }


        // The transport and rounding groups are shown only for bulk orders with non-empty text;
        // the requirement falls back to 无 and the rounding text to empty, so the views hold a
        // value even while hidden.
        fragment.requireView().findViewById<Group>(R.id.transport_group).visibility =
            if (data.transportationRequirements.isNullOrEmpty() || data.largeType != 4) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.tv_transport_requirement).text =
            if (data.transportationRequirements.isNullOrEmpty()) "无" else data.transportationRequirements

        fragment.requireView().findViewById<Group>(R.id.rule_num_group).visibility =
            if (data.freightRoundStr.isNullOrEmpty() || data.largeType != 4) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.tv_rule_num).text =
            if (data.freightRoundStr.isNullOrEmpty()) "" else data.freightRoundStr

        // Car length, type and number are joined with a separator. The receipt line shows 是 plus
        // the remark, or empty when the remark is null, or else 否. The remark row hides for a null
        // or empty remark.
        fragment.requireView().findViewById<TextView>(R.id.tv_car).text =
            data.carLength + " | " + data.carType + " | " + data.carNumber
        //回单
        fragment.requireView().findViewById<TextView>(R.id.tv_huidan).text =
            if (data.isReceipt == 1) "是 ${data.receiptRemark ?: ""}" else "否"
        //备注
        fragment.requireView().findViewById<TextView>(R.id.tvRemark).text = data.remark ?: ""
        fragment.requireView().findViewById<LinearLayout>(R.id.linearRemark).visibility =
            if (data.remark.isNullOrEmpty()) View.GONE else View.VISIBLE

//              押金
        if (data.depositAmount.toDoubleOrNull() ?: 0.0 > 0.0 && data.myAgent != 1) { //当配置押金的时候展示
            // The deposit panel is shown when depositAmount parses to a positive number and
            // myAgent is not 1, with unparsable text counting as 0.0; it is not hidden here, while
            // tv_deposit is set in every case.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_yajin).visibility = View.VISIBLE
        }
        fragment.requireView().findViewById<TextView>(R.id.tv_deposit).text = data.depositAmount

        // depositState drives the badge: 41 is orange with no note, 20 and 31 are red with the
        // return note visible, and 30 is green with the note hidden; any other value, or null,
        // leaves the badge and note as they were.
        if (data.depositState != null) {
            when (data.depositState) {
                41 -> {
                    fragment.requireView().findViewById<TextView>(R.id.iv_distance_state).run {
                        setBackgroundResource(R.drawable.ic_deposit_bg_orange)
                        text = "已抵押"
                        setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.yellow_ff9b00))
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_deposit_state).visibility = View.GONE
                }
                20 -> {
                    fragment.requireView().findViewById<TextView>(R.id.iv_distance_state).run {
                        setBackgroundResource(R.drawable.ic_deposit_bg)
                        text = "锁定中"
                        setTextColor(Color.parseColor("#EA6464"))
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_deposit_state).run {
                        text = "货主确认收货后，履约金自动退回"
                        visibility = View.VISIBLE
                    }
                }
                30 -> {
                    fragment.requireView().findViewById<TextView>(R.id.iv_distance_state).run {
                        setBackgroundResource(R.drawable.ic_deposit_bg_green)
                        text = "已退回"
                        setTextColor(Color.parseColor("#53D84E"))
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_deposit_state).run {
                        visibility = View.GONE
                    }
                }
                31 -> {
                    fragment.requireView().findViewById<TextView>(R.id.iv_distance_state).run {
                        setBackgroundResource(R.drawable.ic_deposit_bg)
                        text = "退回中"
                        setTextColor(Color.parseColor("#EA6464"))
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tv_deposit_state).run {
                        visibility = View.VISIBLE
                        text = "货主确认收货后，履约金自动退回"
                    }
                }
                else -> {
                }
            }
        }


//界面底部
        if (!data.carrierCode.isNullOrEmpty()) {
            // The carrier card is shown only when carrierCode is set; the logo loads through Glide
            // bound to the fragment's lifecycle, with a default head placeholder.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_c).visibility = View.VISIBLE
            Glide.with(fragment).load(data.carrierLogo)
                .placeholder(R.drawable.default_head)
                .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p_c))
            fragment.requireView().findViewById<TextView>(R.id.tv_bb_name_c).text = data.carrierName
        }
        if (!data.takeDriverCode.isNullOrEmpty()) {
            // layout_r is a shared slot filled in turn by the take-driver, then the information
            // agent, then, for myAgent 1, the driver; when several apply, the last one written
            // wins, so the order of these blocks sets precedence.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_r).visibility = View.VISIBLE
            Glide.with(fragment).load(data.takeDriverLogo)
                .placeholder(R.drawable.default_head)
                .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p_r))
            fragment.requireView().findViewById<TextView>(R.id.tv_bb_name_r).text =
                data.takeDriverName
            fragment.requireView().findViewById<ImageView>(R.id.imageAgentTag)
                .setBackgroundResource(R.drawable.icon_agent_img_1)
            fragment.requireView().findViewById<TextView>(R.id.tv_fahuo_num_r).text =
                "代收运费"
        }
        // The information agent overwrites any take-driver data in layout_r with its own logo,
        // name, tag image and description.
        if (data.informationAgentName != null && data.informationAgentName.isNotEmpty()) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_r).visibility =
                View.VISIBLE
            Glide.with(fragment).load(data.informationAgentLogo)
                .placeholder(R.drawable.default_head)
                .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p_r))
            fragment.requireView().findViewById<TextView>(R.id.tv_bb_name_r).text =
                data.informationAgentName
            fragment.requireView().findViewById<ImageView>(R.id.imageAgentTag)
                .setBackgroundResource(R.drawable.icon_agent_img_2)
            fragment.requireView().findViewById<TextView>(R.id.tv_fahuo_num_r).text =
                "撮合信息和收信息费"
        }
        // The flexible agent card loads the logo with placeholder and error fallback. The name is
        // set only when non-empty, so an empty name keeps the previous text, and the phone icon
        // dials only when a phone number is present at tap time.
        if (data.flexibleAgentInfo != null) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_agent).visibility = View.VISIBLE
            Glide.with(fragment)
                .load(data.flexibleAgentInfo.flexibleAgentLogo)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p_agent))
            if (!data.flexibleAgentInfo.flexibleAgentName.isNullOrEmpty()) {
                fragment.requireView().findViewById<TextView>(R.id.tv_bb_name_agent).text =
                    data.flexibleAgentInfo.flexibleAgentName
            }
            fragment.requireView().findViewById<TextView>(R.id.tv_fahuo_num_agent).text = "经纪人调车"
            fragment.requireView().findViewById<ImageView>(R.id.iv_persion_agent).setOnClickListener {
                if (!data.flexibleAgentInfo.flexibleAgentPhone.isNullOrEmpty()) {
                    AppUtils.call(fragment.requireContext(), data.flexibleAgentInfo.flexibleAgentPhone)
                }
            }
        }
        // 经纪人发货接单状态 展示司机头像
        if (data.myAgent == 1) {
            // When myAgent is 1, layout_r shows the driver. The name gets a driver suffix, or is -
            // when empty. The car number is the subtitle, the agent tag is made INVISIBLE, and the
            // call icon is hidden when there is no driver name.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.layout_r).visibility = View.VISIBLE
            Glide.with(fragment).load(data.driverLogo).placeholder(R.drawable.default_head)
                .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p_r))
            fragment.requireView().findViewById<TextView>(R.id.tv_bb_name_r).text =
                if (data.driverName.isNullOrEmpty()) "-" else data.driverName + "  （司机）"
            fragment.requireView().findViewById<ImageView>(R.id.imageAgentTag).visibility =
                View.INVISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_fahuo_num_r).text =
                data.carNumber
            fragment.requireView().findViewById<ImageView>(R.id.iv_persion_r).visibility =
                if (data.driverName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        Glide.with(fragment).load(data.shipperLogo).placeholder(R.drawable.default_head_new)
            .into(fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p))

        // Tapping the shipper avatar opens the Flutter page native/user_home_page with
        // cargoSourceNumber passed under that same key.
        fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_p).setOnClickListener {
            val mBundle = Bundle()
            mBundle.putString("cargoSourceNumber", data.cargoSourceNumber)
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/user_home_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(mBundle)
            val intent = builder.build(fragment.requireContext())
            fragment.requireContext().startActivity(intent)
        }
        fragment.requireView().findViewById<TextView>(R.id.tv_bb_name).text = data.shipperName
        fragment.requireView().findViewById<TextView>(R.id.tv_order_create_time).text =
            data.createTime
        fragment.requireView().findViewById<TextView>(R.id.tv_order_num).text = data.number
        fragment.requireView().findViewById<TextView>(R.id.tv_order_platform).text =
            data.businessCompanyName

        //平台公司类型判断
        if (data.businessCompanyType != null && data.businessCompanyType == 40) {
            // businessCompanyType 40 hides the platform group; no branch here shows it again.
            fragment.requireView().findViewById<Group>(R.id.groupPlatform).visibility = View.GONE
        }
        //上游订单号
        val outOrderNumber = data.outOrderNumber
        // The upstream order number group is hidden for a null or empty outOrderNumber and
        // otherwise shows that number.
        if (outOrderNumber.isNullOrEmpty()) {
            fragment.requireView().findViewById<Group>(R.id.groupInteriorNum).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tvInteriorNumStr).text = data.outOrderNumber
            fragment.requireView().findViewById<Group>(R.id.groupInteriorNum).visibility = View.VISIBLE
        }


        //大宗
     if (data.largeType == 4) {
            // Bulk orders call showHit and show the weight line. Before state 4 it has only the
            // departure part, and from state 4 on it adds the arrival part; each weight or volume
            // is included only when it parses positive, so weight 30, volume 0, unloadWeight 29.5
            // and an empty unloadVolume give 发车30吨,到车29.5吨.
            fragment.showHit(data)
            fragment.requireView().findViewById<TextView>(R.id.tv_wt).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_wt_txt).visibility = View.VISIBLE
            val sb = StringBuilder()

            if (data.state < 4) {
                sb.append("发车")
                sb.append(if (data.weight.toDoubleOrNull() ?: 0.0 > 0.0) data.weight + "吨" else "")
                sb.append(if (data.volume.toDoubleOrNull() ?: 0.0 > 0.0) "/" + data.volume + "方" else "")
            } else {
                sb.append("发车")
                sb.append(if (data.weight.toDoubleOrNull() ?: 0.0 > 0.0) data.weight + "吨" else "")
                sb.append(if (data.volume.toDoubleOrNull() ?: 0.0 > 0.0) "/" + data.volume + "方" else "")

                sb.append(",到车")
                sb.append(if (data.unloadWeight.toDoubleOrNull() ?: 0.0 > 0.0) data.unloadWeight + "吨" else "")
                sb.append(if (data.unloadVolume.toDoubleOrNull() ?: 0.0 > 0.0) "/" + data.unloadVolume + "方" else "")
            }

            fragment.requireView().findViewById<TextView>(R.id.tv_wt_txt).setText(sb.toString())

        }


//协议
        if (data.payType == 2) {
            // payType 2 always shows linear1 with the matched-transaction agreement title, while
            // other pay types show it only when driverContractId is non-empty; a *** freightTotal
            // hides it in every case because that check runs afterwards.
            fragment.requireView().findViewById<TextView>(R.id.textView77).text =
                "运输交易协议(撮合)"
            fragment.requireView().findViewById<LinearLayout>(R.id.linear1).visibility = View.VISIBLE

        } else {
            if (data.orderContractModel.driverContractId.isNullOrEmpty()) {
                fragment.requireView().findViewById<TextView>(R.id.textView77).text =
                    "运输协议"
            } else {
                fragment.requireView().findViewById<TextView>(R.id.textView77).text =
                    "运输交易协议"
                fragment.requireView().findViewById<LinearLayout>(R.id.linear1).visibility = View.VISIBLE
            }
        }
        if ("***" == data.freightTotal) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear1).visibility = View.GONE
        }
        // linear2 and linear3 follow whether the amendment and take-driver contract ids are
        // non-empty; linear4 and its disclaimer link are shown only for bulk orders.
        if (data.orderContractModel.amendmentAgreementContractId.isNullOrEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear2).visibility = View.GONE

        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear2).visibility =
                View.VISIBLE
        }
        if (data.orderContractModel.takeDriverContractId.isNullOrEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear3).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear3).visibility =
                View.VISIBLE
        }
        if (data.largeType == 4) {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear4).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_xieyi_4).setOnClickListener {
                WebViewActivity.startDisclaimerAgreement(fragment.context)
            }
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE
        }
        // linear5 is decided from the entity currently held in mOrderDetailVM.orderDetailLD rather
        // than from data; it shows only when that value and its data exist and the termination
        // agreement id is non-empty.
        if (fragment.mOrderDetailVM.orderDetailLD.value != null && (fragment.mOrderDetailVM.orderDetailLD.value as RemoteData<*>).data != null) {
            val data1 =
                (fragment.mOrderDetailVM.orderDetailLD.value as RemoteData<*>).data as OrderDetailEntity

            if (!data1.orderContractModel.transportTerminationAgreementForDriverContractId.isNullOrEmpty()) {
                fragment.requireView().findViewById<LinearLayout>(R.id.linear5).visibility = View.VISIBLE

            } else {
                fragment.requireView().findViewById<LinearLayout>(R.id.linear5).visibility = View.GONE
            }
        } else fragment.requireView().findViewById<LinearLayout>(R.id.linear5).visibility = View.GONE

        //安心送保障
        fragment.setPerformanceInfo(data)
        //安心保保险
        fragment.setInsuranceInfo(data)
        //包装方式
        if (!data.packageMethod.isNullOrEmpty()) {
            // The package tag and name are only made visible when packageMethod is non-empty;
            // otherwise they keep their previous visibility.
            fragment.requireView().findViewById<TextView>(R.id.tv_package_tag).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_package_name).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_package_name).text =
                data.packageMethod
        }
        //奖励标识
        if (data.isFirstOrder) {
            // isFirstOrder takes precedence over isProcessingOrder, and each selects its own badge
            // image; the badge is hidden only when neither flag is set.
            fragment.requireView().findViewById<ImageView>(R.id.imageReward).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(R.id.imageReward).setBackgroundResource(R.drawable.icon_reward_list_2)
        } else if (data.isProcessingOrder) {
            fragment.requireView().findViewById<ImageView>(R.id.imageReward).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(R.id.imageReward).setBackgroundResource(R.drawable.icon_reward_list_1)
        } else fragment.requireView().findViewById<ImageView>(R.id.imageReward).visibility = View.GONE

    }

    /**
     * Failures only produce a short toast, and only when the throwable has a non-empty message;
     * the views are left untouched.
     */
    override fun failCall(throwable: Throwable) {
        if (!throwable.message.isNullOrEmpty()) {
            T.showShort(throwable.message)
        }
    }
}
