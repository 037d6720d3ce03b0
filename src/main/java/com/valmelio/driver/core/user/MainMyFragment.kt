/*
 * Builds the driver's "my" page: the profile header, account and balance figures, verification
 * states, an activity banner, and entries that open other screens. Data comes in through presenter
 * callbacks such as onGetUserInfo, view-model LiveData observed in onViewCreated, and EventBus
 * events. onStart, onHiddenChanged, pull-to-refresh and the activity-scoped tab position reaching
 * 4 all trigger a refresh. onCreate gets the shared activity view model, initView must set the
 * view models before onViewCreated observes them, and initData registers with EventBus, which
 * onDestroy undoes. Many taps go through UserCacheManger.salfGet with an action object holding
 * this fragment, so the target screen opens with the cached user.
 */
package com.valmelio.driver.core.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.utils.StringUtils
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.bumptech.glide.Glide
import com.valmelio.driver.App
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseFragment
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.account.AboutMineActivity
import com.valmelio.driver.core.account.data.ITakeAccountCantract
import com.valmelio.driver.core.account.data.TakeAccountPresenter
import com.valmelio.driver.core.blacklist.BlackListActivity
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.message.MessageListActivity
import com.valmelio.driver.core.oil.OilWebSwitchActivity
import com.valmelio.driver.core.oil.data.IOilH5Contract
import com.valmelio.driver.core.oil.data.OilH5Presenter
import com.valmelio.driver.core.user.info.DriverMsgPresenter
import com.valmelio.driver.core.user.info.IDriverInfoContract
import com.valmelio.driver.core.user.info.IUserInfoContract
import com.valmelio.driver.core.user.info.UserInfoPresenter
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.OilH5Entity
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.entity.XSAccountInfo
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.OnMessageNumberChangeEvent
import com.valmelio.driver.event.OnUserInfoChangeEvent
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.OfficialAccountsUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.widget.AccountStatusDialog
import com.valmelio.driver.widget.CustomRelativeGuide
import com.valmelio.driver.widget.NoticeView
import com.valmelio.driver.widget.TakeOilDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements several presenter view contracts at once, so the same instance is handed to
 * UserInfoPresenter, TakeAccountPresenter and OilH5Presenter as their callback target; callbacks
 * with empty bodies simply drop those results.
 */
