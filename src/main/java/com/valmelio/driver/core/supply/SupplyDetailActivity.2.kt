package com.valmelio.driver.core.supply

import android.Manifest
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmelio.driver.App
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.WebViewActivity
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.event.OnSourcePriceEvent
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.NavigationUtils
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.widget.DepositTipsDialog
import com.valmelio.driver.widget.NormalNoticeNewDialog
import com.valmelio.driver.widget.PerformanceRuleDialog
import com.valmelio.driver.widget.SafeOnClickListener
import com.valmelio.driver.widget.popView.PopLocation
import com.valmelio.driver.widget.popView.PopViewManager
import com.tbruyelle.rxpermissions2.RxPermissions
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private var depositTipsDialog: DepositTipsDialog? = null
    private var rightTextView: TextView? = null
    var rxPermissions: RxPermissions? = null
    private var sourceDetail: SourceDetail? = null
    private val addressAdapter = SourceAddressAdapter(ArrayList())
    private val priceDialog = QuotationBottomDialog()
    private var isReportPrice = true
    private val distanceMap: MutableMap<String, DistanceMsg> = LinkedHashMap()
    private var sourceNumber: String = ""

    /**
     * Initialize the view
     */
    private fun initView() {
        setTitle("货源详情")
        depositTipsDialog = DepositTipsDialog(this)

        // If sourceDetail is not loaded yet, cargoId is sent as the string "null".
        BuriedStatisticsManager.getInstance().sendEventObj(this,"DriverCargoDetail_pv", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))

        findViewById<TextView>(R.id.tv_price).setOnClickListener(object : SafeOnClickListener(3000) {
            override fun onSafeClick(v: View) {
                val cargoSourceNumber = sourceDetail?.cargoSourceNumber

                Log.d("tag", "devlog货源详情====onSafeClick========== 点击开始")
                // Branching uses the button's current text, so these strings must stay identical
                // to whatever text is set on tv_price.
                if (findViewById<TextView>(R.id.tv_price).text == "立即报价") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_quato", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                } else if (findViewById<TextView>(R.id.tv_price).text == "立即接单") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_grabOrder", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                } else if (findViewById<TextView>(R.id.tv_price).text == "立即抢单") {
                    BuriedStatisticsManager.getInstance().sendEventObj(this@SupplyDetailActivity, "CargoDetail_grab", mutableMapOf("source" to "详情页pv","cargoId" to sourceDetail?.cargoSourceNumber.toString()))
                }


                // Only the grab label runs the distance check below. The quote and accept labels,
                // and every case the check does not cover, fall through to clickConfirmButton at
                // the end.
                if (findViewById<TextView>(R.id.tv_price).text == "立即抢单") {
                    // Without both location permissions the warning is skipped and the grab goes
                    // ahead directly.
                    if (rxPermissions != null && rxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            && rxPermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        // The first address in the list is the one checked against the driver's
                        // distance.
                        val address = addressAdapter.getItem(0)
                        if (address != null && !sourceDetail?.departureTime.isNullOrEmpty()) {
                            var distance: DistanceMsg? = null
                            // The key is "longitude,latitude". If the map has no entry under this
                            // exact string, there is no warning.
                            val key = "${address.longitude},${address.latitude}"
                            if (distanceMap.containsKey(key)) {
                                distance = distanceMap[key]
                                //判断距离
                                val km = BigDecimal(distance!!.distance.toDouble() / 1000).setScale(1, BigDecimal.ROUND_HALF_UP)
                                // The pattern is parsed in the device's default time zone. A parse
                                // failure leaves d as null.
                                val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                                val now = Date()
                                var d: Date? = null
                                try {
                                    d = sf.parse(sourceDetail?.departureDateTime)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                // Only distances above 200 km can trigger the warning dialog.
                                if (km > BigDecimal(200)) {
                                    // A departure time that has already passed skips the speed
                                    // test and shows the dialog.
                                    if (d == null || !d.before(now)) {
                                        // This is the whole number of minutes between now and the
                                        // departure time.
                                        val time = Math.abs(now.time - d!!.time) / 1000 / 60
                                        //平均速度为80公里每小时是正常值得，正常情况不提示，超过80就提示
                                        val speed = km.multiply(BigDecimal(60)).divide(BigDecimal(time), 2, RoundingMode.CEILING)
                                        if (speed <= BigDecimal(80)) {
                                            clickConfirmButton()
                                            return
                                        }
                                    }
                                    val confirmListener: NormalNoticeNewDialog.SureClickListener = ContinueGrabListener(this@SupplyDetailActivity)
                                    // The message shows departureTime, while the speed test parsed
                                    // departureDateTime.
                                    val noticeDialog = NormalNoticeNewDialog(this@SupplyDetailActivity, "装货距离超远提示", "装货地距您" + km.toString() + "公里，且要求" + sourceDetail!!.departureTime + "装货，您似乎无法及时装货。请确保与货主沟通确认后再抢单。", confirmListener, "继续抢单", "知道了")
                                    noticeDialog.show()
                                    return
                                }
                            }
                        }
                    }
                }

                clickConfirmButton()
            }
        })

        // Call the shipper
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            sourceBaseEvent("CargoDetail_CallCargoOwnerBtm")
            // When depositState is "10", the call is blocked and only a toast is shown.
            if (sourceDetail?.depositState == "10") {
                SJToastUtil.showToast(this@SupplyDetailActivity, "其他司机接单中，请稍后再试")
                return@setOnClickListener
            }
            // The bottom button passes 2 to callShipper. The icon at iv_call_phone uses the
            // no-argument call.
            callShipper(2)
        }

        // Online customer service
        findViewById<TextView>(R.id.tv_service).setOnClickListener(View.OnClickListener { v: View? -> contactService() })
        findViewById<TextView>(R.id.tv_more).setOnClickListener {
            PopViewManager()
                    // set Show Position
                    .setPopLocation(PopLocation.TOP)
                    // set TargetView
                    .setTargetView(it)
                    // set PopView Wrap Content's Generator
                    .setPopAnyWhereGenerator(
                            MenuItemPop(listOf("取消报价", "智能客服")).apply {
                                setOnMenuItemClickListener(MenuItemClickHandler(this@SupplyDetailActivity))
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
            sourceBaseEvent("CargoDetail_CallCargoOwner")
            callShipper()
        }
        val cbChoose = findViewById<CheckBox>(R.id.cb_choose)
        cbChoose.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            sourceBaseEvent("CargoDetail_AgreeTransAgreemt")
        }
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { v: View ->
            sourceBaseEvent("CargoDetail_OriginNav")
            val adapterData = addressAdapter.data
            // Navigation opens only when a first address exists and it has addressDetail.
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
            // The dialog is refreshed with the current depositTimes from App before each show.
            if (depositTipsDialog != null) {
                depositTipsDialog!!.setShowTimes(App.getInstance().depositTimes)
                depositTipsDialog!!.show()
            }
        }
        rightTextView = buildRightText {
            // Taps that come within 500 ms of the previous one are ignored, so fewer duplicate
            // share requests go out.
            if (AppConfig.isFastDoubleClick(500)) {
                return@buildRightText
            }
            sourceBaseEvent("CargoDetail_share")
            // The share request is keyed by sourceNumber, so it must already be set when the tap
            // happens.
            val result = shareVM.reqeusetShareEntity(sourceNumber)
            result.observe(this, Observer { shareEntityRemoteData -> shareEntityRemoteData.hand(ShareEntityCall(this)) })
        }
        jmToolBar.addAction(rightTextView!!)
        priceDialog.setOnPriceConfirmListener(object : OnPriceConfirmListener {
            override fun onPriceConfirm(success: Boolean) {
                if (success) {
                    // The toast wording depends on isReportPrice.
                    SJToastUtil.showToast(this@SupplyDetailActivity, if (isReportPrice) "报价成功，请等待货主同意！" else "报价提交成功，请等待货主确认！")
                    // The event is posted before the reload, so other subscribers learn of the new
                    // quote as well.
                    EventBus.getDefault().post(OnSourcePriceEvent())
                    // onResume is called directly to reload the details after a successful quote.
                    onResume()
                }
            }
        })
        var rv = findViewById<RecyclerView>(R.id.address_content)
        rv.adapter = addressAdapter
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
        var event = ServiceEvent("货源详情")
        // The service event carries sourceNumber so the cargo can be identified on the receiving
        // side.
        event.cargoNumber = sourceNumber
        EventBus.getDefault().post(event)
    }
}
