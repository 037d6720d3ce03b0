package com.valmelio.driver.core.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.order.vm.ShareVM
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.utils.LimitCheckResult
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.widget.AccountLivingTipsDialog
import com.valmelio.driver.widget.DepositTipsDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        // 货源号
        private const val SOURCE_NUMBER = "source_number"

        //商品ID
        private const val SOURCE_PRICEID = "source_priceid"

        private const val BARGAINING_METHOD="bargaining_method"

        //货源类型
        private const val SOURCE_TYPE = "source_type"

        fun startSupplyDetailActivity(
            context: Context, sourceNumber: String, priceID: String, sourceType: String,fromTag:String? = null
        ) {
            context.startActivity(Intent(context, SupplyDetailActivity::class.java).apply {
                putExtra(SOURCE_NUMBER, sourceNumber)
                putExtra(SOURCE_PRICEID, priceID)
                putExtra(SOURCE_TYPE, sourceType)
                // fromTag defaults to null, which is stored as a null extra and read back as "" in
                // onCreate.
                putExtra("from_tag",fromTag)
            })
        }
    }



    lateinit var supplyVM: SupplyVM
    lateinit var accountInfoVM: AccountInfoVM
    lateinit var shareVM: ShareVM
    lateinit var faceHelper: WbCloudFaceHelper
    lateinit var mAuthUserNewVM: AuthUserNewVM
    private var rightTextView: TextView? = null
    private var showPdfButton: Boolean = false
    private var accountLivingTipsDialog: AccountLivingTipsDialog? = null
    private var depositTipsDialog: DepositTipsDialog? = null
    var rxPermissions: RxPermissions? = null
    var currentLocation: AMapLocation? = null
    private var haveInsuranceBond: Boolean = false
    private var havePerformanceBond: Boolean = false
    private var isOnePrice: Boolean = false
    private var isPayAgain: Boolean = false
    private var isPaying: Boolean = false
    private var isShowPay: Boolean = false
    private var mainSourceType: Int = 0
    private var needSign: Boolean = false
    private var sourceDetail: SourceDetail? = null
    private var transportationAgreementsNeedSign: Boolean = false
    private val addressAdapter = SourceAddressAdapter(ArrayList())
    private val priceDialog = QuotationBottomDialog()
    private var priceType: Int = 1
    private var priceEdit: Boolean = true
    private var needShowPrice: Boolean = true
    private var isReportPrice: Boolean = true
    private var acceptOrderType: Int = 1
    private val distanceMap = mutableMapOf<String, DistanceMsg>()
    private var sourceNumber: String = ""
    private var priceId: String = ""
    private var takeDriverCode: String = ""
    private var isFirstShowRemind: Boolean = true
    private var ispm: Boolean = true
    private var signDialogContent: String = ""
    private var signDialogUrl: String = ""
    private var transportationAgreementsDialogUrl: String = ""
    private var transportationAgreementsSignDialogContent: String = ""
    private var errorMsg: String = ""
    private var performanceBondAmount: String = ""
    var fromTag: String = ""
    private val thisCurrentTag: String = "supply_detail_activity"
    private var isInsuranceAllPay: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supply_detail)
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        accountInfoVM = ViewModelProvider(this).get(AccountInfoVM::class.java)
        mAuthUserNewVM = ViewModelProvider(this).get(AuthUserNewVM::class.java)
        faceHelper = WbCloudFaceHelper(this)
        shareVM = ViewModelProvider(this).get(ShareVM::class.java)
        // A missing extra becomes "", never null, so later calls always get a non-null string.
        sourceNumber = intent?.getStringExtra(SOURCE_NUMBER) ?: ""
        showLoading()
        // This request uses only sourceNumber, so it may run before priceId and fromTag are read.
        supplyVM.requestNeedSigned("",sourceNumber)
        priceId = intent?.getStringExtra(SOURCE_PRICEID) ?: ""
        fromTag = intent?.getStringExtra("from_tag") ?:""
        findViewById<SwipeRefreshLayout>(R.id.supply_refresh).setOnRefreshListener(this)
        initView()
        observer()
        requestSourceDistanceDetail()
        EventBus.getDefault().post(SendLocationEvent())

        // The checker decides whether to call showDialog; this screen only supplies how the face
        // tips dialog is shown.
        TencentSafeUtils.getInstance().checkLimit(mutableListOf(1, 2, 3), object : LimitCheckResult() {
            override fun showDialog() {
                TencentSafeUtils.getInstance().showFaceTipsDialog(
                    this@SupplyDetailActivity, mAuthUserNewVM, faceHelper, accountInfoVM, 20
                )
            }
        })
        rxPermissions = RxPermissions(this);
    }

    override fun onStop() {
        super.onStop()
        // 如果支付框打开，则关闭
        if (isShowPay) isShowPay = false
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every resume, including the first one after onCreate, so detail and
        // button state refresh whenever the screen returns to the foreground.
        supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
        supplyVM.getRatingStarConfig_2()
    }

    private var timer: CountDownTimer? = null// 倒计时

    private fun startTimeDown(times: Long) {
        // times is in milliseconds, ticking once per second; 60000 gives about 60 ticks.
        timer = object : CountDownTimer(times, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from firing after the activity is gone; clearing
        // the field drops the reference.
        timer?.cancel()
        timer = null
    }

    /**
     * 点击底部按钮
     */
    private fun clickConfirmButton() {
        Log.d("tag","yunslog货源详情====clickConfirmButton========== 当前sourceDetail?.cargoSourceType=="+sourceDetail?.cargoSourceType+" 当前tv_price.text=="+findViewById<TextView>(R.id.tv_price).text)
        // 抢单货源且按钮为立即接单时直接处理底部按钮
        when (sourceDetail?.cargoSourceType == 20 && findViewById<TextView>(R.id.tv_price).text == "立即接单") {
            true -> bottomConfirmButtonClick()
            false -> {
                // Payment labels go straight to the bottom action for type 20 only. "修改报价", "支付中"
                // and "重新支付" do so for any type. Every other label fetches the TAKE_POP_FOR_DRIVER
                // config first.
                when ((sourceDetail?.cargoSourceType == 20 &&
                            (findViewById<TextView>(R.id.tv_price).text == "支付履约金" ||
                                    findViewById<TextView>(R.id.tv_price).text == "支付保价费" ||
                                    findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金")) ||
                        findViewById<TextView>(R.id.tv_price).text == "修改报价" ||
                        findViewById<TextView>(R.id.tv_price).text == "支付中" ||//支付中点击
                        findViewById<TextView>(R.id.tv_price).text == "重新支付") {
                    true -> bottomConfirmButtonClick()
                    false -> {
                        Log.d("tag","yunslog货源详情====clickConfirmButton== 进入getTakePopConfig()")
                        // When sourceDetail or companyCode is null, Kotlin's toString() passes the
                        // text "null", not an empty string.
                        supplyVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetail?.companyCode.toString())
                    }
                }
            }
        }
    }



}
