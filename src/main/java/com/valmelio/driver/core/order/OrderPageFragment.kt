/*
 * Shows one tab of the driver's order list, filtered by the state string given to newInstance, and
 * turns taps on a row's buttons into the next screen or server action for that order. Pages load
 * through loadRecyclerViewData, which asks OrderListPresenter for the state and cursor;
 * onGetOrderList moves the cursor forward and fills the adapter. Cancel decisions go either
 * through OrderActionPresenter, which answers through OrderActionListener, or through the
 * activity-scoped MainActivityVM, whose results initObserver handles. All tabs share that view
 * model and the companion fields, so the awaiting flags and the companion order number tie a
 * result to the tab and order that asked for it. EventBus is registered in initBundle and
 * unregistered in onDestroy.
 */
package com.valmelio.driver.core.order

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.pelvolix.commonlibrary.utils.AppUtils
import com.pelvolix.commonlibrary.utils.T
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.R
import com.valmelio.driver.adapter.OrderPageAdapter
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.call.CallVM
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.order.data.IOrderActionContract
import com.valmelio.driver.core.order.data.IOrderListCantract
import com.valmelio.driver.core.order.data.OrderActionPresenter
import com.valmelio.driver.core.order.data.OrderListPresenter
import com.valmelio.driver.data.entity.BusinessSceneCode
import com.valmelio.driver.data.entity.OrderEntity
import com.valmelio.driver.data.entity.PerformanceRefundType
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.event.EvaluateResult
import com.valmelio.driver.event.OnMessageNumberChangeEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity.JMCachedEngineIntentBuilder
import com.valmelio.driver.data.entity.CalledType
import com.valmelio.driver.utils.ClickListener
import com.valmelio.driver.utils.ClockSuccessEventLogicUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.result.SimpResult
import com.valmelio.driver.widget.DepartTipDialog
import com.valmelio.driver.widget.OrderActionDialog
import com.valmelio.driver.widget.OrderThingDialog
import com.blankj.utilcode.util.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each instance is both the list view that OrderListPresenter reports to and the adapter's
 * child-click listener, so clicks on child views inside a row arrive in onItemChildClick.
 */
