/*
 * Builds the cargo-source list screen: a filter bar (departure, arrival, vehicle and label
 * filters, sort order), a banner, an optional header of frequently run lines, a draggable shortcut
 * view and a paged list of sources. Filter choices go into sourceQueryParams and params2, and
 * getSourceList copies them into params for SourceListPresenter, which answers through the two
 * onGetSourceList overloads and onGetBannerList. Three view models are created in onCreateView and
 * observed from observer(), which initView runs only after the views are found. On every resume,
 * checkPermissionShow either loads the list at once or starts the location-permission check. The
 * drag view's slide-in and slide-out share findingIsShowing and a one-shot timer.
 */
package com.valmelio.driver.core.source

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocation
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.L
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gitonway.lee.niftymodaldialogeffects.lib.scrollable.ScrollableLayout
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.adapter.ResourceListAdapter
import com.valmelio.driver.adapter.SourceSubLineAdapter
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.dialog.BottomItemDialog
import com.valmelio.driver.core.order.FragmentPagerFragment
import com.valmelio.driver.core.orderline.LineAboutSourceActivity
import com.valmelio.driver.core.orderline.vm.AvailableLine
import com.valmelio.driver.core.orderline.vm.OrderLineDetailsVM
import com.valmelio.driver.core.source.data.ISourceDataContract
import com.valmelio.driver.core.source.data.SourceListPresenter
import com.valmelio.driver.core.supply.OnPriceConfirmListener
import com.valmelio.driver.core.supply.QuotationBottomDialog
import com.valmelio.driver.core.supply.SupplyVM
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.ResourceEntity
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.entity.SourceQueryParams
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.FastClickUtils
import com.valmelio.driver.utils.OnceLocationResult
import com.valmelio.driver.utils.OnceLocationUtils
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.SourceAuthUtils
import com.valmelio.driver.utils.StatusBarUtil
import com.valmelio.driver.utils.TrackLogUtils
import com.valmelio.driver.utils.UriUtils
import com.skio.view.PxLinearLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask

/**
 * A paged list fragment over ResourceListAdapter. Besides the list contract, it receives
 * child-view clicks from its adapter, which initView registers, and filter results from
 * SelectPopWindow through onPopSelect.
 */
