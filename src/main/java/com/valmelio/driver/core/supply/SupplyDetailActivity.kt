/*
 * Shows one freight source to a driver and runs the steps from quoting or grabbing it to paying
 * bonds and accepting the order. onCreate reads the source number from the Intent and wires the
 * views and LiveData observers, and onResume reloads the detail. changeViewApplyData rebuilds the
 * screen and sets the text of tv_price, and the main click handlers branch on that text as their
 * state. The button path runs through clickConfirmButton and bottomConfirmButtonClick;
 * checkDriverOtherInfo, buttonNextStep and bottomRightButtonClick continue it, and the last opens
 * the quote dialog, a payment path or an accept request. Bond flags, isShowPay and signing flags
 * are shared across these steps, and EventBus events for signing, payment and face checks re-enter
 * the flow.
 */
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
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.utils.LimitCheckResult
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.widget.AccountLivingTipsDialog
import com.valmelio.driver.widget.DepositTipsDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.App
import com.valmelio.driver.AppConfig
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.event.OnSourcePriceEvent
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.NavigationUtils
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.widget.NormalNoticeNewDialog
import com.valmelio.driver.widget.PerformanceRuleDialog
import com.valmelio.driver.widget.SafeOnClickListener
import com.valmelio.driver.widget.popView.PopLocation
import com.valmelio.driver.widget.popView.PopViewManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.utils.BindPhoneAndRecordUtils
import com.valmelio.driver.utils.BindResultListener
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.widget.SignDialog
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog
import android.os.Build
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.data.entity.FaceAntiTakeOrder
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.utils.AcceptOrderExceptionUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.order.OrderCarChangeActivity
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.widget.MOrderAlertDialog
import android.annotation.SuppressLint
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.widget.DetailClickListener
import com.valmelio.driver.widget.NormalDetailNoticeDialog
import com.valmelio.driver.data.entity.PerformanceBond
import com.valmelio.driver.data.entity.PremiumInfo
import com.valmelio.driver.utils.StringUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.valmelio.driver.data.entity.SourceRecipientInfo
import com.valmelio.driver.utils.getTimes
import android.os.Handler
import android.os.Looper
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valmelio.driver.data.entity.CargoInfo
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.event.SignReturnEvent
import com.valmelio.driver.event.WXPayEvent
import com.valmelio.driver.event.WXResultEvent
import com.valmelio.driver.utils.ClockSuccessEventLogicUtils
import com.valmelio.driver.utils.toScale
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnRefreshListener so the pull-to-refresh layout registered in onCreate calls
 * onRefresh, which reloads the same data as onResume.
 */
