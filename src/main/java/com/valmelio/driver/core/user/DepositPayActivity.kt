/*
 * Takes payment for an order's deposit, or for the information fee plus deposit, through WeChat
 * Pay or Alipay. Launch extras pick the mode: a total amount other than -1.0 means fee plus
 * deposit, otherwise the deposit is loaded from InfoUserVM and a countdown limits how long the pay
 * button works. A click asks InfoUserVM for pay-order data, and its observer hands that data to
 * the chosen payment SDK. The result comes back as a PayEntity event on EventBus, which
 * OnPayResult turns into a toast or a jump to MainActivity.
 */
package com.valmelio.driver.core.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.pelvolix.commonlibrary.utils.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.DepositInfo
import com.valmelio.driver.data.entity.OrderPayInfo
import com.valmelio.driver.data.entity.PayEntity
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.generic.CommonVM
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.getTimes
import com.valmelio.driver.widget.SmartButton
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.text.DecimalFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Function: 支付押金和信息费合入本类
 */
class DepositPayActivity : JBaseActivity() {
    /**
     * Created in onCreate before addObserver and initData, both of which use it.
     */
    private lateinit var infoUserVM: InfoUserVM
    /**
     * Lets onResume skip its loading flash on the first resume, which directly follows onCreate.
     */
    private var firstLoad = true

    /**
     * From the "orderType" extra; 1 takes the countdown from the deposit's max time, any other
     * value uses a fixed five minutes.
     */
    var orderType = 1