class MainSourceFragment : FragmentPagerFragment<ResourceListAdapter, ResourceItemEntity>(),
    ISourceDataContract.ISourceListView,
    BaseQuickAdapter.OnItemChildClickListener,
    SelectPopWindow.IPopSelectListener {
    /**
     * Cleared by the first successful fix in startLocation. The automatic switch to distance order
     * therefore happens at most once per fragment instance.
     */
    private var isFirstLocation = true
    /**
     * When true, getSourceList sends sortMethod 2 with the stored coordinates. It is set by index
     * 1 of the sort dialog or by the first location fix. It also keeps the line header visible in
     * changeLineContentStatus.
     */
    private var isDistance = false
    private lateinit var txtFromAddress: TextView
    private lateinit var txtSelect: TextView
    private lateinit var txtToAddress: TextView
    private lateinit var ly_distance: PxLinearLayout
    private lateinit var txt_to_distance: TextView
    private lateinit var lySelect: LinearLayout
    private var ivChange: ImageView? = null
    var imageEmptyState1: ImageView? = null
    var imageEmptyState2: ImageView? = null
    /**
     * Holds the last selection returned by SelectCityPopWindow, and an empty list means no filter.
     * It is passed back to the window so the window reopens with the same choice, and to
     * requestAvailableLineList in loadLineData.
     */
    private var fromCityArr: List<Array<DistrictEntity>> = emptyList()
    private var toCityArr: List<Array<DistrictEntity>> = emptyList()
    private var fromCityCodes = ""//出发地编码
    private var toCityCodes = ""//目的地编码
    private var carUseType = -1//车辆用途
    private var carLengths = ""//车辆长度
    private var carTypes = ""//车辆类型
    /**
     * Read from the arguments in initView. When it is non-empty, the filter bar, drag panel and
     * line header are hidden, the code goes into every query, and loadLineData does nothing.
     */
    private var subscribeCode = ""
    /**
     * Holds the current filters. A null address, length or type list means that filter is unset,
     * and changeLineContentStatus and buildLineView test exactly for null.
     */
    private val sourceQueryParams = SourceQueryParams()
    var listPresenter: SourceListPresenter? = null
    private val priceDialog: QuotationBottomDialog = QuotationBottomDialog()
    /**
     * These are the last selections from onPopSelect. checkSelect hands them back to
     * SelectPopWindow.setCheckItem so the window reopens with them checked.
     */
    private var source: List<Int> = mutableListOf()
    private var time: List<String> = mutableListOf()
    private var distanceMap: MutableMap<String, DistanceMsg> = mutableMapOf()
    private var mContentBanner: BGABanner? = null
    private lateinit var scrollableLayout: ScrollableLayout
    private var state = 0
    /**
     * Both are stored by onGetSourceList(entity) from the full response object.
     */
    private var mEntity: ResourceEntity? = null
    private var llNoData: LinearLayout? = null
    private var llRecommend: LinearLayout? = null
    /**
     * Set by every getSourceList call. It is true only while the last request was the fallback
     * query with recommend = true, and buildLineView reads it to avoid a second fallback and to
     * pick which header panels show.
     */
    private var sourceRecommend = false
    private var linearLocationSetting: LinearLayout? = null
    private var linearDelete: LinearLayout? = null
    /**
     * Mirrors the "delete_permission_show" preference. Once the user closes the location banner,
     * it stays hidden on later resumes and launches.
     */
    private var deletePermissionShow = false
    var ll_empty_show: LinearLayout? = null
    var tv_empty_show: TextView? = null
    var tv_empty_content: TextView? = null
    private var subText: TextView? = null
    private var lineHeaderView: View? = null
    private var lineAdapter: SourceSubLineAdapter? = null
    private var tvSetting: TextView? = null

    private var dragView: RelativeLayout? = null
    private var imageHide: ImageView? = null

    //下拉布局
    private var linearDragMain: LinearLayout? = null
    private var tv2Submit: TextView? = null

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (positionCurrent == 0) {
                positionCurrent = 1
            } else {
                positionCurrent = 0
            }
            mContentBanner?.setCurrentItem(positionCurrent)
        }
    }
    /**
     * This timer is created on the first banner result that has exactly two images, and onDestroy
     * cancels it and clears both references.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * 当前banner位置
     */
    private var positionCurrent: Int = 0

    /**
     * Example: entries with publishPlatform "1,2", "2" and "1" keep the first and third. That
     * gives two images, so the timer starts and the banner alternates items 0 and 1 every 3000 ms.
     */
    override fun onGetBannerList(bannerBean: List<BannerListEntity>) {
        list_binner.clear()
        bannerBeanList.clear()
        // Only banners whose publishPlatform contains "1" get an image. bannerBeanList keeps the
        // same entries so that banner positions match.
        for (i in bannerBean.indices) {
            if (!StringUtils.isEmpty(bannerBean[i].publishPlatform)) {
                if (bannerBean[i].publishPlatform.contains("1")) {
                    list_binner.add(bannerBean[i].bannerPic)
                    bannerBeanList.add(bannerBean[i])
                }
            }
        }
        mContentBanner?.setData(list_binner, Arrays.asList("", "", "", ""))
        if (list_binner.size == 2) {
            // The null check keeps a second two-image result from starting another timer.
            if (timer == null) {
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(2)
                    }
                }
                // The first tick comes after 3000 ms and then one every 3000 ms on the timer's
                // thread. The handler moves the actual setCurrentItem call onto its own looper.
                timer!!.schedule(timerTask, 3000, 3000)
            }
        }
    }

    /**
     * This reloads only the banner images; no list request is made here.
     */
    override fun onRefreshUp() {
        listPresenter?.getBannerList()
    }

    /**
     * Stops the banner timer and drops pending handler messages before the base teardown, so no
     * queued tick touches the banner afterwards.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        timerTask = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * ScrollableLayout asks this through the delegate set in initView. The answer is true only
     * while the list itself can still move in that direction, and false when recyclerView is not
     * yet set.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return recyclerView?.canScrollVertically(direction) == true
    }

    /**
     * Hands the remaining fling distance from the outer layout to the list as a smooth scroll.
     */
    override fun onFlingOver(y: Int, duration: Long) {
        recyclerView?.smoothScrollBy(0, y)
    }

    /**
     * True while the drag view is shown. It starts true, and initView's dragDown hides the view at
     * once. turnLeft returns early when this is false.
     */
    var findingIsShowing = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            isVisible
        }
    }

    /**
     * Recomputes hiddenSupplyMsg on every resume because it depends on the cached user's state,
     * then redraws the list. checkPermissionShow then decides how the list loads.
     */
    override fun onResume() {
        super.onResume()
        adapter?.hiddenSupplyMsg = shouldHideSupplyMsg()
        adapter?.notifyDataSetChanged()
        checkPermissionShow()
        // A missing argument or missing key reads as false, so the prompt is requested.
        // newInstance stores true by default, so callers using its defaults skip the prompt.
        val disableEmptyCarNotice: Boolean =
            arguments?.getBoolean("disableEmptyCarNotice") ?: false
        if (!disableEmptyCarNotice) {
            //空车提示弹窗
            supplyVM.getEmptyCarPrompt()
        }
    }

    /**
     * Before Android 10 there is no separate background-location permission, so result is fixed at
     * 1. Example: on Android 10 or later, without background location and with the banner not
     * dismissed, the banner shows, the adapter is told there is no permission and the list loads
     * right away. Every other case hides the banner and runs checkPermission.
     */
    fun checkPermissionShow() {
        // A detached fragment has no context for the preference read or the permission check, so
        // it returns without loading.
        if (activity == null || context == null) {
            return
        }
        val result: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result =
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PERMISSION_GRANTED
                ) {
                    1
                } else {
                    0
                }
        } else {
            result = 1
        }
        deletePermissionShow = SharedPreferencesUtils(context).getSharedPreference(
            "delete_permission_show", false
        ) as Boolean
        if (result == 0 && !deletePermissionShow) {
            linearLocationSetting?.visibility = View.VISIBLE
            adapter?.hasLocationPermission = false
            adapter?.notifyDataSetChanged()
            //加载数据
            loadRecyclerViewData()
        } else {
            linearLocationSetting?.visibility = View.GONE
            adapter?.hasLocationPermission = true
            checkPermission()
        }
    }

    /**
     * subscribeCode is read first because several steps below hide views or skip the line header
     * when it is non-empty.
     */
    override fun initView(rootView: View?) {
        subscribeCode = arguments?.getString("subscribeCode", "") ?: ""
        PAGE_START = 1
        super.initView(rootView)
        setUnShowLoding(true)
        // rootView is asserted non-null here, and every later lookup uses the same root.
        txtFromAddress = rootView!!.findViewById(R.id.txt_from_address)
        txtToAddress = rootView.findViewById(R.id.txt_to_address)
        txtSelect = rootView.findViewById(R.id.txt_select)
        ly_distance = rootView.findViewById(R.id.ly_distance)
        txt_to_distance = rootView.findViewById(R.id.txt_to_distance)
        lySelect = rootView.findViewById(R.id.ly_select)
        ivChange = rootView.findViewById(R.id.iv_change)
        mContentBanner = rootView.findViewById(R.id.content_banner)
        scrollableLayout = rootView.findViewById(R.id.scrollable_layout)
        linearLocationSetting = rootView.findViewById(R.id.linearLocationSetting)
        linearDelete = rootView.findViewById(R.id.linearDelete)
        ll_empty_show = rootView.findViewById(R.id.ll_empty_show)
        tv_empty_show = rootView.findViewById(R.id.tv_empty_show)
        tv_empty_content = rootView.findViewById(R.id.tv_empty_content)
        dragView = rootView.findViewById(R.id.dragView)
        imageHide = rootView.findViewById(R.id.imageHide)
        linearDragMain = rootView.findViewById(R.id.linearDragMain)
        tv2Submit = rootView.findViewById(R.id.tv2Submit)

        if(subscribeCode!=null && subscribeCode!!.isNotEmpty()){
            linearDragMain?.visibility = View.GONE
        }
        imageEmptyState1 = rootView.findViewById(R.id.imageEmptyState1)
        imageEmptyState2 = rootView.findViewById(R.id.imageEmptyState2)
        //去补仓车辆
        ll_empty_show?.setOnClickListener {
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/empty_car_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            startActivity(builder.build(requireContext()))
        }
        //隐藏下拉框
        imageHide?.setOnClickListener {
            linearDragMain?.visibility = View.GONE
        }
        // These local functions run only here. dragDown starts the hide animation as soon as the
        // view is built. In dragAni, a tap while the view is shown opens the record page, and a
        // tap while it is hidden slides it back in through turnRight.
        fun dragDown(){
            turnLeft()
        }
        fun dragAni(){
            if (findingIsShowing) {
                val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/find_cargo_record_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                val intent = builder.build(requireContext())
                requireContext().startActivity(intent)
            } else {
                turnRight()
            }

        }
        dragDown()
        dragView?.setOnClickListener {
            dragAni()
        }
        // Closing the banner writes the flag to preferences, so checkPermissionShow keeps the
        // banner hidden from then on.
        linearDelete?.setOnClickListener(
            View.OnClickListener {
                deletePermissionShow = true
                linearLocationSetting?.visibility = View.GONE
                SharedPreferencesUtils(activity).put(
                    "delete_permission_show", deletePermissionShow
                )
            })
        tvSetting = rootView.findViewById<TextView?>(R.id.tvSetting)
        tvSetting?.setOnClickListener(View.OnClickListener {
            UriUtils.openAppPermissionSetting(
                activity,
                ArrayList(), null, "home"
            )
        })

        scrollableLayout.setCanScrollVerticallyDelegate { direction ->
            canScrollVertically(direction)
        }

        val llStart = rootView.findViewById<LinearLayout>(R.id.ly_start)
        llStart.setOnClickListener { checkFromAddress() }
        val llDestination = rootView.findViewById<LinearLayout>(R.id.ly_destination)
        llDestination.setOnClickListener { checkToAddress() }
        val llFiltrate = rootView.findViewById<LinearLayout>(R.id.ly_filtrate)
        llFiltrate.setOnClickListener { checkSelect() }

        // In subscription mode the list is fixed by subscribeCode, so all user filters are hidden.
        if (subscribeCode.isNotEmpty()) {
            llStart.visibility = View.GONE
            llDestination.visibility = View.GONE
            llFiltrate.visibility = View.GONE
            lySelect.visibility = View.GONE
        }
        // Index 0, "最新发布", means time order and index 1, "距您最近", means distance order. The chosen
        // label replaces the button text, and onDefaultRefresh requests again with the new order.
        ly_distance.setOnClickListener {
            val bottomItemDialog = BottomItemDialog()
            val adapter = TimeFilterAdapter(listOf("最新发布", "距您最近"))
            // The lambda's adapter parameter shadows the fragment's list adapter; inside it,
            // adapter is the dialog's TimeFilterAdapter.
            adapter.setOnItemClickListener { adapter, _, i ->
                isDistance = i == 1
                txt_to_distance.text = adapter.data[i] as String
                onDefaultRefresh()
                bottomItemDialog.dismiss()
            }
            bottomItemDialog.setAdapter(adapter)
            bottomItemDialog.show(childFragmentManager, "")
        }
        // Child-view clicks in list rows go to onItemChildClick below.
        adapter.onItemChildClickListener = this

        priceDialog.setOnPriceConfirmListener(
            object : OnPriceConfirmListener {
                override fun onPriceConfirm(isSuccess: Boolean) {
                    //报价成功回调（重新刷新货源大厅）
                    onRefresh()
                    ToastUtils.showLong("报价成功")
                }
            })
        priceDialog.peiceType = 1
        // The line header is added only outside subscription mode, so lineHeaderView, lineAdapter,
        // llNoData and llRecommend stay null there and every later use goes through ?.
        if (subscribeCode.isNullOrEmpty()) {
            addLineHeardView()
        }
        // Any scroll state change, whether drag, settle or idle, hides the drag view if it is
        // shown. On idle, the back-to-top button appears once the last visible position is above
        // 8: last = 9 shows it, last = 8 hides it.
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (findingIsShowing) {
                        turnLeft()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This cast requires the list to use a LinearLayoutManager or a subclass
                        // of it.
                        val last =
                            (recyclerView.layoutManager as LinearLayoutManager)
                                .findLastVisibleItemPosition()
                        ivTop.visibility = if (last > 8) View.VISIBLE else View.GONE
                    }
                }
            })

        ivTop.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }
        // Swaps departure and arrival in one tap through exChangeAddress.
        ivChange?.setOnClickListener {
            exChangeAddress()
        }
        // The list views exist from here on: the observers (a tab switch refreshes at once) may run now.
        observer()
    }

    /**
     * These fields hold the state of the one-shot task that turnRight schedules after the slide-in
     * ends. turnLeft cancels that timer while timerRunning is true.
     */
    var mTimerTask: TimerTask? = null
    var mTimer: Timer? = null
    var timerRunning = false

    /**
     * Hides the drag view. The early return means repeated calls while it is hidden, for example
     * from every scroll event, do nothing. A task still pending from turnRight is cancelled before
     * the hide animation starts.
     */
    internal fun turnLeft() {
        if (!findingIsShowing) {
            return
        }

        if (timerRunning) {
            timerRunning = false
            mTimer?.cancel()
        }

        val ani = AnimationUtils.loadAnimation(requireActivity(), R.anim.find_car_hide)
        dragView!!.startAnimation(ani)
        findingIsShowing = false
    }

    /**
     * findingIsShowing is set when the animation starts, so a tap during the slide-in already
     * takes dragAni's record-page branch. The SourceRefreshTask gets this fragment and is
     * scheduled only when the animation ends, firing once 3000 ms later.
     */
    private fun turnRight() {
        val ani = AnimationUtils.loadAnimation(requireActivity(), R.anim.find_car_show)
        dragView!!.startAnimation(ani)
        findingIsShowing = true
        ani.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mTimerTask = SourceRefreshTask(this@MainSourceFragment)
                mTimer = Timer().apply {
                    schedule(mTimerTask, 3000)
                }
                timerRunning = true
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }


    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, and the observers stop when
     * the view is destroyed. Every result is passed to hand with a per-result object, and all of
     * these objects except SourceRecordUnreadCall receive this fragment.
     */
    private fun observer() {
        supplyVM.emptyCarPrompt.observe(
            viewLifecycleOwner,
            Observer {
                it.hand(EmptyCarPromptCall(this))

            })

        supplyVM.sourceRecordUnread.observe(
            viewLifecycleOwner,
            Observer { t -> t.hand(SourceRecordUnreadCall()) })
        // MainActivityVM is taken from the host activity, so the position it publishes is shared
        // across fragments. Only value 1 refreshes this list; null and other positions are
        // ignored.
        mMainActivityVM.curFragmentPostion.observe(
            viewLifecycleOwner,
            { position ->
                if (position != null) {
                    if (position == 1) {
                        this.onDefaultRefresh()
                    }
                }
            })
        orderLineDetailsVM.availableLineList.observe(
            viewLifecycleOwner, Observer {
                it.hand(
                    AvailableLineCall(this)
                )
            }
        )
        orderLineDetailsVM.requestResult.observe(
            viewLifecycleOwner, Observer {
                it.hand(RequestResultCall(this))
            }
        )


        orderLineDetailsVM.bannerListResult.observe(
            viewLifecycleOwner, Observer {
                it.hand(BannerListResultCall(this))
            }
        )

        // The adapter gets the host activity only when that activity is a BaseActivity.
        if (requireActivity() is BaseActivity) {
            adapter.initMainPresenter(requireActivity() as BaseActivity)
        }
    }

    /**
     * These are assigned in onCreateView, and reading them earlier throws for an uninitialized
     * lateinit. MainActivityVM is scoped to the activity, while the other two are scoped to this
     * fragment.
     */
    lateinit var mMainActivityVM: MainActivityVM
    lateinit var supplyVM: SupplyVM
    lateinit var orderLineDetailsVM: OrderLineDetailsVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        mMainActivityVM = ViewModelProvider(requireActivity()).get(MainActivityVM::class.java)
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        orderLineDetailsVM = ViewModelProvider(this).get(OrderLineDetailsVM::class.java)
        // When both stored coordinates are 0.0, there is no fix yet and the address request is
        // sent with "0", "0".
        if (App.instance.lng != 0.0 && App.instance.lat != 0.0) {
            orderLineDetailsVM.requestAddressDetails(
                App.instance.lng.toString(),
                App.instance.lat.toString()
            )
        } else {
            orderLineDetailsVM.requestAddressDetails("0", "0")
        }
        //埋点统计
        BuriedStatisticsManager.getInstance().sendEventObj(
            requireContext(),
            "CargoList",
            mutableMapOf("eventName" to "货源大厅")
        )
        return rootView
    }

    /**
     * Places one operations card, a row with isFromReward = true that carries bannerList, at index
     * 3, after the first three sources. On a refresh, the card goes into a copy of list before it
     * becomes the adapter data, and lists shorter than 3 get no card. Otherwise the current data
     * is edited in place: an existing card at index 3 gets the new banners, or else a new card is
     * inserted. Example: 5 rows become rows 0, 1, 2, the card, then 3 and 4.
     */
    fun dealBannerList(
        isFromRefresh: Boolean, list: List<ResourceItemEntity>, bannerList: List<BannerListEntity>,
    ) {

        if (isFromRefresh) {
            val mutableList = list.toMutableList()
            if (mutableList.size >= 3) {
                val resourceItemEntity = ResourceItemEntity().apply {
                    this.isFromReward = true
                    this.bannerList = bannerList
                }
                mutableList.add(3, resourceItemEntity)
            }
            setRecyclerViewData(mutableList)
        } else {
            // With exactly 3 rows, index 3 does not exist yet, so the card is appended at the end.
            // With fewer than 3 rows, nothing changes and there is no redraw.
            if (adapter.data.size >= 3) {
                if (adapter.data.size > 3 && adapter.data[3].isFromReward) {
                    adapter.data[3].apply {
                        this.bannerList = bannerList
                    }
                } else {
                    val resourceItemEntity = ResourceItemEntity().apply {
                        this.isFromReward = true
                        this.bannerList = bannerList
                    }
                    adapter.data.add(3, resourceItemEntity)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBannerClickSuccess() {

    }


    /**
     * Asks RxPermissions whether a rationale should be shown for fine location, and hands the
     * answer to PermissionRationaleFunction along with this fragment.
     */
    private fun checkPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe(
                PermissionRationaleFunction(
                    rxPermissions, this@MainSourceFragment
                )
            )
    }

    /**
     * Without a BaseActivity it returns and nothing loads. The presenter is created lazily on the
     * first load, and only then are the banner adapter bound and the first banner list requested;
     * later calls fetch only the source list.
     */
    override fun loadRecyclerViewData() {
        val baseActivity = baseActivity ?: return
        if (listPresenter == null) {
            listPresenter = SourceListPresenter(this, baseActivity)
            getBanner()
            listPresenter?.getBannerList()
        }
        getSourceList()
    }

    /**
     * This one map is reused as the request body. Every getSourceList call overwrites its model,
     * page and pageSize entries, and the same instance goes to the presenter each time.
     */
    val params: MutableMap<String, Any> = mutableMapOf<String, Any>()

    /**
     * Holds the parts filled by onPopSelect, cargoSourceLabel and departureTimes. Both are null
     * until the filter window is first confirmed, and getSourceList copies them into the model as
     * they are.
     */
    val params2: MutableMap<String, Any> = mutableMapOf<String, Any>()

    var messageNum = 0

    /**
     * Builds one page request from the current filters. recommend = true is the fallback that
     * buildLineView issues after a filtered search returns nothing. It keeps the vehicle, label
     * and time filters, replaces the departure with the province of the resolved address at level
     * 1 (null if no address is resolved yet), and drops the arrival.
     */
    fun getSourceList(recommend: Boolean = false) {
        sourceRecommend = recommend
        this.sourceQueryParams.transportBizType = ""
        this.sourceQueryParams.subscribeCode = subscribeCode
        // Distance order sends the stored coordinates as strings. Time order sends empty latitude
        // and longitude.
        if (isDistance) {
            this.sourceQueryParams.sortMethod = 2//距离最近
            this.sourceQueryParams.latitude = App.instance.lat.toString()
            this.sourceQueryParams.longitude = App.instance.lng.toString()
        } else {
            this.sourceQueryParams.sortMethod = 1//时间优先
            this.sourceQueryParams.latitude = ""
            this.sourceQueryParams.longitude = ""
        }
        // Only for the first page, and only when FastClickUtils.canClick(1000) allows it, are the
        // operations banners and the unread record count requested again.
        if (PAGE_NUM == PAGE_START) {
            if (FastClickUtils.canClick(1000)) {
                this.orderLineDetailsVM.requestBannerList("CARGO_SOURCE_HALL")
                this.supplyVM.getSourceRecordUnread()
            }
        }
        // In this branch recommend is true, so the inner !recommend tests always choose the
        // province departure and a null arrival.
        if (recommend) {
            this.params["model"] = mutableMapOf(
                "departureAddress" to if (!recommend) this.sourceQueryParams.departureAddress else
                    this.orderLineDetailsVM.addressDetail
                        .value?.data?.let { listOf(SourceQueryParams.AddressDTO().apply { code = this@MainSourceFragment.orderLineDetailsVM.addressDetail.value?.data?.provinceCode; level = 1 }) },
                "arrivalAddress" to if (!recommend) this.sourceQueryParams.arrivalAddress else null,
                "vehicleTypes" to this.sourceQueryParams.vehicleTypes,
                "vehicleLengths" to this.sourceQueryParams.vehicleLengths,
                "sortMethod" to this.sourceQueryParams.sortMethod,
                "transportBizType" to this.sourceQueryParams.transportBizType,
                "latitude" to this.sourceQueryParams.latitude,
                "longitude" to this.sourceQueryParams.longitude,
                "subscribeCode" to this.sourceQueryParams.subscribeCode,
                "cargoSourceLabel" to params2["cargoSourceLabel"],
                "departureTimes" to params2["departureTimes"]
            )

            this.params["page"] = PAGE_NUM
            this.params["pageSize"] = PAGE_SIZE
            listPresenter?.getSourceListNew(params)
        } else {
            this.params["model"] = mutableMapOf(
                "departureAddress" to this.sourceQueryParams.departureAddress,
                "arrivalAddress" to this.sourceQueryParams.arrivalAddress,
                "vehicleTypes" to this.sourceQueryParams.vehicleTypes,
                "vehicleLengths" to this.sourceQueryParams.vehicleLengths,
                "sortMethod" to this.sourceQueryParams.sortMethod,
                "transportBizType" to this.sourceQueryParams.transportBizType,
                "latitude" to this.sourceQueryParams.latitude,
                "longitude" to this.sourceQueryParams.longitude,
                "subscribeCode" to this.sourceQueryParams.subscribeCode,
                "cargoSourceLabel" to params2["cargoSourceLabel"],
                "departureTimes" to params2["departureTimes"]
            )

            this.params["page"] = PAGE_NUM
            this.params["pageSize"] = PAGE_SIZE
            listPresenter?.getSourceListNew(params)
        }
        // Runs after every request, so the header visibility follows the filters that were just
        // sent.
        changeLineContentStatus()
    }

    override fun onGetSourceList(entity: ResourceEntity) {
        this.state = entity.driverState
        mEntity = entity
        setRecyclerViewData(entity.list)
    }

    /**
     * On the first page with at least three rows, and with operations banners already loaded, the
     * card is merged in through dealBannerList; otherwise the rows are set as they are. Line data
     * for the header is requested after every page.
     */
    override fun onGetSourceList(list: List<ResourceItemEntity>) {
        //加载运营管理
        if (orderLineDetailsVM.bannerListResult.value?.data != null && PAGE_NUM == 1 && list.size >= 3) {
            orderLineDetailsVM.bannerListResult.value?.data?.let { dealBannerList(true, list, it) }
        } else {
            setRecyclerViewData(list)
        }
        //加载常跑线路
        loadLineData()
    }

    private fun requestDistance(list: List<ResourceItemEntity>) {
    }

    /**
     * Returns false; in this class loading starts from onResume through checkPermissionShow.
     */
    public override fun autoRefresh(): Boolean {
        return false
    }


    /**
     * Images come from list_binner, and clicks look up bannerBeanList at the same position. That
     * is why onGetBannerList fills both lists from the same entries.
     */
    private fun getBanner() {
        mContentBanner?.setAdapter(object : BGABanner.Adapter<ImageView, String> {
            override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: String?, position: Int) {
                ImageLoader.load(
                    getActivity() as Activity?, model, R.drawable.white_ground, itemView
                )
            }
        })
        mContentBanner?.setDelegate(object : BGABanner.Delegate<ImageView, String> {
            override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, model: String?, position: Int) {
                // A position beyond bannerBeanList means the images and entries are out of step.
                // The banner list is requested again instead of opening a page.
                if (position >= bannerBeanList.size) {
                    T.showShort("获取活动失败，请退出重试")
                    //接口数据没有更新完成 重新请求并更新
                    listPresenter!!.getBannerList()
                    return
                }
                // Only links containing "http" open a page; empty links and other links do
                // nothing.
                if (!StringUtils.isEmpty(bannerBeanList[position].linkUrl)) {
                    if (bannerBeanList[position].linkUrl.contains("http")) {
                        UserCacheManger.getInstance().salfGet { user ->
                            var url: String = App.bannerItemUrl
                            // The banner link is passed, encoded, as the last query parameter,
                            // after the user's token, phone, user type and corporation id.
                            url = url + "?" +
                                    "token=" + user!!.xToken +
                                    "&phone=" + user!!.mobile +
                                    "&userType=" + user!!.userType +
                                    "&corporationId=" + user.corporationId +
                                    "&url=" + Uri.encode(bannerBeanList[position].linkUrl)
                            // Sharing is enabled when isShare equals "1", and the share image path
                            // is prefixed with App.IMAGE_ROOT.
                            WebViewActivity.newInstance(
                                requireActivity(),
                                url,
                                "",
                                true,
                                true,
                                bannerBeanList[position].isShare == "1",
                                bannerBeanList[position].title,
                                bannerBeanList[position].shareContent,
                                App.IMAGE_ROOT + bannerBeanList[position].shareImage,
                                bannerBeanList[position].shareUrl
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * These two lists stay index-aligned: entry i of bannerBeanList belongs to image i of
     * list_binner.
     */
    private val bannerBeanList = ArrayList<BannerListEntity>()
    private val list_binner = ArrayList<String>()


    /**
     * Every callback ends in loadRecyclerViewData. A success posts it 500 ms later, and a failure
     * calls it at once.
     */
    internal fun startLocation() {
        OnceLocationUtils(requireActivity(),
            object : OnceLocationResult {
                override fun location(aMapLocation: AMapLocation) {
                    // The coordinates of a successful fix are stored globally so that distance
                    // sorting can read them. Only the first successful fix switches
                    // the sort to "距离最近". After a failed fix the list still loads, using the
                    // previous coordinates.
                    if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        App.instance.lat = aMapLocation.latitude
                        App.instance.lng = aMapLocation.longitude
                        Handler().postDelayed(
                            Runnable {
                                if (isFirstLocation) {
                                    isFirstLocation = false
                                    isDistance = true
                                    txt_to_distance.text = "距离最近"
                                }
                                this@MainSourceFragment.loadRecyclerViewData()
                            }, 500
                        )
                    } else this@MainSourceFragment.loadRecyclerViewData()
                }
            })
    }

    /**
     * Sets hiddenSupplyMsg when the adapter is built, and onResume recomputes it on each return.
     */
    override fun bindAdapter(): ResourceListAdapter {
        return ResourceListAdapter().apply {
            this.hiddenSupplyMsg = shouldHideSupplyMsg()
        }
    }

    /**
     * With no cached user, it hides. Otherwise it shows (returns false) when transportNature is 50
     * with state 1, or when state is 1, qualificationLicenseState is 3 and allowCarModel is
     * non-empty. Every other combination hides. Example: state 1, licence state 3 and an empty
     * allowCarModel returns true, so the message is hidden.
     */
    private fun shouldHideSupplyMsg(): Boolean {
        val user: UserEntity =
            UserCacheManger.getInstance().get() ?: return true
        return !(user.transportNature == 50 && user.state == 1) &&
                if (user.state == 1 &&
                    user.qualificationLicenseState == 3
                )
                    user.allowCarModel.isNullOrEmpty() else true
    }

    /**
     * Inflates the header without a parent and attaches it with setHeaderView. A child click in a
     * line row logs an event and submits that single line through submitBatchLines.
     */
    private fun addLineHeardView() {
        lineHeaderView =
            LayoutInflater.from(requireContext()).inflate(R.layout.source_line_top, null)
        subText = lineHeaderView!!.findViewById(R.id.tv_sub_tag)
        llNoData = lineHeaderView!!.findViewById(R.id.ll_no_data)
        llRecommend = lineHeaderView!!.findViewById(R.id.ll_recommend)
        val content = lineHeaderView!!.findViewById<RecyclerView>(R.id.line_content)
        content.adapter = SourceSubLineAdapter().also { lineAdapter = it }
        lineAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            BuriedStatisticsManager.getInstance().sendEventObj(
                requireContext(),
                "cargolist_addtosubscribe"
            )
            //加入订阅
            orderLineDetailsVM.submitBatchLines(listOf(lineAdapter!!.getItem(position)!!))
        }
        setHeaderView(lineHeaderView!!)
    }

    /**
     * Called with the available-line result. departure is true when either address filter is set.
     * If a filtered normal search left the list empty, it requests the fallback once, and the
     * sourceRecommend flag set by that call prevents a second round. While recommending, llNoData
     * shows only with an address filter, and llRecommend shows only once rows exist.
     */
    internal fun buildLineView(lineList: MutableList<AvailableLine>) {
        val departure = null != sourceQueryParams.arrivalAddress || null != sourceQueryParams
            .departureAddress
        lineAdapter?.setNewData(lineList)
        if (adapter.data.isEmpty() && !sourceRecommend && departure) {
            getSourceList(true)
        }
        if (sourceRecommend) {
            llNoData?.visibility = if (departure) View.VISIBLE else View.GONE
            llRecommend?.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        } else {
            llNoData?.visibility = View.GONE
        }
    }

    /**
     * The header shows when distance order or any of departure, arrival, lengths or types is set.
     * onPopSelect turns empty selections into null, so clearing the filters hides the header
     * again.
     */
    private fun changeLineContentStatus() {
        val gone: Boolean =
            !(isDistance || null != sourceQueryParams.arrivalAddress ||
                    null != sourceQueryParams.departureAddress ||
                    null != sourceQueryParams.vehicleLengths ||
                    null != sourceQueryParams.vehicleTypes)
        lineHeaderView?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /**
     * In subscription mode no lines are requested, so buildLineView is not driven from here.
     */
    internal fun loadLineData() {
        if (subscribeCode.isNullOrEmpty()) {
            orderLineDetailsVM.requestAvailableLineList(fromCityArr, toCityArr)
        }
    }

    /**
     * The detail opens only inside SourceAuthUtils.check's callback. Before that, the row's source
     * number and position are passed to the adapter's addCachePhoneAndNumber.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val entity = this.adapter?.getItem(position)
        SourceAuthUtils.check(requireActivity() as Activity, {
            this@MainSourceFragment.adapter.addCachePhoneAndNumber(
                entity?.cargoSourceNumber ?: "", position
            )
            BuriedStatisticsManager.getInstance().sendEventObj(
                requireContext(),
                "CargoList_click",
                mutableMapOf(Pair("eventName", "货源大厅-查看详情"))
            )
            startSourceDetail(entity, position)
        })
    }

    /**
     * There are three cases. linearBanner opens the activity web page after the authority check,
     * passing the status bar height in dp. call_order logs a track event in subscription mode,
     * then opens the detail after the auth check. Any other child posts a CallPhoneEvent with the
     * shipper's mobile.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val resourceItemEntity = this.adapter?.getItem(position)
        if (view?.id == R.id.linearBanner) {
            UserCacheManger.getInstance().salfGet { user ->
                if (AuthorityDialog.authorityUserCanUse(requireActivity(), user, 1)) {
                    val builder =
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/activity_webView_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        "topHeight",
                        ScreenUtils.px2dp(requireContext(), StatusBarUtil.getHeight(requireContext())).toString()
                    )
                    val paramBuilder = builder.addParam(bundle)
                    val intent = paramBuilder.build(requireContext())
                    requireContext().startActivity(intent)
                }
            }
        } else {
            if (view?.id == R.id.call_order) {
                if (subscribeCode.isNotEmpty()) {
                    // The distance is sent only when it is above 0.0; a missing or zero distance
                    // becomes an empty string.
                    val sng = resourceItemEntity?.driverDistance ?: 0.0

                    TrackLogUtils.getInstance().uploadEvent(
                        requireContext(),
                        TrackLogUtils.UploadMode.BOTH,
                        "click_rob_order", "点击立即抢单", "click",
                        "", null, null, null, "", null,
                        "撮合", null,
                        mutableMapOf(
                            "cargoSourceNumber" to (resourceItemEntity?.cargoSourceNumber ?: ""),
                            "scene" to "常跑线路",
                            "driverDistance" to if (sng > 0.0) sng.toString() else "", //车到装货地距离
                            "isPosition" to if (this.adapter.hasLocationPermission) "1" else "0"
                        )
                    )
                }
                SourceAuthUtils.check(requireActivity() as Activity, {
                    this@MainSourceFragment.adapter.addCachePhoneAndNumber(
                        resourceItemEntity?.cargoSourceNumber ?: "", position
                    )
                    startSourceDetail(resourceItemEntity, position)
                })
            } else {
                //埋点统计
                BuriedStatisticsManager.getInstance().sendEventObj(
                    requireContext(),
                    "CargoList_call",
                    mutableMapOf(Pair("eventName", "货源大厅-电话议价"))
                )

                EventBus.getDefault().post(CallPhoneEvent().apply {
                    this.phone = resourceItemEntity?.shipperMobile
                })
            }
        }
    }

    /**
     * Both branches post SourceCheckEvent and open the same detail route with an empty
     * driverOfferId, and the event's second argument matches businessType. Inside
     * LineAboutSourceActivity the type is 6. Elsewhere it is 1, with isFromCargoSourceList "1" and
     * an analytics event.
     */
    private fun startSourceDetail(entity: ResourceItemEntity?, position: Int) {
        if (activity != null && getActivity() is LineAboutSourceActivity) {
            EventBus.getDefault().post(
                SourceCheckEvent(
                    entity?.cargoSourceNumber,
                    6
                )
            )
            val builder =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString("sourceNumber", entity?.cargoSourceNumber)
            bundle.putString("driverOfferId", "")
            bundle.putString("businessType", "6")
            val paramBuilder = builder.addParam(bundle)
            val intent = paramBuilder.build(requireContext())
            requireContext().startActivity(intent)
        } else {
            EventBus.getDefault().post(
                SourceCheckEvent(
                    entity?.cargoSourceNumber,
                    1
                )
            )
            val builder =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString("sourceNumber", entity?.cargoSourceNumber)
            bundle.putString("driverOfferId", "")
            bundle.putString("businessType", "1")
            bundle.putString("isFromCargoSourceList", "1")
            val paramBuilder = builder.addParam(bundle)
            val intent = paramBuilder.build(requireContext())
            requireContext().startActivity(intent)
            BuriedStatisticsManager.getInstance().sendEventObj(
                requireContext(),
                "CargoList_click",
                mutableMapOf(Pair("eventName", "货源大厅-查看详情/立即抢单"))
            )
        }
    }

    /**
     * Opens the ID-card page with JumpPageType 0.
     */
    override fun dialogConfig() {
        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val bundle = Bundle()
        bundle.putInt("JumpPageType", 0)
        val paramBuilder = builder.addParam(bundle)
        val intent = paramBuilder.build(requireContext())
        requireContext().startActivity(intent)
    }

    /**
     * Choosing nothing, or choosing the entry whose id equals the one passed to the window's
     * constructor, clears the departure filter and shows "全国". Otherwise, lastCitys entries with a
     * non-empty id become AddressDTOs with their level, while the label joins the short names of
     * all lastCitys entries with "/". Example: picks A and B give the label "A/B". Every outcome
     * calls onDefaultRefresh.
     */
    private fun checkFromAddress() {
        val selectCityPopWindow = SelectCityPopWindow(
            requireContext(), SelectCityPopWindow.PopWindowCarrier(requireContext()),
            "100000000000"
        )
        selectCityPopWindow.setTitle("装货地址")
        selectCityPopWindow.setOnSelectCityListener { cityArr ->
            if (cityArr != null && cityArr.size > 0) {
                if (cityArr[0] != null && cityArr[0].size > 0 && cityArr[0][0] != null && cityArr[0][0].id == "100000000000") {
                    fromCityArr = emptyList()
                    sourceQueryParams.departureAddress = null
                    txtFromAddress.text = "全国"
                } else {
                    fromCityArr = cityArr
                    sourceQueryParams.departureAddress =
                        SelectCityPopWindow.lastCitys(cityArr).filter { !it.id.isNullOrEmpty() }.map {
                            SourceQueryParams.AddressDTO().apply {
                                code = it.id
                                level = it.level
                            }
                        }
                    txtFromAddress.text =
                        SelectCityPopWindow.lastCitys(cityArr).map { it.shortName }.joinToString("/")
                }
            } else {
                fromCityArr = emptyList()
                sourceQueryParams.departureAddress = null
                txtFromAddress.text = "全国"
            }
            onDefaultRefresh()
        }
        selectCityPopWindow.show(lySelect, fromCityArr, 1)
    }

    /**
     * Same steps as checkFromAddress, but for arrivalAddress, toCityArr and txtToAddress, with 2
     * in place of 1 as the last show argument.
     */
    private fun checkToAddress() {
        val selectCityPopWindow = SelectCityPopWindow(
            requireContext(), SelectCityPopWindow.PopWindowCarrier(requireContext()),
            "100000000000"
        )
        selectCityPopWindow.setTitle("卸货地址")
        selectCityPopWindow.setOnSelectCityListener { cityArr ->
            if (cityArr != null && cityArr.size > 0) {
                if (cityArr[0] != null && cityArr[0].size > 0 && cityArr[0][0] != null && cityArr[0][0].id == "100000000000") {
                    toCityArr = emptyList()
                    sourceQueryParams.arrivalAddress = null
                    txtToAddress.text = "全国"
                } else {
                    toCityArr = cityArr
                    sourceQueryParams.arrivalAddress =
                        SelectCityPopWindow.lastCitys(cityArr).filter { !it.id.isNullOrEmpty() }.map {
                            SourceQueryParams.AddressDTO().apply {
                                code = it.id
                                level = it.level
                            }
                        }
                    txtToAddress.text =
                        SelectCityPopWindow.lastCitys(cityArr).map { it.shortName }.joinToString("/")
                }
            } else {
                toCityArr = emptyList()
                sourceQueryParams.arrivalAddress = null
                txtToAddress.text = "全国"
            }
            onDefaultRefresh()
        }
        selectCityPopWindow.show(lySelect, toCityArr, 2)
    }

    /**
     * Swaps the selection arrays, the query addresses and the labels together so the three stay
     * consistent, then refreshes.
     */
    private fun exChangeAddress() {
        val tempCitys = fromCityArr
        fromCityArr = toCityArr
        toCityArr = tempCitys
        val temp = this.sourceQueryParams.departureAddress
        this.sourceQueryParams.departureAddress = this.sourceQueryParams.arrivalAddress
        this.sourceQueryParams.arrivalAddress = temp
        val tmp = txtFromAddress.text
        txtFromAddress.text = txtToAddress.text
        txtToAddress.text = tmp
        onDefaultRefresh()
    }

    /**
     * Reopens the filter with the current types, lengths, source and time choices. Car type is not
     * offered, and the result arrives in onPopSelect.
     */
    private fun checkSelect() {
        val selectPopWindow = SelectPopWindow(mContext)
        selectPopWindow.isShowCarType(false)
        selectPopWindow.setOnSelectListener(this)
        selectPopWindow.setCheckItem(
            sourceQueryParams.vehicleTypes,
            sourceQueryParams.vehicleLengths, source, time
        )
        selectPopWindow.show(lySelect)
    }


    /**
     * Builds the label map: 22 in source sets platformLabel, 23 sets enterpriseLabel, and neither
     * sets defaultLabel; nowPayLabel is always false. Example: [22, 23] gives platform and
     * enterprise true and default false, while [] gives only default true.
     */
    override fun onPopSelect(
        carUseType: Int, carLength: String?, carTypes: String?, source: List<Int>,
        time: List<String>,
    ) {
        this.carUseType = carUseType
        this.carLengths = carLength ?: "" //车辆长度
        this.carTypes = carTypes ?: "" //车辆类型

        this.source = source
        this.time = time
        val cargoSourceMap = mutableMapOf<String, Any>(
            "defaultLabel" to false,
            "nowPayLabel" to false,
            "enterpriseLabel" to false,
            "platformLabel" to false,
        )
        if (source.contains(22)) {
            cargoSourceMap["platformLabel"] = true
        }
        if (source.contains(23)) {
            cargoSourceMap["enterpriseLabel"] = true
        }
        if (!source.contains(22) && !source.contains(23)) {
            cargoSourceMap["defaultLabel"] = true
        }
        params2["cargoSourceLabel"] = cargoSourceMap
        params2["departureTimes"] = time

        // The comma lists are split into string lists, and an empty string becomes null so
        // changeLineContentStatus sees no filter. Example: "4.2,6.8" becomes ["4.2", "6.8"].
        this.sourceQueryParams.vehicleLengths =
            if (this.carLengths.isEmpty()) null else this.carLengths.split(",")
        this.sourceQueryParams.vehicleTypes =
            if (this.carTypes.isEmpty()) null else this.carTypes.split(",")
        L.e("select Param carLengths = $carLengths")
        L.e("select Param carTypes = $carTypes")
        onDefaultRefresh()
    }

    companion object {
        /**
         * A null subscribeCode is stored as an explicit null, and initView's getString with a
         * default then returns "", which means the normal hall. disableEmptyCarNotice defaults to
         * true.
         */
        fun newInstance(
            subscribeCode: String? = null,
            disableEmptyCarNotice: Boolean = true,
        ): MainSourceFragment {
            val bundle = Bundle()
            bundle.putString("subscribeCode", subscribeCode)
            bundle.putBoolean("disableEmptyCarNotice", disableEmptyCarNotice)
            return MainSourceFragment().apply { arguments = bundle }
        }
    }

    /**
     * The layout must contain every id that initView looks up, or those lookups fail.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_main_source
    }
}