class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view models are assigned in onCreate before initView and observer() run, because both
     * use them; touching any lateinit one earlier throws.
     */
    lateinit var supplyVM: SupplyVM
    lateinit var accountInfoVM: AccountInfoVM
    lateinit var shareVM: ShareVM
    /**
     * Created in onCreate with this activity and passed, together with mAuthUserNewVM and
     * accountInfoVM, to the face-tips dialog when the limit check asks for it.
     */
    lateinit var faceHelper: WbCloudFaceHelper
    lateinit var mAuthUserNewVM: AuthUserNewVM
    /**
     * The share action built by buildRightText in initView; changeViewApplyData dereferences it
     * with !!, so initView must have run before any detail is applied.
     */
    private var rightTextView: TextView? = null
    /**
     * Reset at the start of showInsurance and set when any shipper-paid premium has policyType 20;
     * its only effect is making tv_rfm_btm_right3 visible.
     */
    private var showPdfButton: Boolean = false
    private var accountLivingTipsDialog: AccountLivingTipsDialog? = null
    private var depositTipsDialog: DepositTipsDialog? = null
    /**
     * Created at the end of onCreate; the grab click checks it for null before asking whether both
     * location permissions are granted.
     */
    var rxPermissions: RxPermissions? = null
    var currentLocation: AMapLocation? = null
    /**
     * Set to true by showInsurance when at least one premium entry has payerType 12;
     * performanceBondInfo, isShowAllPrice and the take-driver dialog read it to choose between
     * payment texts and accepting.
     */
    internal var haveInsuranceBond: Boolean = false
    /**
     * True only while a performance bond exists and is unpaid: performanceBondInfo sets it to true
     * and clears it again when payState is 12. The deposit step layout, isShowAllPrice and the
     * accept branches all read it.
     */
    internal var havePerformanceBond: Boolean = false
    /**
     * Set when bargainingMethod holds, either in buildOrderState or in place of a button text
     * change in performanceBondInfo; with an open bond it makes the take-driver dialog go to
     * payment.
     */
    var isOnePrice: Boolean = false
    /**
     * Both flags are recomputed by showInsurance from the shipper-paid premium states (13 sets
     * isPayAgain, 11 sets isPaying), and isShowAllPrice reads them to pick 重新支付 or 支付中.
     */
    var isPayAgain: Boolean = false
    var isPaying: Boolean = false
    /**
     * Stops a second updateUserInfo(sourceNumber, -1) from going out while the first is pending:
     * bottomConfirmButtonClick sets it, and the updateUserInfoResult observer and onStop clear it.
     */
    internal var isShowPay: Boolean = false
    private var mainSourceType: Int = 0
    /**
     * While true, bottomRightButtonClick shows SignDialog or a toast for the quote, accept, bond
     * and grab texts and does not go on; a SignReturnEvent tagged PowerOfAttorney clears it.
     */
    internal var needSign: Boolean = false
    internal var sourceDetail: SourceDetail? = null
    /**
     * Checked after needSign in bottomRightButtonClick and cleared by a SignReturnEvent tagged
     * TransportationSafety; while true, the signing video dialog is shown with the URL and content
     * fields below.
     */
    internal var transportationAgreementsNeedSign: Boolean = false
    /**
     * Holds the address list from changeViewApplyData. Item 0 is treated as the loading address
     * for navigation, the distance check, dealAccessResult and the order-success dialog, several
     * of which dereference it with !!.
     */
    internal val addressAdapter = SourceAddressAdapter(ArrayList())
    /**
     * A single dialog instance reused for every quote; showPriceDialog rewrites its fields each
     * time, and initView sets its confirm listener once.
     */
    private val priceDialog = QuotationBottomDialog()
    /**
     * Copied from acceptOrderType at the start of each bottomRightButtonClick: 1 opens the dialog
     * as a first report, and any other value opens it with a requestPriceType of 1 or 2.
     */
    private var priceType: Int = 1
    /**
     * Set to true before each dialog opens from bottomRightButtonClick and passed on as the
     * dialog's canEdit value.
     */
    private var priceEdit: Boolean = true
    /**
     * Set by buildOrderState to true for grab sources (cargoSourceType 20) unless bargainingMethod
     * holds. It decides whether quoting applies, which price block is shown and whether address
     * contacts are visible.
     */
    private var needShowPrice: Boolean = true
    /**
     * Chosen before the price dialog opens and read in its confirm callback to pick the success
     * toast.
     */
    private var isReportPrice: Boolean = true
    /**
     * Set by buildOrderState: 1 when neither side has offered, 2 when the shipper or the driver
     * has an amount above 0. Its only use is to feed priceType.
     */
    private var acceptOrderType: Int = 1
    /**
     * Keyed by "longitude,latitude" strings, the same format requestDistance sends as origins. The
     * grab check and dealAccessResult look up addressAdapter item 0 with that key and divide the
     * distance by 1000 to get km.
     */
    internal val distanceMap = mutableMapOf<String, DistanceMsg>()
    /**
     * Read from the source_number extra in onCreate, and empty when the extra is absent; nearly
     * every request and analytics event in this class uses it.
     */
    internal var sourceNumber: String = ""
    /**
     * Read from source_priceid. buildOrderState checks whether it is empty to pick the
     * direct-accept layout, and it is passed to getSourceDetail and the quote dialog.
     */
    private var priceId: String = ""
    private var takeDriverCode: String = ""
    private var isFirstShowRemind: Boolean = true
    private var ispm: Boolean = true
    /**
     * Content and URL for SignDialog; an empty URL makes bottomRightButtonClick show errorMsg, or
     * 签署地址错误 when errorMsg is empty as well.
     */
    internal var signDialogContent: String = ""
    internal var signDialogUrl: String = ""
    internal var transportationAgreementsDialogUrl: String = ""
    internal var transportationAgreementsSignDialogContent: String = ""
    internal var errorMsg: String = ""
    /**
     * Filled by performanceBondInfo only when the bond amount is non-empty, so otherwise an
     * earlier value stays; it is handed to the quote dialog.
     */
    var performanceBondAmount: String = ""
    /**
     * Taken from the from_tag extra and sent with every getSourceDetail call.
     */
    var fromTag: String = ""
    /**
     * Passed as the origin tag when the order-success dialog starts OrderCarChangeActivity;
     * onAddPayOutBossChangeEvent handles only ClockSuccessEvents carrying this tag.
     */
    private val thisCurrentTag: String = "supply_detail_activity"
    /**
     * Starts true and stays true when no shipper-paid premium exists; showInsurance clears it when
     * any such premium has a payState other than 12, and performanceBondInfo reads it.
     */
    var isInsuranceAllPay: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supply_detail)
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        accountInfoVM = ViewModelProvider(this).get(AccountInfoVM::class.java)
        mAuthUserNewVM = ViewModelProvider(this).get(AuthUserNewVM::class.java)
        faceHelper = WbCloudFaceHelper(this)
        shareVM = ViewModelProvider(this).get(ShareVM::class.java)
        // An absent extra gives an empty number, not null, so later requests send an empty string.
        sourceNumber = intent?.getStringExtra(SOURCE_NUMBER) ?: ""
        showLoading()
        // The signing requirement is requested right after the loading indicator appears, with an
        // empty first argument and the source number, before the views and observers are set up.
        supplyVM.requestNeedSigned("",sourceNumber)
        priceId = intent?.getStringExtra(SOURCE_PRICEID) ?: ""
        fromTag = intent?.getStringExtra("from_tag") ?:""
        findViewById<SwipeRefreshLayout>(R.id.supply_refresh).setOnRefreshListener(this)
        // initView builds rightTextView, which changeViewApplyData dereferences with !!, so
        // initView runs before the observers that deliver the detail are registered.
        initView()
        observer()
        // The distance detail is requested with App's cached coordinates before SendLocationEvent
        // is posted on the next line, so it uses whatever location is already stored.
        requestSourceDistanceDetail()
        EventBus.getDefault().post(SendLocationEvent())

        // The limit check gets a fixed list of check types, and the face-tips dialog opens only
        // when the check reports that a dialog is needed.
        TencentSafeUtils.getInstance().checkLimit(mutableListOf(1, 2, 3), object : LimitCheckResult {
            override fun showDialog() {
                TencentSafeUtils.getInstance().showFaceTipsDialog(
                    this@SupplyDetailActivity, mAuthUserNewVM, faceHelper, accountInfoVM, 20
                )
            }
        })
        rxPermissions = RxPermissions(this);
    }

    override fun onStop() {
        // Clearing isShowPay lets a payment-text click send updateUserInfo again once the screen
        // is back.
        super.onStop()
        // 如果支付框打开，则关闭
        if (isShowPay) isShowPay = false
    }

    public override fun onResume() {
        super.onResume()
        // Reloading here refreshes the button state each time the screen returns, for example
        // after a payment or signing screen; the quote dialog's confirm listener also calls
        // onResume directly for the same reload.
        supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
        supplyVM.getRatingStarConfig()
    }

    /**
     * Started only by buildOrderState, for a driver offer in state 16 whose bingoTime difference
     * is not negative; onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null// 倒计时

    /**
     * Counts down `times` milliseconds with a tick every 1000 ms and keeps the new instance in
     * timer so it can be cancelled.
     */
    private fun startTimeDown(times: Long) {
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
        // Cancelling stops further timer callbacks once the activity is gone.
        timer?.cancel()
        timer = null
    }

    /**
     * 点击底部按钮
     */
    internal fun clickConfirmButton() {
        Log.d("tag","yunslog货源详情====clickConfirmButton========== 当前sourceDetail?.cargoSourceType=="+sourceDetail?.cargoSourceType+" 当前tv_price.text=="+findViewById<TextView>(R.id.tv_price).text)
        // 抢单货源且按钮为立即接单时直接处理底部按钮
        when (sourceDetail?.cargoSourceType == 20 && findViewById<TextView>(R.id.tv_price).text == "立即接单") {
            true -> bottomConfirmButtonClick()
            false -> {
                // The second check also sends payment and re-quote texts straight to
                // bottomConfirmButtonClick: the three bond texts only for grab sources, but 修改报价,
                // 支付中 and 重新支付 for any source type.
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
                        // Every other text, such as 立即报价 or 立即抢单, first fetches the
                        // TAKE_POP_FOR_DRIVER configuration for the source's company code, and the
                        // flow continues only through that response. With a null sourceDetail,
                        // toString on null sends the string "null".
                        supplyVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetail?.companyCode.toString())
                    }
                }
            }
        }
    }



    /**
     * Initialize the view
     */
    private fun initView() {
        setTitle("货源详情")
        depositTipsDialog = DepositTipsDialog(this)

        BuriedStatisticsManager.getInstance().sendEventObj(this,"DriverCargoDetail_pv", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))

        // Every tv_price click goes through this listener: it logs analytics by button text, runs
        // the long-distance check for grab clicks and then calls clickConfirmButton.
        findViewById<TextView>(R.id.tv_price).setOnClickListener(object : SafeOnClickListener(3000) {
            override fun onSafeClick(v: View) {
                val cargoSourceNumber = sourceDetail?.cargoSourceNumber

                Log.d("tag", "devlog货源详情====onSafeClick========== 点击开始")
                if (findViewById<TextView>(R.id.tv_price).text == "立即报价") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_quato", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                } else if (findViewById<TextView>(R.id.tv_price).text == "立即接单") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_grabOrder", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                } else if (findViewById<TextView>(R.id.tv_price).text == "立即抢单") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_grab", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                }


                if (findViewById<TextView>(R.id.tv_price).text == "立即抢单") {
                    // The distance warning applies only when both location permissions are already
                    // granted; otherwise the click goes straight to clickConfirmButton.
                    if (rxPermissions != null && rxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            && rxPermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        val address = addressAdapter.getItem(0)
                        // The check needs a loading address, a departure time and a cached
                        // distance for that address; if any is missing, the warning is skipped.
                        if (address != null && !sourceDetail?.departureTime.isNullOrEmpty()) {
                            var distance: DistanceMsg? = null
                            val key = "${address.longitude},${address.latitude}"
                            if (distanceMap.containsKey(key)) {
                                distance = distanceMap[key]
                                //判断距离
                                val km = BigDecimal(distance!!.distance.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP)
                                val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                                val now = Date()
                                var d: Date? = null
                                try {
                                    // The parse uses departureDateTime in yyyy-MM-dd HH:mm form,
                                    // while the warning text shows departureTime; a parse failure
                                    // leaves d null.
                                    d = sf.parse(sourceDetail?.departureDateTime)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                // Beyond 200 km the warning is shown unless the departure is still
                                // ahead and the required average speed stays at or below 80 km/h.
                                if (km > BigDecimal(200)) {
                                    if (d != null && !d.before(now)) {
                                        // This is the whole number of minutes between now and the
                                        // departure time, counted as at least one minute.
                                        val time = Math.max(Math.abs(now.time - d.time) / 1000 / 60, 1L)
                                        //平均速度为80公里每小时是正常值得，正常情况不提示，超过80就提示
                                        val speed = km.multiply(BigDecimal(60)).divide(BigDecimal(time), 2, RoundingMode.CEILING)
                                        // Worked case: 240 km with 180 minutes left gives
                                        // 240*60/180 = 80.00 km/h, so the grab proceeds; with 150
                                        // minutes it is 96.00 and the dialog appears. CEILING
                                        // rounding at two decimals pushes any remainder up, never
                                        // below the limit.
                                        if (speed <= BigDecimal(80)) {
                                            clickConfirmButton()
                                            return
                                        }
                                    }
                                    // A departure in the past or one that failed to parse also
                                    // lands here, so above 200 km the dialog always appears unless
                                    // a future departure keeps the speed within the limit.
                                    val confirmListener: NormalNoticeNewDialog.SureClickListener = SafeClickSureListener(this@SupplyDetailActivity)
                                    val noticeDialog = NormalNoticeNewDialog(this@SupplyDetailActivity, "装货距离超远提示", "装货地距您" + km.toString() + "公里，且要求" + sourceDetail!!.departureTime + "装货，您似乎无法及时装货。请确保与货主沟通确认后再抢单。", confirmListener, "继续抢单", "知道了")
                                    noticeDialog.show()
                                    // The return keeps clickConfirmButton from running; going on
                                    // from the dialog is left to its confirm listener.
                                    return
                                }
                            }
                        }
                    }
                }

                // Reached for every text other than 立即抢单, and for grabs that pass or skip the
                // distance check.
                clickConfirmButton()
            }
        })

        // Call the shipper
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            sourceBaseEvent("CargoDetail_CallCargoOwnerBtm")
            // A depositState of "10" blocks the call with the same toast bottomRightButtonClick
            // shows before quoting.
            if (sourceDetail?.depositState == "10") {
                SJToastUtil.showToast(this@SupplyDetailActivity, "其他司机接单中，请稍后再试")
                return@setOnClickListener
            }
            callShipper(2)
        }

        // Online customer service
        findViewById<TextView>(R.id.tv_service).setOnClickListener(View.OnClickListener { v: View? -> contactService() })
        findViewById<TextView>(R.id.tv_more).setOnClickListener {
            // Opens a popup above the tapped view with two entries; MenuItemSelectListener, built
            // with this activity, handles the selection.
            PopViewManager()
                    // set Show Position
                    .setPopLocation(PopLocation.TOP)
                    // set TargetView
                    .setTargetView(it)
                    // set PopView Wrap Content's Generator
                    .setPopAnyWhereGenerator(
                            MenuItemPop(listOf("取消报价", "智能客服")).apply {
                                onMenuItemClickListener = MenuItemSelectListener(this@SupplyDetailActivity)
                            })
                    // set float Window, default is true.
                    .setIsFloating(false)
                    // create PopView
                    .create()
                    // show PopView
                    .show()
        }

        // Call the shipper
        findViewById<ImageView>(R.id.iv_call_phone).setOnClickListener {
            // Places the same shipper call as the bottom button, but without the depositState
            // check.
            sourceBaseEvent("CargoDetail_CallCargoOwner")
            callShipper()
        }
        val cbChoose = findViewById<CheckBox>(R.id.cb_choose)
        // Only logs analytics; bottomRightButtonClick reads the checked state later.
        cbChoose.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            sourceBaseEvent("CargoDetail_AgreeTransAgreemt")
        }
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { v: View ->
            sourceBaseEvent("CargoDetail_OriginNav")
            // Navigation uses the first address and does nothing when the list is empty or that
            // address has no addressDetail; the analytics map sent is empty.
            val adapterData = addressAdapter.data
            if (adapterData.isNotEmpty()) {
                val address = addressAdapter.getItem(0)
                if (address != null && address.addressDetail != null) {
                    val key = HashMap<String, Any>()
                    BuriedStatisticsManager.getInstance().sendEventHashMap(this@SupplyDetailActivity,"Supply_details_Navigation", key)
                    NavigationUtils.showMapDialog(this@SupplyDetailActivity, address.addressDetail, "Supply_details_Select_map")
                }
            }
        }
        findViewById<ImageView>(R.id.iv_deposit_tips).setOnClickListener { v: View? ->
            sourceBaseEvent("CargoDetail_DepositRule")
            // The dialog is created earlier in initView, and App's deposit count is passed to it
            // before it is shown.
            if (depositTipsDialog != null) {
                depositTipsDialog!!.setShowTimes(App.getInstance().depositTimes)
                depositTipsDialog!!.show()
            }
        }
        rightTextView = buildRightText {
            // A true result from AppConfig.isFastDoubleClick(500) drops the click before any share
            // request is made.
            if (AppConfig.isFastDoubleClick(500)) {
                return@buildRightText
            }
            sourceBaseEvent("CargoDetail_share")
            // Each click requests a new share entity and observes the returned LiveData with this
            // activity as owner; ShareCallListener handles the result.
            val result = shareVM.reqeusetShareEntity(sourceNumber)
            result.observe(this, Observer { shareEntityRemoteData -> shareEntityRemoteData.hand(ShareCallListener(this)) })
        }
        jmToolBar.addAction(rightTextView!!)
        priceDialog.setOnPriceConfirmListener(object : OnPriceConfirmListener {
            override fun onPriceConfirm(success: Boolean) {
                if (success) {
                    // The toast depends on isReportPrice, set just before the dialog opened;
                    // nothing happens when the dialog reports failure.
                    SJToastUtil.showToast(this@SupplyDetailActivity, if (isReportPrice) "报价成功，请等待货主同意！" else "报价提交成功，请等待货主确认！")
                    EventBus.getDefault().post(OnSourcePriceEvent())
                    // Calling onResume directly reuses its reload of the detail and rating config,
                    // so the new offer state shows.
                    onResume()
                }
            }
        })
        var rv = findViewById<RecyclerView>(R.id.address_content)
        rv.adapter = addressAdapter
        // Only taps on the ll_user child of an address row call that address's contact.
        addressAdapter.setOnItemChildClickListener { _, view: View, position: Int ->
            if (view.id == R.id.ll_user) {
                val address = addressAdapter.getItem(position)
                callAddressPhone(address)
            }
        }
        //押金、责任宣言、违约险
        findViewById<TextView>(R.id.tv_rfm_btm_right).setOnClickListener { view: View? -> PerformanceRuleDialog(this@SupplyDetailActivity, "履约金规则", resources.getString(R.string.pmr_content)).init().show() }
        findViewById<TextView>(R.id.tv_rfm_btm_right2).setOnClickListener { view: View? -> PerformanceRuleDialog(this@SupplyDetailActivity, "注意事项", resources.getString(R.string.insurance_content)).init().show() }
        findViewById<TextView>(R.id.tv_rfm_btm_right3).setOnClickListener { view: View? -> WebViewActivity.start(this@SupplyDetailActivity, "责任免除", "https://apph5.freight.example/#/doc/ZRMC") }
    }

    /**
     * 联系客服
     */
    fun contactService() {
        sourceBaseEvent("CargoDetail_OnlineServ")
        // Posts a ServiceEvent tagged with this page and carrying the source number; its
        // subscriber decides what opens.
        var event = ServiceEvent("货源详情")
        event.cargoNumber = sourceNumber
        EventBus.getDefault().post(event)
    }
    internal fun cancelSourcePrice() {
        // An offer in state 16 cannot be cancelled. Otherwise a confirmation dialog asks first,
        // and only its positive button sends requestCancelPrice; nothing happens when sourceDetail
        // or its number is null.
        if (sourceDetail?.driverOfferState == 16) {
            SJToastUtil.showToast(this, "中标中 暂不支持取消报价哦～")
            return
        }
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
        // Here every type other than 10 and 30, including a null detail, is labelled 抢单, while
        // changeViewApplyData labels unknown types 指派.
        val sourceType = when (sourceDetail?.cargoSourceType) {
            10 -> "专车"
            30 -> "指派"
            else -> "抢单"
        }
        // Uses sourceNumber from the Intent rather than the loaded detail's number, so events can
        // be sent before the detail arrives.
        BuriedStatisticsManager.getInstance().sendEventObj(this, eventId, mutableMapOf("CargoId" to sourceNumber, "CargoType" to sourceType))
    }

    /**
     * Builds the toolbar share text with a left icon, full-height and centred; the caller's lambda
     * runs on every click.
     */
    private fun buildRightText(listener: () -> Unit): TextView {
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return TextView(this).apply {
            text = "分享"
            setTextColor(ContextCompat.getColor(this@SupplyDetailActivity, R.color.text_black_333))
            textSize = 14f
            compoundDrawablePadding = 10
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@SupplyDetailActivity, R.drawable.icon_right_share), null, null, null)
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            setOnClickListener {
                listener.invoke()
            }
        }
    }

    /**
     * The final decision step: it enforces the agreement and signing, then chooses between the
     * appointment path, quoting, payment and accepting, based on source type, bargaining, bonds
     * and the loaded driver entity.
     */
    internal fun bottomRightButtonClick() {
        val cbChoose = findViewById<CheckBox>(R.id.cb_choose)
        // Nothing proceeds until the carrier terms checkbox is ticked.
        if (!cbChoose.isChecked) {
            SJToastUtil.showToast(this, "请先同意《蜂羽承运条款》！")
            return
        }
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        val btnText = tvPrice.text
        // The signing gates apply only to these four texts; 修改报价, the payment texts and other
        // texts skip them.
        if (btnText == "立即报价" || btnText == "立即接单" || btnText == "支付履约金" || btnText == "立即抢单") {
            // Power-of-attorney signing is checked before the transport agreement. Each branch
            // returns after showing its dialog or toast, and the matching SignReturnEvent calls
            // this method again.
            if (needSign) {
                if (signDialogUrl.isNotEmpty()) {
                    SignDialog(this, signDialogContent, signDialogUrl).init().show()
                } else {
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
        // priceType is refreshed on every click from the latest buildOrderState result.
        priceType = acceptOrderType
        priceEdit = true
        // Grab sources with transportCapabilitySource 10 act only when agentState is 13; other
        // agent states do nothing here.
        if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
            if (sourceDetail?.agentState == 13) {
                BuriedStatisticsManager.getInstance().sendEventObj(this, "DriverCargoDetail_AcceptAppiont_click", mutableMapOf("source" to "详情页-点击接单按钮", "cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                // Without a driver code in the loaded driver entity, the deposit path starts at
                // once. With one, the take-driver dialog is shown first, unless the button already
                // reads 支付中.
                val driverCode = supplyVM.driverEntity.value?.data?.driverCode
                if (driverCode.isNullOrEmpty()) {
                    startPayDeposit()
                } else {
                    if (tvPrice.text != "支付中") {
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
                    // An offer in state 16 leads to paying the bond, after choosing a take driver
                    // when a driver code exists; any other offer state opens the quote dialog
                    // unless another driver holds the deposit.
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
                        if (sourceDetail?.depositState == "10") {
                            SJToastUtil.showToast(this, "其他司机接单中，请稍后再试")
                            return
                        }
                        //区分报价
                        if (priceType == 1) {
                            // Type 1 means no amounts yet, so the dialog opens as a first report.
                            // Otherwise requestPriceType is 1 when the driver has already offered
                            // above 0, and 2 when only the shipper has.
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
                // For sources that need no quote: with a driver code, the take-driver dialog
                // decides. Without one, an unpaid bond under bargaining leads to payment, and
                // every other case accepts directly with no take-driver code.
                val driverCode = supplyVM.driverEntity.value?.data?.driverCode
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
            // Assigned sources (type 30) dial the address contact directly; all others post a
            // CallPhoneEvent with the number for a subscriber to handle.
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
        // Runs only for a loaded detail with a non-empty source number; the number dialled is the
        // one the bind call returns to the listener, not shipperPhone itself.
        if (sourceDetail != null && sourceDetail?.cargoSourceNumber != null && sourceDetail!!.cargoSourceNumber != "") {
            BindPhoneAndRecordUtils().bindPhoneAndRecord(this, "DRIVER_OFFER_SHIPPER", sourceDetail!!.cargoSourceNumber, sourceDetail!!.shipperPhone, object : BindResultListener {
                override fun result(phoneNum: String) {
                    AppUtils.call(this@SupplyDetailActivity, phoneNum)
                }
            })
        }
    }
    private fun showPriceDialog(priceType: Int = 1, edit: Boolean = true, requestPriceType: Int = -1, onlyShow: Boolean = false) {
        // Copies the current state into the shared dialog before showing it, so each opening
        // reflects the latest detail and bond amount.
        priceDialog.peiceType = priceType
        priceDialog.priceId = priceId
        priceDialog.canEdit = edit
        priceDialog.huidan = sourceDetail?.needReceipt == 1 //是否需要回单
        priceDialog.requestPriceType = requestPriceType
        priceDialog.onlyShow = onlyShow
        // Reads the same source_number extra that onCreate stores in sourceNumber.
        priceDialog.cargoSourceNumber = if (intent == null) "" else intent.getStringExtra("source_number")
                ?: ""
        priceDialog.performanceBondAmount = performanceBondAmount
        try {
            // The dialog is shown only when it is not already added, visible or being removed, so
            // repeated clicks do not stack it; exceptions from show are caught and printed.
            if (!priceDialog.isAdded && !priceDialog.isVisible && !priceDialog.isRemoving) {
                priceDialog.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun observer() {
        //判断司机是否有接单权限
        supplyVM.judgingOrderAcceptance.observe(this, {
            it.hand(OrderAccessCallListener(this))
        })
        supplyVM.takeOrdersVerification.observe(this, {
            it.hand(CashierDeskCallListener(this))
        })
        //货源详情
        supplyVM.sourceDetail.observe(this, {
            it.hand(SourceDetailCallListener(this))
        })
        //司机到所有装货地址的距离
        supplyVM.distanceList.observe(this, {
            // Distance results reach DistanceListConsumer only when the data is non-null.
            it.hand(successCall = { data -> data?.let(DistanceListConsumer(this)) })
        })
        //接单结果
        supplyVM.orderResult.observe(this, {
            it.hand(OrderCreateCallListener(this))
        })
        supplyVM.priceId.observe(this, {
            it.hand(CancelResultCall(this))
        })
        supplyVM.sourceDistanceDetail.observe(this, {
            it.hand(successCall = { data -> data?.let(DistanceDetailHandler(this)) })
        })
        accountInfoVM.updateUserInfoResult.observe(this, {
            it.hand(successCall = { data -> data?.let(ClickBlockHandler(this)) })
            // isShowPay is cleared after every updateUserInfo result, success or not, which
            // releases the guard in bottomConfirmButtonClick.
            isShowPay = false
        })
        accountInfoVM.faceAntiTakeOrder.observe(this, {
            it.hand(FaceAntiCheckCall(this))
        })
        accountInfoVM.faceAntiResult.observe(this, {
            it.hand(FaceAntiCallListener(this))
        })
        supplyVM.ratingStarConfig.observe(this, {
            it.hand(UserConfigCallListener(this))
        })
        //弹框配置
        if(!supplyVM.getPopConfig.hasObservers()) {
            supplyVM.getPopConfig.observe(this, {
                it.hand(TakePopConfigCallListener(this))
            })
        }
        if(!supplyVM.getPopTextConfig.hasObservers()) {
            supplyVM.getPopTextConfig.observe(this, {
                it.hand(TakePopRemindCallListener(this))
            })
        }
        if(!supplyVM.signConfig.hasObservers()) {
            supplyVM.signConfig.observe(this, {
                it.hand(SignConfigCallListener(this))
            })
        }
        if(!supplyVM.signUrlConfig.hasObservers()) {
            supplyVM.signUrlConfig.observe(this, {
                it.hand(SignStrConfigCallListener(this))
            })
        }
    }

    internal fun bottomConfirmButtonClick() {
        Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick== 进入bottomConfirmButtonClick()   tv_price.text==" + findViewById<TextView>(R.id.tv_price).text)
        // 立即接单 logs analytics and then continues to the permission step below, like every text
        // outside the payment list.
        if (findViewById<TextView>(R.id.tv_price).text == "立即接单") {
            //埋点
            BuriedStatisticsManager.getInstance().sendEventObj(this, "Driver_CargoDetial_OrderTaking", mutableMapOf("source" to "货源详情内点击立即接单-被指派后"))
        } else if( findViewById<TextView>(R.id.tv_price).text == "支付履约金" ||
            findViewById<TextView>(R.id.tv_price).text == "支付中" ||
            findViewById<TextView>(R.id.tv_price).text == "重新支付" ||
            findViewById<TextView>(R.id.tv_price).text == "支付保价费" ||
            findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"){
            Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick  isShowPay== $isShowPay")
            // Payment texts send one updateUserInfo with -1 and return without the location step;
            // isShowPay blocks repeats until the result arrives or the activity stops.
            if(!isShowPay){
                isShowPay = true
                Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick  updateUserInfo")
                accountInfoVM.updateUserInfo(sourceNumber, -1)
            }
            return
        } else {
            Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick  sourceBaseEvent")
            sourceBaseEvent("CargoDetail_quote")
        }
        // Before updateUserInfo with 1, location permission is required: API 29 and above asks
        // only for background location, older versions ask for fine and coarse. The granted
        // callback first posts SendLocationEvent to refresh the position.
        val permissions = RxPermissions(this)
         if (Build.VERSION.SDK_INT >= 29) {
            PermissionHelper.checkPermissionIsGranted(this, permissions, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        EventBus.getDefault().post(SendLocationEvent())
                        accountInfoVM.updateUserInfo(sourceNumber, 1)
            }
        } else {
            PermissionHelper.checkPermissionIsGranted(this, permissions,  arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        EventBus.getDefault().post(SendLocationEvent())
                        accountInfoVM.updateUserInfo( sourceNumber, 1)
            }
        }
    }

    /**
     * 司机其他信息检测
     */
    internal fun checkDriverOtherInfo() {
        val data = supplyVM.driverEntity.value?.data
        // A driver code counts only when it is non-null and non-empty.
        val haveDriverNo = data?.driverCode != null && data?.driverCode?.isNotEmpty() == true
        if (haveDriverNo) {
            val type = supplyVM.driverEntity.value?.data?.type == 2
            // The account check applies only when the driver type is not 2, takeOrderConfig is 1
            // and the driver has no offer above 0; a null amount counts as 0.
            if (!type &&  accountInfoVM.takeOrderConfig == 1 && ((sourceDetail?.driverOfferAmount ?: 0.0) <= 0.0) ) { //司机开户检查
                Log.d("tag", "yunslog货源详情====checkDriverOtherInfo  司机开户检查")
                // When checkXSAccount returns false, this method stops; its callback later calls
                // buttonNextStep only if driverOpenAccount is not 1 or the source is type 10. When
                // it returns true, control falls through to buttonNextStep below.
                if (!AuthorityDialog.checkXSAccount(this, UserCacheManger.getInstance().get()) {
                        Log.d("tag", "yunslog货源详情====checkDriverOtherInfo  ApplyAccountTipsDialog -buttonNextStep")
                        if (accountInfoVM.driverOpenAccount != 1 || sourceDetail?.cargoSourceType == 10) {
                            buttonNextStep()
                        }}
                ) return
            }

        }
        Log.d("tag", "yunslog货源详情====checkDriverOtherInfo  buttonNextStep")
        buttonNextStep()
    }

    /**
     * 接单结果处理
     * @param hours 小时数
     * @param orderNumber 订单号
     */
    internal fun dealAccessResult(hours: String, orderNumber: String) {
        // Opens the order detail for the new order and closes this screen; needs at least one
        // address, because item 0 is dereferenced with !!.
        CommonUtils.doBlockBeforeLocation(this, DealAccessSendLocationFirst)
        val address = addressAdapter.getItem(0)!!
        val key = address.longitude.toString() + "," + address.latitude
        var distance = 0.0
        try {
            // A missing distance counts as 0 km, which on its own makes the order a quick take.
            distance = (distanceMap[key]?.distance?.toDouble() ?: 0.0) / 1000
        } catch (e: Exception) {}
        var isQuickTake = false
        // Quick take applies when hours parses below 6 or the loading address is within 10 km.
        // Hours "8" with 15000 m gives false and shows the toast; hours "8" with 9000 m gives
        // true.
        if (hours.toInt() < 6 || distance <= 10) {
            //距离小于6小时或到装货地址的距离不超过10公里
             isQuickTake = true
        }
        OrderDetailActivity.start(this, orderNumber, isQuickTake, address.addressDetail, true)
        if (!isQuickTake) {
            SJToastUtil.showToast(this, "接单成功!请及时前往装货地装货~")
        }
        finish()
    }

    internal fun dealAccessResult(orderNumber: String) {
        // This variant always passes quick take as true and shows no toast.
        CommonUtils.doBlockBeforeLocation(this, DealAccessSendLocationSecond)
        val address = addressAdapter.getItem(0)!!
        OrderDetailActivity.start(this, orderNumber, true, address.addressDetail,true)
        finish()
    }

    private fun buttonNextStep(){
        Log.d("tag", "yunslog货源详情====buttonNextStep  sourceDetail?.cargoSourceType==" + sourceDetail?.cargoSourceType)
        // Grab sources go straight to bottomRightButtonClick; other types first request the face
        // anti-spoof check, whose answer arrives through the faceAntiTakeOrder observer.
        if(sourceDetail?.cargoSourceType == 20){
            Log.d("tag", "yunslog货源详情====buttonNextStep  bottomRightButtonClick")
            bottomRightButtonClick()
        }
        else{
            Log.d("tag", "yunslog货源详情====buttonNextStep requestFaceAntiTakeOrder")
            accountInfoVM.requestFaceAntiTakeOrder(sourceNumber)
        }
    }


    internal fun showAccountLivingDialog(data: FaceAntiTakeOrder?) {
        // Created once and reused, and its living-click callback re-enters bottomRightButtonClick.
        // Type 2 is used for a controlled result and 1 otherwise; the path embeds
        // faceAntiSpoofingNo, which becomes the text "null" when data is null.
        if (accountLivingTipsDialog == null) {
            accountLivingTipsDialog = AccountLivingTipsDialog(this)
            accountLivingTipsDialog?.setOnLivingClick {
                bottomRightButtonClick()
            }
        }
        if (accountLivingTipsDialog != null) {
            accountLivingTipsDialog!!.setType(if (data != null && data.isControl) 2 else 1, data?.miniAppUserName, "pages/verify/info/index?id=${data?.faceAntiSpoofingNo}")
        }
        accountLivingTipsDialog?.show()

    }

    internal fun dealAcceptOrderFail(t: Throwable) {
        // For code FOS60501TO, the first occurrence only stores "1" under the deposit preference,
        // and later occurrences open the deposit payment with order type 2. Nothing in this class
        // resets that preference.
        if (t is ApiException && t.code == "FOS60501TO") {
            if (SharedPreferencesUtils(this,"deposit").getSharedPreference("deposit", "0") != "1") {
                SharedPreferencesUtils(this,"deposit").put("deposit","1")
            } else {
                startPayDeposit(2)
            }
            return
        }
        // FCS40029 and FCS40030 go to AcceptOrderExceptionUtils with the server message; any other
        // failure shows the throwable's message.
        if (t is ApiException && t.code == "FCS40029" || t is ApiException && t.code == "FCS40030") {
            AcceptOrderExceptionUtils().dealException(this,t.code, t.msg)
        } else {
            SJToastUtil.showToast(this, t.message)

        }
    }
    private fun startPayDeposit(orderType: Int = 0) {
        // Appointment-style grab sources open SureAmountActivity with orderType (0 by default, 2
        // from dealAcceptOrderFail). Every other source sends a take-order verification carrying
        // location, its time and the device id.
        if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
            SureAmountActivity.start(this, sourceNumber, orderType)
        } else {
            val params = mutableMapOf(
                "cargoSourceNumber" to (sourceNumber ?: ""),
                "takeDriverCode" to sourceDetail?.driverCode.toString(),
                "lng" to App.instance.lng.toString(),
                "lat" to App.instance.lat.toString(),
                "locationTime" to LocationManager.get().formatLocationTime,
                "equipmentId" to DeviceIdUtil.getDeviceId(this)
            )
            supplyVM.takeOrdersVerification(params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 24 with result 32 carries the accept outcome; when need_pay is false, hours and
        // order_number must be present, because each is cast to String. Request 102 with result
        // 136 closes this screen.
        if (requestCode == 24 && resultCode == 32) {
            data?.let {
                val orderType = it.getIntExtra("order_type", 1)
                val sourceNumber = it.getStringExtra("source_number")
                val totalAmount = it.getDoubleExtra("total_amount", 0.00)
                val needPay = it.getBooleanExtra("need_pay", false)
                Log.i("=============", "====needPay=$needPay======")
                if (!needPay) {
                    val hours = it.getStringExtra("hours") as String
                    val orderNumber = it.getStringExtra("order_number") as String
                    dealAccessResult(hours, orderNumber)
                }
            }
        } else if (requestCode == 102 && resultCode == 136) {
            finish()
        }
    }

    /**
     * Offers navigation to the first address, or a departure through OrderCarChangeActivity tagged
     * with thisCurrentTag, whose later ClockSuccessEvent this activity handles.
     */
    private fun showOrderSuccessDialog(orderResult: OrderResult) {
        //显示弹窗
        MOrderAlertDialog.Builder(this)
            .setTitle("接单提醒")
            .setMessage(
                "当前订单距离装货时间已不足" + orderResult.hours + "小时，请及时前往装货点。"
            )
            .addCancel("去提货点") {
                val address: Address = addressAdapter.getItem(0)!!
                val params = HashMap<String, Any>()
                BuriedStatisticsManager.getInstance().sendEventHashMap(
                    this@SupplyDetailActivity, "Supply_details_Navigation", params
                )
                NavigationUtils.showMapDialog(
                    this@SupplyDetailActivity,
                    address.addressDetail,
                    "Supply_details_Select_map"
                )
            }
            .addSubmit("立即发车") {
                OrderCarChangeActivity.start(
                    this,
                    1,
                    orderResult.orderNumber,
                    1,
                    2,
                    thisCurrentTag
                )
            }.create().show()
    }

    private fun showTakeDriverDialog(it: TakeDriverEntity) {
        DialogUtils.showDriverCollectorDialog(
            this@SupplyDetailActivity,
            it,
            {
                // The dialog callback repeats the appointment rule (agentState 13 pays). Other
                // sources pay when the offer is in state 16, a payment text shows, or a one-price
                // source still has a bond; otherwise the chosen driver code is used to accept.
                if (sourceDetail?.cargoSourceType == 20 && sourceDetail?.transportCapabilitySource == 10) {
                    if (sourceDetail?.agentState == 13) {
                        startPayDeposit()
                    }
                } else {
                    if (sourceDetail?.driverOfferState == 16) {
                        startPayDeposit()
                    } else {
                        if (findViewById<TextView>(R.id.tv_price).text == "支付履约金"
                            || findViewById<TextView>(R.id.tv_price).text == "支付中"
                            || findViewById<TextView>(R.id.tv_price).text == "重新支付"
                            || findViewById<TextView>(R.id.tv_price).text == "支付保价费"
                            || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"
                            || (isOnePrice && (havePerformanceBond || haveInsuranceBond))
                        ) {
                            startPayDeposit()
                        } else {
                            acceptOrderNow(it.driverCode) // 去接单
                        }
                    }
                }
            }
        )
    }

    private fun acceptOrderNow(userCode: String?) { // 现在接单
        // Payment texts send the verification request instead of accepting, and its takeDriverCode
        // comes from sourceDetail.driverCode, not userCode.
        if (findViewById<TextView>(R.id.tv_price).text == "支付履约金"
            || findViewById<TextView>(R.id.tv_price).text == "支付中"
            || findViewById<TextView>(R.id.tv_price).text == "重新支付"
            || findViewById<TextView>(R.id.tv_price).text == "支付保价费"
            || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"
        ) {
            val params = mutableMapOf(
                "cargoSourceNumber" to (sourceNumber ?: ""),
                "takeDriverCode" to sourceDetail?.driverCode.toString(),
                "lng" to App.instance.lng.toString(),
                "lat" to App.instance.lat.toString(),
                "locationTime" to LocationManager.get().formatLocationTime,
                "equipmentId" to DeviceIdUtil.getDeviceId(this)
            )
            supplyVM.takeOrdersVerification(params)
        } else {
            // The accept map sends lng and lat as numbers, not as strings like the verification
            // map, and adds takeDriverCode only when one is given.
            val map = mutableMapOf<String, Any>()
            map["cargoSourceNumber"] = sourceNumber
            map["lng"] = App.instance.lng
            map["lat"] = App.instance.lat
            map["locationTime"] = LocationManager.get().formatLocationTime
            userCode?.let {
                map["takeDriverCode"] = userCode
            }
            if (findViewById<TextView>(R.id.tv_price).text == "立即报价")  // 立即报价- 提交
                BuriedStatisticsManager.getInstance().sendEventObj(this,"CargoDetail_quato_submit",mutableMapOf(Pair("CargoId",sourceNumber), Pair("eventName","立即报价-提交")))
            supplyVM.acceptOrderNow(map)
        }
    }
    @SuppressLint("SetTextI18n")
    internal fun changeViewApplyData(sourceDetail: SourceDetail) {
        // The detail is stored first because bargainingMethod, buildOrderState and
        // buildRecipientInfo all read this.sourceDetail.
        this.sourceDetail = sourceDetail
        if (!sourceDetail.orderId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_order_number_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_number).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_number).text = sourceDetail.orderId
        }
        // Order matters: buildOrderState sets the base button text, showInsurance and
        // performanceBondInfo then overwrite it from bond states, and isShowAllPrice overrides it
        // once more when both bonds are outstanding.
        buildOrderState(sourceDetail)
        if (sourceDetail.myAgent == 1) {
            driverIsAgent(sourceDetail)
        } else {
            // buildRecipientInfo runs after buildOrderState, so needShowPrice is already set; its
            // buildShipperPriceDetail call replaces the one made in buildOrderState.
            buildRecipientInfo(sourceDetail.recipientInfo)
        }
        //车辆
        findViewById<Group>(R.id.car_group).visibility =
            if (sourceDetail.vehicleLength.isEmpty() && sourceDetail.vehicleType.isEmpty()) View.GONE else View.VISIBLE
        // Example: lengths [9.6, 13], types ["A"] and car number "B" give "9.6/13米  |  A | B"; the
        // car part is dropped when carNumber is null or empty.
        findViewById<TextView>(R.id.tv_car_info).text =
            sourceDetail.vehicleLength.joinToString("/") + "米  |  " + sourceDetail.vehicleType.joinToString(
                "/"
            ) + ("" + if (sourceDetail.carNumber.isNullOrEmpty()) "" else " | " + sourceDetail.carNumber)
        findViewById<Group>(R.id.goods_group).visibility =
            if (sourceDetail.cargoInfoList.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_goods_info).text = buildSourceInfo(sourceDetail.cargoInfoList)
        findViewById<TextView>(R.id.tv_title2).text = sourceDetail.loadingType
        // Unlike sourceBaseEvent, this mapping labels unknown types 指派.
        val sourceTag = when (sourceDetail.cargoSourceType) {
            10 -> "专车"
            30 -> "指派"
            20 -> "抢单"
            else -> {
                "指派"
            }
        }

        BuriedStatisticsManager.getInstance()
            .sendEventObj(
                this, "CargoDetail", mutableMapOf(
                    Pair("CargoId", sourceNumber),
                    Pair("CargoType", sourceTag),
                    Pair("source", "货源大厅")
                )
            )

        // Type 10 loads carrier info; all other types load the take driver for this source.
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
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/user_home_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(params)
                    .build(this)
            )
        }
        // Only the first character of the shipper name is shown, followed by 老板; an empty name
        // stays empty.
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
        // A null or non-positive score hides the rating bar and shows tvNo.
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
        // Payment method 30 shows offline payment; every other value shows online.
        findViewById<TextView>(R.id.tv_pay_info).text = if (sourceDetail.paymentMethod == 30) "线下支付" else "线上支付"
        // Receipt shows 是, plus a comma and the remark when one exists, and otherwise 否.
        findViewById<TextView>(R.id.tv_huidan_info).text =
            if (sourceDetail.needReceipt == 1) "是" + if (sourceDetail.receiptRemark.isEmpty()) "" else "," + sourceDetail.receiptRemark else "否"
        findViewById<Group>(R.id.pay_time_group).visibility = if (sourceDetail.paymentPromiseDays > 0) View.VISIBLE else View.GONE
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
            WebViewActivity.start(
                this@SupplyDetailActivity,
                "项目货源",
                ApiConfig.getAPPH5Host() + "#/prohomepage?itemCode=${sourceDetail.itemCode}"
            )
        }

        // Sharing is offered only for grab sources; the !! relies on initView having built the
        // view.
        rightTextView!!.visibility =
            if (sourceDetail.cargoSourceType == 20) View.VISIBLE else View.GONE
        // New addresses replace the adapter data and trigger a fresh distance request for them.
        addressAdapter.setNewData(sourceDetail.addressList)
        priceDialog.currentPrice = sourceDetail.shipperOfferAmount
        requestDistance(sourceDetail.addressList)
        // When the driver is the agent on this source, the bottom actions, rules and time rows are
        // hidden.
        if (sourceDetail.myAgent == 1) {
            findViewById<Group>(R.id.rule_group).visibility = View.GONE
            findViewById<Group>(R.id.bottom_group).visibility = View.GONE
            findViewById<Group>(R.id.time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
        }

        // 抢单专车需求 专车 配载单 竞价
        if (sourceDetail.cargoSourceType == 20 && sourceDetail.transportCapabilitySource == 10) {
            findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.GONE
            findViewById<TextView>(R.id.tv_phone).visibility = View.GONE
            val pointAgentViewHelper = PointAgentViewHelper()
            // The agent panel and its notice appear only for agentState 13 or 14.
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
        // Both bond headers start hidden on every apply; the calls below reveal them when bond
        // data exists.
        findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.GONE
        // Insurance is evaluated before performanceBondInfo, which reads haveInsuranceBond and
        // isInsuranceAllPay.
        if (!sourceDetail.premiumInfo.isNullOrEmpty()) {
            showInsurance(sourceDetail.premiumInfo)
        }
        if (sourceDetail.performanceBond != null) {
            performanceBondInfo(sourceDetail.performanceBond)
        }

        // Runs after both, so a source with an unpaid bond and insurance shows the combined texts.
        isShowAllPrice()

        if (null != sourceDetail.flexibleAgentInfo) {
            // The agent row appears only when agent info exists; its phone button calls only when
            // a phone number is present.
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
            // Only the first cargo item's packageType is shown.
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
            if (havePerformanceBond) {
                // 不可议价&&有保证金
                depositTipsView(2)
            } else {
                // 不可议价&&无保证金
                depositTipsView(1)
            }

        } else {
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
            // State 30 means cancelled; confirming the dialog closes the screen.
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
                // State 20 compares the cached user's driver code with the detail's: another
                // driver gets the taken notice, and the same driver is sent to the order list.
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
                                    MainActivity.mainActivity?.showOrderFragemntWithIndex()
                                }
                            },
                            "知道了").show()
                }
            }
            //如果是不需要自己也不是多次指派的，则提示已经有车辆了
            sourceDetail.state == 10 && (sourceDetail.cargoSourceType == 10 || sourceDetail.cargoSourceType == 30) -> {
                // State 10 on special or assigned sources warns only when the driver code differs;
                // a matching driver sees no dialog.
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


    /**
     * 履约金步骤展示
     */
    @SuppressLint("SetTextI18n")
    private fun depositTipsView(type: Int) {
        // Types 1 and 2 describe quoting (three and five steps), and types 3 and 4 describe
        // grabbing (two and three steps); rows beyond the count are hidden.
        findViewById<LinearLayout>(R.id.view_deposit_content).visibility = View.VISIBLE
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
    private fun showInsurance(premiumInfo: List<PremiumInfo>) {
        // Only premiums with payerType 12 count. Example: premiums of 30 (payState 12) and 20.5
        // (payState 11) give a total of 50.5 for StringUtils.subZeroAndDot, set isInsuranceAllPay
        // to false and isPaying to true, and the button reads 支付中.
        var insurancePrice = BigDecimal(0.0)
        showPdfButton = false
        isInsuranceAllPay = true
        isPayAgain = false
        isPaying = false
        //保险金
        premiumInfo.forEach {
            if (it.payerType == 12){
                if (it.policyType == 20){
                    showPdfButton = true
                }
                haveInsuranceBond = true
                // Each premium enters BigDecimal through its string form, so the sum does not add
                // the binary error of the double.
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
            findViewById<TextView>(R.id.tv_rfm_money2).text = StringUtils.subZeroAndDot(insurancePrice.toDouble().toString()) + "元"
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ll_rfmoney_price_head2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rfm_btm_left).text = "此货源货主要求支付保价费，请在接单前完成支付"
            // Button priority is all paid, then paying, then failed, then unpaid; with one premium
            // in 11 and another in 13, the button shows 支付中.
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
        // Applies only when the performance bond is unpaid and insurance exists. It overwrites
        // whatever showInsurance or performanceBondInfo set on the button, and paying takes
        // priority over retry.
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
            // The hint text checks source type 30 first, then bargainingMethod "11"; "10" and
            // every other value get the same text.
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
        // A paid bond (12) clears havePerformanceBond, so later checks treat it as settled.
        if (performanceBond.payState == 12){
            havePerformanceBond = false
        }
        findViewById<RelativeLayout>(R.id.ll_rfmoney_price).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_rfm_money).text = "${performanceBond.performanceBondAmount}元"
        if (!performanceBond.performanceBondAmount.isNullOrEmpty()) {
            performanceBondAmount = performanceBond.performanceBondAmount
        }
        // The text is replaced only when the button already shows 立即接单 or a payment text; 立即报价,
        // 修改报价, 立即抢单 and others stay.
        if (findViewById<TextView>(R.id.tv_price).text == "立即接单" || findViewById<TextView>(R.id.tv_price).text == "支付履约金" || findViewById<TextView>(R.id.tv_price).text == "支付中" ||
            findViewById<TextView>(R.id.tv_price).text == "重新支付" || findViewById<TextView>(R.id.tv_price).text == "支付保价费" || findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金") {
            // States 10 and 22 are both treated as unpaid: with no insurance and all premiums paid
            // the bond alone is asked for, otherwise both.
            if (performanceBond.payState == 10 || performanceBond.payState == 22) {
                if (!haveInsuranceBond && isInsuranceAllPay){
                    // When bargainingMethod is true, only isOnePrice is set and the button
                    // text is kept. This holds in every bond state below.
                    if (bargainingMethod){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付履约金"
                    }
                }else{
                    if (bargainingMethod){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付保价费/履约金"
                    }
                }
            } else if(performanceBond.payState == 11){
                if (bargainingMethod){
                    isOnePrice = true
                }else{
                    findViewById<TextView>(R.id.tv_price).text = "支付中"
                }
            } else if(performanceBond.payState == 12){
                havePerformanceBond = false
                if (!haveInsuranceBond && isInsuranceAllPay){
                    if (bargainingMethod){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "立即接单"
                    }
                }else{
                    if (bargainingMethod){
                        isOnePrice = true
                    }else{
                        findViewById<TextView>(R.id.tv_price).text = "支付保价费"
                    }
                }
            } else if(performanceBond.payState == 13){
                if (bargainingMethod){
                    isOnePrice = true
                }else{
                    findViewById<TextView>(R.id.tv_price).text = "重新支付"
                }
            }
        }
    }
    private fun driverIsAgent(sourceDetail: SourceDetail) {
        // Shows the carrier driver in the collector row; tv_user_type is assigned twice and ends
        // up showing carNumber, and when the name is empty the call button is hidden but keeps its
        // space.
        findViewById<LinearLayout>(R.id.ll_collector).visibility = View.VISIBLE
        Glide.with(this).load(sourceDetail.driverLogo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.default_head).into(findViewById(R.id.collector_head))
        findViewById<TextView>(R.id.collector_name).text =
            if (sourceDetail.driverName.isNullOrEmpty()) "-" else (sourceDetail.driverName + "  （承运司机）")
        findViewById<ImageView>(R.id.imageAgentTag).setBackgroundResource(R.drawable.icon_agent_img_1)
        findViewById<TextView>(R.id.tv_user_type).text = "代收运费"
        findViewById<ImageView>(R.id.iv_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_user_type).text = sourceDetail.carNumber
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
        // iv_tips is hidden first, so only driverIsAgent shows it.
        findViewById<ImageView>(R.id.iv_tips).visibility = View.GONE
        if (info == null) {
            findViewById<LinearLayout>(R.id.ll_collector).visibility = View.GONE
            return
        }
        // No collector row is shown for recipients without a code or for grab sources.
        if (info.code.isEmpty() || this.sourceDetail?.cargoSourceType == 20) {
            findViewById<LinearLayout>(R.id.ll_collector).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.ll_collector).visibility = View.VISIBLE
        Glide.with(this).load(info.logo).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.default_head).into(findViewById(R.id.collector_head))
        findViewById<TextView>(R.id.collector_name).text =
            if (info.contactName.isNullOrEmpty()) "" else (info.contactName.subSequence(0, 1).toString() + "老板")
        // Recipient type 2 with authType 3 shows the carrier name and hides the tag; other type 2
        // recipients and all other types show fixed labels with different tag images.
        findViewById<TextView>(R.id.tv_user_type).text = when (info.recipientType) {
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
        // hasInsurance is true for recipient type 2, which limits the shipper price list to
        // freight type 5.
        buildShipperPriceDetail(
            !needShowPrice,
            sourceDetail!!.shipperOfferAmount,
            sourceDetail!!.shipperOfferDetail,
            info.recipientType == 2
        )
        findViewById<ImageView>(R.id.collector_phone).setOnClickListener {
            AppUtils.call(this, info.contactPhone)

        }
    }

    private fun buildOrderState(sourceDetail: SourceDetail) {
        // needShowPrice starts true only for grab sources; bargaining grab sources switch to
        // one-price grabbing with the 立即抢单 button.
        needShowPrice = sourceDetail.cargoSourceType == 20
        if (bargainingMethod) {
            needShowPrice = false
            isOnePrice = true
            findViewById<TextView>(R.id.tv_price).text = "立即抢单"
            findViewById<TextView>(R.id.tv_price).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<TextView>(R.id.tv_price).setBackgroundResource(R.drawable.shape_radius_10_3572fe)
        }
        // Address contacts are shown exactly when no quote is needed.
        addressAdapter.setShowContact(!needShowPrice)
        buildShipperPriceDetail(
            !needShowPrice,
            sourceDetail.shipperOfferAmount,
            sourceDetail.shipperOfferDetail,
        )
        val cargoProtocolUrl: String = ApiConfig.getTransportAgreementUrl2()
        val cargoProtocolName = "货物运输交易协议"
        var text = ""
        val performanceBond = if (sourceDetail.performanceBond != null) "《平台履约保证金担保规则》" else ""
        // Three layouts: appointment grab sources (confirm when agentState is 13, otherwise
        // actions hidden), sources that need no quote and have no priceId (direct accept), and the
        // offer-state layout used for quoting.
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
            if (!bargainingMethod) {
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
            // With a driver offer above 0, the button reads 支付履约金 in state 16 and 修改报价 otherwise,
            // and acceptOrderType becomes 2.
            if (sourceDetail.driverOfferAmount > 0) {
                val text = if (sourceDetail.driverOfferState == 16) {
                    "支付履约金"
                } else {
                    "修改报价"
                }
                findViewById<TextView>(R.id.tv_price).text = text
               if (sourceDetail.driverOfferState == 16) {
                   // The countdown starts only when the value getTimes returns for bingoTime is
                   // not negative.
                   val diff: Long = getTimes(sourceDetail.bingoTime)
                   if (diff >= 0) {
                       startTimeDown(diff)
                   }
               }

                acceptOrderType = 2
                // States 10 and 16 keep the actions open; any other state hides them and shows
                // service, plus the phone entry when a performance bond exists.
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
                // When neither the main button nor the phone is visible, the whole bottom bar and
                // the service entry are hidden.
                if (findViewById<TextView>(R.id.tv_price).visibility == View.GONE && findViewById<TextView>(R.id.tv_phone).visibility == View.GONE) {
                    findViewById<View>(R.id.view_bottom).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_service).visibility = View.GONE
                }

            } else if (sourceDetail.shipperOfferAmount <= 0 && sourceDetail.driverOfferAmount <= 0) {
                // When neither side has offered, this is a first quote (type 1); when only the
                // shipper has offered above 0, it is a quote against that price (type 2).
                findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = "立即报价"
                acceptOrderType = 1
            } else if (sourceDetail.shipperOfferAmount > 0 && sourceDetail.driverOfferAmount <= 0) {
                acceptOrderType = 2
                findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = "立即报价"
            }
            // Bargaining grab sources end with the 立即抢单 styling, overriding the texts set above.
            if (bargainingMethod) {
                findViewById<TextView>(R.id.tv_price).text = "立即抢单"
                findViewById<TextView>(R.id.tv_price).setTextColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tv_price).setBackgroundResource(R.drawable.shape_radius_10_3572fe)
            }
        }

        // The agreement line gets a clickable span over the cargo protocol name and, when present,
        // a second one over the trailing rule or deposit agreement name.
        val spannableStringBuilder = SpannableStringBuilder(text)
        val clickSpan = MyClickSpan(this, object : MyClickSpan.ClickListener {
            override fun click() {
                sourceBaseEvent("CargoDetail_TransAgreemt")
                WebViewActivity.start(this@SupplyDetailActivity, cargoProtocolName, cargoProtocolUrl)
            }
        })
        // The span starts at the opening bracket after the 7-character prompt and covers the bracketed protocol name
        spannableStringBuilder.setSpan(clickSpan, 7, 7 + (if (cargoProtocolName.length == 8) 10 else 8), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The bracketed rule name is 13 characters long, so its span starts 13 from the end; the
        // deposit agreement below is 12.
        if (text.endsWith("《平台履约保证金担保规则》")) {
            val clickSpan = MyClickSpan(this, object : MyClickSpan.ClickListener {
                override fun click() {
                    WebViewActivity.startPerformanceRuleAgreement(this@SupplyDetailActivity)
                }
            })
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
            spannableStringBuilder.setSpan(
                clickSpan,
                text.length -12,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tv_tips2).text = spannableStringBuilder
        findViewById<TextView>(R.id.tv_tips2).movementMethod = LinkMovementMethod.getInstance()

        // Overwrites the phone label set in the offer-state branch, so the label always ends as
        // 联系议价 for grab sources or 联系货主 for the rest.
        if (sourceDetail.cargoSourceType == 20) {
            findViewById<TextView>(R.id.tv_phone).text = "联系议价"
        } else {
            findViewById<TextView>(R.id.tv_phone).text = "联系货主"
        }


    }


    override fun initEventBus(): Boolean = true

    /**
     * True only for grab sources (type 20) whose bargainingMethod is "10"; "11", empty or null
     * values and any other type give false. It is recomputed from the current sourceDetail on each
     * read.
     */
    private val bargainingMethod: Boolean
        get() {
            if (sourceDetail?.bargainingMethod.isNullOrEmpty()) {
                return false
            } else {
                if (sourceDetail?.bargainingMethod == "10") {
                    if (sourceDetail?.cargoSourceType == 20) {
                        return true
                    }
                }
            }
            return false
        }

    private fun buildDriverPriceDetail(total: Double, driverOfferDetail: List<OfferDetail>) {
        // Shown only for a positive total; items with freightMoney of 0 or less are dropped from
        // the list.
        findViewById<LinearLayout>(R.id.ll_driver_price).visibility = if (total > 0) View.VISIBLE else View.GONE
        if (driverOfferDetail.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.own_price_content).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.own_price_content).layoutManager = buildFlexboxLayoutManager()
            val newList = mutableListOf<OfferDetail>()
            for (item in driverOfferDetail) {
                if (item.freightMoney > 0) {
                    newList.add(item)
                }
            }
            findViewById<RecyclerView>(R.id.own_price_content).adapter = PriceListAdapter(newList)
        } else {
            findViewById<RecyclerView>(R.id.own_price_content).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_my_price).text = BigDecimal(total).toScale(2).toPlainString()
    }

    private fun buildShipperPriceDetail(
            showBtn: Boolean,
            total: Double,
            driverOfferDetail: List<OfferDetail>,
            hasInsurance: Boolean = false
    ) {

        // showBtn true means no quote is needed and the driver-get block is shown; false shows the
        // shipper price block used for quoting.
        if (showBtn) {
            findViewById<LinearLayout>(R.id.grab_source_price).visibility = View.GONE
            val insurancePrice: Double = if (driverOfferDetail.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.other_price_content).layoutManager = buildFlexboxLayoutManager()
                var amountInsurance = 0.0
                var tempOfferDetail = driverOfferDetail
                // Example: details [type 1 at 500, type 5 at 30] with hasInsurance list only the
                // type 5 entry and take 30 as the amount; without hasInsurance both entries are
                // listed and total is shown.
                if (hasInsurance) {
                    var tempOfferList = arrayListOf<OfferDetail>()
                    for (index in tempOfferDetail) {
                        if (index.freightType == 5) {
                            tempOfferList.add(index)
                        }
                    }
                    tempOfferDetail = tempOfferList
                    if (tempOfferList.isNotEmpty()) {
                        amountInsurance = tempOfferList[0].freightMoney
                    }
                }
                findViewById<RecyclerView>(R.id.other_price_content).adapter = PriceListAdapter(tempOfferDetail)
                findViewById<RecyclerView>(R.id.other_price_content).visibility = if (tempOfferDetail.isNotEmpty()) View.VISIBLE else View.GONE
                amountInsurance
            } else {
                findViewById<RecyclerView>(R.id.other_price_content).visibility = View.GONE
                0.0
            }
            //只展示费用类型为5的报价金额
            if (hasInsurance) {
                findViewById<LinearLayout>(R.id.driver_get_content).visibility = if (insurancePrice > 0) View.VISIBLE else View.GONE
                // A non-empty shipperOfferAmountStr replaces the computed number and hides the
                // money tag.
                if (sourceDetail?.shipperOfferAmountStr.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_price_get).text = BigDecimal(insurancePrice).toScale(2).toPlainString()
                } else {
                    findViewById<TextView>(R.id.tv_price_get).text = sourceDetail?.shipperOfferAmountStr
                    findViewById<TextView>(R.id.tvMoneyTag).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.driver_get_content).visibility = if (total > 0) View.VISIBLE else View.GONE
                //货主报价不为空时优先展示货主报价
                if (sourceDetail?.shipperOfferAmountStr.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_price_get).text = BigDecimal(total).toScale(2).toPlainString()
                } else {
                    findViewById<TextView>(R.id.tv_price_get).text = sourceDetail?.shipperOfferAmountStr
                    findViewById<TextView>(R.id.tvMoneyTag).visibility = View.GONE
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.grab_source_price).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.driver_get_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_shipper_price).visibility = if (total > 0) View.VISIBLE else View.GONE
            if (driverOfferDetail.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.shipper_price_content).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.shipper_price_content).layoutManager = buildFlexboxLayoutManager()
                val newList = mutableListOf<OfferDetail>()
                for (item in driverOfferDetail) {
                    if (item.freightMoney > 0) {
                        newList.add(item)
                    }
                }
                findViewById<RecyclerView>(R.id.shipper_price_content).adapter = PriceListAdapter(newList)
            } else {
                findViewById<RecyclerView>(R.id.shipper_price_content).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_shipper_price).text = BigDecimal(total).toScale(2).toPlainString()
        }
    }

    private fun buildFlexboxLayoutManager(): FlexboxLayoutManager {
        // Wraps price chips onto new lines, starting from the left.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP//按正常方向换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴为水平方向，起点在左端。
        return flexboxLayoutManager
    }

    private fun buildPriceString(price: Double): String {
        return "¥" + BigDecimal(price).toScale(2).toPlainString()
    }

    private fun requestSourceDistanceDetail() {
        val map = mutableMapOf<String, Any>()
        // Coordinates are sent as strings taken from App's cached location.
        map["userLng"] = App.instance.lng.toString()//当前经度
        map["userLat"] = App.instance.lat.toString()//当前纬度
        map["cargoSourceNumber"] = sourceNumber //货源编号
        supplyVM.requestSourceDistanceDetail(map)
    }

    private fun requestDistance(addressList: List<Address>) {
        //若坐标为空 不请求
        if (App.instance.lng == 0.0 && App.instance.lat == 0.0) {
            return
        }
        val origins = mutableListOf<String>()
        for (address in addressList) {
            // Only addresses with addressAttribute 1 and both coordinates count. Three addresses
            // of which two qualify give two origins, each measured to the driver's position as
            // destination.
            if (address.addressAttribute == 1 && address.longitude.isNotEmpty() && address.latitude.isNotEmpty()) {
                val position = "${address.longitude},${address.latitude}"
                origins.add(position)
            }
        }
        //只有存在符合条件的地址时 才请求
        if (origins.size > 0) {
            val destination = "${App.instance.lng},${App.instance.lat}"
            val map = mutableMapOf<String, Any>()
            map["origins"] = origins
            map["destination"] = destination
            map["type"] = 1
            supplyVM.getDistanceBatch(map)
        }
    }

    private fun buildSourceInfo(cargoInfoList: List<CargoInfo>): String {
        if (cargoInfoList.isEmpty()) return ""
        // Items are joined with " | ". Each shows its name, then weight, volume and length only
        // where both value and unit are present; one item with weight 12 and no volume or length
        // gives the name, " 12" and the weight unit label.
        return cargoInfoList.joinToString(" | ") { cargoInfo ->
            buildString {
                append(diffClientName(cargoInfo.cargoName))
                if (cargoInfo.weight != null && cargoInfo.weightUnit != null) {
                    append(" ${cargoInfo.weight}")
                    append(getDictLabelList(cargoInfo.weightUnit, DictTypeEnum.WEIGHT_UNIT))
                }
                if (cargoInfo.volume != null && cargoInfo.volumeUnit != null) {
                    append(" ${cargoInfo.volume}")
                    append(getDictLabelList(cargoInfo.volumeUnit, DictTypeEnum.VOLUME_UNIT))
                }
                if (cargoInfo.length != null && cargoInfo.lengthUnit != null) {
                    append(" ${cargoInfo.length}")
                    append(getDictLabelList(cargoInfo.lengthUnit, DictTypeEnum.LENGTH_UNIT))
                }
                append("")
            }
        }
    }

    /**
     * 微信人脸认证结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceResult(event: WXResultEvent) {
        // Requests the face result with the company code from the last faceAntiTakeOrder answer,
        // or an empty string if none has arrived.
        accountInfoVM.requestFaceAntiResult(accountInfoVM.faceAntiTakeOrder.value?.data?.businessCompanyCode ?: "")
    }

    /**
     * 打卡成功事件，只处理本页面发出的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPayOutBossChangeEvent(clockSuccessEvent: ClockSuccessEvent) {
        // ClockSuccessEvents from other screens are ignored.
        if (thisCurrentTag == clockSuccessEvent.fromTag) {
            ClockSuccessEventLogicUtils.getInstance().dealLogic(this, clockSuccessEvent)
        }
    }

    /**
     * 签名成功后返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendLocationMsg(event: SignReturnEvent) {
        // After power-of-attorney signing, the transport agreement is shown 1000 ms later when it
        // is still needed; otherwise the click flow resumes at bottomRightButtonClick.
        if ("PowerOfAttorney" == event.fromTag) {
            needSign = false
            if (transportationAgreementsNeedSign) {
                if (!transportationAgreementsDialogUrl.isNullOrEmpty()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val signDialog = SignVideoBottomDialog(transportationAgreementsSignDialogContent, transportationAgreementsDialogUrl)
                        signDialog.show(supportFragmentManager, "")
                    }, 1000)
                } else {
                    if (!errorMsg.isNullOrEmpty()) {
                        SJToastUtil.showToast(this, errorMsg)
                    } else {
                        SJToastUtil.showToast(this, "签署地址错误")
                    }
                }
            } else {
                // 具备委托书就签了 直接走操作
                bottomRightButtonClick()
            }
        } else if ("TransportationSafety" == event.fromTag) {
            // 运输安全协议签署返回，继续操作
            transportationAgreementsNeedSign = false
            bottomRightButtonClick()
        } else {
            // Any other tag restarts the flow from clickConfirmButton.
            clickConfirmButton()
        }
    }

    /**
     * 微信支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: WXPayEvent){
        val ispay = event.ispay
        // A null ispay is ignored. "1" reloads the detail and checks acceptance; any other value
        // reloads the detail and rating config so the driver can continue.
        if (ispay != null) {
            if (ispay == "1") {
                SJToastUtil.showToast(this, "支付成功自动接单!")
                supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
                supplyVM.judgingOrderAcceptance(sourceNumber)
            } else {
                SJToastUtil.showToast(this, "支付成功,请继续接单!")
                supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
                supplyVM.getRatingStarConfig()
            }
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Shows the refresh spinner and reloads the same data as onResume.
        findViewById<SwipeRefreshLayout>(R.id.supply_refresh).isRefreshing = true
        supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
        supplyVM.getRatingStarConfig()
    }


    companion object {

        // 货源号
        private const val SOURCE_NUMBER = "source_number"

        //商品ID
        private const val SOURCE_PRICEID = "source_priceid"

        private const val BARGAINING_METHOD="bargaining_method"

        //货源类型
        private const val SOURCE_TYPE = "source_type"

        /**
         * Writes source_type as a String, while start writes an Int under the same key; from_tag
         * may be null here.
         */
        fun startSupplyDetailActivity(
            context: Context, sourceNumber: String, priceID: String, sourceType: String,fromTag:String? = null
        ) {
            context.startActivity(Intent(context, SupplyDetailActivity::class.java).apply {
                putExtra(SOURCE_NUMBER, sourceNumber)
                putExtra(SOURCE_PRICEID, priceID)
                putExtra(SOURCE_TYPE, sourceType)
                putExtra("from_tag",fromTag)
            })
        }
        /**
         * source_type 货源类型
         */
        @JvmStatic
        fun start(
                context: Context,
                cargoSourceNumber: String?,
                type: Int = 1,
                priceId: String = "",
                fromTag: String = "",
        ) {
            // Uses literal keys equal to SOURCE_NUMBER and SOURCE_PRICEID, so onCreate reads them
            // the same way; a null cargoSourceNumber becomes an empty string in onCreate.
            val starter = Intent(context, SupplyDetailActivity::class.java)
                    .putExtra("source_number", cargoSourceNumber)
                    .putExtra("source_type", type)
                    .putExtra("source_priceid", priceId)
                    .putExtra("from_tag", fromTag)
            context.startActivity(starter)
        }
    }
}

