/*
 * Shows a paged list of cargo sources under a banner carousel, with filters for departure,
 * destination, vehicle length and type, a sort choice, and a distance figure for each item. The
 * first load waits for the location permission request and a location callback. That callback
 * stores any coordinates on the App instance, then creates the SourceListPresenter, fetches
 * banners and asks for the first page. Every filter control writes into the single
 * SourceQueryParams object and calls onDefaultRefresh; getSourceList sends that object along with
 * the page number. The presenter answers through onGetBannerList and onGetSourceList, and a list
 * answer starts a batch distance request through SupplyVM whose result is merged into distanceMap
 * for the adapter.
 */
package com.valmelio.driver.core.source

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.bingoogolapple.bgabanner.BGABanner

import com.amap.api.location.AMapLocation
import com.pelvolix.commonlibrary.image.ImageLoader
import com.pelvolix.commonlibrary.utils.L
import com.pelvolix.commonlibrary.utils.StringUtils
import com.pelvolix.commonlibrary.utils.T
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gitonway.lee.niftymodaldialogeffects.lib.scrollable.ScrollableLayout
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.adapter.ResourceListAdapter
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.dialog.BottomItemDialog
import com.valmelio.driver.core.location.LocationListener
import com.valmelio.driver.core.location.LocationListenerMsg
import com.valmelio.driver.core.order.FragmentPagerFragment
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
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.SourceAuthUtils
import com.valmelio.driver.utils.UtilLog
import com.skio.view.PxLinearLayout
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

import java.util.Arrays

