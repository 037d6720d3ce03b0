package com.valmelio.driver.core.supply

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.PerformanceBond
import com.valmelio.driver.data.entity.PremiumInfo
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.utils.StringUtils
import java.math.BigDecimal

class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener  {

    private var sourceDetail: SourceDetail? = null
    private var haveInsuranceBond = false
    private var havePerformanceBond = false
    var isPayAgain = false
    var isPaying = false
    var isInsuranceAllPay = false
    var isOnePrice = false
    private var showPdfButton = false
    var performanceBondAmount = ""

    /**
     * 履约金步骤展示
     */
    @SuppressLint("SetTextI18n")
    private fun depositTipsView(type: Int) {
        // The container is shown for any type. Types outside 1 to 4 leave the rows and their texts
        // as they were.
        findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.VISIBLE
        // Types 1 and 2 show the quote steps, and types 3 and 4 show the grab-order steps. Types 2
        // and 4 add the bond payment and refund steps. Each branch sets all five rows, and hidden
        // rows keep their old text.
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_deposit_main_tag).text = "报价步骤"
                findViewById<LinearLayout>(R.id.ll_deposit1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_deposit5).visibility = View.GONE
                findViewById<TextView>(R.id.tv_deposit1).text = "点击立即报价并提交您的报价"
                findViewById<TextView>(R.id.tv_deposit2).text = "货主同意您的报价，即接单成功"
                findViewById<TextView>(R.id.tv_deposit3).text = "前往装货地履约并在APP进行对应节点操作"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_deposit_main_tag).text = "报价步骤"
                findViewById<LinearLayout>(R.id.ll_deposit1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit5).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_deposit1).text = "点击立即报价并提交您的报价"
                findViewById<TextView>(R.id.tv_deposit2).text = "货主同意您的报价，等待您支付履约金"
                findViewById<TextView>(R.id.tv_deposit3).text = "在订单-待接单 支付履约金，即接单成功"
                findViewById<TextView>(R.id.tv_deposit4).text = "前往装货地履约并在APP进行对应节点操作"
                findViewById<TextView>(R.id.tv_deposit5).text = "履约完成并货主签收后，履约金自动退回"
            }
            3 -> {
                findViewById<TextView>(R.id.tv_deposit_main_tag).text = "抢单步骤"
                findViewById<LinearLayout>(R.id.ll_deposit1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit3).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_deposit4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_deposit5).visibility = View.GONE
                findViewById<TextView>(R.id.tv_deposit1).text = "点击立即抢单即接单成功"
                findViewById<TextView>(R.id.tv_deposit2).text = "前往装货地履约并在APP进行对应节点操作"
            }
            4 -> {
                findViewById<TextView>(R.id.tv_deposit_main_tag).text = "抢单步骤"
                findViewById<LinearLayout>(R.id.ll_deposit1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_deposit4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_deposit5).visibility = View.GONE
                findViewById<TextView>(R.id.tv_deposit1).text = "点击立即抢单并支付履约金，即接单成功"
                findViewById<TextView>(R.id.tv_deposit2).text = "前往装货地履约并在APP进行对应节点操作"
                findViewById<TextView>(R.id.tv_deposit3).text = "履约完成并货主签收后，履约金自动退回"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showInsurance(premiumInfo: MutableList<PremiumInfo>) {
        var insurancePrice = BigDecimal(0.0)
        showPdfButton = false
        // These flags are reset on every call, so a refresh recomputes them. isInsuranceAllPay
        // stays true when no payerType 12 entry is unpaid, including an empty list.
        isInsuranceAllPay = true
        isPayAgain = false
        isPaying = false
        //保险金
        premiumInfo.forEach {
            // Only entries with payerType 12 count toward the flags and the total. All other
            // entries are ignored.
            if (it.payerType == 12){
                if (it.policyType == 20){
                    showPdfButton = true
                }
                haveInsuranceBond = true
                // The premium goes through its string form, so the sum keeps its printed decimal
                // digits. For example, 12.5 and 3 add up to exactly 15.5.
                insurancePrice = insurancePrice.add(BigDecimal(it.premium.toString()))
                //计算全部支付了没
                if (it.payState != 12) {//12：已支付
                    isInsuranceAllPay = false //只要未支付，就是部分支付
                    if (it.payState == 11) { //11：支付中
                        isPaying = true
                    } else if (it.payState == 13) {//13:失败
                        isPayAgain = true
                    }
                }
            }
        }
        if (haveInsuranceBond){
            if (showPdfButton) {
                findViewById<TextView>(R.id.tv_rfm_btm_right3).visibility = View.VISIBLE
            }
            // The sum is turned back into a Double string before display. For example, 15 becomes
            // "15.0", and that text is what StringUtils.subZeroAndDot receives.
            findViewById<TextView>(R.id.tv_rfm_money2).text = StringUtils.subZeroAndDot(insurancePrice.toDouble().toString()) + "元"
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).text = "此货源货主要求支付保价费，请在接单前完成支付"
            // The label priority is all paid, then paying, then failed, then unpaid. So if one
            // entry is paying and another failed, the button shows "支付中".
            if (isInsuranceAllPay) {
                findViewById<TextView>(R.id.tv_price).text = "立即接单"
            } else if (isPaying) {
                findViewById<TextView>(R.id.tv_price).text = "支付中"
            } else if (isPayAgain) {
                findViewById<TextView>(R.id.tv_price).text = "重新支付"
            } else {
                findViewById<TextView>(R.id.tv_price).text = "支付保价费"
            }
        }
    }

    //保险金+履约金
    @SuppressLint("SetTextI18n")
    private fun isShowAllPrice(){
        // This shows the combined view only while both insurance and bond are outstanding. It
        // overwrites tv_price and the bottom text, so it must run after showInsurance and
        // performanceBondInfo.
        if (havePerformanceBond && haveInsuranceBond) {
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).text = "此货源货主要求支付保价费/履约金，请在接单前完成支付"
            if (isPaying) {
                findViewById<TextView>(R.id.tv_price).text = "支付中"
            } else if (isPayAgain) {
                findViewById<TextView>(R.id.tv_price).text = "重新支付"
            } else {
                findViewById<TextView>(R.id.tv_price).text = "支付保价费/履约金"
            }
        }
    }

    //显示履约金
    @SuppressLint("SetTextI18n")
    private fun performanceBondInfo(performanceBond: PerformanceBond) {
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.VISIBLE
            // cargoSourceType 30 is checked before bargainingMethod. If bargainingMethod is null,
            // equals returns false, and the message falls through to the else branch.
            if (sourceDetail != null && (sourceDetail!!.cargoSourceType == 30)) {
                findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rfm_btm_left).text = "接单需先支付履约金，订单签收自动退回"
            } else if (sourceDetail?.bargainingMethod.equals("11")) {
                findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rfm_btm_left).text = "货主同意报价后您需支付履约金，签收后自动退回。为保障您的权益，请勿线下支付任何费用！"
            } else if (sourceDetail?.bargainingMethod.equals("10")) {
                findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rfm_btm_left).text = "接单需先支付履约金，订单签收自动退回"
            } else {
                findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_rfm_btm_left).text = "接单需先支付履约金，订单签收自动退回"
            }

            //履约金状态：12:已支付
            //履约金状态：10:未支付
            //履约金状态：13:失败
            //履约金状态：11:支付中
        havePerformanceBond = true
        if (performanceBond.payState == 12){
            havePerformanceBond = false
        }
        findViewById<RelativeLayout>(R.id.ll_rfmoney_price).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_rfm_money).text = "${performanceBond.performanceBondAmount}元"
        // A null or empty amount keeps the previous performanceBondAmount value.
        if (!performanceBond.performanceBondAmount.isNullOrEmpty()) {
            performanceBondAmount = performanceBond.performanceBondAmount
        }
        // This branch runs only when the button already shows one of these labels, so any other
        // text on tv_price is left untouched. The labels set by showInsurance therefore decide
        // whether the bond state may relabel the button.
        if (findViewById<TextView>(R.id.tv_price).text == "立即接单" || findViewById<TextView>(R.id.tv_price).text == "支付履约金" || findViewById<TextView>(R.id.tv_price).text == "支付中" ||
            findViewById<TextView>(R.id.tv_price).text == "重新支付" || findViewById<TextView>(R.id.tv_price).text == "支付保价费" || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金") {
            // A payState of 22 is handled exactly like 10, the unpaid state.
            if (performanceBond.payState == 10 || performanceBond.payState == 22) {
                // isInsuranceAllPay starts false and becomes true only inside showInsurance. If
                // showInsurance has not run, this test fails and the combined "支付保价费/履约金" label is
                // used.
                if (!haveInsuranceBond && isInsuranceAllPay){
                    // When getBargainingMethod() is true, only isOnePrice is set and the button
                    // text is kept. This holds in every bond state below.
                    if (getBargainingMethod()){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付履约金"
                    }
                }else{
                    if (getBargainingMethod()){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付保价费/履约金"
                    }
                }
            } else if(performanceBond.payState == 11){
                if (getBargainingMethod()){
                    isOnePrice = true
                }else{
                    findViewById<TextView>(R.id.tv_price).text = "支付中"
                }
            } else if(performanceBond.payState == 12){
                havePerformanceBond = false
                if (!haveInsuranceBond && isInsuranceAllPay){
                    if (getBargainingMethod()){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "立即接单"
                    }
                }else{
                    if (getBargainingMethod()){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付保价费"
                    }
                }
            } else if(performanceBond.payState == 13){
                if (getBargainingMethod()){
                    isOnePrice = true
                }else{
                    findViewById<TextView>(R.id.tv_price).text = "重新支付"
                }
            }
        }
    }
}
