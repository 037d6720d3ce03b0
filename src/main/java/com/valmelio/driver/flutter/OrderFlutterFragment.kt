/*
 * Embeds a Flutter order screen in a native Android fragment and connects the two through a single
 * MethodChannel named "comm.SingleMethodChannel". Dart calls arrive in onMethodCall and are routed
 * by method name to preference reads and writes, analytics, permission checks, native or Flutter
 * page launches, and order actions. Order actions that need the server go through SupplyVM,
 * AccountInfoVM, MainActivityVM or OrderActionPresenter. Their LiveData results are observed in
 * initObserve and passed to handler classes that receive this fragment. Fields such as
 * cargoSourceNumber, numberStr, driverState and backResult are written when a request starts and
 * are there for whatever runs when the result arrives. Native-to-Dart messages, a tab change and a
 * list refresh, go out on the same channel once configureFlutterEngine has created it.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.pelvolix.commonlibrary.utils.T
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.message.MessageListActivity
import com.valmelio.driver.core.order.BulkSourceListActivity
import com.valmelio.driver.core.order.CollectSupplyActivity
import com.valmelio.driver.core.order.MainOrderActivity
import com.valmelio.driver.core.order.OrderAppealActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.order.OrderUpdateConfirmDialog
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.core.order.UploadOrderPoundActivity
import com.valmelio.driver.core.order.UploadingReceiptActivity
import com.valmelio.driver.core.order.data.IOrderActionContract
import com.valmelio.driver.core.order.data.OrderActionPresenter
import com.valmelio.driver.core.supply.SupplyVM
import com.valmelio.driver.core.supply.SureAmountActivity
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.api.GatewayRequestConfig
import com.valmelio.driver.data.entity.PerformanceRefundType
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.event.ClockSuccessEvent
import com.valmelio.driver.event.WXLoginEvent
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.manager.WXAPIManager
import com.valmelio.driver.utils.ClickListener
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.ClockSuccessEventLogicUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.LocationCheckManager
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.result.SimpResult
import com.valmelio.driver.widget.OrderActionDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.analytics.MobclickAgent

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MethodCallHandler so that configureFlutterEngine can register this fragment as the
 * receiver for every call on the channel.
 */
class OrderFlutterFragment : FlutterFragment(), MethodChannel.MethodCallHandler {
    private lateinit var infoUserVM: InfoUserVM
    /**
     * Created in onCreate. Every use checks it for null and checks that WeChat is installed, and
     * shows a toast when either check fails.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Created lazily, against the preference file "fileurl", by the first channel call that needs
     * it. The get, save and router-initialisation calls all share this instance.
     */
    private var sharedPreferencesUtils: SharedPreferencesUtils? = null

    /**
     * Holds the Result from the latest jump_wx_bind call so the answer can be sent later. It is
     * answered from wxLoginEvent with the login code, or from onActivityResult with true. Each new
     * bind call replaces it.
     */
    var backResult: MethodChannel.Result? = null
    /**
     * One dialog instance is reused for every order-change confirmation. Its listener, set in
     * onCreate, refreshes the Dart order list after a successful update.
     */
    private val orderUpdateConfirmDialog = OrderUpdateConfirmDialog()

    /**
     * Obtained from the activity's ViewModelProvider, so any other fragment of the same activity
     * gets the same instance and its LiveData.
     */
    lateinit var mMainActivityVM: MainActivityVM

    /**
     * Set by the source_take_order action. Read later by buttonNextStep and startPayDeposit, so it
     * must be set before either of them runs.
     */
    internal var cargoSourceNumber = ""
    lateinit var supplyVM: SupplyVM
    lateinit var accountInfoVM: AccountInfoVM
    /**
     * The host activity cast to BaseActivity. A host of any other type makes onCreate throw
     * ClassCastException.
     */
    lateinit var baseActivity: BaseActivity

    /**
     * Null until configureFlutterEngine runs. Outgoing messages check it, so anything sent before
     * then is dropped silently.
     */
    var singleMethodChannel: MethodChannel? = null
    internal lateinit var orderActionPresenter: IOrderActionContract.IOrderActionPresenter
    internal lateinit var actionDialog: OrderActionDialog
    /**
     * Order number saved just before the refund-type or take-driver request. The observers'
     * callbacks receive this fragment, so this value is still here when they run.
     */
    var numberStr = ""
    /**
     * Companion to numberStr. It holds the parsed takeDriverState (default -1) stored alongside
     * the same requests.
     */
    var driverState: Int? = -1



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment so the two @Subscribe methods receive events. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        accountInfoVM = ViewModelProvider(this).get(AccountInfoVM::class.java)
        // Scoped to the activity, unlike supplyVM and accountInfoVM, which are scoped to this
        // fragment.
        mMainActivityVM = ViewModelProvider(requireActivity()).get(MainActivityVM::class.java)
        baseActivity = requireActivity() as BaseActivity
        wxApi = WXAPIManager.createWXAPI(requireContext())

