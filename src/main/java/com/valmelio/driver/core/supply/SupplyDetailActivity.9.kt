package com.valmelio.driver.core.supply

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.CargoInfo
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.event.SignReturnEvent
import com.valmelio.driver.event.WXPayEvent
import com.valmelio.driver.event.WXResultEvent
import com.valmelio.driver.utils.ClockSuccessEventLogicUtils
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.utils.toScale
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog
import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe 货源详情
 */
class SupplyDetailActivity : JBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    override fun initEventBus(): Boolean = true

    private var needSign = false
    private var sourceDetail: SourceDetail? = null
    private var transportationAgreementsNeedSign = false
    private var sourceNumber = ""
    private var priceId = ""
    private var transportationAgreementsDialogUrl = ""
    private var transportationAgreementsSignDialogContent = ""
    private var errorMsg = ""
    private var fromTag = ""

    /**
     * True only when bargainingMethod is "10" and cargoSourceType is 20. A null or empty method,
     * or any other pair of values, gives false.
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

    /**
     * The price block is hidden when total is zero or negative. The list keeps only rows with a
     * positive freightMoney.
     */
    private fun buildDriverPriceDetail(total: Double, driverOfferDetail: List<OfferDetail>) {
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
        // BigDecimal(total) carries the double's exact binary value, so the displayed text depends
        // on toScale(2). toPlainString keeps it out of exponent notation.
        findViewById<TextView>(R.id.tv_my_price).text = BigDecimal(total).toScale(2).toPlainString()
    }

    /**
     * showBtn selects the driver-gets layout and hides the grab-source price. Otherwise the
     * shipper price block is shown, with positive rows only.
     */
    private fun buildShipperPriceDetail(
            showBtn: Boolean,
            total: Double,
            driverOfferDetail: List<OfferDetail>,
            hasInsurance: Boolean = false
    ) {

        if (showBtn) {
            findViewById<LinearLayout>(R.id.grab_source_price).visibility = View.GONE
            val insurancePrice: Double = if (driverOfferDetail.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.other_price_content).layoutManager = buildFlexboxLayoutManager()
                var amountInsurance = 0.0
                var tempOfferDetail = driverOfferDetail
                // With insurance, only freightType 5 entries are kept, and the first one's amount
                // becomes the price. For example, [type 1: 300, type 5: 20, type 5: 10] lists the
                // two type 5 rows and yields 20. With no type 5 entry the list is empty and the
                // price stays 0.0.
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
                // The value of this if-branch is the amount shown when hasInsurance is set.
                amountInsurance
            } else {
                findViewById<RecyclerView>(R.id.other_price_content).visibility = View.GONE
                0.0
            }
            //只展示费用类型为5的报价金额
            if (hasInsurance) {
                // On the insurance path, visibility follows the insurance amount, not total. A
                // positive total with no type 5 entry still hides the block.
                findViewById<LinearLayout>(R.id.driver_get_content).visibility = if (insurancePrice > 0) View.VISIBLE else View.GONE
                // A non-empty shipper offer string is shown as-is in place of the computed amount,
                // and the money tag is hidden.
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
            // In this branch the driver-gets block is always hidden, and hasInsurance has no
            // effect.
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
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP//按正常方向换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START //主轴为水平方向，起点在左端。
        return flexboxLayoutManager
    }

    /**
     * Prefixes the yen sign to the two-decimal amount, for example 8.0 becomes "¥8.00".
     */
    private fun buildPriceString(price: Double): String {
        val string = "¥" + BigDecimal(price).toScale(2).toPlainString()
        return string
    }

    private fun requestSourceDistanceDetail() {
        val map = mutableMapOf<String, Any>()
        // Coordinates are sent as strings, together with the source number.
        map["userLng"] = App.instance.lng.toString()//当前经度
        map["userLat"] = App.instance.lat.toString()//当前纬度
        map["cargoSourceNumber"] = sourceNumber //货源编号
        supplyVM.requestSourceDistanceDetail(map)
    }

    /**
     * Skipped only when both coordinates are exactly 0.0. A position with a single zero coordinate
     * is still sent. Origins are addressAttribute 1 addresses that have both coordinates. The
     * destination is the current position.
     */
    private fun requestDistance(addressList: List<Address>) {
        //若坐标为空 不请求
        if (App.instance.lng == 0.0 && App.instance.lat == 0.0) {
            return
        }
        val origins = mutableListOf<String>()
        for (address in addressList) {
            if (address.addressAttribute == 1 && address.longitude.isNotEmpty() && address.latitude.isNotEmpty()) {
                // Longitude comes first, for example "121.5,31.2".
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

    /**
     * Each cargo's parts are space-separated, and cargos are joined by " | ". A measurement is
     * added only when both its value and its unit are non-null. An empty list gives "".
     */
    private fun buildSourceInfo(cargoInfoList: List<CargoInfo>): String {
        if (cargoInfoList.isEmpty()) return ""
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
        // Falls back to an empty company code when no earlier face-anti result holds one.
        accountInfoVM.requestFaceAntiResult(accountInfoVM.faceAntiTakeOrder.value?.data?.businessCompanyCode ?: "")
    }

    /**
     * The simple class name identifies this screen in clock events. Events tagged by other screens
     * are ignored.
     */
    private val thisCurrentTag = javaClass.simpleName

    /**
     * 打卡成功事件，只处理本页面发出的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPayOutBossChangeEvent(clockSuccessEvent: ClockSuccessEvent) {
        if (thisCurrentTag == clockSuccessEvent.fromTag) {
            ClockSuccessEventLogicUtils.instance.dealLogic(this, clockSuccessEvent)
        }
    }

    /**
     * 签名成功后返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendLocationMsg(event: SignReturnEvent) {
        // Power of attorney signed: if the transport agreement still needs signing, its dialog
        // opens 1000 ms later on the main looper. Without a dialog URL, errorMsg is shown, or a
        // fixed message when errorMsg is empty. If no agreement is pending, the action continues
        // directly.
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
            // Any return tag other than the two above goes to the confirm action.
            clickConfirmButton()
        }
    }

    /**
     * 微信支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: WXPayEvent){
        // A null ispay is ignored. "1" reloads the detail and checks acceptance. Any other value
        // reloads the detail and the rating config.
        val ispay = event.ispay
        if (ispay != null) {
            if (ispay == "1") {
                SJToastUtil.showToast(this, "支付成功自动接单!")
                supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
                supplyVM.judgingOrderAcceptance(sourceNumber)
            } else {
                SJToastUtil.showToast(this, "支付成功,请继续接单!")
                supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
                supplyVM.getRatingStarConfig_2()
            }
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Starts the spinner and reloads both the detail and the rating config.
        findViewById<SwipeRefreshLayout>(R.id.supply_refresh).isRefreshing = true
        supplyVM.getSourceDetail(sourceNumber, priceId, fromTag)
        supplyVM.getRatingStarConfig_2()
    }

    companion object {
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
            // These extra keys must match the ones read when the screen starts. A null source
            // number is put unchanged.
            val starter = Intent(context, SupplyDetailActivity::class.java)
                    .putExtra("source_number", cargoSourceNumber)
                    .putExtra("source_type", type)
                    .putExtra("source_priceid", priceId)
                    .putExtra("from_tag", fromTag)
            context.startActivity(starter)
        }
    }
}
