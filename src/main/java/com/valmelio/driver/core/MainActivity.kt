package com.valmelio.driver.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.adapter.MainPageViewAdapter
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.common.wake.Waker
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.marketing.MarketingDialog
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.source.MainCitySourceFragment
import com.valmelio.driver.core.source.MainSourceFragment
import com.valmelio.driver.core.source.PhoneRecordFragment
import com.valmelio.driver.core.user.MainMyFragment
import com.valmelio.driver.core.user.info.IUserInfoContract
import com.valmelio.driver.core.user.info.MessageTotalPresenter
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.data.entity.AdvertisementModel
import com.valmelio.driver.data.entity.AdvertisingContent
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.ArticleModel
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.OnMessageNumberChangeEvent
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.event.WakeChangeEvent
import com.valmelio.driver.flutter.OrderFlutterFragment
import com.valmelio.driver.flutter.order_state_page
import com.valmelio.driver.globalfloatingball.events.FloatingBallNavEvent
import com.valmelio.driver.utils.AppUpdateUtils
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.LocationCheckManager
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.widget.JumpArticleListener
import com.valmelio.driver.widget.NewUserGuideDialog
import com.valmelio.driver.widget.NoScrollViewPager
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.event.RefreshSupplyHallEvent
import com.valmelio.driver.event.SourceCheckEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five bottom tabs in the order the marketing locations name them (0 HOME,
 * 1 CARGO_SOURCE, 2 ORDER, 3 CALL_RECORD, 4 MY). The `type` extra picks the tab: 1 orders,
 * 2 supply hall, 3 home, 4 mine, 5 call records, 6 back home, 8 push click (home).
 * It also runs the wake chain for the sticky WakeChangeEvent that SplashActivity, pushes and H5
 * pages post, and receives the app's ServiceEvent, SendLocationEvent and FloatingBallNavEvent; each
 * time it shows it fetches the unread-message count for the Mine tab's badge.
 */
class MainActivity : BaseActivity(), IUserInfoContract.MessageTotal {

    lateinit var mMainActivityVM: MainActivityVM
    lateinit var infoUserVM: InfoUserVM
    var marketingDialog: MarketingDialog? = null
    private var noticeDialog: NewUserGuideDialog? = null
    var sharedPreferences: SharedPreferencesUtils? = null
    var advertisingContent: AdvertisingContent? = null
    var sourceNo: String? = null
    var userEntity: UserEntity? = null

    private lateinit var viewPager: NoScrollViewPager
    private lateinit var tabGroup: RadioGroup
    private val fragments = ArrayList<Fragment>()
    private val orderFlutterFragment = OrderFlutterFragment()

    /** How often each tab has been shown since the screen opened (marketing ad rules). */
    private val tabShowTimes = IntArray(TAB_COUNT)

    private val messageTotalPresenter by lazy { MessageTotalPresenter(this, this) }