class OrderPageFragment : FragmentPagerFragment<OrderPageAdapter, OrderEntity>(),
    IOrderListCantract.IOrderListView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 当前加载的订单类型
     * -1 未定义
     */
    private var mState: String = "-1"

    /** 订单处理
     * 取消订单
     */
    lateinit var orderActionPresenter: IOrderActionContract.IOrderActionPresenter

    // 订单修改确认弹框
    private val orderUpdateConfirmDialog = OrderUpdateConfirmDialog()

    /**
     * 刷新列表的  incId
     */
    private var nextPageId: Long = -1
    /**
     * Paging cursor sent with each list request, where -1 asks for the first page. onGetOrderList
     * sets it from a non-empty page, and onRefreshUp puts it back to -1.
     */
    private var pageId: Long = -1
    /**
     * Created in initView and used by the plain cancel prompt and by both bond refund-type
     * prompts. Whichever flow calls setViewData last decides its text and buttons.
     */
    lateinit var actionDialog: OrderActionDialog
    private var orderActionDialog: OrderThingDialog? = null
    /**
     * Taken from the activity's ViewModelStore in onCreateView, so every tab under the same
     * activity shares one instance and its LiveData. It must be set before initObserver or any
     * click handler uses it.
     */
    lateinit var mMainActivityVM: MainActivityVM

    /**
     * Last count delivered by OnMessageNumberChangeEvent.
     */
    var messageNum: Int = 0

    /**
     * Handed as the origin tag to the screens started from this list, and compared with
     * ClockSuccessEvent.fromTag. The value is the same for every instance, so it cannot tell tabs
     * apart alone.
     */
    val thisCurrentTag = "order_list_native_fragment"

    private var takeDriverState: Int = 0

    /**
     * Set just before this instance asks the shared view model for the collector. All tabs observe
     * the same driverEntity LiveData, so only the tab whose flag is true shows the dialog. It
     * clears the flag on success or failure.
     */
    private var awaitingTakeDriver = false

    /**
     * Works like awaitingTakeDriver, but for the refundType LiveData. Without it, every tab with a
     * live view would open a cancel prompt for the same answer.
     */
    private var awaitingRefundType = false

    /**
     * Answers false while there is no RecyclerView, so the caller does not treat an absent list as
     * scrollable.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return recyclerView != null && recyclerView.canScrollVertically(direction)
    }

    /**
     * Passes the leftover fling distance y to the list as a smooth scroll. The duration argument
     * is not used.
     */
    override fun onFlingOver(y: Int, duration: Long) {
        recyclerView?.smoothScrollBy(0, y)
    }

    /**
     * Reads the state string that selects this tab's orders and starts EventBus delivery.
     */
    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)
        // Registering here pairs with the unregister in onDestroy. The subscriber methods
        // therefore stay registered for the whole fragment lifetime, not just while its view
        // exists.
        EventBus.getDefault().register(this)
        if (arguments == null) {
            retainInstance
        }
        // 订单类型
        mState = arguments!!.getString(PARAM_STATE)!!
    }

    private var number = ""

    /**
     * Resetting both cursors to -1 makes the next loadRecyclerViewData request the first page
     * again.
     */
    override fun onRefreshUp() {
        nextPageId = -1
        pageId = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The activity scope lets tab-position changes and order-action results posted by other
        // screens reach this page.
        mMainActivityVM = ViewModelProvider(requireActivity()).get(MainActivityVM::class.java)
        /**
         * 切换到位置 2 的页面时刷新
         */
        mMainActivityVM.curFragmentPostion.observe(viewLifecycleOwner, { value ->
            if (value != null && value == 2) {
                // Every order tab observes the same position. Switching to position 2 therefore
                // reloads every tab that has a live view, not just one. A null value or any other
                // position is ignored.
                onRefresh()
            }
        })

        // The observers use viewLifecycleOwner, so they are attached after super.onCreateView.
        // They are dropped when the view is destroyed, and a new view attaches them again.
        initObserver()
        return view
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy matches the register in initBundle. Without it,
        // EventBus would keep delivering events to a destroyed fragment and keep a reference to
        // it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView(root: View) {
        super.initView(root)
        // Sends taps on row buttons to onItemChildClick.
        adapter?.setOnItemChildClickListener(this)
        actionDialog = OrderActionDialog(mContext)
        actionDialog.setCancelable(true)
        // The empty-line layout is inflated without a parent and added as a footer, so it always
        // comes after the last order.
        val v = LayoutInflater.from(mContext).inflate(R.layout.itme_empty_line, null, false)
        adapter?.addFooterView(v)
        orderActionDialog = OrderThingDialog(mContext)

        orderUpdateConfirmDialog.setOrderUpdateListener(object :
            OrderUpdateConfirmDialog.OrderUpdateListener {
            // A successful update reported by the confirm dialog reloads the list from the first
            // page through onRefresh.
            override fun onOrderUpdateSuccess() {
                this@OrderPageFragment.onRefresh()
            }
        })
    }

    override fun initData() {
        super.initData()
        // The presenter reports back through OrderActionListener, which uses the host activity for
        // loading and toasts and refreshes after a cancel decision. Because the field is lateinit,
        // it must be set here before any cancel button is tapped.
        orderActionPresenter =
            OrderActionPresenter(OrderActionListener(), baseActivity)
    }

    override fun dialogConfig() {
        // Acts on typeDialog from the base class. Value 0 opens the Flutter page
        // native/idCard_page with JumpPageType 0, value 6 opens location settings, and any other
        // value does nothing.
        when (typeDialog) {
            0 -> {
                /**
                 * 实名认证
                 */
                val intent = JMCachedEngineIntentBuilder("native/idCard_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply {
                        putInt(
                            "JumpPageType",
                            0
                        )
                    })
                    .build(requireContext())
                requireContext().startActivity(intent)
            }
            6 -> {
                // Passes 200 as the request code to AppUtils.startLocationSetting.
                AppUtils.startLocationSetting(activity, 200)
            }
        }
    }

    override fun bindAdapter(): OrderPageAdapter {
        // The base class shows this adapter, and initView then adds the click listener and footer
        // to it.
        return OrderPageAdapter()
    }

    /**
     * Creates the list presenter on the first load and reuses it afterwards. The request carries
     * this tab's state and the current cursor, and the answer arrives in onGetOrderList.
     */
    override fun loadRecyclerViewData() {
        if (orderListPresenter == null) {
            orderListPresenter = OrderListPresenter(this, baseActivity)
        }
        orderListPresenter?.getOrderList(mState, pageId) //参数表示要传入的订单类型
    }

    private var orderListPresenter: OrderListPresenter? = null
    /**
     * Worked example: the first load sends pageId -1. If the page's first entity has pageId 57,
     * the next load sends 57. An empty page leaves the cursor as it was, so loading again repeats
     * the same request.
     */
    override fun onGetOrderList(result: List<OrderEntity>) {
        if ((mState == "3")) {
            // For state "3", an empty first page turns background location off.
            if ((pageId == -1L) && (result.isEmpty()))
                LocationManager.get().enableBackgroundLocation(false)
        }
        // Only the first entity's pageId is read, and both cursor fields take that same value.
        if (result.isNotEmpty()) {
            nextPageId = result[0].pageId
            pageId = nextPageId
        }
        for (entity in result) {
            // Each entity records the tab state it was loaded under.
            entity.position = mState
        }
        // The base class receives the page even when it is empty.
        setRecyclerViewData(result)
    }

    /**
     * 列表页跳转然后详情页
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The detail screen opens only if AuthorityDialog.authorityUserCanUse accepts the cached
        // user. The row is looked up by position when the callback runs.
        UserCacheManger.getInstance().salfGet { userEntity ->
            if (AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                val item = getAdapter().getItem(position)!!
                OrderDetailActivity.start(mContext, item.number)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads the list. This is in addition to the position-2
        // trigger and the refreshes that follow actions.
        onRefresh()
    }

    /**
     * 获取消息数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageNumberChangeEvent(event: OnMessageNumberChangeEvent) {
        this.messageNum = event.messageNumber
    }


    // 点击事件定制化代理
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // The row's number and collector state are kept in fields. clockFromState, shared through
        // the companion, records this tab's state so onAddPayOutBossChangeEvent can tell which tab
        // started a flow.
        val data = getAdapter().getItem(position)!!
        number = data.number
        takeDriverState = data.takeDriverState
        clockFromState = mState
        // For the main action button, collector states 1 to 3 run the collector flows unless the
        // order state is 9. Every other case branches on the order state.
        if (view != null && view.id == R.id.btn_affirm) {
            /**
             * 代收相关
             */
            if (data.takeDriverState in 1..3 && data.state != 9) {
                when (data.takeDriverState) {
                    // The order number and collector state go into the companion fields, and
                    // awaitingTakeDriver is set before the request. The answer arrives later in
                    // the driverEntity observer of initObserver, which reads these values back.
                    1 -> {
                        // 指派代收
                        data?.let { takeDriver ->
                            showLoading()
                            OrderPageFragment.numberStr = takeDriver.number
                            OrderPageFragment.driverState = takeDriver.takeDriverState
                            awaitingTakeDriver = true
                            mMainActivityVM.getTakeDriverByOrderNumber(takeDriver.number)
                        }
                    }
                    // Both choices send the same map of order number and collector state. tvCancel
                    // sends a disagree and tvSure sends an agree. Their results come back through
                    // disagreeResult and agreeResult, which refresh the list.
                    2 -> {
                        // 换代收
                        DialogUtils.showNormalNoticeDialog(
                            requireActivity(), "货主修改他人为代收，请确认是否同意？",
                            "同意则您不再代收该订单，如拒绝建议您联系货主",
                            ClickListener{
                                when (it.id) {
                                    R.id.tvCancel -> {
                                        showLoading()
                                        mMainActivityVM.driverDisagree(
                                            mutableMapOf(
                                                "orderNumber" to data.number,
                                                "takeDriverState" to data.takeDriverState,
                                            )
                                        )
                                    }
                                    R.id.tvSure -> {
                                        showLoading()
                                        mMainActivityVM.driverAgree(
                                            mutableMapOf(
                                                "orderNumber" to data.number,
                                                "takeDriverState" to data.takeDriverState,
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                    // Handled the same way as collector state 2, with different dialog text. The
                    // map sent carries collector state 3.
                    3 -> {
                        // 取消代收
                        DialogUtils.showNormalNoticeDialog(
                            requireActivity(), "货主取消您为代收，请确认是否同意？",
                            "同意则您不再代收该订单，如拒绝建议您联系货主沟通",
                            ClickListener{
                                when (it.id) {
                                    R.id.tvCancel -> {
                                        showLoading()
                                        mMainActivityVM.driverDisagree(
                                            mutableMapOf(
                                                "orderNumber" to data.number,
                                                "takeDriverState" to data.takeDriverState,
                                            )
                                        )
                                    }
                                    R.id.tvSure -> {
                                        showLoading()
                                        mMainActivityVM.driverAgree(
                                            mutableMapOf(
                                                "orderNumber" to data.number,
                                                "takeDriverState" to data.takeDriverState,
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    }
                    else -> {
                    }
                }
            } else {
                /**
                 * 订单处理
                 */
                when (data.state) {
                    1 -> {
                        // 指派中  详情
                        OrderDetailActivity.start(mContext, data.number)
                    }
                    2 -> {
                        // 已分配 - 涉及到用车流程也是点击后详情 原生页面
                        if (data.takeUnloadState == 1 || data.takeUnloadState == 2) {
                            OrderDetailActivity.start(mContext, data.number)
                            // The return leaves onItemChildClick entirely, so the location block
                            // below never runs for takeUnloadState 1 or 2.
                            return
                        }
                        // The rest of this branch is passed as a block to
                        // CommonUtils.doBlockBeforeLocation. It runs when that helper invokes it,
                        // not directly.
                        CommonUtils.doBlockBeforeLocation(requireContext()) {
                            // Types 12 and 22 that are not yet contacted first get the departure
                            // tip dialog. Every other order goes straight to
                            // OrderCarChangeActivity with the same arguments as in the dialog's
                            // second callback.
                            if ((data.type == 12 || data.type == 22) && !data.isContacted) {
                                // Collects the weight and volume labels that are joined with a
                                // slash for the dialog.
                                val phones = mutableListOf<String>()
                                if (!TextUtils.isEmpty(data.weight) && data.weight.toDouble() > 0) {
                                    phones.add(
                                        "${
                                            data.weight.replace(
                                                "\\.0$".toRegex(),
                                                ""
                                            )
                                        }吨"
                                    )
                                }
                                // Volume follows the same rule with its own unit. When both are
                                // present, the dialog shows for example 5吨/12方.
                                if (!TextUtils.isEmpty(data.volume) && data.volume.toDouble() > 0) {
                                    phones.add(
                                        "${data.volume.replace("\\.0$".toRegex(), "")}方"
                                    )
                                }
                                // The dialog shows the departure date, car length and type, and
                                // the cargo labels. Its first callback calls the shipper through
                                // CallVM, and the second starts OrderCarChangeActivity with 1.
                                val departTipDialog = DepartTipDialog(
                                    requireContext(),
                                    data.fromDate,
                                    "${data.carLength}米/${data.carType}",
                                    phones.joinToString("/"),
                                    {
                                        //调用平台毫秒电话
                                        ViewModelProvider(this as ViewModelStoreOwner).get(CallVM::class.java)
                                            .callPhone(
                                                requireActivity(),
                                                data.shipperPhone, BusinessSceneCode.DDHZ,
                                                CalledType.SHIPPER, data.number, false,
                                                calledCode = data.shipperCode
                                            )
                                    }, {
                                        // 用车流程
                                        OrderCarChangeActivity.start(
                                            requireActivity(),
                                            1,
                                            data.number,
                                            data.isReceipt,
                                            data.largeType,
                                            thisCurrentTag
                                        )
                                    }
                                )
                                departTipDialog.show()
                            } else {
                                OrderCarChangeActivity.start(
                                    requireActivity(),
                                    1,
                                    data.number,
                                    data.isReceipt,
                                    data.largeType,
                                    thisCurrentTag
                                )
                            }
                        }
                    }
                    3 -> {
                        // 运输中 - 装货流程
                        if (data.takeUnloadState == 1 || data.takeUnloadState == 2) {
                            OrderDetailActivity.start(mContext, data.number)
                            // As in state 2, the return skips the location block for
                            // takeUnloadState 1 or 2.
                            return
                        }

                        CommonUtils.doBlockBeforeLocation(requireContext()) {
                            // largeType 4 goes to BulkSourceDischargeActivity. Other types first
                            // check for multi-point unloading.
                            if (data.largeType == 4) {
                                //js装货
                                BulkSourceDischargeActivity.start(
                                    mContext,
                                    data.number,
                                    thisCurrentTag
                                )
                            } else {
                                if(data.multiUnloadingCheckIn == 1){
                                    // When multiUnloadingCheckIn is 1 and unchecked unload
                                    // locations remain, the Flutter waiting-unloading list opens.
                                    // With a count of 0 the code falls through to
                                    // OrderCarChangeActivity with 2.
                                    if(data.uncheckUnloadLocationCount > 0){
                                        //多点卸货
                                        val intent = JMCachedEngineIntentBuilder("native/waiting_unloading_list_page")
                                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                                            .addParam(Bundle().apply {
                                                putString("orderNumber", data.number)
                                            })
                                            .build(requireContext())
                                        startActivity(intent)
                                        // Leaves only the block, which skips the
                                        // OrderCarChangeActivity start below.
                                        return@doBlockBeforeLocation
                                    }
                                }
                                // 装货 -- 装货
                                OrderCarChangeActivity.start(
                                    requireActivity(),
                                    2,
                                    data.number,
                                    data.isReceipt,
                                    data.largeType,
                                    thisCurrentTag
                                )
                            }
                        }
                    }

                    // A pending offline payment application takes priority and opens the contract
                    // page. Otherwise largeType 4 opens the pound upload, and every other type
                    // opens the receipt upload with false and 2.
                    4 -> {
                        // 卸货中 - 卸货流程
                        if (data.orderOfflinePaymentApply != null) {
                            jumpOfflinePaymentApply(data.orderOfflinePaymentApply.applyCode)
                        } else {
                            // 卸货
                            if (data.largeType == 4){
                                UploadOrderPoundActivity.start(requireContext(), data.number)
                            }else{
                                UploadingReceiptActivity.start(
                                    mContext,
                                    data.number,
                                    false,
                                    2
                                )
                            }
                        }
                    }
                    5 -> {
                        /**
                         * 有线下支付申请时跳转合同页面处理
                         */
                        if (data.orderOfflinePaymentApply != null) {
                            jumpOfflinePaymentApply(data.orderOfflinePaymentApply.applyCode)
                        } else {
                            // A receipt order opens its receipts to view. Otherwise only largeType 4
                            // opens the pound page, and other types do nothing.
                            if (data.isReceipt == 1) {
                                // Passes true here, where state 4 passes false.
                                UploadingReceiptActivity.start(
                                    mContext,
                                    data.number,
                                    true,
                                    2
                                )
                            } else {
                                // 登高车单独逻辑
                                if (data.largeType == 4){
                                    UploadOrderPoundActivity.start(mContext, data.number)
                                }
                            }
                        }
                    }
                    // Without an offline payment application, a tap in state 6 does nothing.
                    6 -> {
                        /**
                         * 有线下支付申请时跳转合同页面处理
                         */
                        if (data.orderOfflinePaymentApply != null) {
                            jumpOfflinePaymentApply(data.orderOfflinePaymentApply.applyCode)
                        }
                    }
                    7 -> {
                        // 回单上传
                        UploadingReceiptActivity.start(mContext, data.number, true, 2)
                    }
                    // Three cases are checked in order. First, a refund application matching all
                    // four values (cancel flag 1, applyState 10, createUserType 10) opens the
                    // info-fee page. Next, a type 1 performance bond asks the server for the
                    // refund type before prompting. Otherwise, the plain cancel prompt is shown.
                    8 -> {
                        // 异常的订单退款申请 && 取消订单
                        if (data.orderRefundApply != null && data.orderRefundApply.isCancelOrder == 1 &&
                            data.orderRefundApply.applyState == 10 && data.orderRefundApply.createUserType == 10) {

                            // 信息费申请
                            val intent = JMCachedEngineIntentBuilder("native/info_fee_apply_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .addParam(Bundle().apply {
                                    putString("orderNumber", data.number)
                                })
                                .build(requireContext())
                            startActivity(intent)
                        } else if (data.performanceBond != null && data.performanceBond.type == 1) {
                            // 查询履约金退还方式
                            numberStr = data.number
                            OrderPageFragment.driverState = data.takeDriverState
                            // Set before the request so the shared refundType observer knows this
                            // tab asked. numberStr, set just above, tells the observer which order
                            // to cancel.
                            awaitingRefundType = true
                            mMainActivityVM.requestPerformanceBondRefundType(data.number)
                        } else {
                            // Both buttons go through orderActionPresenter. On success,
                            // OrderActionListener shows a toast and refreshes the list.
                            actionDialog.setViewData("提示", "您确定要取消订单吗？",
                                "拒绝取消", View.OnClickListener {
                                    orderActionPresenter.refuseCancelOrder(data.number)
                                }, "确定取消", View.OnClickListener {
                                    orderActionPresenter.driverCancelOrder(data.number)
                                })
                            actionDialog.show()
                        }
                    }
                    // toConfirmModifyPage reloads the list only when the page returns RESULT_OK.
                    9 -> {
                        // 确认修改订单
                        toConfirmModifyPage(data.number, data.type, data.shipperPhone)
                    }
                    else -> {

                    }
                }
            }
        } else if (view != null && view.id == R.id.btn_money) {
            // 收款
            PayCameraMoneyActivity.start(activity, data.number, data.payMoney.toBigDecimal())
        } else if (view != null && view.id == R.id.btn_dakai) {
            TaggingActivity.start(requireContext(), data.number)
        } else if (view != null && view.id == R.id.btn_gaosuurl) {
            // 订单申诉
            OrderAppealActivity.start(requireContext(), data.number)
        } else if (view != null && view.id == R.id.btn_order) {
            //评价
            if (data.evaluateButton == 1) {
                // evaluateButton 1 opens the evaluation page with isAppraise false, and 2 opens it
                // with true. Any other value does nothing.
                val intent = JMCachedEngineIntentBuilder("evaluate_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply {
                        putString("orderNumber", data.number)
                        putBoolean("isAppraise", false)
                    })
                    .build(requireContext())
                startActivity(intent)
            } else if (data.evaluateButton == 2) {
                val intent = JMCachedEngineIntentBuilder("evaluate_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply {
                        putString("orderNumber", data.number)
                        putBoolean("isAppraise", true)
                    })
                    .build(requireContext())
                startActivity(intent)
            }
        }
    }

    /**
     * EventBus delivers this on the posting thread because no thread mode is given. The adapter is
     * notified from whichever thread posted the event.
     */
    @Subscribe
    fun evaluateDeal(evaluateResult: EvaluateResult) {
        // This marks the first order with a matching number, redraws the list and stops.
        val datas = getAdapter().data
        for (i in datas) {
            if ((i.number == evaluateResult.evaluateNumber)) {
                // Setting 1 makes a later tap open the evaluation page with isAppraise false.
                i.evaluateButton = 1
                getAdapter().notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * 跳转合同处理页面
     */
    private fun jumpOfflinePaymentApply(applyCode: String?) {
        val intent = JMCachedEngineIntentBuilder("native/contract_handle_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(Bundle().apply {
                // A null applyCode is placed in the bundle unchanged.
                putString("applyCode", applyCode)
            })
            .build(requireContext())
        startActivity(intent)
    }

    /**
     * 打卡成功事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPayOutBossChangeEvent(event: ClockSuccessEvent) {
        // Every instance shares this tag, so only the page of the tab tapped last runs dealLogic.
        // If no tap was recorded, every matching page runs it.
        if (thisCurrentTag == event.fromTag && (clockFromState == null || clockFromState == mState)) {
            // requireActivity throws if the event arrives while this fragment is not attached.
            ClockSuccessEventLogicUtils.getInstance().dealLogic(requireActivity(), event)
        }
    }

    /**
     * Attaches six observers to the shared view model. Each one passes its result to hand together
     * with a RemoteDataCall whose loading, fail and success callbacks are defined here. Every tab
     * with a live view receives every result. The collector and refund-type results are limited by
     * the awaiting flags, while agree, disagree and cancel results make each such tab refresh.
     */
    private fun initObserver() {
        // 代收人信息
        mMainActivityVM.driverEntity.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<TakeDriverModel> {
                override fun loadingCall() {
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    closeLoading()
                    // The flag is cleared without a message, so a later result is not mistaken for
                    // this request.
                    awaitingTakeDriver = false
                }

                override fun successCall(data: TakeDriverModel) {
                    closeLoading()
                    // Returns early when another tab made the request. It also returns early when
                    // LiveData replays a stored value to a re-created view after the flag was
                    // already cleared.
                    if (!awaitingTakeDriver) return
                    awaitingTakeDriver = false
                    // Builds the collector entity for the dialog from the response, with
                    // takeDriverType 1 and cancel set to false.
                    val entity = TakeDriverEntity()
                    entity.realname = data.takeDriverName
                    entity.username = data.takeDriverPhone
                    entity.driverCode = data.takeDriverCode
                    entity.logo = data.takeDriverLogo
                    entity.takeDriverType = 1
                    entity.setCancel(false)
                    // Accept and reject reuse numberStr and driverState from the companion, set
                    // when the request was made. A null number is sent as an empty string.
                    DialogUtils.showDriverCollectorDialog(activity!!, entity, {
                        showLoading()
                        mMainActivityVM.driverAgree(
                            mutableMapOf(
                                "orderNumber" to (numberStr ?: ""),
                                "takeDriverState" to driverState,
                            )
                        )
                    }, {
                        showLoading()
                        mMainActivityVM.driverDisagree(
                            mutableMapOf(
                                "orderNumber" to (numberStr ?: ""),
                                "takeDriverState" to driverState,
                            )
                        )
                    })
                }
            })
        }
        // 履约金退还方式
            mMainActivityVM.refundType.observe(viewLifecycleOwner) {
                it.hand(object : RemoteDataCall<PerformanceRefundType?> {
                    override fun loadingCall() {
                        showLoading()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        closeLoading()
                        // Unlike the collector observer, a failure here shows the error, but only
                        // in the tab that asked.
                        if (!awaitingRefundType) return
                        awaitingRefundType = false
                        ToastUtils.showLong(throwable.message)
                    }

                    override fun successCall(data: PerformanceRefundType?) {
                        closeLoading()
                        if (!awaitingRefundType) return
                        awaitingRefundType = false
                        // Refund types 20 and 30 each get a cancel prompt with their own notice
                        // line. Both buttons go through the view model rather than
                        // orderActionPresenter, so their results arrive in the refuseCancelOrder
                        // and driverCancelOrder observers below.
                        if (data != null && data.refundType == 20) {
                            actionDialog.setViewData("提示", "您确定要取消订单吗？",
                                "同意则订单取消履约金原路退回",
                                "拒绝取消", View.OnClickListener {
                                    mMainActivityVM.refuseCancelOrder(numberStr ?: "")
                                }, "确定取消", View.OnClickListener {
                                    val map = HashMap<String, Any>()
                                    map["orderNumber"] = numberStr ?: ""
                                    mMainActivityVM.driverCancelOrder(map)
                                })
                            actionDialog.show()
                        } else if (data != null && data.refundType == 30) {
                            actionDialog.setViewData("提示", "您确定要取消订单吗？",
                                "同意则订单取消履约金不退回,如有问题请及时联系货主协商",
                                "拒绝取消", View.OnClickListener {
                                    mMainActivityVM.refuseCancelOrder(numberStr ?: "")
                                }, "确定取消", View.OnClickListener {
                                    val map = HashMap<String, Any>()
                                    map["orderNumber"] = numberStr ?: ""
                                    mMainActivityVM.driverCancelOrder(map)
                                })
                            actionDialog.show()
                        } else {
                            // Any other value, including null data, falls back to the plain prompt
                            // through orderActionPresenter. It is shown only if actionDialog is
                            // not already open.
                            if (!actionDialog.isShowing) {
                                actionDialog.setViewData("提示", "您确定要取消订单吗？",
                                    "拒绝取消", View.OnClickListener {
                                        orderActionPresenter.refuseCancelOrder(numberStr)
                                    }, "确定取消", View.OnClickListener {
                                        orderActionPresenter.driverCancelOrder(numberStr)
                                    })
                                actionDialog.show()
                            }
                        }
                    }
                })
            }
        // 同意代收结果
        mMainActivityVM.agreeResult.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    closeLoading()
                    ToastUtils.showLong(throwable.message)
                }

                override fun successCall(data: Any?) {
                    closeLoading()
                    // Success only refreshes the list, and the response body is not read.
                    onRefresh()
                }
            })
        }
        // 拒绝代收结果
        mMainActivityVM.disagreeResult.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    closeLoading()
                    ToastUtils.showLong(throwable.message)
                }

                override fun successCall(data: Any?) {
                    closeLoading()
                    onRefresh()
                }
            })
        }
        // 拒绝取消订单结果
        mMainActivityVM.refuseCancelOrder.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<String?> {
                override fun loadingCall() {
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    closeLoading()
                    ToastUtils.showLong(throwable.message)
                }

                override fun successCall(data: String?) {
                    // This is the only result that shows a toast on success, and it does so before
                    // loading closes.
                    ToastUtils.showLong("已拒绝取消订单")
                    closeLoading()
                    onRefresh()
                }
            })
        }
        // 确定取消订单结果
        mMainActivityVM.driverCancelOrder.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<String?> {
                override fun loadingCall() {
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    closeLoading()
                    ToastUtils.showLong(throwable.message)
                }

                override fun successCall(data: String?) {
                    closeLoading()
                    onRefresh()
                }
            })
        }
    }

    /**
     * Passes presenter callbacks on to the host activity's loading and toast methods. Each of the
     * three decision callbacks shows a short toast and then calls onDefaultRefresh.
     */
    inner class OrderActionListener : IOrderActionContract.IOrderActionView {
        override fun showLoading() {
            baseActivity.showLoading()
        }

        override fun closeLoading() {
            baseActivity.closeLoading()
        }

        override fun showToast(msg: String?) {
            // The !! throws if the presenter passes a null message.
            baseActivity.showToast(msg!!)
        }

        override fun contractPreview(res: String?) {
        }

        override fun contractUnPreview(res: String?) {
        }

        /**
         * 取消状态
         */
        override fun onCancelConfirm() {
            T.showShort("已同意取消订单")
            onDefaultRefresh()
        }

        override fun onCancelRefuse() {
            T.showShort("已拒绝取消订单")
            onDefaultRefresh()
        }

        override fun onReciveOrderSuccess(rsp: String?) {
        }

        override fun onDriverEditOrder() {
            T.showShort("已同意费用协议")
            onDefaultRefresh()
        }

    }

    /**
     * 直接刷新列表
     */
    override fun autoRefresh(): Boolean {
        // Answers false to the base class. Reloads come from onResume, the position-2 observer and
        // the action results instead.
        return false
    }

    companion object {
        // 代收、取消订单流程中暂存的订单号和代收状态
        var numberStr: String? = null
        var driverState: Int = -1
        /**
         * Shared by every instance and set to the state of the tab where a row was last tapped.
         * While it is null, every matching tab handles ClockSuccessEvent.
         */
        private var clockFromState: String? = null
        /**
         * The bundle key written by newInstance and read in initBundle.
         */
        private const val PARAM_STATE = "PARAM_STATE"
        /**
         * Tabs must be created here. initBundle expects the state argument and throws when it is
         * missing.
         */
        fun newInstance(
            state: String
        ): OrderPageFragment {
            val args = Bundle()
            args.putString(PARAM_STATE, state)
            val fragment = OrderPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun showSubmitDialog(msg: String, type: Int) {
        dialogShowMsg("提示", msg, "关闭", "确定", type)
    }

    /**
     * Opens the Flutter confirm-modify page through SimpResult, so the outcome comes back as a
     * callback. Only RESULT_OK reloads the list, and any other code leaves it unchanged.
     */
    private fun toConfirmModifyPage(orderNumber: String, type: Int, shipperPhone: String) {
        val intent = JMCachedEngineIntentBuilder("native/confirm_modify_order_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(Bundle().apply {
                putString("orderNumber", orderNumber)
                putInt("type", type)
            })
            .build(requireContext())
        SimpResult.getInstance().startActivityForResult(requireActivity(), intent) { resultCode, _ ->
            if(resultCode == Activity.RESULT_OK){
                //同意取消成功  刷新状态
                onRefresh()
            }
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // No divider or spacing decoration is added between rows.
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_page
    }

}