    /**
     * 1 selects WeChat Pay and 2 selects Alipay; kept in sync by the radio group listener and read
     * both when the order is requested and when its data arrives.
     */
    var payType = 1
    /**
     * Copies the server's prepay fields into a PayReq and sends it to the installed WeChat app; no
     * result is read here, so success must reach OnPayResult as a PayEntity event.
     */
    fun startWXPay(data: OrderPayInfo) {
        val req = PayReq()
        try {
            req.appId = data.appid
            req.partnerId = data.mch_id
            req.prepayId = data.prepay_id
            req.nonceStr = data.nonce_str
            req.timeStamp = data.timestamp
            req.packageValue = data.packageStr
            req.sign = data.sign
            req.extData = "app data"
            api.sendReq(req)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Receives PayEntity events on the main thread, whichever payment SDK produced them;
     * registration depends on initEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPayResult(event: PayEntity) {
        dismissLoading()
        // Type 1 means paid; any other value shows the deposit-payment-failed toast and leaves the
        // screen open.
        if (event.getmType() == 1) {
            val rxPermissions = RxPermissions(this)
            // Android 10 and above ask for background location, older versions for fine and coarse
            // location; SendLocationEvent is posted only from the grant callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionHelper.checkPermissionIsGranted(
                    this, rxPermissions, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) { EventBus.getDefault().post(SendLocationEvent()) }
            } else {
                PermissionHelper.checkPermissionIsGranted(
                    this,
                    rxPermissions,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) { EventBus.getDefault().post(SendLocationEvent()) }
            }
            ToastUtils.showLong("接单成功")
            // Opens MainActivity with type 6, then finishes so the payment screen is not left in
            // the back stack.
            val intent = Intent()
            intent.putExtra("type", 6)
            intent.setClass(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            ToastUtils.showLong("支付押金失败")
        }
    }

    /**
     * PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread and reports back
     * through EventBus rather than touching views.
     */
    fun startAliPay(data: OrderPayInfo) {
        val runnable = Runnable {
            val payTask = PayTask(this)
            val result: Map<String, String> = payTask.payV2(data.body, true)
            val entity = PayEntity()
            // Only resultStatus "9000" is treated as success; every other status or a missing key
            // gives type 0.
            if (result["resultStatus"] == "9000") {
                entity.setmType(1)
            } else {
                entity.setmType(0)
            }
            EventBus.getDefault().post(entity)
        }
        val t = Thread(runnable)
        t.start()
    }

    /**
     * Set up and registered in onCreate before any click can reach startWXPay or the install
     * check.
     */
    private lateinit var api: IWXAPI

    override fun initEventBus(): Boolean {
        return true
    }

    /**
     * Every resume after the first, for example when coming back from a payment app, shows the
     * loader for one second; lifecycleScope drops the delay if the activity is destroyed first.
     */
    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
        } else {
            showLoading()
            lifecycleScope.launch {
                delay(1000L)
                dismissLoading()
            }
        }
    }

    /**
     * initView runs before initData, so the fee-plus-fee mode in initData overrides the title and
     * amount set in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_pay)
        infoUserVM = defaultViewModelProviderFactory.create(InfoUserVM::class.java)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api.registerApp("WX_APP_ID_PLACEHOLDER")
        initView()
        addObserver()
        initData()

    }

    /**
     * The amount sent with the pay-order request, set from the total in fee-plus-deposit mode or
     * from depositAmount otherwise; still null means 0.0 is sent.
     */
    var needPayTotal: Double? = null
    var totalAmount: Double? = null
    private var cargoSourceNumber = ""
    private var endTime = ""
    private var money = ""
    private fun initData() {
        cargoSourceNumber = intent.getStringExtra("cargoSourceNumber") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        money = intent.getStringExtra("money") ?: ""
        orderType = intent.getIntExtra("orderType", 1)
        // -1.0 is the sentinel for no total, matching the default used by start.
        totalAmount = intent.getDoubleExtra("total_amount", -1.0)
        // Runs in both modes, but the deposit observer only acts on the result when no total was
        // passed.
        infoUserVM.getDepositInfo(cargoSourceNumber)
        if (totalAmount != -1.0) { //传入总金额时支付信息费和押金
            needPayTotal = totalAmount
            title = "信息费和押金"
            findViewById<TextView>(R.id.tv_show_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tag1).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_tag3).text = "蜂羽平台司机接单"
            findViewById<TextView>(R.id.tv_tag4).visibility = View.INVISIBLE
            // Shows the total with two decimals, for example 150 shows as "150.00".
            findViewById<TextView>(R.id.tv_money).text = format.format(totalAmount ?: 0).toString()
        }


    }

    private var timer: CountDownTimer? = null
    /**
     * A negative duration disables the button at once with no timer; otherwise the button stays
     * enabled until the timer finishes.
     */
    fun startTimeDown(times: Long) {
        if (times < 0) {
            findViewById<SmartButton>(R.id.tv_confirm).text = "立即支付"
            findViewById<SmartButton>(R.id.tv_confirm).isEnabled = false
            return
        }
        timer = object : CountDownTimer(times, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms gives "2分钟5秒", which the replacements turn into "2:5s" ahead
                // of the button label.
                val fitTimeSpan: String = TimeUtils.getFitTimeSpan(millisUntilFinished, 0, 4)
                val replace = fitTimeSpan.replace("分钟", ":").replace("秒", "s")
                findViewById<SmartButton>(R.id.tv_confirm).text = "$replace 立即支付"
            }

            override fun onFinish() {
                findViewById<SmartButton>(R.id.tv_confirm).text = "立即支付"
                findViewById<SmartButton>(R.id.tv_confirm).isEnabled = false
            }
        }
        timer?.start()
    }

    /**
     * Whether the Alipay option is shown; it starts hidden, so WeChat is the only visible choice.
     */
    private var expand = false //收缩还是展开
    private fun initView() {
        title = "支付押金"
        setRightAction()
        //支付方式
        findViewById<ImageView>(R.id.iv_arrow).setOnClickListener {
            expand = !expand
            findViewById<ImageView>(R.id.iv_arrow).rotation = if (expand) 180f else 0f
            if (expand) {
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.pay_bao).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.view_line).visibility = View.GONE
                findViewById<RadioButton>(R.id.pay_bao).visibility = View.GONE
                // Collapsing forces the WeChat button checked, and the change listener then resets
                // payType to 1, so a hidden Alipay choice is never used.
                findViewById<RadioGroup>(R.id.rb_group).check(R.id.pay_wechat)
            }
        }
        findViewById<RadioGroup>(R.id.rb_group)
            .setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.pay_wechat -> {
                        payType = 1
                    }

                    R.id.pay_bao -> {
                        payType = 2
                    }
                }
            }
        findViewById<TextView>(R.id.tv_money).text = money
        findViewById<SmartButton>(R.id.tv_confirm).setOnClickListener {
            // The click statistic is recorded only in fee-plus-deposit mode.
            if (totalAmount != -1.0) { //传入总金额时支付信息费和押金
                BuriedStatisticsManager.getInstance().sendEventObj(
                    this,
                    "PayTheCost_click", mutableMapOf(
                        "source" to "点击支付信息费按钮"
                    )
                )
            }
            if (payType == 1) {
                // The WeChat install check happens before showLoading, so this early return never
                // leaves a loader on screen.
                if (!api.isWXAppInstalled) {
                    ToastUtils.showLong("微信未安装")
                    return@setOnClickListener
                }
            }
            showLoading()
            infoUserVM.getPayOrderInfo(
                cargoSourceNumber,
                payType,
                needPayTotal ?: 0.0
            )
        }
    }

    /**
     * Links the two InfoUserVM LiveData results to the screen and must run before initData starts
     * the deposit request.
     */
    private fun addObserver() {
        infoUserVM.payOrderInfo.observe(this) { s ->
            s.hand(object : RemoteDataCall<OrderPayInfo> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: OrderPayInfo) {
                    dismissLoading()
                    // payType is read when the data arrives, not when it was requested.
                    if (payType == 1) {
                        //调用微信支付
                        startWXPay(data)
                    } else {
                        //调用支付宝支付
                        startAliPay(data)
                    }

                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)

                }
            })
        }
        infoUserVM.depositInfo.observe(this) { s ->
            s.hand(object : RemoteDataCall<DepositInfo> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: DepositInfo) {
                    // In fee-plus-deposit mode the deposit result is ignored, so no countdown runs
                    // there.
                    if (totalAmount == -1.0) { //未传入总金额时只支付押金
                        // A null or empty depositAmount keeps the previous needPayTotal and text,
                        // but the countdown still starts.
                        if (data.depositAmount != null && data.depositAmount != "") {
                            needPayTotal = data.depositAmount.toDouble()
                            findViewById<TextView>(R.id.tv_money).text =
                                format.format(needPayTotal!!)
                        }
                        // For example, orderType 2 always gets 300000 ms, which is five minutes.
                        val times = if (orderType == 1) getTimes(data.depositMaxTime) else 300000L
                        startTimeDown(times)
                    }

                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showLong(throwable.message)
                    // Without deposit info the screen cannot work, so it closes after the toast.
                    finish()
                }
            })
        }
    }

    /**
     * Adds a customer-service text action to the toolbar that dials the number from CommonVM's
     * LiveData once it is observed.
     */
    private fun setRightAction() {
        /*show the customer service button */
        val button = TextView(this)
        button.text = "联系客服"
        button.setTextColor(ContextCompat.getColor(this, R.color.text_black_333))
        button.textSize = 14f
        button.setOnClickListener {
            CommonVM.getInstance(this).customerServicePhone.observe(this,
                Observer { data -> AppUtils.call(this, data) })
        }
        jmToolBar.addAction(button)
    }

    //保留两位小数
    val format = DecimalFormat("#0.00")


    /**
     * Cancels the countdown so its onTick and onFinish no longer update the button after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * Puts only cargoSourceNumber, orderType and total_amount in the intent, so endTime and
         * money read back as empty strings.
         */
        fun start(
            context: Context,
            cargoSourceNumber: String,
            orderType: Int = 1,
            totalAmount: Double? = -1.0
        ) {
            val intent = Intent(context, DepositPayActivity::class.java)
            intent.putExtra("cargoSourceNumber", cargoSourceNumber)
            intent.putExtra("orderType", orderType)
            intent.putExtra("total_amount", totalAmount)
            context.startActivity(intent)
        }

    }
}