        // The presenter reports back through the inner OrderActionListener. That listener shows
        // toasts and refreshes the Dart list.
        orderActionPresenter = OrderActionPresenter(OrderActionListener(), baseActivity)
        actionDialog = OrderActionDialog(requireContext())
        actionDialog.setCancelable(true)

        orderUpdateConfirmDialog.setOrderUpdateListener(object : OrderUpdateConfirmDialog.OrderUpdateListener {
            override fun onOrderUpdateSuccess() {
                // Tells Dart to reload the order list once the change confirmation succeeds.
                notificationCurrentRefresh()
            }

        })
        // Must come after the view models above are assigned, because initObserve reads all three
        // lateinit fields.
        initObserve()
    }

    /**
     * Asks the Dart side to switch its tab bar, passing the string "2". Nothing is sent if the
     * engine has not yet created the channel.
     */
    fun change2CurrentTab() {
        // 切换到对应的tabbar
        if (singleMethodChannel != null) {
            singleMethodChannel!!.invokeMethod("native_android_tabBar_change", "2")
        }
    }

    /**
     * Each observer uses the activity as its LifecycleOwner, so it stays active for the activity's
     * lifetime rather than the fragment's. Each RemoteData result is passed to a handler that is
     * given this fragment.
     */
    fun initObserve() {
        accountInfoVM.updateUserInfoResult.observe(requireActivity(), Observer { data: RemoteData<Any> ->
            data.hand {
                // Result of the updateUserInfo call made by the source_take_order action.
                ConfirmOrderRequestHandler(this@OrderFlutterFragment).invoke(it)
            }
        })

        supplyVM.driverEntity.observe(requireActivity(), Observer { data: RemoteData<TakeDriverEntity> ->
            data.hand {
                // Result of buttonNextStep's take-driver lookup by cargoSourceNumber.
                TakeDriverHandler(this@OrderFlutterFragment).invoke(it)
            }
        })

        mMainActivityVM.refuseCancelOrder.observe(requireActivity(), Observer { data: RemoteData<String> ->
            data.hand(
                    RefuseCancelCallback(this@OrderFlutterFragment)
            )
        })

        mMainActivityVM.driverCancelOrder.observe(requireActivity(), Observer { data: RemoteData<String> ->
            data.hand(
                    DriverCancelCallback(this@OrderFlutterFragment)
            )
        })

        mMainActivityVM.refundType.observe(requireActivity(), Observer { data: RemoteData<PerformanceRefundType> ->
            data.hand(
                    RefundTypeCallback(this@OrderFlutterFragment)
            )
        })

        mMainActivityVM.driverEntity.observe(requireActivity(), Observer { data: RemoteData<TakeDriverModel> ->
            data.hand(
                    TakeDriverModelCallback(this@OrderFlutterFragment)
            )
        })

        // Both agree and disagree replies go to the same callback type, so that callback cannot
        // tell from its input which button was pressed.
        mMainActivityVM.agreeResult.observe(requireActivity(), Observer { data: RemoteData<Any> ->
            data.hand(
                    TakeDriverRemovalReplyCallback(this@OrderFlutterFragment)
            )
        })

        mMainActivityVM.disagreeResult.observe(requireActivity(), Observer { data: RemoteData<Any> ->
            data.hand(
                    TakeDriverRemovalReplyCallback(this@OrderFlutterFragment)
            )
        })
    }

    /**
     * Passes a block to CommonUtils.doBlockBeforeLocation. Inside that block the cached user
     * fetched by salfGet goes to ConfirmOrderUserHandler.
     */
    internal fun confirmOrder() {
        CommonUtils.doBlockBeforeLocation(
            requireContext()
        ) {
            UserCacheManger.getInstance().salfGet {
                ConfirmOrderUserHandler(this@OrderFlutterFragment).invoke(it)
            }
        }
    }

    /**
     * Example: if takeOrderConfig is 1 and checkXSAccount returns false, the method stops here.
     * Its callback may still reach buttonNextStep later, when driverOpenAccount is not 1. If
     * takeOrderConfig is null or any value other than 1, buttonNextStep runs at once.
     */
    internal fun checkRightNext() {
        val takeOrderConfig = accountInfoVM.takeOrderConfig
        if (takeOrderConfig != null && takeOrderConfig == 1) {
            val isAllow =
                AuthorityDialog.checkXSAccount(requireActivity(), UserCacheManger.getInstance().get()) {
                    val openAccount = accountInfoVM.driverOpenAccount
                    if (openAccount == null || openAccount != 1) {
                        buttonNextStep()
                    }
                }
            // A true result from the account check falls through to the direct buttonNextStep call
            // below.
            if (!isAllow) {
                return
            }
        }
        buttonNextStep()
    }

    private fun buttonNextStep() {
        // The answer arrives through supplyVM.driverEntity, which is observed in initObserve and
        // handled by TakeDriverHandler.
        supplyVM.getTakeDriverBySourceNumber(cargoSourceNumber)
    }

    /**
     * data must be non-null; a null entity throws at the !! before any dialog appears. The
     * dialog's confirm action starts the deposit payment.
     */
    internal fun showTakeDriverDialog(data: TakeDriverEntity?) {
        DialogUtils.showDriverCollectorDialog(
            requireActivity(),
            data!!,
            { startPayDeposit() }
        )
    }

    internal fun startPayDeposit() {
        // Opens the amount screen for cargoSourceNumber with mode 1, passing this fragment as the
        // last argument.
        SureAmountActivity.start(
            requireActivity(),
            cargoSourceNumber,
            1,
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // refreshFragment is currently empty, so resuming does not reload anything yet.
        refreshFragment()
    }
    /**
     * 把更新数据的代码放在这里
     */
    fun refreshFragment() {}

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The Dart side must open a channel with exactly this name on the same engine, or no calls
        // reach onMethodCall.
        singleMethodChannel = MethodChannel(flutterEngine.dartExecutor, "comm.SingleMethodChannel")
        singleMethodChannel!!.setMethodCallHandler(this)
    }

    /** 监听来自Engine的消息调用 */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Logs every incoming method name and its raw arguments before dispatch.
        Log.i("============", "====call=" + call.method + "==arguments=" + call.arguments + "=====")
        // Method names not listed below get no reply at all, neither success nor notImplemented.
        // The same is true of most branches that only launch a page.
        when (call.method) {
        // 调用本地方法获取字符串
            "native_get_string_value" -> {
                // Returns without replying when the key is not a String.
                if (call.arguments !is String) {
                    return
                }
                if (sharedPreferencesUtils == null) {
                    // Same lazy creation as in the save and router branches, all against the
                    // "fileurl" file.
                    sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                }
                sharedPreferencesUtils?.apply {
                    // A key that is not stored comes back as the empty default, so Dart cannot
                    // tell an empty stored value from a missing one.
                    result.success(
                        getSharedPreference(
                            call.arguments as String,
                            ""
                        )
                    )
                }
            }
        // 调用本地方法存储字符串
            "native_save_string_value" -> {
                if (call.arguments == null) {
                    return
                }
                if (sharedPreferencesUtils == null) {
                    sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                }
                // Expects a map with "key" and "value" entries. A missing entry is stored as "",
                // so {"key":"a"} stores a → "". No reply is sent.
                val resultData = call.arguments as Map<String, String>
                sharedPreferencesUtils?.put(resultData["key"] ?: "", resultData["value"] ?: "")
            }
        // 发送打点事件
            "sync_active_status" -> {
                LogUtils.d(call.arguments.toString())
                var resultData: Map<String, Any?>? = null
                // Accepts the payload either as a JSON string, parsed through Gson into a map, or
                // as a map already decoded by the channel.
                if (call.arguments is String) {
                    resultData = GsonUtils.fromJson(
                        call.arguments.toString(),
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                } else if (call.arguments is Map<*, *>) {
                    resultData = call.arguments as Map<String, String>
                }

                // A "page" entry takes priority over "eventId". A map that has neither is ignored.
                resultData?.run {
                    // 打点页面
                    if (get("page") != null) {
                        val page = get("page").toString()
                        // A page value of "/" or a literal null is skipped. The return exits
                        // onMethodCall, because run is inline.
                        if (page == "null" || page == "/") {
                            return
                        }
                        val action = get("action").toString()
                        // Only "pop" and "push" are tracked. Example:
                        // {"page":"/orders","action":"push"} calls onPageStart("/orders"); any
                        // other action does nothing.
                        if (action == "pop") {
                            MobclickAgent.onPageEnd(page)
                        } else if (action == "push") {
                            MobclickAgent.onPageStart(page)
                        }
                    } else if (get("eventId") != null) {
                        // 打点事件
                        val eventID = get("eventId") as String? ?: return
                        // The whole incoming map, eventId included, is copied in its original
                        // order and sent as the event's attributes.
                        val reesultMap: MutableMap<String, Any> = LinkedHashMap()
                        reesultMap.putAll(this as Map<String, Any>)
                        BuriedStatisticsManager.getInstance()
                            .sendEventObj(requireActivity(), eventID, reesultMap)
                    }
                }
            }
        // 跳转到消息页面
            "jump_mine_message_page" -> {
                MessageListActivity.start(requireActivity())
            }
        // 拨打电话
            "call_phone_method" -> {
                // The argument must be a String; any other type throws ClassCastException. The
                // dial intent opens the dialer with the number filled in.
                val phone = call.arguments as String
                val intent = IntentUtils.getDialIntent(phone)
                if (activity != null) {
                    activity?.startActivity(intent)
                }
            }
        // 跳转到散货运单详情页
            "jump_to_bulk_source_details" -> {
                if (call.arguments == null) {
                    return
                }
                val resultData = call.arguments as Map<String, String>
                // The page opens only when authorityUserCanUse accepts the cached user. The
                // orderNumber entry is passed as "sourceNo", with type 1.
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        activity?.apply {
                            Intent(this, SourceDetailActivity::class.java).also {
                                it.putExtra("sourceNo", resultData["orderNumber"])
                                it.putExtra("type", 1)
                                this.startActivity(it)
                            }
                        }
                    }
                }
            }
        // 跳转到整车运单详情页
            "jump_to_whole_source_details" -> {
                if (call.arguments == null) {
                    return
                }
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        // Every argument entry is copied as a string extra, so the Flutter
                        // source-detail route receives the same keys the Dart caller sent.
                        val resultData = call.arguments as Map<String, String>
                        val bundle = Bundle()
                        val it = resultData.entries.iterator()
                        while (it.hasNext()) {
                            val entry: Map.Entry<String, String> = it.next()
                            bundle.putString(entry.key, entry.value)
                        }
                        // Opens a separate Flutter route through JMFlutterActivity, using
                        // BaseFlutterDelegate as its activity delegate.
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(bundle)
                            .build(requireContext()).apply {
                                requireContext().startActivity(this)
                            }
                    }
                }
            }
        // 跳转到整车订单详情页面
            "jump_to_whole_order_details" -> {
                if (call.arguments == null) {
                    return
                }
                val resultData = call.arguments as Map<String, String?>
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        // Opened only for a user accepted by authorityUserCanUse. A missing
                        // orderNumber is passed through as null.
                        OrderDetailActivity.start(requireContext(), resultData["orderNumber"])
                    }
                }
            }
        // 订单申诉页
            "order_goto_appeal" -> {
                if (call.arguments == null) {
                    return
                }
                val resultData = call.arguments as Map<String, String?>

                // A missing orderNumber becomes an empty string before the appeal page opens.
                OrderAppealActivity.start(
                    requireContext(),
                    if (resultData["orderNumber"] == null) "" else resultData["orderNumber"]!!
                )
            }
        // 订单列表按状态跳转
            "jump_order_list_page" -> {
                // Only an Int argument is accepted; it becomes the "tabNumber" extra of the order
                // list screen.
                if (call.arguments !is Int) {
                    return
                }
                val orderIntent = Intent(requireContext(), MainOrderActivity::class.java)
                orderIntent.putExtra("tabNumber", call.arguments as Int)
                requireContext().startActivity(orderIntent)
            }
        // 跳转到待办列表页
            "jump_wait_deal_list_page" -> {
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/waiting_task_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(context!!).apply {
                        startActivity(this)
                    }
            }
        // 跳转到绑定微信
            "jump_wx_bind" -> {
                if (call.arguments != null && call.arguments is Map<*, *>) {
                    val map: Map<String, String?> = call.arguments as Map<String, String?>
                    // When isVerify is "0", the authorisation request is sent without the
                    // authorityUserCanUse check. The return below keeps it from also running the
                    // gated path.
                    if ("0" == map["isVerify"]) {
                        if (wxApi != null && wxApi!!.isWXAppInstalled) {
                            // The Result is saved here and answered later by wxLoginEvent or
                            // onActivityResult. If WeChat is missing, the toast is shown and the
                            // call gets no reply.
                            backResult = result
                            activity?.runOnUiThread {
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                wxApi!!.sendReq(req)
                            }
                        } else {
                            ToastUtils.showShort("微信未安装")
                        }
                        return
                    }
                }
                // Any other argument, or none, goes through the user-authority gate before the
                // same WeChat authorisation request.
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        if (wxApi != null && wxApi!!.isWXAppInstalled) {
                            backResult = result
                            activity?.runOnUiThread {
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                wxApi!!.sendReq(req)
                            }
                        } else {
                            ToastUtils.showShort("微信未安装")
                        }
                    }
                }
            }
        // 跳转到车辆管理
            "jump_car_info_page" -> {
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/car_info_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(requireContext()).apply {
                        requireContext().startActivity(this)
                    }
            }
        // 判断定位权限以及gps
            "check_location_permission" -> {
                if (activity != null) {
                    // Replies with LocationCheckManager's result. No reply is sent when the
                    // fragment has no activity.
                    result.success(LocationCheckManager().isLocationGpsEnable(activity!!))
                }
            }
        // 检查app权限是否打开
            "check_app_location_permission" -> {
                if (activity != null) {
                    val rxPermissions = RxPermissions(activity!!)
                    val result1 = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    // From Android 10 on, background location must be granted as well. Example:
                    // fine granted but background denied returns false there, but true below
                    // Android 10.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        result.success(rxPermissions.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && rxPermissions.isGranted(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ))
                    } else {
                        result.success(result1)
                    }
                }
            }
        // 跳转到收藏页
            "jump_collection_source_page" -> {
                startActivity(Intent(requireContext(), CollectSupplyActivity::class.java))
            }
        // 小程序扫一扫
            "jump_mini_program_scan_code" -> if (wxApi != null && wxApi!!.isWXAppInstalled) {
                activity?.runOnUiThread {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                    req.path =
                        "pages_com/web/index?url=https://mp.weixin.qq.com/s/COHip5D2-5jtS3YSswaajg" // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                    wxApi!!.sendReq(req)
                }
            } else {
                ToastUtils.showShort("微信未安装")
            }

        // 整车订单动作按钮
            "source_and_order_button_action" -> {
                if (call.arguments == null) {
                    return
                }
                val resultData = call.arguments as Map<String, Any?>
                if ("source" == resultData["type"]) {
                    if ("call_agent" == resultData["action"]) {
                        // 货主联系人
                        if (resultData["phone"] != null) {
                            // The phone call itself is left to whichever subscriber handles
                            // CallPhoneEvent.
                            val event = CallPhoneEvent()
                            event.setPhone(
                                if (resultData["phone"] == null) "" else resultData["phone"] as String
                            )
                            EventBus.getDefault().post(event)
                        }
                    } else if ("source_take_order" == resultData["action"]) {
                        // 接单
                        cargoSourceNumber =
                            (if (resultData["orderNumber"] == null) "" else resultData["orderNumber"]) as String
                        accountInfoVM.updateUserInfo(cargoSourceNumber, 1)
                    } else if ("source_pay_performanceBond" == resultData["action"]) {
                        // 缴纳履约保证金
                        if (call.arguments == null) {
                            return
                        }
                        // Opens the source detail route with businessType "9" and an empty
                        // driverOfferId for the deposit flow.
                        val map = call.arguments as Map<String, String>
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(
                                bundleOf(
                                    "sourceNumber" to map["orderNumber"],
                                    "driverOfferId" to "",
                                    "businessType" to "9"
                                )
                            ).build(requireContext()).apply {
                                requireContext().startActivity(this)
                            }
                    }
                } else if ("order" == resultData["type"]) {
                    // A missing orderNumber becomes "". A non-String value throws at the cast.
                    val orderNumber = (if (resultData["orderNumber"] == null) "" else resultData["orderNumber"]) as String
                    if ("order_take_goods" == resultData["action"] || "order_unload_goods" == resultData["action"]) {
                        OrderDetailActivity.start(requireContext(), orderNumber)
                    } else if ("order_send_car" == resultData["action"]) {
                        // Each field may arrive as an Int or as an integer string, because it goes
                        // through toString().toInt(); a missing field becomes -1. Example: 1 or
                        // "1" gives 1, while "abc" throws NumberFormatException.
                        val isReceipt =
                            ((if (resultData["isReceipt"] == null) "-1" else resultData["isReceipt"]).toString()).toInt()
                        val largeType =
                            ((if (resultData["largeType"] == null) "-1" else resultData["largeType"]).toString()).toInt()
                        val orderType =
                            ((if (resultData["orderType"] == null) "-1" else resultData["orderType"]).toString()).toInt()
                        // Only "true", in any letter case, gives true; a missing value or any
                        // other text gives false.
                        val contacted =
                            ((if (resultData["contacted"] == null) "false" else resultData["contacted"]).toString()).toBoolean()
                        // DepartTipAction is passed to CommonUtils.doBlockBeforeLocation together
                        // with every parsed value and the raw map.
                        CommonUtils.doBlockBeforeLocation(
                            requireContext(),
                            DepartTipAction(orderType, contacted, this, resultData, orderNumber, isReceipt, largeType)
                        )
                    } else if ("order_sure_arrived" == resultData["action"]) {
                        // 确认到货
                        val isReceipt =
                            ((if (resultData["isReceipt"] == null) "-1" else resultData["isReceipt"]).toString()).toInt()
                        val largeType =
                            ((if (resultData["largeType"] == null) "-1" else resultData["largeType"]).toString()).toInt()
                        // Same handoff as the depart action, but NavigateOrderAction needs only
                        // largeType, orderNumber and isReceipt.
                        CommonUtils.doBlockBeforeLocation(
                            requireContext(),
                            NavigateOrderAction(largeType, this, orderNumber, isReceipt)
                        )
                    } else if ("order_upload_weight_notes" == resultData["action"]) {
                        // The upload and look actions for weight notes open the same screen with
                        // the same arguments.
                        UploadOrderPoundActivity.start(requireContext(), orderNumber)
                    } else if ("order_look_weight_notes" == resultData["action"]) {
                        UploadOrderPoundActivity.start(requireContext(), orderNumber)
                    } else if ("order_upload_receipt" == resultData["action"]) {
                        // The boolean tells upload (false) from view-only (true); the 2 is passed
                        // in both cases.
                        UploadingReceiptActivity.start(requireContext(), orderNumber, false, 2)
                    } else if ("order_look_receipt" == resultData["action"]) {
                        UploadingReceiptActivity.start(requireContext(), orderNumber, true, 2)
                    } else if ("order_to_evaluate" == resultData["action"]) {
                        // isAppraise true opens the evaluation page for writing; the look action
                        // below passes false.
                        JMFlutterActivity.JMCachedEngineIntentBuilder("evaluate_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(
                                bundleOf(
                                    "orderNumber" to orderNumber,
                                    "isAppraise" to true
                                )
                            ).build(requireContext()).apply {
                                startActivity(this)
                            }
                    } else if ("order_look_evaluate" == resultData["action"]) {
                        JMFlutterActivity.JMCachedEngineIntentBuilder("evaluate_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(
                                bundleOf(
                                    "orderNumber" to orderNumber,
                                    "isAppraise" to false
                                )
                            ).build(requireContext()).apply {
                                startActivity(this)
                            }
                    } else if ("order_agree_cancel" == resultData["action"]) {
                        // hasPerformanceBond must be a Boolean when present and defaults to false.
                        // takeDriverState must be a String when present, so an Int value throws
                        // ClassCastException.
                        val hasPerformanceBond = (resultData["hasPerformanceBond"] ?: false) as Boolean
                        val takeDriverState =
                            ((resultData["takeDriverState"] ?: "-1") as String).toInt()
                        if (!hasPerformanceBond) {
                            // Without a bond, the dialog lets the driver refuse or accept the
                            // cancellation. The presenter's outcome comes back through
                            // OrderActionListener, which shows a toast and refreshes the list.
                            actionDialog.setViewData(
                                "提示",
                                "您确定要取消订单吗？",
                                "拒绝取消", {
                                    orderActionPresenter.refuseCancelOrder(orderNumber)
                                }, "确定取消", {
                                    orderActionPresenter.driverCancelOrder(orderNumber)
                                }
                            )
                            actionDialog.show()
                        } else {
                            // With a bond, the order and state are stored and the refund type is
                            // requested. The answer is handled by RefundTypeCallback through
                            // mMainActivityVM.refundType.
                            numberStr = orderNumber
                            driverState = takeDriverState
                            mMainActivityVM.requestPerformanceBondRefundType(orderNumber)
                        }
                    } else if ("order_agree_change" == resultData["action"]) {
                        // Accepts an Int or a numeric string, because it goes through toString();
                        // a missing value becomes -1.
                        val transportCapabilitySource =
                            ((resultData["transportCapabilitySource"] ?: -1).toString()).toInt()

                        //获取修改原因
                        var reason = resultData["appendRemark"]
                        if (reason == null) {
                            reason = ""
                        }
                        // Only source 10 also sets a role on the shared dialog. Both paths set the
                        // order number and the reason, which defaults to "" when absent.
                        if (transportCapabilitySource == 10) {
                            orderUpdateConfirmDialog.setOrderNumber(orderNumber)
                            orderUpdateConfirmDialog.setReason(reason as String)
                            orderUpdateConfirmDialog.setRole(transportCapabilitySource)
                            orderUpdateConfirmDialog.show(childFragmentManager, "")
                        } else {
                            orderUpdateConfirmDialog.setOrderNumber(orderNumber)
                            orderUpdateConfirmDialog.setReason(reason as String)
                            orderUpdateConfirmDialog.show(childFragmentManager, "")
                        }
                    } else if ("order_agree_daiShou" == resultData["action"]) {
                        // 同意代收
                        val takeDriverState =
                            ((resultData["takeDriverState"] ?: "-1") as String).toInt()
                        // Loading is shown before the request. The result goes through
                        // mMainActivityVM.driverEntity to TakeDriverModelCallback, which can read
                        // numberStr and driverState stored here.
                        baseActivity.showLoading()
                        numberStr = orderNumber
                        driverState = takeDriverState
                        mMainActivityVM.getTakeDriverByOrderNumber(orderNumber)
                    } else if ("order_agree_delete_daiShou" == resultData["action"]) {
                        // 调度删除状态的代收
                        val takeDriverState =
                            ((resultData["takeDriverState"] ?: "-1") as String).toInt()

                        // The cancel button sends driverDisagree and the confirm button sends
                        // driverAgree, both with orderNumber and takeDriverState. Clicks on any
                        // other view id are ignored.
                        DialogUtils.showNormalNoticeDialog(requireActivity(),
                            "货主取消您为代收，请确认是否同意？",
                            "同意则您不再代收该订单，如拒绝建议您联系货主沟通", object : ClickListener {
                                override fun click(view: View) {
                                    when (view.id) {
                                        R.id.tvCancel -> {
                                            baseActivity.showLoading()
                                            mMainActivityVM.driverDisagree(
                                                mutableMapOf(
                                                    Pair("orderNumber", orderNumber),
                                                    Pair("takeDriverState", takeDriverState))
                                            )
                                        }
                                        R.id.tvSure -> {
                                            baseActivity.showLoading()
                                            mMainActivityVM.driverAgree(
                                                mutableMapOf(
                                                    Pair("orderNumber", orderNumber),
                                                    Pair("takeDriverState", takeDriverState))
                                            )

                                        }
                                    }
                                }

                            })
                    } else if ("order_agree_change_daiShou" == resultData["action"]) {
                        // 调度修改代收的状态
                        val takeDriverState =
                            ((resultData["takeDriverState"] ?: "-1") as String).toInt()
                        // Same two-button handling as the removal case above, only with different
                        // dialog text. Replies go to TakeDriverRemovalReplyCallback.
                        DialogUtils.showNormalNoticeDialog(requireActivity(),
                            "货主修改他人为代收，请确认是否同意？",
                            "同意则您不再代收该订单，如拒绝建议您联系货主", object : ClickListener {
                                override fun click(view: View) {
                                    when (view.id) {
                                        R.id.tvCancel -> {
                                            baseActivity.showLoading()
                                            mMainActivityVM.driverDisagree(
                                                mutableMapOf(
                                                    Pair("orderNumber", orderNumber),
                                                    Pair("takeDriverState", takeDriverState))
                                            )
                                        }
                                        R.id.tvSure -> {
                                            baseActivity.showLoading()
                                            mMainActivityVM.driverAgree(
                                                mutableMapOf(
                                                    Pair("orderNumber", orderNumber),
                                                    Pair("takeDriverState", takeDriverState))
                                            )

                                        }
                                    }
                                }

                            })
                    } else if ("order_sure_unloading" == resultData["action"]) {
                        // Opens the unloading list route for this order, passing "" when the order
                        // number is missing.
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/waiting_unloading_list_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(
                                bundleOf(
                                    "orderNumber" to (if (resultData["orderNumber"] == null) "" else resultData["orderNumber"]) as String
                                )
                            )
                            .build(requireContext()).apply {
                                startActivity(this)
                            }
                    }
                }
            }
        // 跳转到信息费申请记录
            "jump_to_apply_record_page" -> {
                // There is no null check here, so the arguments must be a map; a missing
                // orderNumber becomes "".
                val resultData = call.arguments as Map<String, Any?>
                val orderNumber = (resultData["orderNumber"] ?: "") as String
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/info_fee_apply_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(
                        Bundle().apply { putString("orderNumber", orderNumber) }
                    ).build(requireContext()).apply {
                        requireContext().startActivity(this)
                    }
            }
        // 初始化路由
            "initialize_router_method" -> {
                // Builds the start-up map Dart needs. Router and params come from the companion
                // object and are left out when null. The keys below add network, token and header
                // data.
                val data = LinkedHashMap<String, Any>()
                pageRouter?.apply {
                    data["router"] = this
                }
                pageParams?.apply {
                    data["param"] = this
                }
                if (sharedPreferencesUtils == null) {
                    sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                }
                // The base URL native code uses (ApiConfig keeps it in "httpUrl", ending in "/").
                val baseUrl = ApiConfig.getBaseUrl()
                data["base_net_url"] = baseUrl
                data["salt"] = GatewayRequestConfig.getSalt(baseUrl)
                // Both token and uid fall back to "" when no token is stored locally.
                data["user_token"] = TokenLocalManager.get()?.token ?: ""
                data["user_id"] = TokenLocalManager.get()?.uid ?: ""
                // Headers are sent as a JSON string rather than a map, so the Dart side must
                // decode them. operatorSystem joins OS name and version with no separator.
                data["headers"] = Gson().toJson(
                    HashMap<String, Any>().apply {
                        put("appVersion", App.getInstance().appVersion)
                        put("fromType", "4")
                        put("operatorSystem", "${ClientUtils.getOs()}${ClientUtils.getOsVersion()}")
                        put("phoneModels", ClientUtils.getModel())
                        put("deviceNumber", DeviceIdUtil.getDeviceId(requireContext()))
                    }
                )
                // One of the few branches that always replies, since none of its steps returns
                // early.
                result.success(data)
            }
        // 判断实名认证
            "real_name_auth" -> {
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        // Replies with the string "1" or "0", not a boolean.
                        result.success("1")
                    } else {
                        result.success("0")
                    }
                }
            }
        // 跳转到扫码界面
            "jump_to_scan_page" -> {
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(requireActivity(), user)) {
                        // After the authority check, camera and storage permissions must be
                        // granted before StartQrCodeAction runs.
                        PermissionHelper.checkPermissionIsGranted(
                            requireActivity(),
                            RxPermissions(requireActivity()),
                            StringManager()
                                .getCameraAndWriteAndReadPermissionStrings()
                        ) {
                            StartQrCodeAction(this@OrderFlutterFragment).invoke()
                        }
                    }
                }
            }
        // 申请后台定位权限弹窗
            "show_location_permission_pop" -> {
                // From Android 10 on, background location is requested together with fine and
                // coarse; older versions request only fine and coarse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionHelper.checkPermissionIsGranted(
                        requireActivity(),
                        RxPermissions(this),
                        arrayOf(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        LocationPermissionGrantedAction.invoke()
                    }
                } else {
                    PermissionHelper.checkPermissionIsGranted(
                        requireActivity(),
                        RxPermissions(this),
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        LocationPermissionGrantedAction.invoke()
                    }
                }
            }
            "transfer_to_confirm_modify" -> {
                if (call.arguments == null) {
                    return
                }
                // type must be an Int when present and defaults to 0; orderNumber defaults to "".
                val resultData = call.arguments as Map<String, Any?>
                val orderNumber = (resultData["orderNumber"] ?: "") as String
                val type = (resultData["type"] ?: 0) as Int

                val bundle = Bundle()
                bundle.putString("orderNumber", orderNumber)
                bundle.putInt("type", type)
                val jmFlutterActivityBuilder = JMFlutterActivity
                    .JMCachedEngineIntentBuilder("native/confirm_modify_order_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(bundle)

                val intent =
                    jmFlutterActivityBuilder.build(requireContext())

                // SimpResult delivers the result to this callback. Only RESULT_OK triggers a list
                // refresh.
                SimpResult.getInstance()
                    .startActivityForResult(requireActivity(), intent
                    ) { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            notificationCurrentRefresh()
                        }
                    }
            }
        // 跳转到散货货源列表
            "jump_to_bulk_source_list" -> {
                BulkSourceListActivity.start(requireContext())
            }
        // 跳转到发布空车
             "jump_publish_empty_car_page" -> {
                 UserCacheManger.getInstance().salfGet { user ->
                     if (AuthorityDialog.authorityUserCanUse(requireActivity(),
                             user)
                     ) {
                         // Both the user check and the vehicle check must pass before the page
                         // opens.
                         if (AuthorityDialog.authorityCarCanUse(
                                 requireActivity(),
                                 user
                             )
                         ) {
                             val jmFlutterActivityBuilder = JMFlutterActivity
                                 .JMCachedEngineIntentBuilder("native/empty_car_page")
                                 .addActivityDelegate(BaseFlutterDelegate::class.java)
                             // A null intent ends only the salfGet block, through return@salfGet.
                             val intent =
                                 jmFlutterActivityBuilder.build(
                                     context!!
                                 ) ?: return@salfGet
                             // 请求码 25：发布空车页，结果在 onActivityResult 中处理
                             activity?.startActivityFromFragment(this@OrderFlutterFragment,
                                 intent,
                                 25)
                         }
                     }
                 }
             }
        }
    }

    /**
     * Delivered on the main thread. An empty or null code is ignored, and a code is forwarded only
     * if a bind call has stored its Result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEvent(loginEvent: WXLoginEvent) {
        if (!loginEvent.loginCode.isNullOrEmpty() && (backResult != null)) {
            backResult?.success(loginEvent.loginCode)
        }
    }

    /**
     * Renders into a TextureView rather than a SurfaceView, so the Flutter content is composed
     * like an ordinary view.
     */
    override fun getRenderMode(): RenderMode {
        return RenderMode.texture
    }

    internal fun notificationCurrentRefresh() {
        // Sent with an empty string argument. Nothing is sent before the channel exists.
        singleMethodChannel?.invokeMethod("refresh_order_list", "")
    }

    private fun sendUMEvent(eventId: String) {
        BuriedStatisticsManager.getInstance()
            .sendEventObj(requireContext(), eventId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 24/32：绑定微信返回；25：发布空车页返回
        if (requestCode == 24 && resultCode == 32) {
            if (backResult != null) {
                backResult?.success(true)
            }
        } else if (requestCode == 25
            && resultCode == Activity.RESULT_OK) {
            // Only switches to the home tab when the host is MainActivity.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).showFragemntWithIndex(MainActivity.HOME_TAB)
            }
        }
    }




    /**
     * The tag filter makes this fragment handle only ClockSuccessEvents addressed to
     * thisCurrentTag, even though it receives every posted event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPayOutBossChangeEvent(clockSuccessEvent: ClockSuccessEvent) {
        if (thisCurrentTag == clockSuccessEvent.fromTag) {
            ClockSuccessEventLogicUtils.getInstance().dealLogic(requireActivity(), clockSuccessEvent)
        }
    }


    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    internal val thisCurrentTag = "order_list_flutter_fragment"

    /**
     * Static across instances, so values set before the fragment exists are still present. Only
     * the initialize_router_method branch reads them.
     */
    companion object {
        var pageRouter: String? = null
        var pageParams: Map<String, Any>? = null
    }


    /**
     * Receives OrderActionPresenter callbacks. Successful cancel, refuse and edit results show a
     * toast and refresh the Dart list, while loading and toast requests go to baseActivity.
     */
    inner class OrderActionListener : IOrderActionContract.IOrderActionView {
        override fun onReciveOrderSuccess(rsp: String?) {

        }

        override fun onCancelConfirm() {
            T.showShort("已同意取消订单")
            notificationCurrentRefresh()
        }

        override fun onCancelRefuse() {
            T.showShort("已拒绝取消订单")
            notificationCurrentRefresh()
        }

        override fun onDriverEditOrder() {
            T.showShort("已同意费用协议")
            notificationCurrentRefresh()
        }

        override fun contractPreview(res: String?) {

        }

        override fun contractUnPreview(res: String?) {

        }

        override fun showLoading() {
            baseActivity.showLoading()
        }

        override fun closeLoading() {
            baseActivity.closeLoading()
        }

        override fun showToast(msg: String?) {
            // msg must be non-null; a null message throws at the !!.
            baseActivity.showToast(msg!!)
        }
    }
}
