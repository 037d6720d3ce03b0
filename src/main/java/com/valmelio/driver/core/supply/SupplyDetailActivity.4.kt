package com.valmelio.driver.core.supply

import android.Manifest
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.FaceAntiTakeOrder
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.AcceptOrderExceptionUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.SJToastUtil
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.widget.AccountLivingTipsDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

class SupplyDetailActivity : JBaseActivity() ,SwipeRefreshLayout.OnRefreshListener {

    private var sourceDetail: SourceDetail? = null
    private val addressAdapter = SourceAddressAdapter(ArrayList())
    private val distanceMap = LinkedHashMap<String, DistanceMsg>()
    private var sourceNumber = ""
    private var accountLivingTipsDialog: AccountLivingTipsDialog? = null



    private fun observer() {
        //判断司机是否有接单权限
        supplyVM.judgingOrderAcceptance.observe(this, {
            it.hand(judgingOrderAcceptanceCallback(this))
        })
        supplyVM.takeOrdersVerification.observe(this, {
            it.hand(takeOrdersVerificationCallback(this))
        })
        //货源详情
        supplyVM.sourceDetail.observe(this, {
            it.hand(sourceDetailCallback(this))
        })
        //司机到所有装货地址的距离
        supplyVM.distanceList.observe(this, {
            it.hand(success = distanceListCallback(this))
        })
        //接单结果
        supplyVM.orderResult.observe(this, {
            it.hand(orderResultCallback(this))
        })
        supplyVM.priceId.observe(this, {
            it.hand(priceIdCallback(this))
        })
        supplyVM.sourceDistanceDetail.observe(this, {
            it.hand(success = sourceDistanceDetailCallback(this))
        })
        accountInfoVM.updateUserInfoResult.observe(this, {
            it.hand(success = updateUserInfoResultCallback(this))
            // This runs on every result, not only success, so the pay button works again after the
            // request finishes or fails.
            isShowPay = false
        })
        accountInfoVM.faceAntiTakeOrder.observe(this, {
            it.hand(faceAntiTakeOrderCallback(this))
        })
        accountInfoVM.faceAntiResult.observe(this, {
            it.hand(faceAntiResultCallback(this))
        })
        supplyVM.ratingStarConfig.observe(this, {
            it.hand(ratingStarConfigCallback(this))
        })
        //弹框配置
        if(!supplyVM.getPopConfig.hasObservers()) {
            supplyVM.getPopConfig.observe(this, {
                it.hand(getPopConfigCallback(this))
            })
        }
        if(!supplyVM.getPopTextConfig.hasObservers()) {
            supplyVM.getPopTextConfig.observe(this, {
                it.hand(getPopTextConfigCallback(this))
            })
        }
        if(!supplyVM.signConfig.hasObservers()) {
            supplyVM.signConfig.observe(this, {
                it.hand(signConfigCallback(this))
            })
        }
        if(!supplyVM.signUrlConfig.hasObservers()) {
            supplyVM.signUrlConfig.observe(this, {
                it.hand(signUrlConfigCallback(this))
            })
        }
    }

