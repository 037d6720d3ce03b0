/*
 * Test screen that sends ProvincePlatformSDKManager's start, pause, restart and stop calls, either
 * for one row of a generated order list or for entries typed into a form. onCreate inflates the
 * layout and then initView wires everything. Row buttons turn the tapped OrderDetailEntity into a
 * one-element ProvincePlatformInfo list. The four action buttons send the list that
 * buildProvincePlatformInfo builds from the form. Any ErrorEvent posted on the event bus is shown
 * in tv_err.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.ProvincePlatformInfo
import com.valmelio.driver.data.entity.castToProvincePlatformInfo
import com.valmelio.driver.event.ErrorEvent
import com.valmelio.driver.manager.ProvincePlatformSDKManager

import kotlinx.android.synthetic.main.activity_province_sdk.*

import org.apache.commons.lang3.RandomStringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProvinceSDKActivity : JBaseActivity() {
    private var listAdapter: ProvinceSDKAdapter? = null
    private var tipsText: TextView? = null
    /**
     * Backing list for the adapter; buildData fills it before the adapter is built from it, so the
     * list shows three rows at launch.
     */
    private val datas = arrayListOf<OrderDetailEntity>()

    /**
     * Returning true opts this screen into the base activity's event-bus handling, which
     * getServiceParams relies on to receive ErrorEvent.
     */
    override fun initEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_province_sdk)
        initView()
        observer()
    }

    private fun observer() {}

    private fun initView() {
        setTitle("省平台SDK测试")
        buildData()
        val adapter = ProvinceSDKAdapter(datas)
        list_content?.run {
            // Inflated against the list with attachToRoot false, so it takes the list's layout
            // params but is shown by the adapter only when datas is empty.
            val inflate = LayoutInflater.from(this.context).inflate(R.layout.view_empty, this, false)
            this@ProvinceSDKActivity.tipsText = inflate.findViewById(R.id.textView37)
            adapter.emptyView = inflate
        }
        listAdapter = adapter
        // Fires only for the child ids that ProvinceSDKAdapter.convert registers. The row is
        // wrapped in a one-element list because every manager call takes a list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter!!.getItem(position)
            val castToProvincePlatformParams = castToProvincePlatformInfo(item!!)
            val arrayListOf = mutableListOf<ProvincePlatformInfo>(castToProvincePlatformParams)
            when (view.id) {
                R.id.btn_start -> {
                    ProvincePlatformSDKManager.getInstance().start(arrayListOf)
                    ToastUtils.showShort("开始上传定位")
                }
                R.id.btn_pause -> {
                    ProvincePlatformSDKManager.getInstance().pause(arrayListOf)
                    ToastUtils.showShort("暂停定位")
                }
                R.id.btn_restart -> {
                    ProvincePlatformSDKManager.getInstance().restart(arrayListOf)
                    ToastUtils.showShort("重启定位")
                }
                R.id.btn_stop -> {
                    ProvincePlatformSDKManager.getInstance().stop(arrayListOf)
                    ToastUtils.showShort("停止定位")
                }
            }
        }
        list_content.adapter = listAdapter
        action1.setOnClickListener {
            ProvincePlatformSDKManager.getInstance().start(buildProvincePlatformInfo())
            ToastUtils.showShort("开始上传定位")
        }
        action2.setOnClickListener {
            ProvincePlatformSDKManager.getInstance().pause(buildProvincePlatformInfo())
            ToastUtils.showShort("暂停定位")
        }
        action3.setOnClickListener {
            ProvincePlatformSDKManager.getInstance().restart(buildProvincePlatformInfo())
            ToastUtils.showShort("重启定位")
        }
        action4.setOnClickListener {
            ProvincePlatformSDKManager.getInstance().stop(buildProvincePlatformInfo())
            ToastUtils.showShort("停止定位")
        }
    }

    /**
     * Adds three sample orders. Each number is "ZC", then the index, then 11 random digits; for
     * example, index 2 gives "ZC2" plus 11 digits, 14 characters in all.
     */
    private fun buildData() {
        for (i in 1..3){
            datas.add(OrderDetailEntity().also {
                it.number = "ZC"+i+RandomStringUtils.randomNumeric(11)
                it.fromCity = "内蒙古 拉沙"
                it.toCity = "成都 武侯"
                it.carNumber = "川A D45ER"
                it.driverName = "王八看绿豆"
            })
        }
    }

    /**
     * Builds one ProvincePlatformInfo per non-empty order-number field, all sharing the form's
     * credentials, vehicle, driver, codes, coordinates and addresses. The elvis fallbacks apply
     * only when a view reference is null; a blank field gives an empty string. Blank order numbers
     * are therefore filtered out: only field 2 filled gives a one-element list, and no field
     * filled gives an empty list.
     */
    private fun buildProvincePlatformInfo() : List<ProvincePlatformInfo>{
        val list = arrayListOf<ProvincePlatformInfo>()
        val numbers = listOf<String>(
            et_order_number1?.text?.toString() ?: "未知",
            et_order_number2?.text?.toString() ?: "未知",
            et_order_number3?.text?.toString() ?: "未知"
        )
        numbers.filter {
            it.isNotEmpty()
        }.forEach {
            val providePlatform = ProvincePlatformInfo()
            providePlatform.appId = et_appid?.text?.toString() ?: "YOUR_APP_ID"
            providePlatform.appSecurity = et_security?.text?.toString() ?: "YOUR_APP_SECURITY"
            providePlatform.enterpriseSenderCode = et_send_code?.text?.toString() ?: "YOUR_ENTERPRISE_SENDER_CODE"
            providePlatform.vehicleNumber = et_car_number?.text?.toString() ?: "未知"
            providePlatform.driverName = et_driver_name?.text?.toString() ?: "未知"
            providePlatform.shippingNoteNumber = it
            providePlatform.startCountrySubdivisionCode = et_start_code?.text?.toString() ?: "510107"
            providePlatform.endCountrySubdivisionCode = et_end_code?.text?.toString() ?: "510107"
            providePlatform.startLongitude = try {
                et_start_lng?.text?.toString()?.toDouble()  ?: 104.066470
            }catch (e : Exception){
                104.066470
            }
            providePlatform.startLatitude = try {
                et_start_lat?.text?.toString()?.toDouble()  ?: 30.549058
            }catch (e : Exception){
                30.549058
            }
            providePlatform.endLongitude = try {
                et_end_lng?.text?.toString()?.toDouble() ?: 104.066470
            }catch (e : Exception){
                104.066470
            }
            providePlatform.endLatitude = try {
                et_end_lat?.text?.toString()?.toDouble() ?: 30.549058
            }catch (e : Exception){
                30.549058
            }
            providePlatform.startLocationText = et_start_address?.text?.toString() ?: "未知"
            providePlatform.endLocationText = et_end_address?.text?.toString() ?: "未知"
            providePlatform.remark = et_remark?.text?.toString() ?: ""
            list.add(providePlatform)
        }
        return list
    }

    /**
     * Delivered on the main thread, so tv_err can be updated directly. It shows the code and
     * message joined by "---"; for example, code 5 and "x" give "5---x".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getServiceParams(event: ErrorEvent) {
        tv_err.setText(event.errorCode.toString() + "---" + event.message)
    }

    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun start(mContext: Context) {
            val starter = Intent(mContext, ProvinceSDKActivity::class.java)
            mContext.startActivity(starter)
        }
    }

}
