/*
 * Runs the payment screen for a deposit or fee, paid through WeChat Pay or Alipay. start() packs
 * the cargo source number, order type and amount into the intent. onCreate builds the view model
 * and WeChat API, wires the views and observers, then initData reads the extras and requests
 * deposit info. The depositInfo observer can set the amount and start a countdown on the confirm
 * button, while the payOrderInfo observer hands the order to WeChat or Alipay according to
 * payType. Alipay results come back as a PayEntity over EventBus to OnPayResult, which on success
 * checks location permissions and returns to MainActivity.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.DepositInfo
import com.valmelio.driver.data.entity.OrderPayInfo
import com.valmelio.driver.data.entity.PayEntity
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.utils.ClickListener
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.getTimes
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_performance_pay.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class PerformancePayActivity : JBaseActivity() {

    private lateinit var infoUserVM: InfoUserVM


    /**
     * Tracks whether the payment list is expanded; the Alipay option is only visible while this is
     * true.
     */
    private var expand = false

    private lateinit var api: IWXAPI

    /**
     * Amount actually shown for payment, taken from totalAmount or, failing that, from the deposit
     * info.
     */
    var needPayTotal: Double? = null
    private var timer: CountDownTimer? = null

    //性能费金额
    var totalAmount: Double? = null
    /**
     * Read by the payOrderInfo observer at response time to pick the channel; the radio group
     * keeps it in sync with the checked option.
     */
    var payType = 1//1-微信，2-支付宝
    /**
     * When it is 1 the countdown length comes from depositMaxTime; any other value keeps the fixed
     * five minutes.
     */
    var orderType = 1
    /**
     * onResume also runs right after onCreate, so this flag skips the first call and shows the
     * confirmation dialog only when the user returns, for example from a payment app.
     */
    private var firstLoad = true
    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
        } else {//二次回到页面，确认下是否支付完成
            showLoading()
            // The one-second delay runs in lifecycleScope, so it is cancelled with the activity
            // and never shows a dialog on a destroyed screen.
            lifecycleScope.launch {
                delay(1000)
                dismissLoading()
                DialogUtils.showNormalNoticeDialog(
                    this@PerformancePayActivity,
                    "支付确认", "请确认是否已完成支付?",
                    "已完成支付", "未完成支付", object : ClickListener {
                        override fun click(view: View) {
                            when (view.id) {
                                R.id.tv_confirm -> {
                                }
                            }
                        }
                    })

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performance_pay)

        infoUserVM = defaultViewModelProviderFactory.create(InfoUserVM::class.java)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")
        initView()
        // Observers are attached before initData fires the deposit request.
        addObserver()
        initData()
    }
    private var cargoSourceNumber = ""
    private var endTime = ""
    private var money = ""
    private fun initData() {
        cargoSourceNumber = intent.getStringExtra("cargoSourceNumber") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        money = intent.getStringExtra("money") ?: ""

        orderType = intent.getIntExtra("orderType", 1)
        // A value of -1.0 means no amount was passed, matching the default in start().
        totalAmount = intent.getDoubleExtra("total_amount", -1.0)
        // Asynchronous; the result arrives in the depositInfo observer.
        infoUserVM.getDepositInfo(cargoSourceNumber)
        // 固定金额，覆盖 intent 中的 total_amount
        totalAmount = 200.0
        // With the fixed 200.0 this branch runs, so needPayTotal becomes 200.0 and tv_money shows
        // "200.00".
        if (totalAmount != -1.0) {
            needPayTotal = totalAmount
            title = "支付"
            tv_money.text = format.format(totalAmount ?: 0)
        }

    }


    /**
     * A negative duration disables the button at once, without creating a timer.
     */
    internal fun startTimeDown(times: Long) {
        if (times < 0) {
            tv_confirm.text = "立即支付"
            tv_confirm.isEnabled = false
            return
        }
        timer = object : CountDownTimer(times, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished is measured from 0 with up to four units; e.g. 299000 ms
                // gives "4分钟59秒", which the replacements turn into "4:59s 立即支付".
                val fitTimeSpan = TimeUtils.getFitTimeSpan(millisUntilFinished, 0, 4)
                tv_confirm.text = fitTimeSpan.replace("分钟", ":")
                    .replace("秒", "s") +
                        " 立即支付"
            }

            // Once time runs out, the button stays disabled.
            override fun onFinish() {
                tv_confirm.text = "立即支付"
                tv_confirm.isEnabled = false
            }
        }
        // Kept in the field so onDestroy can cancel it.
        timer!!.start()
    }

    private fun initView() {
        title = "支付"
        setRightAction()

        // Each tap flips expand and rotates the arrow 180 degrees to show the state.
        iv_arrow.setOnClickListener {
            expand = !expand
            iv_arrow.rotation = if (expand) 180f else 0f

            if (expand) {
                view_line.visibility = View.VISIBLE
                pay_bao.visibility = View.VISIBLE
            } else {
                view_line.visibility = View.GONE
                pay_bao.visibility = View.GONE
                // Collapsing re-checks WeChat, which fires the listener below and resets payType
                // to 1, so payType never stays 2 while Alipay is hidden.
                rb_group.check(R.id.pay_wechat)
            }

        }

        // Ids other than the two options leave payType unchanged.
        rb_group.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.pay_wechat -> {
                    payType = 1
                }
                R.id.pay_bao -> {
                    payType = 2
                }
                else -> {
                }

            }

        }


        tv_money.text = "$money"

        tv_confirm.setOnClickListener { }
    }


    private fun addObserver() {
        infoUserVM.payOrderInfo.observe(this) {
            it.hand(object : RemoteDataCall<OrderPayInfo> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                // Loading was shown before the order request, so it is dismissed before leaving
                // for the payment app.
                override fun successCall(data: OrderPayInfo) {
                    dismissLoading()
                    if (payType == 1) {
                        startWXPay(data)
                    } else {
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
        infoUserVM.depositInfo.observe(this) {
            it.hand(object : RemoteDataCall<DepositInfo> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: DepositInfo) {
                    // Only when no amount came through the intent are the server's amount and
                    // countdown used.
                    if (totalAmount == -1.0) {
                        if (!data.depositAmount.isNullOrEmpty()) {
                            needPayTotal = data.depositAmount.toDouble()
                            tv_money.text = "${format.format(needPayTotal!!)}"
                        }
                        // The default is 5 * 60 * 1000 = 300000 ms.
                        var times: Long = 5 * 60 * 1000
                        if (orderType == 1) {
                            times = data.depositMaxTime.getTimes()
                        }
                        startTimeDown(times)
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showLong(throwable.message)
                    // Without deposit info there is nothing to pay, so the screen closes.
                    finish()
                }

            })

        }
    }

    /**
     * Always two decimals with at least one integer digit: 200.0 gives "200.00" and 0.5 gives
     * "0.50".
     */
    val format = DecimalFormat("#0.00")

    /**
     * Copies the prepay fields of the server order into a PayReq and passes it to the WeChat app
     * through the registered api.
     */
    internal fun startWXPay(data: OrderPayInfo) {
        val req = PayReq()
        try {
            val json = data

            req.appId = json.appid
            req.partnerId = json.mch_id
            req.prepayId = json.prepay_id
            req.nonceStr = json.nonce_str
            req.timeStamp = json.timestamp
            req.packageValue = json.packageStr
            req.sign = json.sign
            req.extData = "app data"
            api.sendReq(req)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * MAIN thread mode is required because startAliPay posts from a background thread, while this
     * handler touches views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPayResult(event: PayEntity) {

        dismissLoading()
        // mType 1 is the success value set in startAliPay.
        if (event.mType == 1) {
            val activity: FragmentActivity = this
            var rxPermission = RxPermissions(this)

            // From Android Q on, background location is requested; earlier versions ask for fine
            // and coarse location. In both cases SendLocationEvent is posted from the callback
            // given to PermissionHelper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionHelper.checkPermissionIsGranted(
                    activity, rxPermission,
                    arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                ) {
                    EventBus.getDefault().post(SendLocationEvent())
                }
            } else {
                PermissionHelper.checkPermissionIsGranted(
                    activity, rxPermission,
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                ) {
                    EventBus.getDefault().post(SendLocationEvent())
                }
            }
            ToastUtils.showLong("接单成功")
            val intent = Intent()
            // MainActivity is opened with type 6, and this screen finishes so Back does not return
            // to payment.
            intent.putExtra("type", 6)
            intent.setClass(this, MainActivity::class.java)
            this.startActivity(intent)
            finish()
        } else {
            ToastUtils.showLong("支付押金失败")
        }
    }


    /**
     * payV2 blocks while Alipay runs, so it is called on a new thread, and the result goes back
     * over EventBus.
     */
    internal fun startAliPay(data: OrderPayInfo) {
        val runnable = Runnable { // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(data.body, true)

            val rEntity = PayEntity()
            // Only resultStatus "9000" maps to mType 1; any other status maps to 0, which
            // OnPayResult reports as a failed payment.
            if (result["resultStatus"] == "9000") {
                rEntity.mType = 1
            } else {
                rEntity.mType = 0
            }

            EventBus.getDefault().post(rEntity)

        }
        val payThread = Thread(runnable)
        payThread.start()


    }

    /**
     * Adds a toolbar action that opens the customer service page, tagging the request with this
     * screen as its source.
     */
    private fun setRightAction() {
        val tvEdit = TextView(this)
        tvEdit.text = "联系客服"
        tvEdit.setTextColor(ContextCompat.getColor(this, R.color.text_999))
        tvEdit.textSize = 14f
        tvEdit.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map["c_cf_sourse"] = "履约金"
            WebViewActivity.startCustomerService(this, map)
        }
        jmToolBar.addAction(tvEdit)
    }

    /**
     * Cancelling the timer stops onTick from updating tv_confirm after the views are gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Returning true opts into the EventBus handling of JBaseActivity, which OnPayResult depends
     * on.
     */
    override fun initEventBus(): Boolean {
        return true
    }
    /**
     * The default totalAmount of -1.0 tells initData and the deposit observer that no amount was
     * supplied.
     */
    companion object {
        fun start(
            context: Context,
            cargoSourceNumber: String,
            orderType: Int = 1,
            totalAmount: Double? = -1.0
        ) {
            val intent = Intent(context, PerformancePayActivity::class.java)
            intent.putExtra("cargoSourceNumber", cargoSourceNumber)
            intent.putExtra("orderType", orderType)
            intent.putExtra("total_amount", totalAmount)
            context.startActivity(intent)
        }
    }

}