// 货源模块
class MainCitySourceFragment: FragmentPagerFragment<ResourceListAdapter, ResourceItemEntity>(), ISourceDataContract.ISourceListView,
    BaseQuickAdapter.OnItemChildClickListener, SelectPopWindow.IPopSelectListener {
    /**
     * The next five fields hold the raw picks. Only the values copied into sourceQueryParams reach
     * a request.
     */
    private var fromCityCodes = ""
    private var toCityCodes = "" //目的地城市
    private var carUseType = -1
    private var carLengths = "" //车长
    private var carTypes = ""

    private lateinit var txtFromAddress: TextView
    private lateinit var txtToAddress: TextView
    private lateinit var txtSelect: TextView
    private lateinit var lySelect: LinearLayout
    private lateinit var scrollableLayout : ScrollableLayout
    private var mContentBanner: BGABanner? = null
    lateinit var supplyVM: SupplyVM
    private var positionCurrent = 0
    private var state = 0
    private var listPresenter: SourceListPresenter? = null
    lateinit var mMainActivityVM: MainActivityVM
    private var mEntity: ResourceEntity? = null
    private lateinit var ly_distance: PxLinearLayout
    private lateinit var txt_to_distance: TextView
    /**
     * Kept index-aligned with list_binner, so a banner position clicked in the carousel indexes
     * straight into this list.
     */
    private val bannerBeanList: MutableList<BannerListEntity> = ArrayList()
    private val list_binner = ArrayList<String>()
    /**
     * The one filter model shared by every control and by getSourceList. Filters persist across
     * refreshes until a control overwrites or nulls them.
     */
    private val sourceQueryParams = SourceQueryParams()
    private val priceDialog = QuotationBottomDialog()
    /**
     * True when "距您最近" was picked in the sort dialog. getSourceList then asks for distance sorting
     * and sends the stored coordinates.
     */
    private var isDistance = false
    /**
     * The last raw selection from each city window, passed back into the next window so it opens
     * with the same cities ticked.
     */
    private var fromCityArr: List<Array<DistrictEntity>> = emptyList()
    private var toCityArr: List<Array<DistrictEntity>> = emptyList()
    private var mToCityWindow: SelectCityPopWindow?=null
    /**
     * Refreshes only the banners. It does nothing until loadRecyclerViewData has created the
     * presenter.
     */
    override fun onRefreshUp() {
        if (null != listPresenter) {
            listPresenter!!.getBannerList()
        }
    }
    var messageNum: Int = 0


    /**
     * Rebuilds both banner lists in step. An entry is kept only if publishPlatform is non-empty
     * and contains the character "1" (so "1,2" is kept and "2" is dropped). Images and entities
     * therefore share indexes.
     */
    override fun onGetBannerList(bannerListEntity: List<BannerListEntity>) {
        list_binner.clear()
        bannerBeanList.clear()
        for (i in bannerListEntity.indices) {
            if (!StringUtils.isEmpty(bannerListEntity[i].publishPlatform)) {
                if (bannerListEntity[i].publishPlatform.contains("1")) {
                    list_binner.add(bannerListEntity[i].bannerPic)
                    bannerBeanList.add(bannerListEntity[i])
                }
            }
        }
        mContentBanner?.setData(list_binner, Arrays.asList("", "", "", ""))
    }

    override fun onBannerClickSuccess() {
    }

    /**
     * ScrollableLayout calls this through the delegate set in initView to learn whether the list
     * can still move in that direction. It answers false while recyclerView is null.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return null != recyclerView && recyclerView.canScrollVertically(direction)
    }

    /**
     * Passes the leftover fling distance y on to the list, so a fling that started on the header
     * keeps scrolling the items.
     */
    override fun onFlingOver(y: Int, duration: Long) {
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(0, y)
        }
    }

    companion object {
        fun newInstance(): MainCitySourceFragment {
            val args = Bundle()
            val fragment = MainCitySourceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Binds the banner image loader and the click handler. It runs once, when the presenter is
     * first created in loadRecyclerViewData.
     */
    private fun getBanner() {
        mContentBanner?.setAdapter(object : BGABanner.Adapter<ImageView, String?> {
            override fun fillBannerItem(banner: BGABanner, itemView: ImageView, model: String?, position: Int) {
                ImageLoader.load(activity, model, R.drawable.white_ground, itemView)
            }
        })
        mContentBanner?.setDelegate(BGABanner.Delegate<ImageView?, String?> { banner: BGABanner?, itemView: ImageView?, model: String?, position: Int ->
            if (position >= bannerBeanList.size) {
                T.showShort("获取活动数据失败")
                //如果数据失败 重新请求一遍
                if (null != listPresenter) listPresenter?.getBannerList()
                return@Delegate
            }
            if (StringUtils.isEmpty(bannerBeanList[position].linkUrl)) { //未设置跳转链接
                return@Delegate
            }
            // Only links containing "http" are opened. Any other non-empty link is ignored. The
            // user must be cached and must pass AuthorityDialog before anything else happens.
            if (bannerBeanList[position].linkUrl.contains("http")) {
                val mine = UserCacheManger.getInstance().get()
                if (mine == null) {
                    return@Delegate
                }
                if (!AuthorityDialog.authorityUserCanUse(
                        requireActivity(), mine
                    )
                ) return@Delegate
                // The click is reported by banner id before the page opens, whichever opener is
                // chosen below.
                if (listPresenter != null) {
                    val id = bannerBeanList[position].id
                    listPresenter?.getBannerClick(id)
                }
                if (bannerBeanList[position].openType == 2) { // 浏览器打开
                    val intent = Intent(Intent.ACTION_VIEW)
                    // For links on an app host the token is appended. "&token=" is used when the
                    // link already has a query, "?token=" otherwise, so the URL keeps a single
                    // "?".
                    if (bannerBeanList[position].linkUrl.contains("?")) {
                        val url = if (LinkUtils.isAppHost(bannerBeanList[position].linkUrl)) bannerBeanList[position].linkUrl + "&token=" + TokenLocalManager.getToken() else bannerBeanList[position].linkUrl
                        intent.data = Uri.parse(url)
                    } else {
                        val url = if (LinkUtils.isAppHost(bannerBeanList[position].linkUrl)) bannerBeanList[position].linkUrl + "?token=" + TokenLocalManager.getToken() else bannerBeanList[position].linkUrl
                        intent.data = Uri.parse(url)
                    }
                    context?.startActivity(intent)
                } else { // 默认TAG  APP内打开
                    // Same token rule as the browser branch, but the page opens in WebViewActivity
                    // titled with the banner's bannerTitle.
                    if (bannerBeanList[position].linkUrl.contains("?")) {
                        WebViewActivity.start(
                            activity,
                            bannerBeanList[position].bannerTitle,
                            if (LinkUtils.isAppHost(bannerBeanList[position].linkUrl)) bannerBeanList[position].linkUrl + "&token=" + TokenLocalManager.getToken() else bannerBeanList[position].linkUrl
                        )
                    } else {
                        WebViewActivity.start(
                            activity,
                            bannerBeanList[position].bannerTitle,
                            if (LinkUtils.isAppHost(bannerBeanList[position].linkUrl)) bannerBeanList[position].linkUrl + "?token=" + TokenLocalManager.getToken() else bannerBeanList[position].linkUrl
                        )
                    }
                }
            }
        })
    }

    /**
     * MainActivityVM is taken from the activity, so tab position is shared with the host. SupplyVM
     * is scoped to this fragment alone.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        mMainActivityVM = ViewModelProvider(requireActivity()).get(MainActivityVM::class.java)
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            setStatusColor(R.color.app_blue)
        }
        UtilLog.i("MainCitySourceFragment",hidden.toString())
    }

    /**
     * Refreshes only when the hint says visible and the fragment is actually visible, so a hint
     * change on a hidden page does not reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && isVisible) {
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume while the shared tab position is 1. The observer in observer()
        // handles later changes to that position.
        if (mMainActivityVM.curFragmentPostion.value != null) {
            if (mMainActivityVM.curFragmentPostion.value!! == 1) {
                onRefresh()
            }
        }
    }


    /**
     * Returns false, so the first list load here comes from the location callback calling
     * loadRecyclerViewData.
     */
    override fun autoRefresh(): Boolean {
        return false
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_main_source
    }

    override fun initView(rootView: View?) {
        // Set before super.initView so anything the base reads during setup already sees page
        // numbering starting at 1.
        PAGE_START = 1
        super.initView(rootView)
        setStatusColor(R.color.app_blue)
        setUnShowLoding(true)
        txtFromAddress = rootView!!.findViewById(R.id.txt_from_address)
        txtToAddress = rootView.findViewById(R.id.txt_to_address)
        txtSelect = rootView.findViewById(R.id.txt_select)
        lySelect = rootView.findViewById(R.id.ly_select)
        scrollableLayout = rootView.findViewById(R.id.scrollable_layout)
        mContentBanner = rootView.findViewById(R.id.content_banner)
        ly_distance = rootView.findViewById(R.id.ly_distance)
        txt_to_distance = rootView.findViewById(R.id.txt_to_distance)
        scrollableLayout.setCanScrollVerticallyDelegate { direction -> canScrollVertically(direction) }
        rootView.findViewById<LinearLayout>(R.id.ly_start).setOnClickListener { checkFromAddress() }
        rootView.findViewById<LinearLayout>(R.id.ly_destination).setOnClickListener { checkToAddress() }
        rootView.findViewById<LinearLayout>(R.id.ly_filtrate).setOnClickListener { checkSelect() }
        // Opens a two-item sort dialog: position 0 is newest-first, position 1 is nearest-first.
        // Picking one updates the label, switches isDistance and reloads from the first page.
        ly_distance.setOnClickListener {
            val dialog = BottomItemDialog()
            var list = listOf("最新发布","距您最近")
            val distanceAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(android.R.id.text1, item)
                }
            }
            distanceAdapter.setOnItemClickListener { adapter, view, position ->
                isDistance = position == 1
                txt_to_distance.text = adapter.data[position] as String
                onDefaultRefresh()
                dialog.dismiss()
            }
            dialog.setAdapter(distanceAdapter)
            dialog.show(childFragmentManager,"")
        }
        adapter.setOnItemChildClickListener(this)
        // After a quote is confirmed the list is reloaded and a toast shown, whatever value
        // success carries.
        priceDialog.setOnPriceConfirmListener(object : OnPriceConfirmListener{
            override fun onPriceConfirm(success: Boolean) {
                onRefresh()
                ToastUtils.showLong("报价成功")
            }
        })

        // peiceType is set once here, before the dialog is ever shown.
        priceDialog.peiceType = 1

        checkPermission()
        // The list views exist from here on: the observers (a tab switch refreshes at once) may run now.
        observer()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again on each initView.
     */
    private fun observer(){
        mMainActivityVM.curFragmentPostion.observe(viewLifecycleOwner) { integer ->
            if (integer != null)
                if (integer == 1) {
                    onRefresh()
                }
        }

        // Each DistanceMsg is stored under its location key. Entries from earlier pages stay, and
        // a repeated key overwrites the older value. The adapter is then redrawn in full.
        supplyVM.distanceList.observe(viewLifecycleOwner) { resource ->
            resource.hand { distances ->
                distances?.forEach { distance -> distanceMap[distance.location] = distance }
                adapter.distanceMap = distanceMap
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The boolean the permission request emits is ignored: startLocation runs for every emitted
     * result, granted or denied.
     */
    private fun checkPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe {
                // 定位结束后无论成功与否都会加载列表
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { startLocation() }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Coordinates are written to the App instance only when a location arrives. The list is loaded
     * either way, and on failure it uses whatever lat and lng were already stored.
     */
    private fun startLocation() {
        LocationListenerMsg(requireActivity(), 1, object : LocationListener {
            override fun onLocationReplay(location: AMapLocation?) {
                location?.let {
                    App.getInstance().lat = it.latitude
                    App.getInstance().lng = it.longitude
                }
                loadRecyclerViewData()
            }
        }).startLocation()
    }

    override fun bindAdapter(): ResourceListAdapter {
        return ResourceListAdapter()
    }

    /**
     * The presenter is created lazily on the first call, which also sets up the banner and fetches
     * banners once. Later calls only fetch the list. The host activity must be a BaseActivity or
     * the cast throws.
     */
    override fun loadRecyclerViewData() {
        if (listPresenter == null) {
            listPresenter = SourceListPresenter(this, baseActivity as BaseActivity)
            getBanner()
            if (null != listPresenter) listPresenter!!.getBannerList()
        }
        getSourceList()
    }

    /**
     * A new map is built for each request, but "model" always points at the same sourceQueryParams
     * instance carrying the current filters.
     */
    fun getSourceList(){
        val param = mutableMapOf<String, Any>()
        sourceQueryParams.transportBizType = "20"
        // In distance mode the stored coordinates go out as strings. In time mode they are
        // cleared, so a stale position from an earlier distance query is not sent.
        if (isDistance) {
            // 距离排序
            sourceQueryParams.sortMethod = 2
            sourceQueryParams.latitude = App.getInstance().lat.toString()
            sourceQueryParams.longitude = App.getInstance().lng.toString()
        } else {
            // 时间排序
            sourceQueryParams.sortMethod = 1
            sourceQueryParams.latitude = ""
            sourceQueryParams.longitude = ""
        }
        param.put("model", sourceQueryParams)
        param.put("page", PAGE_NUM)
        param.put("pageSize", PAGE_SIZE)
        listPresenter?.getSourceListNew(param)
    }

    /**
     * This overload records driverState and the whole entity but requests no distances. Only the
     * list overload below does that.
     */
    override fun onGetSourceList(entity: ResourceEntity) {
        state = entity.driverState
        mEntity = entity
        setRecyclerViewData(entity.list)
    }

    override fun onGetSourceList(list: List<ResourceItemEntity>) {
        setRecyclerViewData(list)
        requestDistance(list)
    }

    /**
     * Sends one batch request for all items that have both coordinates. Each origin is
     * "longitude,latitude" (an item at 120.1, 30.2 gives "120.1,30.2"), and the destination is the
     * stored position in the same order.
     */
    private fun requestDistance(list: List<ResourceItemEntity>){
        // Skips the request when both stored coordinates are exactly 0.0.
        if (App.getInstance().lng == 0.0 && App.getInstance().lat == 0.0){
            return
        }
        var coordinates = mutableListOf<String>()
        list.filter {
            it.longitude.length>0 && it.latitude.length>0
        }.forEach {
            coordinates.add("${it.longitude},${it.latitude}")
        }

        // No request is made when no item on the page had coordinates.
        if (coordinates.size>0){
            val param = mutableMapOf<String,Any>()
            param.put("origins", coordinates)
            param.put("destination","${App.getInstance().lng},${App.getInstance().lat}")
            param.put("type",1)
            supplyVM.getDistanceBatch(param)
        }
    }

    /**
     * Filled by the distanceList observer. The adapter reads it by location key.
     */
    internal var distanceMap = mutableMapOf<String,DistanceMsg>()

    /**
     * The detail page opens only through the callback passed to SourceAuthUtils.check. item may be
     * null and is passed on as is.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = getAdapter()?.getItem(position)
        // 拦截
        SourceAuthUtils.check(requireActivity(), {
            startSourceDetail(item)
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = getAdapter()?.getItem(position)
        // Only the call_order child view reacts. It goes through the same check and opens the same
        // detail page as a row tap.
        when (view?.id) {
            R.id.call_order -> {
                // 拦截
                SourceAuthUtils.check(requireActivity(), {
                    startSourceDetail(item)
                })

            }
        }
    }

    /**
     * Posts a SourceCheckEvent with the source number before opening the Flutter source detail
     * route, so listeners see the check even if the page fails to open.
     */
    private fun startSourceDetail(item: ResourceItemEntity?) {
        EventBus.getDefault().post(SourceCheckEvent(item?.cargoSourceNumber, 1))
        // 去货源详情
        JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(Bundle().apply {
                putString("sourceNumber", item?.cargoSourceNumber)
                putString("driverOfferId", "")
                putString("businessType", "6")
            })
            .build(mContext)
            .let {
                mContext.startActivity(it)
            }
    }

    /**
     * Opens the Flutter idCard route with JumpPageType 0.
     */
    override fun dialogConfig() {
        JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(Bundle().apply {
                putInt("JumpPageType", 0)
            })
            .build(requireContext())
            .let {
                requireContext().startActivity(it)
            }
    }

    /**
     * A new window is built on each tap and prefilled from fromCityArr in mode 1. Its callback
     * rewrites departureAddress and the label, then reloads.
     */
    private fun checkFromAddress() {
        val window = SelectCityPopWindow(requireContext(), SelectCityPopWindow.PopWindowCarrier(requireContext()),  "")
        window.setOnSelectCityListener(object : SelectCityPopWindow.IOnSelectCityListener {
            override fun onSelectedCityList(citys: List<Array<DistrictEntity>>?) {
                // A non-empty pick maps each last-level city to an AddressDTO of id and level. The
                // label joins the shortNames with "/", so two cities "A" and "B" show "A/B".
                if(citys != null && citys.size>0){
                    fromCityArr = citys
                    val list = SelectCityPopWindow.lastCitys(citys).map {
                        SourceQueryParams.AddressDTO().let { add ->
                            add.code = it.id
                            add.level = it.level
                            add
                        }
                    }
                    sourceQueryParams.departureAddress = list
                    txtFromAddress.text = SelectCityPopWindow.lastCitys(citys).map { it.shortName }.joinToString(separator = "/")
                }else{
                    fromCityArr = emptyList()
                    sourceQueryParams.departureAddress = null
                    txtFromAddress.text = "始发地"
                }
                onDefaultRefresh()
            }
        })
        window.show(lySelect, fromCityArr,1)
    }

    /**
     * Mirrors checkFromAddress with mode 2. It writes arrivalAddress and toCityArr instead.
     */
    private fun checkToAddress() {
        val window = SelectCityPopWindow(requireContext(), SelectCityPopWindow.PopWindowCarrier(requireContext()),  "")
        window.setOnSelectCityListener(object : SelectCityPopWindow.IOnSelectCityListener {
            override fun onSelectedCityList(citys: List<Array<DistrictEntity>>?) {
                if(citys != null && citys.size>0) {
                    toCityArr = citys
                    val list = SelectCityPopWindow.lastCitys(citys).map {
                        SourceQueryParams.AddressDTO().let { add ->
                            add.code = it.id
                            add.level = it.level
                            add
                        }
                    }
                    sourceQueryParams.arrivalAddress = list
                    txtToAddress.text = SelectCityPopWindow.lastCitys(citys).map { it.shortName }.joinToString("/")
                }else{
                    toCityArr = emptyList()
                    sourceQueryParams.arrivalAddress = null
                    txtToAddress.text = "目的地"
                }
                onDefaultRefresh()
            }
        })
        window.show(lySelect, toCityArr,2)
    }

    /**
     * Car type is hidden, and the window is prefilled with the current vehicle types and lengths.
     * The result arrives in onPopSelect.
     */
    private fun checkSelect() {
        val window = SelectPopWindow(requireContext())
        window.isShowCarType(false)
        window.setOnSelectListener(this)
        window.setCheckItem(
                sourceQueryParams.vehicleTypes,
                sourceQueryParams.vehicleLengths,
                arrayListOf(), arrayListOf()
        )
        window.show(lySelect)
    }


    /**
     * Comma-separated picks are split into lists: "4.2,6.8" becomes ["4.2", "6.8"]. An empty or
     * null string becomes null, which removes that filter. source and time are not used here.
     */
    override fun onPopSelect(type: Int, carLength: String?, carType: String?, source: MutableList<Int>, time: MutableList<String>) {
        carUseType = type
        carLengths = carLength?:""
        carTypes = carType?:""
        sourceQueryParams.vehicleLengths = if(carLengths.isEmpty()) null else carLengths.split(",")
        sourceQueryParams.vehicleTypes = if(carTypes.isEmpty()) null else carTypes.split(",")
        L.e("select Param carLengths = $carLengths")
        L.e("select Param carTypes = $carTypes")
        onDefaultRefresh()
    }

}
