/*
 * Shows the fees for accepting a cargo source and submits the acceptance. loadData observes
 * SureAmountVM's amountResult and orderResult and then requests the amount. AmountLoadCall renders
 * it through showView, and OrderAcceptCall passes the accept outcome to backResult. backResult
 * returns the extras, payment flag and total with result code 32, while start launches the page
 * for request code 24.
 */
package com.valmelio.driver.core.supply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.data.entity.OrderAmountData
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.CommonUtils
import java.text.DecimalFormat

class SureAmountActivity : JBaseActivity() {
    lateinit var sureAmountVM: SureAmountVM
    /**
     * Read from the source_number extra in loadData; when it is null no amount is requested, and
     * acceptance sends an empty string.
     */
    var cargoSourceNumber: String? = null
    private var mOrderAmountData: OrderAmountData? = null
    /**
     * Sum of info fee and deposit set by showView; it stays 0.0 until the amount arrives and is
     * returned as total_amount.
     */
    private var totalAmount = 0.0
    private var need2Pay = true
    /**
     * Always two decimals, e.g. 3.5 formats as 3.50.
     */
    val format = DecimalFormat("#0.00")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitvity_sure_amount)
        // Must be assigned before loadData, which observes and calls this view model.
        sureAmountVM = ViewModelProvider(this).get(SureAmountVM::class.java)
        loadData()
        findViewById<TextView>(R.id.tvPay).run {
            setOnClickListener {
                CommonUtils.doBlockBeforeLocation(this@SureAmountActivity, SendLocationAction)
                // Called after doBlockBeforeLocation returns, with no takeDriverCode, so that key
                // is left out of the request.
                acceptOrderNow(null)
            }
        }
        findViewById<ImageView>(R.id.imageBack).run {
            setOnClickListener {
                finish()
            }
        }
    }

    private fun loadData() {
        cargoSourceNumber = this.intent.getStringExtra("source_number")
        sureAmountVM.amountResult.observe(this) {
            it.hand(AmountLoadCall(this))
        }
        sureAmountVM.orderResult.observe(this) {
            it.hand(OrderAcceptCall(this))
        }
        // AmountLoadCall dismisses this indicator when the amount arrives or fails.
        showLoading()
        cargoSourceNumber?.run {
            sureAmountVM.getAmount(this)
        }
    }

    fun backResult(
        need2Pay: Boolean,
        orderResult: OrderResult? = null,
    ) {
        // Result code 32 pairs with request code 24 used in start.
        setResult(32, Intent().apply {

            putExtra(
                "order_type",
                intent.getIntExtra("order_type", 1)
            )
            putExtra(
                "source_number",
                intent.getStringExtra("source_number")
            )
            putExtra("need_pay", need2Pay)
            // Whatever showView last computed, or 0.0 if it has not run.
            putExtra("total_amount", totalAmount)
            // hours and order_number are added only after a successful accept; the need2Pay true
            // path passes no result.
            orderResult?.run {
                putExtra("hours", hours)
                putExtra("order_number", orderNumber)
            }
        })
        finish()
    }

    /**
     * Example: infoFee 2.5 and a null deposit give fee 2.5, deposit 0.0 and total 2.5. The deposit
     * row is then hidden with its no-deposit text, and the button reads 支付2.50元.
     */
    fun showView(orderAmountData: OrderAmountData?) {
        //埋点
        BuriedStatisticsManager.getInstance().sendEventObj(
            this@SureAmountActivity,
            "AcceptAppiont_pv",
            mutableMapOf<String, Any>("source" to "确认接单页pv")
        )

        this.mOrderAmountData = orderAmountData
        (orderAmountData?.infoFee ?: 0.0).let { fee ->
            (orderAmountData?.deposit ?: 0.0).let { deposit ->
                (fee + deposit).let { total ->
                    totalAmount = total

                    if (fee == 0.0) {
                        findViewById<TextView>(R.id.tvFeeAmount).text = "无需线上支付"
                        findViewById<LinearLayout>(R.id.linearFeeInfo).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvFeeAmount).text = format.format(fee)
                    }

                    if (deposit == 0.0) {
                        findViewById<TextView>(R.id.tvDepositAmount).text = "无需押金"
                        findViewById<LinearLayout>(R.id.linearDepositInfo).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvDepositAmount).text = format.format(deposit)
                    }

                    // A positive total keeps need2Pay true and shows the amount on the button;
                    // zero or less switches it to plain confirmation.
                    if (total > 0) {
                        need2Pay = true
                        findViewById<TextView>(R.id.tvPay).text = "支付${format.format(total)}元"
                    } else {
                        need2Pay = false
                        findViewById<TextView>(R.id.tvPay).text = "确认接单"
                    }
                }
            }
        }
    }


    private fun acceptOrderNow(
        takeDriverCode: String?,
    ) {
        // The body carries the source number, the App's current coordinates and LocationManager's
        // formatted location time.
        sureAmountVM.acceptOrderNow(mutableMapOf<String, Any>().apply {
            put("cargoSourceNumber", cargoSourceNumber ?: "")
            put("lng", App.getInstance().lng)
            put("lat", App.getInstance().lat)
            put("locationTime", LocationManager.get().formatLocationTime)
            takeDriverCode?.run {
                put("takeDriverCode", takeDriverCode)
            }
        })
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    companion object {

        /**
         * 去确认支付页. 结果走回调 requestCode = 24. resultCode = 32.
         * extra: order_type = order type
         * extra: source_number = cargoSourceNumber, source number
         * extra: need_pay = need Pay?
         * extra: hours = orders hours, only take order can receive
         * extra: total_amount = 3.58, total amount
         * extra: order_number = "xxxxxxxxxxxxxxxxxxxxx", order number, , only take order can receive
         *
         */
        fun start(
            activity: Activity,
            sourceNumber: String?,
            orderType: Int,
            fragment: Fragment? = null,
        ) {
            // The Intent is first built against the activity. With a fragment, its class is reset
            // against the fragment's context and the fragment starts it, so the result returns to
            // that fragment.
            Intent(activity, SureAmountActivity::class.java).run {
                putExtra("order_type", orderType)
                putExtra("source_number", sourceNumber)
                fragment?.let {
                    setClass(fragment.requireContext(), SureAmountActivity::class.java)
                    fragment.startActivityForResult(this, 24)
                } ?: activity.startActivityForResult(this, 24)
            }
        }
    }
}
