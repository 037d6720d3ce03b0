/*
 * Shows one page of a driver's order details: the performance bond or information fee block,
 * insurance list, appeal badge, contract links, contact buttons and the list of loading, waypoint
 * and unloading stops. Order data sits in an OrderDetailVM shared through the host activity.
 * onViewCreated runs initView, which builds the adapter and click handlers, and then observer(),
 * whose LiveData handlers either pass the fragment to callback objects or update it directly.
 * Route distances arrive separately in orderLineS and are written into the loaded order's stop
 * objects by updateOrderPath before the list is redrawn. Click handlers read orderDetailLD when
 * tapped, so they do nothing until an order has loaded.
 */
package com.valmelio.driver.core.order

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.utils.AppUtils
import com.pelvolix.commonlibrary.utils.T
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.adapter.InsuranceShowAdapter
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.call.CallVM
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.location.LocationListener
import com.valmelio.driver.core.location.LocationListenerMsg
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.core.order.vm.OrderDetailVM
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.BusinessSceneCode
import com.valmelio.driver.data.entity.CalledType
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.ClipBoardUtil
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.NavigationUtils
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.Utils
import com.valmelio.driver.widget.NormalNoticeNewDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_order_detail_2.*
import java.util.HashMap
import kotlin.jvm.internal.Ref