    private var isShowPay = false
    internal fun bottomConfirmButtonClick() {
        Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick== 进入bottomConfirmButtonClick()   tv_price.text==" + findViewById<TextView>(R.id.tv_price).text)
        // The action depends on the label now shown on the button. Payment labels make one
        // updateUserInfo call with -1 and return before any permission check. Any other label
        // except "立即接单" is first recorded as a quote event.
        if (findViewById<TextView>(R.id.tv_price).text == "立即接单") {
            //埋点
            BuriedStatisticsManager.getInstance().sendEventObj(this, "Driver_CargoDetial_OrderTaking", mutableMapOf("source" to "货源详情内点击立即接单-被指派后"))
        } else if( findViewById<TextView>(R.id.tv_price).text == "支付履约金" ||
            findViewById<TextView>(R.id.tv_price).text == "支付中" ||
            findViewById<TextView>(R.id.tv_price).text == "重新支付" ||
            findViewById<TextView>(R.id.tv_price).text == "支付保价费" ||
            findViewById<TextView>(R.id.tv_price).text == "支付保价费/履约金"){
            Log.d("tag", "yunslog货源详情====bottomConfirmButtonClick  isShowPay== $isShowPay")
            // Blocks repeat taps while a pay request is pending. The flag is cleared by the
            // updateUserInfoResult observer.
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
        val permissions = RxPermissions(this)
         // From API 29, background location is a separate permission. Older versions ask for fine
         // and coarse location instead.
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
        val haveDriverNo = data?.driverCode != null && data?.driverCode?.isNotEmpty() == true
        if (haveDriverNo) {
            val type = supplyVM.driverEntity.value?.data?.type == 2
            // The account check runs only when type is not 2, takeOrderConfig is 1 and the offer
            // amount is zero or less. A null offer amount counts as 0.0.
            if (!type &&  accountInfoVM.takeOrderConfig == 1 && ((sourceDetail?.driverOfferAmount ?: 0.0) <= 0.0) ) { //司机开户检查
                Log.d("tag", "yunslog货源详情====checkDriverOtherInfo  司机开户检查")
                // When checkXSAccount returns false, the method returns here. The callback
                // continues only when driverOpenAccount is not 1 or cargoSourceType is 10.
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
        CommonUtils.doBlockBeforeLocation(this, blockBeforeLocationOne())
        // Expects at least one address. The first one is the address the distance is measured to.
        val address = addressAdapter.getItem(0)!!
        // The key puts longitude first, e.g. "121.47,31.23".
        val key = address.longitude.toString() + "," + address.latitude
        var distance = 0.0
        try {
            // A missing or non-numeric distance becomes 0.0. Because 0.0 is within 10, that order
            // counts as a quick take.
            distance = distanceMap[key]?.distance?.toDouble() ?: 0.0
        } catch (e: Exception) {}
        var isQuickTake = false
        // hours must parse as an integer, or toInt() throws. Example: hours "8" and distance 12 is
        // not a quick take, so the toast is shown. Hours "5" is always a quick take.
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

    /**
     * This overload always opens the order as a quick take.
     */
    private fun dealAccessResult(orderNumber: String) {
        CommonUtils.doBlockBeforeLocation(this, blockBeforeLocationTwo())
        val address = addressAdapter.getItem(0)!!
        OrderDetailActivity.start(this, orderNumber, true, address.addressDetail,true)
        finish()
    }

    private fun buttonNextStep(){
        Log.d("tag", "yunslog货源详情====buttonNextStep  sourceDetail?.cargoSourceType==" + sourceDetail?.cargoSourceType)
        // Type 20 skips the face check request and goes straight to the right-button action.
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
        // The dialog and its click handler are created only once. Later calls only update its type
        // and path.
        if (accountLivingTipsDialog == null) {
            accountLivingTipsDialog = AccountLivingTipsDialog(this)
            accountLivingTipsDialog?.setOnLivingClick {
                bottomRightButtonClick()
            }
        }
        if (accountLivingTipsDialog != null) {
            // Type 2 only when isControl is true. With null data the type is 1 and the id becomes
            // "null".
            accountLivingTipsDialog!!.setType(if (data != null && data.isControl) 2 else 1, data?.miniAppUserName, "pages/verify/info/index?id=${data?.faceAntiSpoofingNo}")
        }
        accountLivingTipsDialog?.show()

    }

    internal fun dealAcceptOrderFail(t: Throwable) {
        // The first FOS60501TO only sets the stored "deposit" flag. Each later one opens deposit
        // payment with 2.
        if (t is ApiException && t.code == "FOS60501TO") {
            if (SharedPreferencesUtils(this,"deposit").getSharedPreference("deposit", "0") != "1") {
                SharedPreferencesUtils(this,"deposit").put("deposit","1")
            } else {
                startPayDeposit(2)
            }
            return
        }
        // && binds tighter than ||, so both codes require an ApiException.
        if (t is ApiException && t.code == "FCS40029" || t is ApiException && t.code == "FCS40030") {
            AcceptOrderExceptionUtils().dealException(this,t.code, t.msg)
        } else {
            SJToastUtil.showToast(this, t.message)

        }
    }
}