    /** Not tied to the lifecycle: the customer-service page also opens for a page above this one. */
    private val serviceObserver = Observer<RemoteData<Map<String, Any>>> { remote ->
        remote.hand(successCall = { params -> params?.let { CustomerServiceParamsHandler(this).invoke(it) } })
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {
        mainActivity = this
        App.instance.isMainActivity = true
        sharedPreferences = SharedPreferencesUtils(this, "guide")
        mMainActivityVM = ViewModelProvider(this)[MainActivityVM::class.java]
        infoUserVM = ViewModelProvider(this)[InfoUserVM::class.java]

        OrderFlutterFragment.pageRouter = order_state_page
        fragments.add(MainCitySourceFragment.newInstance())
        fragments.add(MainSourceFragment())
        fragments.add(orderFlutterFragment)
        fragments.add(PhoneRecordFragment())
        fragments.add(MainMyFragment.newInstance())
        viewPager = findViewById(R.id.main_view_pager)
        viewPager.adapter = MainPageViewAdapter(fragments, supportFragmentManager)
        viewPager.offscreenPageLimit = TAB_COUNT
        tabGroup = findViewById(R.id.main_tab_group)
        tabGroup.setOnCheckedChangeListener { _, checkedId ->
            val index = TAB_IDS.indexOf(checkedId)
            if (index >= 0) selectTab(index)
        }

        observe()
        countTodayOpen()
        showTabForType(intent)

        mMainActivityVM.getUserInfo()
        mMainActivityVM.getAppVersion(GsonUtils.toJson(mapOf("appVersion" to ClientUtils.getAppVersion(this), "brandName" to Build.BRAND)))
        mMainActivityVM.advertisementRequest(advertisingContent?.splashScreenCode)
        mMainActivityVM.privacyPhoneResultConfig()
        mMainActivityVM.requestPrivacyResultConfig()
        mMainActivityVM.requestSubscribeLines()
        mMainActivityVM.initNotice()
        mMainActivityVM.fetchAndReportHonorUuid(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun observe() {
        mMainActivityVM.appVersion.observe(this) { (it as RemoteData<AppVersionEntity?>).hand(AppVersionCall(this)) }
        mMainActivityVM.advertisementRequestResult.observe(this) {
            (it as RemoteData<AdvertisementModel?>).hand(AdvertisementCall(it, this))
        }
        mMainActivityVM.userInfoResult.observe(this) { (it as RemoteData<UserEntity?>).hand(UserEntityCall(this)) }
        mMainActivityVM.sourceDetails.observe(this) { (it as RemoteData<SourceDetailEntity?>).hand(SourceDetailCall(this)) }
        mMainActivityVM.privacyPhoneResultConfigResult.observe(this) { it.hand(PrivacyPhoneConfigCall()) }
        mMainActivityVM.privacyResultStrConfig.observe(this) { remote ->
            remote.hand(successCall = { list -> list?.let { ResultConfigCall().successCall(it.toMutableList()) } })
        }
        mMainActivityVM.privacyPhone.observe(this) { remote ->
            remote.hand(successCall = { phone -> phone?.let { PrivacyPhoneHandler(this).invoke(it) } })
        }
        mMainActivityVM.serviceParams.observeForever(serviceObserver)
        mMainActivityVM.depositTimes.observe(this) { remote ->
            remote.hand(successCall = { times -> times?.let { DepositTimesHandler.invoke(it) } })
        }
        infoUserVM.verifyXsResult.observe(this) { remote ->
            remote.hand(successCall = { has -> has?.let { AccountReplenishHandler(this).invoke(it) } })
        }
        mMainActivityVM.initNotice.observe(this) { remote ->
            remote.hand(successCall = { has -> if (has == true) mMainActivityVM.getArticleList() })
        }
        mMainActivityVM.articleList.observe(this) { remote ->
            remote.hand(successCall = { list -> list?.let { showNotice(it.toMutableList()) } })
        }
        mMainActivityVM.markArticleRead.observe(this) { remote -> remote.hand(successCall = { mMainActivityVM.getArticleList() }) }
        mMainActivityVM.curFragmentPostion.observe(this) { position ->
            if (position == ORDER_TAB) orderFlutterFragment.change2CurrentTab()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(it)
            showTabForType(it)
        }
    }

    override fun onResume() {
        super.onResume()
        messageTotalPresenter.getMessage()
    }

    override fun messageTotal(total: Int) {
        EventBus.getDefault().postSticky(OnMessageNumberChangeEvent(total))
    }

    override fun onDestroy() {
        mMainActivityVM.serviceParams.removeObserver(serviceObserver)
        if (mainActivity === this) mainActivity = null
        super.onDestroy()
    }

    /** Runs the wake chain for a link that opened or reached the app. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onWakeChange(event: WakeChangeEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val data: Uri = event.uri ?: return
        Waker.WakerBuilder(ActivityLifecycleCallback.getDefaultCall().activityStateList, this)
            .setIntent(Intent(Intent.ACTION_VIEW, data))
            .setIsLogin(if (TokenLocalManager.get() == null) null else UserCacheManger.getInstance().get())
            .create()
            .dowake()
    }

    /** The supply hall was asked to reload (H5 page, Flutter): the supply tab fetches its list anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSupplyHall(event: RefreshSupplyHallEvent) {
        (fragments[SOURCE_TAB] as? MainSourceFragment)?.getSourceList()
    }

    /** A list asked to call a shipper: the dialler opens with the number (no call permission needed). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallPhone(event: CallPhoneEvent) {
        val phone = event.phone ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** A source was opened from a list or a link: the view is reported with where it came from. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSourceCheck(event: SourceCheckEvent) {
        val number = event.number ?: return
        mMainActivityVM.sendSourceCheckTimes(mapOf("cargoSourceNumber" to number, "businessType" to (event.businessType ?: 0)))
    }

    /** A page asked for online customer service: the service page opens with the server's parameters. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onService(event: ServiceEvent) {
        mMainActivityVM.getServiceParams(event.source, event.cargoNumber.orEmpty(), event.orderNumber.orEmpty())
    }

    /** A transport or payment page asked for a location report: one fix is sent to the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendLocation(event: SendLocationEvent) {
        LocationCheckManager().getLocationLogic(this, object : LocationCheckManager.LocationResult {
            override fun locationResult(aMapLocation: AMapLocation?) {
                aMapLocation?.takeIf { it.errorCode == AMapLocation.LOCATION_SUCCESS }?.run {
                    mMainActivityVM.sendLocation(false, longitude, latitude, address, province, city, country, toStr())
                }
            }
        })
    }

    /** A tap on the floating ball: its order's detail opens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatingBallNav(event: FloatingBallNavEvent) {
        OrderDetailActivity.start(this, event.orderNumber ?: return)
    }

    /**
     * New notices (articles) since the driver last looked: the guide sheet lists them, an article
     * opened from it is marked read, and the notice counts as seen once the sheet is shown.
     */
    private fun showNotice(list: MutableList<ArticleModel>) {
        noticeDialog?.let { it.refreshList(list); return }
        if (list.isEmpty()) return
        noticeDialog = NewUserGuideDialog(this, list, object : JumpArticleListener {
            override fun jumpArticle(article: ArticleModel) {
                mMainActivityVM.markArticleRead(article.articleCode)
                LinkUtils.toLink(article.titleMain, article.link, this@MainActivity, article.openType, this@MainActivity)
            }
        }).also { it.showDialog() }
        mMainActivityVM.remarkNotice()
    }

    private fun showTabForType(intent: Intent) {
        val index = when (intent.getIntExtra("type", 0)) {
            1 -> ORDER_TAB
            2 -> SOURCE_TAB
            4 -> MINE_TAB
            5 -> CALL_RECORD_TAB
            else -> HOME_TAB
        }
        showFragemntWithIndex(index)
    }

    fun showFragemntWithIndex(index: Int) {
        if (index !in 0 until TAB_COUNT) return
        if (tabGroup.checkedRadioButtonId != TAB_IDS[index]) {
            findViewById<RadioButton>(TAB_IDS[index]).isChecked = true
        } else {
            selectTab(index)
        }
    }

    fun showOrderFragemntWithIndex() {
        showFragemntWithIndex(ORDER_TAB)
    }

    private fun selectTab(index: Int) {
        viewPager.setCurrentItem(index, false)
        tabShowTimes[index]++
        mMainActivityVM.curFragmentPostion.value = index
    }

    fun getCurrentTabShowTime(position: Int): Int = tabShowTimes.getOrElse(position) { 0 }

    /** The channel of the Flutter tab, for native-to-Flutter calls such as push updates. */
    fun getSingleMethodChannel(): MethodChannel? = orderFlutterFragment.singleMethodChannel

    /** Hands the cached splash advertisement to the Flutter side. */
    fun uploadBannerData2Flutter() {
        getSingleMethodChannel()?.invokeMethod(
            "uploadBannerData2Flutter",
            sharedPreferences?.getSharedPreference("advertising_key", "") as? String ?: ""
        )
    }

    fun getUpdate(data: AppVersionEntity?, alwaysShowDownLoadDialog: Boolean, isForce: Boolean) {
        AppUpdateUtils.getUpdate(data, alwaysShowDownLoadDialog, isForce, applicationContext)
    }

    /** Counts today's openings of the main screen per user (the daily marketing-ad rule reads it). */
    private fun countTodayOpen() {
        val uid = TokenLocalManager.get()?.uid ?: return
        val prefs = SharedPreferencesUtils(App.instance, uid + "marketingAD_today")
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        prefs.put(today, prefs.getInt(today, 0) + 1)
    }

    companion object {
        const val TAB_COUNT = 5
        const val HOME_TAB = 0
        const val SOURCE_TAB = 1
        const val ORDER_TAB = 2
        const val CALL_RECORD_TAB = 3
        const val MINE_TAB = 4
        private val TAB_IDS = intArrayOf(R.id.main_tab_home, R.id.main_tab_source, R.id.main_tab_order,
            R.id.main_tab_call_record, R.id.main_tab_mine)

        /** The open main screen, if any. */
        @get:JvmName("mainActivityValue")
        var mainActivity: MainActivity? = null

        @JvmStatic
        fun getMainActivity(): MainActivity? = mainActivity

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