class OrderDetail2fragment : Fragment() {
    lateinit var mOrderDetailVM: OrderDetailVM
    lateinit var adapter: AdapterOrderPath
    lateinit var accountInfoVM: AccountInfoVM
    private lateinit var callVM: CallVM
    /**
     * Codes 11 and 21 give the same label, as do 12 and 22, and 13 and 23, so the tens digit does
     * not change the text shown.
     */
    val typeToStr = mapOf(
        11 to "专车",
        12 to "抢单",
        13 to "指派",

        21 to "专车",
        22 to "抢单",
        23 to "指派",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment gets the same OrderDetailVM instance as any
        // other fragment of that activity; order data loaded there is visible here.
        mOrderDetailVM = ViewModelProvider(requireActivity())[OrderDetailVM::class.java]
        // AccountInfoVM and CallVM are scoped to this fragment and are recreated along with it.
        accountInfoVM = ViewModelProvider(this)[AccountInfoVM::class.java]
        callVM = ViewModelProvider(this)[CallVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_detail_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observer(): the orderLineS handler calls
        // adapter.notifyDataSetChanged, and adapter is lateinit, so it would throw if a value were
        // delivered before initView had assigned it.
        initView()
        observer()
    }

    private fun observer() {
        mOrderDetailVM.orderDetailLD.observe(viewLifecycleOwner) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered again on the next onViewCreated.
            it.hand(OrderDetailObserverCallback(this))
        }
        mOrderDetailVM.orderLineS.observe(viewLifecycleOwner) {
            it.hand {
                // The list is redrawn only when updateOrderPath copied at least one distance into
                // the order's stops.
                if (updateOrderPath()) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        mOrderDetailVM.takeDriver.observe(viewLifecycleOwner) {
            it.hand(TakeDriverCallback(this))
        }
        accountInfoVM.updateUserInfoResult.observe(viewLifecycleOwner) {
            // After a user-info update succeeds, the take-driver data for the current order is
            // requested again through startAccountReplace.
            it.hand { startAccountReplace() }
        }

    }

    /**
     * Fills the bond/fee block from performanceBond. The block stays hidden unless
     * performanceBondAmount is non-empty and type is 1 (bond) or 2 (information fee); any other
     * type leaves it hidden.
     */
    fun setPerformanceInfo(it: OrderDetailEntity) {
        // Hidden first, so if a later call has no bond data, the block shown by an earlier call is
        // removed.
        requireView().findViewById<RelativeLayout>(R.id.relativePerformance).visibility = View.GONE
        it.performanceBond?.let { money ->
            if (!money.performanceBondAmount.isNullOrEmpty()) {
                if (money.type == 1) {
                    //履约金
                    requireView().findViewById<RelativeLayout>(R.id.relativePerformance).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPerformanceName).text = "履约金"
                    requireView().findViewById<TextView>(R.id.tvPerformanceState).text = money.payStateDesc
                    requireView().findViewById<TextView>(R.id.tvPerformanceRule).text = "《履约金规则》"
                    requireView().findViewById<TextView>(R.id.tvPerformanceRule).setOnClickListener {
                        WebViewActivity.start(context, "履约金规则", "https://h5.example/#/doc/LVJGZ")
                    }
                    // The amount is shown as the raw string plus the yuan unit; for "50" the text
                    // is "50元".
                    requireView().findViewById<TextView>(R.id.tvPerformanceMoney).text = money.performanceBondAmount + "元"
                    requireView().findViewById<TextView>(R.id.tvPerformanceManager).text = "履约金管理"
                    requireView().findViewById<TextView>(R.id.tvPerformanceNotice).text = "签收后退回 "
                    requireView().findViewById<TextView>(R.id.tvPerformanceManager).setOnClickListener {
                        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/performance_bond_list_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(requireContext())
                        requireContext().startActivity(intent)
                    }
                    requireView().findViewById<TextView>(R.id.tvPerformanceDeal).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.imagePerformanceDeal).visibility = View.GONE
                } else if (money.type == 2) {
                    //信息费
                    requireView().findViewById<RelativeLayout>(R.id.relativePerformance).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPerformanceName).text = "信息费"
                    requireView().findViewById<TextView>(R.id.tvPerformanceState).text = money.payStateDesc
                    requireView().findViewById<TextView>(R.id.tvPerformanceRule).text = "《信息费规则》"
                    requireView().findViewById<TextView>(R.id.tvPerformanceRule).setOnClickListener {
                        WebViewActivity.start(context, "信息费规则", "https://h5.example/#/doc/XXFGZ")
                    }
                    requireView().findViewById<TextView>(R.id.tvPerformanceMoney).text = money.performanceBondAmount + "元"
                    requireView().findViewById<TextView>(R.id.tvPerformanceManager).setOnClickListener {
                        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/performance_bond_list_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(requireContext())
                        requireContext().startActivity(intent)
                    }
                    // Cleared before the refund checks, so the deal label shows only when one of
                    // the branches below sets a text.
                    requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = ""
                    requireView().findViewById<TextView>(R.id.tvPerformanceDeal).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.imagePerformanceDeal).visibility = View.GONE
                    it.orderRefundApply?.let { refund ->
                        if (refund.applyFreightType == 2) {
                            if (refund.createUserType == 12) {
                                when (refund.applyState) {
                                    10 -> {
                                        requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "申请退回中"
                                    }
                                    11 -> {
                                        requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "货主已同意"
                                    }
                                    12 -> {
                                        requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "货主已拒绝"
                                    }
                                    13 -> {
                                        requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "已撤销申请"
                                    }
                                }
                            } else if (refund.createUserType == 10) {
                                // For creator type 10, isCancelOrder 1 covers states 10 to 13;
                                // otherwise only states 10 and 11 have a label, so states 12 or 13
                                // leave it empty and hidden.
                                if (refund.isCancelOrder == 1) {
                                    when (refund.applyState) {
                                        10 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "信息费待处理"
                                        }
                                        11 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "您已同意"
                                        }
                                        12 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "您已拒绝"
                                        }
                                        13 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "已撤销申请"
                                        }
                                    }
                                } else {
                                    when (refund.applyState) {
                                        10 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "信息费处理中"
                                        }
                                        11 -> {
                                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "已退回信息费"
                                        }
                                    }
                                }
                            } else {
                                when (refund.applyState) {
                                    11 -> {
                                        requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "自动处理"
                                    }
                                }
                            }
                            // Runs after the branches above and overrides them: an applyType of
                            // 300 or more always shows the automatic-handling label, whatever
                            // applyState or creator type were. A null applyType counts as 0 and
                            // never triggers this.
                            if ((refund.applyType ?: 0) >= 300) {
                                requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text = "自动处理"
                            }
                            // The label and its arrow become visible only if some step above put
                            // text into it; for example, creator type 12 with applyState 14 leaves
                            // both hidden.
                            if (!requireView().findViewById<TextView>(R.id.tvPerformanceDeal).text.isNullOrEmpty()) {
                                requireView().findViewById<TextView>(R.id.tvPerformanceDeal).visibility = View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.imagePerformanceDeal).visibility = View.VISIBLE
                            }
                            // The listener's own view argument is ignored, so it here is still the
                            // OrderDetailEntity passed to setPerformanceInfo, and its number is
                            // sent to the fee application page. The listener is set even when the
                            // label stays hidden.
                            requireView().findViewById<TextView>(R.id.tvPerformanceDeal).setOnClickListener { _ ->
                                val bundle = Bundle()
                                bundle.putString("orderNumber", it.number)
                                val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/info_fee_apply_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .addParam(bundle)
                                    .build(requireContext())
                                requireContext().startActivity(intent)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Hides the insurance block when premiumInfo is null or empty. Otherwise it sets a vertical
     * list backed by InsuranceShowAdapter and wires the manage and guide buttons.
     */
    fun setInsuranceInfo(it: OrderDetailEntity) {
        if (it.premiumInfo.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.linearInsurance).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.linearInsurance).visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recyclerViewInsurance).layoutManager = layoutManager
            // A new adapter is built on each call, so every order detail update replaces the list
            // contents.
            requireView().findViewById<RecyclerView>(R.id.recyclerViewInsurance).adapter = InsuranceShowAdapter(it.premiumInfo)
            requireView().findViewById<LinearLayout>(R.id.linearJump).setOnClickListener {
                val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/insurance_manage_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java).addParam(
                        Bundle().apply {
                            // This sends the view model's orderNumber, not the entity's number
                            // field used by the other buttons.
                            putString("orderNumber", mOrderDetailVM.orderNumber)
                        }
                    ).build(requireContext())
                requireContext().startActivity(intent)
            }
            requireView().findViewById<LinearLayout>(R.id.linearIntroduce).setOnClickListener {
                // Reads the config text already held by userConfigResult; if it has not loaded
                // yet, the tap shows nothing.
                val data = mOrderDetailVM.userConfigResult.value?.data?.value
                data?.let { configV ->
                    var alertContent = configV
                    // "<br>" separated lines become newline separated
                    if (configV.contains("<br>")){
                        alertContent = ""
                        val list = configV.split("<br>")
                        list.forEach { v->
                            if (alertContent.isNotEmpty()){
                                alertContent +="\n"
                            }
                            alertContent +=v
                        }
                    }else if (configV.contains("</br>")){
                        // Checked only when there is no "<br>". Here "</br>" is removed instead of
                        // becoming a line break, so "a</br>b" shows as "ab".
                        alertContent = configV.replace("</br>","")
                    }
                    // The text is left-aligned with Gravity.START. The first button label is
                    // empty, and both listeners do nothing, so the dialog only informs.
                    NormalNoticeNewDialog(
                        requireContext(),
                        "保障指引",
                        alertContent,
                        NormalNoticeNewDialog.SureClickListener { },
                        NormalNoticeNewDialog.CancelClickListener { },
                        "",
                        "知道了", Gravity.START
                    ).show()
                }
            }
        }

    }


    /**
     * Sets the text and tint of the appeal badge for appealButton 1, 2 or 3. Any other value
     * leaves the badge exactly as a previous call set it.
     */
    fun appealButtonStatus(orderDetailEntity: OrderDetailEntity) {
        if (orderDetailEntity.appealButton == 1){
            //红色背景白色字体
            tv_status.text = "申诉"
            tv_status.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            tv_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.red))
        }else if (orderDetailEntity.appealButton == 2){
            //粉色背景红色字
            tv_status.text = "申诉中"
            tv_status.setTextColor(ContextCompat.getColor(requireContext(),R.color.red))
            tv_status.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFC9C9"))
        }else if (orderDetailEntity.appealButton == 3){
            //红色背景白色字体
            tv_status.text = "申诉失败"
            tv_status.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            tv_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.red))
        }
    }

    fun startAccountReplace() {
        // Does nothing until the order detail has loaded, because the order number comes from it.
        mOrderDetailVM.orderDetailLD.value?.data?.let {
            mOrderDetailVM.getTakeDriver(mutableMapOf("orderNumber" to it.number))
        }
    }

    /**
     * The hint text is set right away, but the view is made VISIBLE only in onAnimationEnd, after
     * the slide-in from the bottom ends.
     */
    fun showHit(orderDetailEntity: OrderDetailEntity) {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.show_from_bottom)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<TextView>(R.id.tv_time_hint).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        requireView().findViewById<TextView>(R.id.tv_time_hint).startAnimation(anim)
        requireView().findViewById<TextView>(R.id.tv_time_hint).text =
            StringBuilder("按").append(if (orderDetailEntity.priceUnit == 1) "吨" else "方").append("结算，结算依据：")
                .append(orderDetailEntity.settleModeStr).toString()
    }

    /**
     * Copies distance and time from the orderLineS results into the stop objects of the loaded
     * order, changing them in place without making new objects. Returns true if at least one stop
     * matched, which tells the observer to redraw.
     */
    fun updateOrderPath(): Boolean {
        val daduLines = mOrderDetailVM.orderLineS.value?.data?.fromCityLines
        val baiduLines = mOrderDetailVM.orderLineS.value?.data?.toCityLines
        var isChange = false
        // Both line lists must be present; if either is null nothing is copied and the result is
        // false.
        if (daduLines != null && baiduLines != null) {
            val fromCityLines = mOrderDetailVM.orderDetailLD.value?.data?.fromCityLines
            val toCityLines = mOrderDetailVM.orderDetailLD.value?.data?.toCityLines
            // Every stop is compared with every line. A stop matches on cityId == fromCityId (or
            // toCityId below). If several lines share that city id, the last one in the list wins,
            // and one city id can update several stops.
            fromCityLines?.forEach { origin ->
                for (index in daduLines.indices) {
                    val dadu = daduLines[index]
                    if (dadu.cityId == origin.fromCityId) {
                        origin.distance = dadu.distance
                        origin.time = dadu.time
                        // Set on any match, even when the copied values equal the old ones, so the
                        // list may be redrawn with no visible change.
                        isChange = true
                    }
                }
            }
            toCityLines?.forEach { origin ->
                for (index in baiduLines.indices) {
                    val dadu = baiduLines[index]
                    if (dadu.cityId == origin.toCityId) {
                        origin.distance = dadu.distance
                        origin.time = dadu.time
                        isChange = true
                    }
                }
            }

        }
        return isChange
    }

    /**
     * Sets rounded backgrounds, builds the stop adapter, wires the click handlers and requests
     * location permission. It uses synthetic view properties, so it can only run after the view
     * has been inflated.
     */
    private fun initView() {
        // Corner radii are given in dp and turned into pixels for the current screen; for example,
        // 20dp is 60px at a density of 3.
        tv_order_type.background = DrawableHelp.createDrawble(Color.parseColor("#D8F3FF"), ScreenUtils.dip2px(requireContext(), 20f).toFloat())
        layout_order_hint.background = DrawableHelp.createDrawble(Color.parseColor("#FDF9F4"), ScreenUtils.dip2px(requireContext(), 8f).toFloat())
        tv_path_sub_title_1.background = DrawableHelp.createDrawble(Color.parseColor("#FFF2C9"), ScreenUtils.dip2px(requireContext(), 25f).toFloat())
        tv_path_sub_title_2.background = DrawableHelp.createDrawble(Color.parseColor("#E2EFFF"), ScreenUtils.dip2px(requireContext(), 25f).toFloat())
        // Only a stroke is set here: no fill colour, a 6dp radius and a 1dp orange border.
        tv_set_replace.background = DrawableHelp.createDrawble(null, ScreenUtils.dip2px(requireContext(), 6f).toFloat(), null, Color.parseColor("#FFFF7A00"), ScreenUtils.dip2px(requireContext(), 1f))
        tv_deposit_state.background = DrawableHelp.createDrawble(Color.parseColor("#FDF9F4"), ScreenUtils.dip2px(requireContext(), 5f).toFloat())
        tv_rfm_btm_left.text = "货主确认收货后,履约金自动退回"
        adapter = AdapterOrderPath()
        // The adapter starts empty; rows are filled elsewhere, and updateOrderPath only changes
        // the objects they show.
        recycler_view.adapter = adapter
        tv_xieyi_1.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                // payType 2 always opens the web agreement. Other pay types open the driver's
                // signed PDF when driverContractId is non-empty, and fall back to the generic
                // protocol page when it is null or empty.
                if (it.payType == 2) {
                    WebViewActivity.start(context, "运输交易协议(撮合)", "https://h5.example/#/doc/YSXYCHSJ")
                } else {
                    if (it.orderContractModel.driverContractId != null && it.orderContractModel.driverContractId != "") {
                        OpenPDFActivity.startProtocol(requireContext(), it.orderContractModel.driverContractId, 0)
                    } else {
                        WebViewActivity.start(context, "运输协议", ApiConfig.getProtocolDetailNewUrl())
                    }
                }
            }
        }
        tv_xieyi_2.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                OpenPDFActivity.startProtocol(requireContext(), it.orderContractModel.amendmentAgreementContractId, 0)
            }
        }
        tv_xieyi_3.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                OpenPDFActivity.startProtocol(requireContext(), it.orderContractModel.takeDriverContractId, 0)
            }
        }
        // This row and tv_xieyi_cancel33 below open the same termination contract id.
        requireView().findViewById<LinearLayout>(R.id.linear5).setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                OpenPDFActivity.startProtocol(requireContext(), it.orderContractModel.transportTerminationAgreementForDriverContractId, 0)
            }
        }
        tv_xieyi_cancel33.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                OpenPDFActivity.startProtocol(requireContext(), it.orderContractModel.transportTerminationAgreementForDriverContractId, 0)
            }
        }
        tv_order_path_enter.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                OrderTrajectoryActivity.start(requireContext(), it.largeType, it.number)
            }
        }
        tv_set_replace.setOnClickListener {
            // editState 5 means a change is already waiting for the shipper, so only a toast is
            // shown. Any other state, including a missing order, opens the freight change page.
            val isReplacEnable = mOrderDetailVM.orderDetailLD.value?.data?.editState == 5
            if (isReplacEnable) {
                ToastUtils.showLong("您已提交修改待货主确认，请联系货主！")
            } else {
                val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/change_freight_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java).addParam(
                        Bundle().apply {
                            putString("orderNumber", mOrderDetailVM.orderNumber)
                            // payType is sent as 0 when the order has not loaded.
                            putInt("payType", mOrderDetailVM.orderDetailLD.value?.data?.payType ?: 0)
                        }
                    ).build(requireContext())
                startActivity(intent)
            }
        }

        tv_cp.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let {
                ClipBoardUtil.clicpSetData(requireContext(), it.number)
                T.showShort("复制成功")
            }
        }
        ll_status.setOnClickListener {
            // Taps open the appeal screen only while the status badge is visible.
            if (tv_status.visibility == View.VISIBLE){
                mOrderDetailVM.orderDetailLD.value?.data?.let {
                    OrderAppealActivity.start(requireContext(),it.number)
                }
            }
        }
        iv_persion_c.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let { detail ->
                UserCacheManger.getInstance().salfGet(call = CarrierAdminContactAction(detail))
                AppUtils.call(requireContext(), detail.carrierAdminPhone)
            }

        }
        iv_persion_r.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let { detail ->
                var phone = if (detail.informationAgentPhone.isNullOrEmpty()) detail.takeDriverPhone else detail.informationAgentPhone
                if (detail.myAgent == 1) {
                    phone = detail.driverPhone
                }
                // The chosen number is wrapped in a Ref.ObjectRef holder for ContactPhoneAction,
                // and the same number is then dialled directly.
                UserCacheManger.getInstance().salfGet(call = ContactPhoneAction(Ref.ObjectRef<String>().apply { element = phone }, detail))
                AppUtils.call(requireContext(), phone)
            }
        }
        iv_persion_main.setOnClickListener {
            mOrderDetailVM.orderDetailLD.value?.data?.let { detail ->
                UserCacheManger.getInstance().salfGet(call = ShipperContactAction(detail))
                // The boolean argument is false for order types 12 and 22, which typeToStr gives
                // the same label, and true for every other type.
                callVM.callPhone(requireActivity(), detail.shipperPhone, BusinessSceneCode.DDHZ, CalledType.SHIPPER, detail.number,
                    detail.type != 12 && detail.type != 22, false, detail.shipperCode)
            }
        }

        // Asked each time the view is created. Location starts only if the user grants fine
        // location; a refusal shows a toast telling the user to enable the GPS permission.
        RxPermissions(this)
            .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // Location updates go to an OrderLocationListener that holds this fragment.
                    val mLocationListenerMsg = LocationListenerMsg(requireContext(), 1, OrderLocationListener(this))
                    mLocationListenerMsg.startLocation()
                } else {
                    T.showShort("GPS权限被拒绝，请前往设置打开GPS权限")
                }
            }
    }

    /**
     * Renders both stop types in one list, where items are FromCityLinesBean or ToCityLinesBean.
     * Items of any other type only get the phone colour and an empty city text.
     */
    class AdapterOrderPath : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order_path) {
        /**
         * When true, contact phones are masked through Utils.dealPrivacyPhone and drawn in grey
         * instead of blue.
         */
        var needPrivate: Boolean = false
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Only registers the two phone views for child clicks; what a click does is decided by
            // whoever sets the adapter's child click listener.
            helper.addOnClickListener(R.id.tv_order_callphone)
            helper.addOnClickListener(R.id.tv_order_n_callphone)
            val iv_head = helper.getView<View>(R.id.tv_head) as TextView
            val tv_city = helper.getView<View>(R.id.tv_city) as TextView
            val tv_address = helper.getView<View>(R.id.tv_address) as TextView
            val tv_dis = helper.getView<View>(R.id.tv_dis) as TextView
            val tv_order_callphone = helper.getView<View>(R.id.tv_order_callphone) as TextView
            val tv_order_n_callphone = helper.getView<View>(R.id.tv_order_n_callphone) as TextView
            val iv_map = helper.getView<View>(R.id.iv_map)
            val builder = SpannableStringBuilder()
            if (item is OrderDetailEntity.FromCityLinesBean) {
                // Position decides the badge: a FromCityLinesBean at position 0 is the loading
                // stop and shows contacts, while later ones are waypoints with contacts hidden but
                // still taking space (INVISIBLE).
                if (helper.adapterPosition == 0) {
                    iv_head.text = "装"
                    tv_order_callphone.visibility = View.VISIBLE
                    tv_order_n_callphone.visibility = View.VISIBLE
                } else {
                    iv_head.text = "途"
                    tv_order_callphone.visibility = View.INVISIBLE
                    tv_order_n_callphone.visibility = View.INVISIBLE
                }
                iv_head.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_negotiable_type))
                // The original city and address names are preferred, and the normalised fields are
                // used only when the originals are null or empty.
                val cityName: String = if (item.fromCityOriginal.isNullOrEmpty()) item.fromCity else item.fromCityOriginal
                val addressName: String = if (item.fromAddressOriginal.isNullOrEmpty()) item.fromAddress else item.fromAddressOriginal
                builder.append(cityName).append(" ").append(addressName)
                // Only the first cityName.length characters, the city, get 16sp and bold. For
                // "Hefei Shushan Rd" that is the first 5 characters, and the address after the
                // space keeps the TextView's style.
                builder.setSpan(AbsoluteSizeSpan(ScreenUtils.sp2px(tv_city.context, 16)), 0, cityName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, cityName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_dis.text = "距您" + " " + item.distance + "KM，时间约为" + " " + item.time
                tv_order_callphone.text = "联系人：" + item.fromContact
                // If masking throws, the unmasked number is shown instead of failing the row bind.
                val phoneText = try {
                    if (needPrivate) {
                        Utils.dealPrivacyPhone(item.fromContactPhone);
                    } else {
                        item.fromContactPhone
                    }
                } catch (e: Throwable) {
                    item.fromContactPhone
                }
                tv_order_n_callphone.text = phoneText
                // 隐藏掉联系人，和联系人电话为空的时候
                val showVisibility = (!item.fromContact.isEmpty()) || (!item.fromContactPhone.isEmpty())
                // The contact group is shown when the contact name or phone is non-empty, and
                // removed (GONE) only when both are empty.
                helper.setGone(R.id.contact_group, showVisibility)
                iv_map.setOnClickListener {
                    val trackerParamsMap = HashMap<String, Any>()
                    BuriedStatisticsManager.getInstance().sendEventHashMap(iv_map.context, "order_Navigation", trackerParamsMap)

                    // A tracking event with an empty parameter map is sent first. The map dialog
                    // then gets the normalised fromAddress, not the original name shown in the
                    // row.
                    NavigationUtils.showMapDialog(iv_map.context, item.fromAddress, "order_Select_map")
                }
            } else if (item is OrderDetailEntity.ToCityLinesBean) {
                // A ToCityLinesBean becomes the unloading stop only in the last adapter position;
                // earlier ones are waypoints.
                if (helper.adapterPosition == data.size - 1) {
                    iv_head.text = "卸"
                    tv_order_callphone.visibility = View.VISIBLE
                    tv_order_n_callphone.visibility = View.VISIBLE
                } else {
                    iv_head.text = "途"
                    tv_order_callphone.visibility = View.INVISIBLE
                    tv_order_n_callphone.visibility = View.INVISIBLE
                }
                iv_head.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_007ddc))
                val cityName: String = if (item.toCityOriginal.isNullOrEmpty()) item.toCity else item.toCityOriginal
                val addressName: String = if (item.toAddressOriginal.isNullOrEmpty()) item.toAddress else item.toAddressOriginal
                builder.append(cityName).append(" ").append(addressName)
                builder.setSpan(AbsoluteSizeSpan(ScreenUtils.sp2px(tv_city.context, 16)), 0, cityName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, cityName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_dis.text = "距您" + " " + item.distance + "KM，时间约为" + " " + item.time
                tv_order_callphone.text = "联系人：" + item.toContact
                val phoneText = try {
                    if (needPrivate) {
                        Utils.dealPrivacyPhone(item.toContactPhone);
                    } else {
                        item.toContactPhone
                    }
                } catch (e: Throwable) {
                    item.toContactPhone
                }
                tv_order_n_callphone.text = phoneText
                val showVisibility = (!item.toContact.isEmpty()) || (!item.toContactPhone.isEmpty())
                helper.setGone(R.id.contact_group, showVisibility)
                iv_map.setOnClickListener {
                    val trackerParamsMap = HashMap<String, Any>()
                    BuriedStatisticsManager.getInstance().sendEventHashMap(iv_map.context, "order_Navigation", trackerParamsMap)
                    NavigationUtils.showMapDialog(iv_map.context, item.toAddress, "order_Select_map")
                }
            }
            // Runs for every row type, after the branch-specific text is set.
            tv_order_n_callphone.setTextColor(ContextCompat.getColor(mContext, if (needPrivate) R.color.text_black_999 else R.color.bank_blue))
            tv_city.text = builder
        }
    }

    companion object {
        @JvmField
        val stateToStr = mapOf(
            0 to "计划单",
            1 to "已发布",
            2 to "待发车",
            3 to "运输中",
            4 to "待签收",
            5 to "已完成",
            6 to "已取消",
            7 to "已完成",
            8 to "待取消",
            9 to "待修改",
        )

        /**
         * Creates the fragment with an empty arguments Bundle, so no order id is passed in; the
         * order comes from the activity-scoped OrderDetailVM.
         */
        fun newInstance(): OrderDetail2fragment {
            val args = Bundle()
            val fragment = OrderDetail2fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