class MainMyFragment : BaseFragment(), IUserInfoContract.IUserInfoView, ITakeAccountCantract.ITakeAccountView,
    IOilH5Contract.IOilH5View, IDriverInfoContract.IDriverInfoUpdatePresenter, IDriverInfoContract.IDriverMsgView {

    /**
     * Public so that the callback and observer helper objects built with this fragment can reach
     * it; set in initView and read in onViewCreated.
     */
    lateinit var infoUserVM: InfoUserVM
    private lateinit var personalSwitch: Switch
    private lateinit var vision: TextView
    private lateinit var auth_mine: TextView
    private lateinit var oil_money: TextView
    private lateinit var car_number: TextView
    private lateinit var lineTotal: TextView
    private lateinit var top_lay: RelativeLayout
    private lateinit var right_lay: LinearLayout
    /**
     * Last user received from UserInfoPresenter; onGetUserInfo does not store users that arrive by
     * way of the salfGet cache lookup.
     */
    var userInfoEntity: UserEntity? = null
    private var userInfoPresenter: UserInfoPresenter? = null
    private var takeAccountPresenter: TakeAccountPresenter? = null
    /**
     * Lateinit, assigned only in onTakeDriver; reading it earlier throws, so check
     * isCountInitialzed first.
     */
    lateinit var mEntity: TakeDriverEntity
    private lateinit var ly_route_info: LinearLayout
    private lateinit var ly_black_list: LinearLayout
    private var oilH5Presenter: OilH5Presenter? = null
    private var noticeView: NoticeView? = null
    private var driverInfoPresenter: DriverMsgPresenter? = null
    private lateinit var servicePhone: TextView
    lateinit var tvDeposit: TextView
    private var person_zl_auth: TextView? = null
    lateinit var llXSInfo: LinearLayout
    private lateinit var tvXSTitle: TextView
    private lateinit var tvXSMsg: TextView
    lateinit var tvXSStatus: TextView

    private lateinit var carState: TextView
    /**
     * Assigned from the user's customer service phone in onGetUserInfo; it stays uninitialized
     * until a user has been shown.
     */
    private lateinit var service_phone: String
    private lateinit var ll_money: LinearLayout
    lateinit var ll_account_show: LinearLayout
    private lateinit var accountInfoVM: AccountInfoVM
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var mMainActivityVM: MainActivityVM

    private var type = 0 //区分油卡

    //创建油卡Dialog
    private var driverDialog: TakeOilDialog? = null

    //活动
    private lateinit var activityContents: RecyclerView
    lateinit var llActivity: LinearLayout
    lateinit var tvActivityMoney: TextView

    /**
     * Backs the horizontal activity list; initView attaches it to activityContents, and any tapped
     * item opens the activity center.
     */
    val mineActivityAdapter = MineActivityAdapter()

    /**
     * Reports whether onTakeDriver has run yet, so callers can read mEntity without triggering an
     * uninitialized-property exception.
     */
    val isCountInitialzed: Boolean
        get() = this::mEntity.isInitialized

    /**
     * The double-bang makes a null entity throw here instead of leaving mEntity unset.
     */
    override fun onTakeDriver(entity: TakeDriverEntity?) {
        mEntity = entity!!
    }

    override fun onGetTakeDriverErr(code: String, message: String?) {

    }

    override fun getDriverMsg() {
    }

    //依据手机号请求司机
    override fun onGetDriverByPhone(entity: TakeDriverEntity?) {
    }

    override fun onAddTakeDriver() {
    }

    override fun onGetDriverMsg(entity: DriverInfoEntity?) {
    }

    //绑定接单司机
    override fun onsetOrderTakeDriver() {
    }

    //解绑司机
    override fun onDelTakeDriver() {
    }

    override fun getHuiTokenSuccess(token: String?) {

    }

    override fun contractUnPreview(res: String?) {

    }

    override fun onGetOilH5(response: OilH5Entity?) {
    }

    /**
     * Passes the same response as both string arguments, together with the oil card type that
     * getOil recorded just before it made the request.
     */
    override fun onGetOilSwitch(entity: String?) {
        OilWebSwitchActivity.start(activity, entity, entity, type)
    }

    /**
     * The fragment is shown and hidden within MainActivity instead of being recreated, so each
     * time it becomes visible it reloads the page data and restores the white status bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            needRefreshData()
            setStatusColor(R.color.white)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_my
    }

    /**
     * Binds every view, wires each click target, and restores the personal switch; initView has to
     * finish before onViewCreated, which observes the view models created here.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)

        sendUMEvent("myPage")

        setStatusColor(R.color.white)

        // Both view models are scoped to this fragment, unlike mMainActivityVM, which is scoped to
        // the activity.
        infoUserVM = ViewModelProvider(this).get(InfoUserVM::class.java)
        accountInfoVM = ViewModelProvider(this).get(AccountInfoVM::class.java)
        // getOil reuses this single dialog and registers a new submit listener each time it opens
        // it.
        driverDialog = TakeOilDialog(activity)
        top_lay = rootView!!.findViewById(R.id.top_lay)
        // 获取右上角布局，加入图标数字角标
        right_lay = rootView.findViewById(R.id.right_lay)
        servicePhone = rootView.findViewById(R.id.servicePhone)
        vision = rootView.findViewById(R.id.vision)
        tvDeposit = rootView.findViewById(R.id.tv_deposit)

        car_number = rootView.findViewById(R.id.car_number)
        oil_money = rootView.findViewById(R.id.oil_money)
        lineTotal = rootView.findViewById(R.id.lineTotal)
        auth_mine = rootView.findViewById(R.id.auth_mine)
        ly_route_info = rootView.findViewById(R.id.ly_route_info)
        ly_black_list = rootView.findViewById(R.id.ly_black_list)
        carState = rootView.findViewById(R.id.carState)
        ll_money = rootView.findViewById(R.id.ll_money)
        ll_account_show = rootView.findViewById(R.id.ll_account_show)

        activityContents = rootView.findViewById(R.id.activity_contents)
        llActivity = rootView.findViewById(R.id.ll_activity)
        tvActivityMoney = rootView.findViewById(R.id.tv_activity_total)

        llXSInfo = rootView.findViewById(R.id.ll_xs_info)
        tvXSTitle = rootView.findViewById(R.id.tv_xs_title)
        tvXSMsg = rootView.findViewById(R.id.tv_xs_msg)
        tvXSStatus = rootView.findViewById(R.id.tv_xs_status)


        refreshLayout = rootView.findViewById(R.id.refresh_layout)
        personalSwitch = rootView.findViewById(R.id.personal_switch)

        top_lay.setBackgroundColor(resources.getColor(R.color.white))
        noticeView = NoticeView(mContext)
        // The notice view shows the unread message count that onMessageNumberChangeEvent pushes to
        // it.
        right_lay.addView(noticeView?.view)
        noticeView?.view?.setOnClickListener { MessageListActivity.start(mContext) }


        // driverInfoPresenter is not assigned anywhere in this class, so the version text with the
        // "V" prefix is always set here.
        if (driverInfoPresenter == null) {
            vision.text = "V" + ClientUtils.getAppVersion(activity)
        }
        // 首次进入时的新手引导
        ll_money.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once ll_money has been laid out, because the highlight offsets need its
            // measured width and height.
            override fun onGlobalLayout() {
                NewbieGuide.with(requireActivity())
                    .setLabel("mine")
                    .addGuidePage(
                        GuidePage.newInstance()
                            .addHighLight(
                                ll_money,
                                HighLight.Shape.CIRCLE, CustomRelativeGuide(
                                    R.layout.guide_layout_mine, Gravity.BOTTOM
                                ).apply {
                                    // Integer arithmetic, for example width 200 and height 100
                                    // gives yOffset abs(100 - 50) = 50 and xOffset -100 + 20 =
                                    // -80; an odd width such as 201 still halves to 100.
                                    yOffset =
                                        abs(
                                            ll_money.width / 2 - ll_money.height / 2
                                        )
                                    xOffset =
                                        -ll_money.width / 2 + 20
                                }
                            )
                    )
                    .show()
                // Removing the listener stops the guide from being rebuilt on every later layout
                // pass.
                ll_money.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //账单查询
        ll_account_show.setOnClickListener {
            // Only starts the request; the result arrives through accountOtherStatus, which
            // onViewCreated hands to ApplyAccountCall.
            accountInfoVM.requestAccountOtherStatus()
        }

        //refresh lay
        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reruns the same requests as onStart's needRefreshData.
            needRefreshData()
        }

        llXSInfo.setOnClickListener {
                infoUserVM.requestWhetherToApplyAccount()
        }

        activityContents.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        activityContents.adapter = mineActivityAdapter

        llActivity.setOnClickListener {
            staartToActivityCenter()
        }

        mineActivityAdapter.setOnItemClickListener { adapter, view, position ->
            staartToActivityCenter()
        }

        //油卡信息
        rootView.findViewById<LinearLayout>(R.id.ly_oil).setOnClickListener {
            // salfGet gets the cached user and passes it to OilAction; the same pattern is used
            // for the route, map, license, bank, account and money entries.
            UserCacheManger.getInstance().salfGet(null, OilAction(this@MainMyFragment))
        }
        //运单统计
        rootView.findViewById<LinearLayout>(R.id.ly_route_info).setOnClickListener {
            UserCacheManger.getInstance().salfGet(null, LineListAction(this@MainMyFragment))
        }

        //帮助中心
        rootView.findViewById<LinearLayout>(R.id.ly_help).setOnClickListener {
            WebViewActivity.startHelp(mContext)
        }

        rootView.findViewById<LinearLayout>(R.id.ly_wechat_official_account).setOnClickListener {
            BuriedStatisticsManager.getInstance().sendEventObj(requireContext(), "driverappmy_attentionpublicnumber_click",
                mutableMapOf("source" to "司机APP-我的页面"))
            // The loading indicator appears only for this entry; the helper entry below makes the
            // same kind of request without it.
            showLoading()
            OfficialAccountsUtils.instance.request(requireActivity(), "DRIVER_EMS_CNPL_QR_CODE")
        }

        rootView.findViewById<LinearLayout>(R.id.ly_fy_helper).setOnClickListener{
            BuriedStatisticsManager.getInstance().sendEventObj(requireContext(), "driverappmy_assistant_click",
                mutableMapOf( "source" to "司机APP-我的页面"))
            OfficialAccountsUtils.instance.request(requireActivity(), "DRIVER_LITTLE_HELPER_QR_CODE")
        }

        //运单地图
        rootView.findViewById<LinearLayout>(R.id.ly_my_path).setOnClickListener {
            UserCacheManger.getInstance().salfGet(null, OilMoneyAction(this@MainMyFragment))
        }

        //个人信息
        rootView.findViewById<ImageView>(R.id.img_head).setOnClickListener {
            InfoUserActivity.start(mContext)
        }
        //车辆信息
        rootView.findViewById<LinearLayout>(R.id.ly_car_info).setOnClickListener {
            sendUMEvent("myPage_vehicle")
            // Opens the Flutter route through the cached-engine builder with BaseFlutterDelegate
            // attached; the identity and login pages below are built the same way.
            val flutter = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            val intent = flutter.build(requireContext())
            requireContext().startActivity(intent)
        }

        //驾驶证
        rootView.findViewById<LinearLayout>(R.id.ly_license_info).setOnClickListener {
            sendUMEvent("myPage_driverLicense")
            UserCacheManger.getInstance().salfGet(null, DriverInfoAction(this@MainMyFragment))
        }

        //银行卡
        rootView.findViewById<LinearLayout>(R.id.ly_bank).setOnClickListener {
            sendUMEvent("myPage_bankCard")
            UserCacheManger.getInstance().salfGet(null, BankCardAction(this@MainMyFragment))
        }

        //实名认证
        rootView.findViewById<TextView>(R.id.auth_mine).setOnClickListener {
            sendUMEvent("myPage_certifiedNow")
            // Passing JumpPageType 0 in the bundle matches the parameter that dialogConfig sends
            // when it opens the same page.
            val flutter = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putInt("JumpPageType",0)
            val build = flutter
                .addParam(bundle)
                .build(requireContext())
            requireContext().startActivity(build)
        }

        rootView.findViewById<LinearLayout>(R.id.ly_money_account).setOnClickListener {
            UserCacheManger.getInstance().salfGet(null, AccountAction(this@MainMyFragment))
        }

        rootView.findViewById<LinearLayout>(R.id.ly_deposit).setOnClickListener {
            DepositListActivity.start(requireContext())
        }

        rootView.findViewById<LinearLayout>(R.id.ly_my_money).setOnClickListener {
            UserCacheManger.getInstance().salfGet(null, MoneyAction(this@MainMyFragment))
        }

        //黑名单查看
        ly_black_list.setOnClickListener {
            val intent = Intent(requireContext(),BlackListActivity::class.java)
            startActivity(intent)
        }


        val lyShowsdk = rootView.findViewById<LinearLayout>(R.id.ly_sdk_test)
        lyShowsdk.setOnClickListener {
            ProvinceSDKActivity.start(requireContext())
        }
        // The SDK entry keeps its click listener but is always hidden.
        lyShowsdk.visibility = View.GONE
        //版本
        rootView.findViewById<LinearLayout>(R.id.ly_version).setOnClickListener {
            AboutMineActivity.start(activity)
        }
        //在线客服
        rootView.findViewById<LinearLayout>(R.id.ly_service).setOnClickListener {
            // Posts a ServiceEvent with the page label and does no navigation here; whatever
            // subscribes to that event opens the service.
            EventBus.getDefault().post(ServiceEvent("个人中心"))
        }

        //车队管理
        rootView.findViewById<LinearLayout>(R.id.ly_my_car_team).setOnClickListener {
            MyCarTeamActivity.start(requireContext())
        }

        // 个人订单开关
        personalSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val sharedPreferencesUtils = SharedPreferencesUtils(requireContext())
            // Each toggle is written to shared preferences under "personalSwitch".
            sharedPreferencesUtils.put("personalSwitch", isChecked)
        }
        // Restoring runs after the listener is attached, so a restored state that differs from the
        // layout's default is written back under the same key; a missing key defaults to true.
        val sharedPreferencesUtils = SharedPreferencesUtils(requireContext())
        val personalSwitchState = sharedPreferencesUtils.getSharedPreference("personalSwitch", true) as Boolean
        personalSwitch.isChecked = personalSwitchState
    }

    /**
     * Sends an analytics event carrying only its id; the official account entries call the manager
     * directly to add a source map.
     */
    private fun sendUMEvent(eventId: String) {
        BuriedStatisticsManager.getInstance().sendEventObj(requireContext(), eventId)
    }

    /**
     * Opens the activity center only when AuthorityDialog.authorityUserCanUse accepts the cached
     * user; otherwise it does nothing here.
     */
    private fun staartToActivityCenter() {
        UserCacheManger.getInstance().salfGet {
            if (AuthorityDialog.authorityUserCanUse(requireActivity(), it))
                WebViewActivity.startActivityCenter(requireContext())
        }

    }

    /**
     * Only account statuses "1" and "2" change the texts; for any other status the title and
     * message keep what they showed before.
     */
    internal fun setXSTextInfo(info: XSAccountInfo) {
        if (info.accountStatus == "1") {
            tvXSTitle.text = "账户资料异常请重新上传"
            tvXSMsg.text = "请尽快上传，以防影响运费到账"
        } else if (info.accountStatus == "2") {
            tvXSTitle.text = "账户冻结 运费无法到账"
            tvXSMsg.text = "账户资料异常，请重新上传资料"
        }
    }

    /**
     * Builds a new AccountStatusDialog on every call and shows it with the given type.
     */
    internal fun showAccountDialog(type: Int) {
        val dialog = AccountStatusDialog(mContext)
        dialog.setType(type)
        dialog.show()
    }


    /**
     * Needs driverDialog from initView and oilH5Presenter from initData; if either is still null
     * the double-bang calls throw.
     */
    internal fun getOil() {
        driverDialog!!.initViewData()
        driverDialog!!.setOnSubmitClickListener(object : TakeOilDialog.OnSubmitClickLinstener {

            override fun onwjOilClick() {
                // Within 1500 ms of the previous click the tap is ignored, which keeps a second
                // oil request from starting.
                if (AppConfig.isFastDoubleClick(1500)) {
                    return
                }
                // type is stored before the request so that onGetOilSwitch can pass 2 here, or 1
                // in the other branch, to OilWebSwitchActivity.
                type = 2
                oilH5Presenter!!.getOilH5("2")
                driverDialog!!.dialog.dismiss()
            }

            override fun onllOilClick() {
                if (AppConfig.isFastDoubleClick(1500)) {
                    return
                }
                type = 1
                oilH5Presenter!!.getOilH5("1")
                driverDialog!!.dialog.dismiss()
            }
        })

        // The dialog is shown only after the listener has been replaced, so the handlers from an
        // earlier opening no longer apply.
        driverDialog!!.dialog.show()

    }

    /**
     * Opens the same Flutter identity page with JumpPageType 0 as the auth_mine click does.
     */
    override fun dialogConfig() {
        val flutter = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val bundle = Bundle()
        bundle.putInt("JumpPageType", 0)
        val build = flutter
            .addParam(bundle)
            .build(requireContext())
        requireContext().startActivity(build)
    }


    /**
     * Can run more than once, because onMoneyChangeEvent calls it again: userInfoPresenter is
     * created only once, but the other two presenters are replaced on every call.
     */
    override fun initData() {
        super.initData()
        if (userInfoPresenter == null) {
            userInfoPresenter = UserInfoPresenter(this, baseActivity)
        }
        takeAccountPresenter = TakeAccountPresenter(this, baseActivity)
        oilH5Presenter = OilH5Presenter(this, baseActivity)
        // initData 会被重复调用，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


    }

    /**
     * Scoping the view model to requireActivity shares curFragmentPostion with MainActivity, so
     * this fragment can tell when its tab is selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMainActivityVM = ViewModelProvider(requireActivity()).get(MainActivityVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are bound to the view's lifecycle. They keep receiving while this
        // fragment is hidden, and are removed when the view is destroyed.
        mMainActivityVM.curFragmentPostion.observe(viewLifecycleOwner, Observer {
            // Each time the shared position changes to 4, the user info and the take account data
            // are requested again; any other value or null does nothing.
            it?.let {
                if (it == 4) {
                    userInfoPresenter?.getUserInfo()
                    takeAccountPresenter?.getTakeAccount("")
                }
            }
        })

        // Each LiveData result is unpacked by hand and sent to a helper that holds this fragment;
        // the helper, not this method, updates the views.
        infoUserVM.lockCount.observe(viewLifecycleOwner, Observer {
            it.hand(null, DepositObserver(this))
        })

        infoUserVM.userConfig.observe(viewLifecycleOwner, Observer {
            it.hand(null, AccountShowObserver(this))
        })

        accountInfoVM.accountOtherStatus.observe(viewLifecycleOwner, Observer {
            it.hand(ApplyAccountCall(this))
        })

        infoUserVM.activityInfo.observe(viewLifecycleOwner, Observer {
            it.hand(ActivityInfoCall(this))
        })

        infoUserVM.xsAccountInfo.observe(viewLifecycleOwner, Observer {
            it.hand(null, MainMyFragmentXsInfoCallback(this))
        })

        infoUserVM.whetherToAccount.observe(viewLifecycleOwner, Observer {
            it.hand(null, MainMyFragmentReplenishCallback(this))
        })

        // Fills the header straight away from the cached user; because this call goes through
        // salfGet, onGetUserInfo does not store that user in userInfoEntity.
        UserCacheManger.getInstance().salfGet { onGetUserInfo(it) }
    }

    /**
     * If position 4 is already set, the user info is requested both here and again inside
     * needRefreshData.
     */
    override fun onStart() {
        super.onStart()
        val value = mMainActivityVM.curFragmentPostion.value
        if (value != null && value == 4) {
            userInfoPresenter?.getUserInfo()
            takeAccountPresenter?.getTakeAccount("")
        }
        // Only onStart loads the deposit lock count; hiding and showing the fragment or pulling to
        // refresh does not reload it.
        infoUserVM.getDepositLockCount()
        needRefreshData()
    }

    /**
     * Covers the account-show config, the activity info, the physical account info and the user
     * info; the results come back through the LiveData observers and onGetUserInfo.
     */
    private fun needRefreshData() {
        infoUserVM.requestDriverAccountShow()
        infoUserVM.requestActivityInfo()
        infoUserVM.requestPhysicalAccountInfo()
        userInfoPresenter?.getUserInfo()
    }

    /**
     * Paired with the registration in initData; it runs in onDestroy, so events still arrive after
     * the view is destroyed and before the fragment is.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    //设置页面上面的数字信息
    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onGetUserInfo(entity: UserEntity) {
        // Any exception, such as a null view after destruction or a balance that BigDecimal cannot
        // parse, is only printed, and the fields after the failing line keep their old values.
        try {
            // Reads the name of the method five frames up the call stack; when it is "salfGet",
            // the entity is shown but not kept.
            val stackTraceElements = Thread.currentThread().stackTrace
            val invokerName = stackTraceElements[5].methodName
            if (invokerName != "salfGet") {
                userInfoEntity = entity
            }
            // Uses the fragment's current view; root!! throws when no view exists, and the catch
            // below absorbs that.
            val root = view
            Glide.with(this).load(entity.logo).error(R.drawable.default_head).circleCrop()
                .into(root!!.findViewById<ImageView>(R.id.img_head))
            root.findViewById<TextView>(R.id.txt_name).text = if (StringUtils.isBlank(entity.realname)) "" else entity.realname
            // Rounds the balance half-up to two decimals, for example 12.345 becomes 12.35; the
            // result fills both oil_money, with the currency suffix, and txt_path_number, without
            // it.
            val decimal = BigDecimal(entity.oilCardBalance).setScale(2, BigDecimal.ROUND_HALF_UP)

            oil_money.text = decimal.toPlainString() + "元"
            // Both branches give the same text for zero; any other count is shown followed by the
            // same suffix.
            if (entity.emptyCarTotal == 0) {
                lineTotal.text = "0条"
            } else {
                lineTotal.text = entity.emptyCarTotal.toString() + "条"
            }
            service_phone = entity.customerServicePhone
            val d1 = BigDecimal(entity.account).setScale(2, BigDecimal.ROUND_HALF_UP)
            root.findViewById<TextView>(R.id.txt_money).text = d1.toString()
            root.findViewById<TextView>(R.id.txt_path_number).text = decimal.toPlainString()

            // The expiry badge is hidden first on every call and shown again only for state 1, so
            // a badge left from an earlier user cannot remain.
            root.findViewById<TextView>(R.id.card_state).visibility = View.GONE

            // txt_state is set only for states 0 to 4; any other value leaves its text and colors
            // unchanged. auth_mine is visible for 0, 3 and 4, and state 4 also changes its text.
            when (entity.state) {
                0 -> {
                    root.findViewById<TextView>(R.id.txt_state).text = "未认证"
                    root.findViewById<TextView>(R.id.txt_state)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    root.findViewById<TextView>(R.id.txt_state)
                        .setBackgroundResource(R.drawable.exit_order_vertify)
                    //未认证
                    auth_mine.visibility = View.VISIBLE
                }
                1 -> {
                    root.findViewById<TextView>(R.id.txt_state).text = "已认证"
                    root.findViewById<TextView>(R.id.txt_state) .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    auth_mine.visibility = View.GONE
                    root.findViewById<TextView>(R.id.txt_state) .setBackgroundResource(R.drawable.blue_soild_ground)

                    // Status 1 hides the badge; any other value shows it.
                    root.findViewById<TextView>(R.id.card_state).visibility = if (entity.drivingValidExpiredStatus != 1) View.VISIBLE else View.GONE
                    // Only status 2 gives the "about to expire" text; every other visible status
                    // gets the "expired" text.
                    root.findViewById<TextView>(R.id.card_state).text = if (entity.drivingValidExpiredStatus == 2) "证件即将过期" else  "证件已过期"
                }
                2 -> {
                    root.findViewById<TextView>(R.id.txt_state).text = "已禁用"
                    auth_mine.visibility = View.GONE
                    root.findViewById<TextView>(R.id.txt_state)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    root.findViewById<TextView>(R.id.txt_state)
                        .setBackgroundResource(R.drawable.exit_order_vertify)
                }
                3 -> {
                    root.findViewById<TextView>(R.id.txt_state).text = "认证失败"
                    root.findViewById<TextView>(R.id.txt_state)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    root.findViewById<TextView>(R.id.txt_state)
                        .setBackgroundResource(R.drawable.exit_order_vertify)
                    auth_mine.visibility = View.VISIBLE
                }
                4 -> {
                    root.findViewById<TextView>(R.id.txt_state).text = "待审核"
                    root.findViewById<TextView>(R.id.txt_state)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    root.findViewById<TextView>(R.id.txt_state)
                        .setBackgroundResource(R.drawable.exit_order_vertify)
                    auth_mine.text = "重新提交"
                    auth_mine.visibility = View.VISIBLE
                }
            }
            // Resetting the color first matters because only the expired branch turns it red;
            // without the reset, red would stay after the status changed.
            root.findViewById<TextView>(R.id.license).setTextColor(ContextCompat.getColor(mContext, R.color.mine_auth))
            // For state 3 the text depends on driveValidExpiredStatus: 2 means about to expire, 3
            // means expired and red, anything else means passed. Unknown states give an empty
            // string.
            root.findViewById<TextView>(R.id.license).text = when (entity.qualificationLicenseState) {
                1 -> "未认证"
                2 -> "待审核"
                3 -> {

                    when (entity.driveValidExpiredStatus) {
                        2 -> "证件即将过期"
                        3 -> {
                            root.findViewById<TextView>(R.id.license).setTextColor(ContextCompat.getColor(mContext, R.color.red))
                            "证件已过期"
                        }
                        else -> "认证通过"
                    }
                }
                4 -> "认证失败"
                5 -> "禁用"
                else -> ""
            }
            // Reset for the same reason as the license color, so red set on an earlier call does
            // not carry over.
            carState.setTextColor(ContextCompat.getColor(mContext, R.color.mine_auth))
            when (entity.carState) {
                1 -> carState.text = "待审核"
                2 ->{
                    // When either document is marked 2, "about to expire" is shown even if the
                    // other is marked 3, because the status-2 check comes first.
                    carState.text = if (entity.drivingLicenseValidExpiredStatus == 2 || entity.transportValidExpiredStatus == 2) {
                        "证件即将过期"
                    } else if (entity.drivingLicenseValidExpiredStatus == 3 || entity.transportValidExpiredStatus == 3) {
                        carState.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                        "证件已过期"
                    } else  "认证通过"
                }
                3 -> carState.text = "认证失败"
                4 -> carState.text = "已禁用"
                5 -> carState.text = "未认证"
                else -> carState.text = "请完善"
            }
            // Car states 5 and 6 clear the plate line; any other state joins number, length and
            // type with slashes, for example "X", "9.6" and "T" give "X/9.6/T".
            if (entity.carState == 6 || entity.carState == 5) {
                car_number.text = ""
            } else {
                car_number.text = entity.carNumber + "/" + entity.carLength + "/" + entity.carType;
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts the login page first, then stops push, clears the main-activity flag and the token,
     * and finally finishes MainActivity, which the login page replaces.
     */
    override fun onLoginOut() {
        val flutter = JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        startActivity(flutter.build(baseActivity))
        PushUtils.stopPush(requireContext())
        App.getInstance().isMainActivity = false
        TokenLocalManager.clearToken()
        ActivityCollector.finish(MainActivity::class.java)
    }

    /**
     * Sticky, so the most recently posted count is delivered as soon as the fragment registers,
     * even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageNumberChangeEvent(event: OnMessageNumberChangeEvent) {
        noticeView?.setNotice(event.messageNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChangeEvent(event: OnUserInfoChangeEvent) {
        // Runs initData again only when the event asks for it; the registration check inside
        // initData stops a second EventBus subscription.
        if (event.isLoadData) {
            initData()
        }

    }

    companion object {
        /**
         * Attaches an empty arguments bundle; this fragment does not read any arguments from it.
         */
        fun newInstance(): MainMyFragment {
            val args = Bundle()
            val fragment = MainMyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
