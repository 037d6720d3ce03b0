/*
 * Shows the driver's paged list of price quotes, with filters for departure city, arrival city,
 * sort order, time range and state, and lets the driver call the shipper or change a quote. Each
 * filter writes into the shared ReportPriceParams and then triggers the refresh layout, which
 * resets page to 1 and asks SupplyVM for the list. The list observer replaces or appends adapter
 * data, restarts the one-second countdown and requests batch distances for items that have
 * coordinates. Distance replies are matched by position against distanceItems and stored in
 * distanceMap, keyed by cargoSourceNumber. onCreate must register EventBus and create the view
 * model before observer() and the first request run.
 */
package com.valmelio.driver.core.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.commonlibrary.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.App
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.dialog.BottomItemDialog
import com.valmelio.driver.core.source.SelectCityPopWindow
import com.valmelio.driver.data.entity.AddressDTO
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.ReportPriceItem
import com.valmelio.driver.data.entity.ReportPriceParams
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.OnSourcePriceEvent
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.UploadPhoneStateManager
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.UtilTime
import com.valmelio.driver.widget.CallOwnerDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class ReportPriceRecordActivity : JBaseActivity() {

    /**
     * Starting list handed to the adapter; later code reads the adapter's data instead of this
     * field.
     */
    private val dataList = mutableListOf<ReportPriceItem>()
    private lateinit var supplyVM: SupplyVM

    var reportPriceAdapter: ReportPriceAdapter? = null

    /**
     * Page size sent with every request and used to detect the last page; page is 1-based and page
     * == 1 means the reply replaces the list.
     */
    val pageSize = 15
    var page = 1
    /**
     * Set by the sort dialog; when true, requests use sortMethod 2 and carry the current
     * coordinates.
     */
    private var isDistance = false

    /**
     * One parameter object is shared by every filter and every request, so the chosen filters stay
     * in force across pages and refreshes.
     */
    private val queryParams = ReportPriceParams()
    /**
     * A single dialog instance is reused for every price edit; the isAdded check keeps it from
     * being shown twice.
     */
    val priceDialog = QuotationBottomDialog()
    /**
     * The last city selections are passed back into the city popup so it opens with them
     * preselected.
     */
    private var fromCityArr = emptyList<Array<DistrictEntity>>()
    private var toCityArr = emptyList<Array<DistrictEntity>>()
    /**
     * Created on first use and then reused, so its confirm listener is attached only once.
     */
    private var moreDialog: BottomReportPriceDialog? = null

    /**
     * A 10-second timer that ticks every second; onFinish restarts it, so it keeps running until
     * refreshData or onDestroy cancels it.
     */
    var timer: CountDownTimer? = null

    private var cacheEntity: ReportPriceItem? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ReportPriceRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any event can arrive, so OnSourcePriceEvent reaches
        // onMessageNumberChangeEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // The view model must exist before observer() subscribes to its LiveData.
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        setContentView(R.layout.activity_report_price_record)
        initView()
        observer()
        refreshData()
        EventBus.getDefault().post(SendLocationEvent())
    }


    /**
     * Reopening an existing instance with a new intent reloads from page 1.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshData()
    }

    private fun initView() {
        title = "报价记录"
        // Toolbar text action that opens CancelReportRecordActivity.
        jmToolBar.addAction(buildRightText {
            CancelReportRecordActivity.start(this);
        })
        findViewById<LinearLayout>(R.id.ll_start).setOnClickListener {
            checkFromAddress()
        }
        findViewById<LinearLayout>(R.id.ll_end).setOnClickListener {
            checkToAddress()
        }
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener {
            showSortChoose()
        }
        findViewById<LinearLayout>(R.id.ll_more).setOnClickListener {
            showMoreChoose()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is increased before the request, because requestReportPriceList
                    // sends the current value of page.
                    page++
                    requestReportPriceList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshData()
                }
            })
        }
        reportPriceAdapter = ReportPriceAdapter(dataList).apply {
            setEmptyView(R.layout.view_empty, findViewById<RecyclerView>(R.id.list_content))
        }
        // A row tap posts SourceCheckEvent with type 2, then opens the Flutter detail route with
        // the row's sourceNumber, an empty driverOfferId and businessType "11".
        reportPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(SourceCheckEvent(reportPriceAdapter?.data?.get(position)?.cargoSourceNumber, 2))
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString("sourceNumber", reportPriceAdapter?.data?.get(position)?.cargoSourceNumber)
            bundle.putString("driverOfferId","")
            bundle.putString("businessType","11")
            startActivity(builder.addParam(bundle).build(this))
        }
        reportPriceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (AppConfig.isFastDoubleClick(500)) return@setOnItemChildClickListener;
            when (view.id) {
                R.id.tv_call_shipper -> {
                    val entity = reportPriceAdapter!!.getItem(position)!!
                    callPhone(entity)
                }
                R.id.tv_update_price -> {

                    // The edit runs inside CommonUtils.doBlockBeforeLocation, and only rows with a
                    // cargoSourceNumber open the dialog.
                    CommonUtils.doBlockBeforeLocation(this) {
                        val item = reportPriceAdapter!!.data[position]
                        item.cargoSourceNumber?.let {
                            // The quote dialog loads this offer (request type 1) so it can be changed.
                            priceDialog.cargoSourceNumber = it
                            priceDialog.priceId = item.offerId
                            priceDialog.requestPriceType = 1
                            cacheEntity = item
                            if (!priceDialog.isAdded) priceDialog.show(supportFragmentManager, "")
                        }
                    }

                }
            }
        }
        priceDialog.setOnPriceConfirmListener(object : OnPriceConfirmListener {
            override fun onPriceConfirm(success: Boolean) {
                // A successful edit reloads page 1, so the changed price and its countdown come
                // from the server.
                if (success) {
                    ToastUtils.showLong("修改价格成功")
                    refreshData()
                }
            }

        })
        findViewById<RecyclerView>(R.id.list_content).adapter = reportPriceAdapter
        timer = object : CountDownTimer(10 * 1000, 1 * 1000) {
            // Each tick takes one second off every item whose times is positive. For example, 1500
            // becomes 500, and on the next tick 500 minus 1000 is not positive, so times is set to
            // 0 and state to 10.
            override fun onTick(millisUntilFinished: Long) {
                if (reportPriceAdapter?.data?.isNotEmpty() == true) {
                    var changeIndex = -1
                    reportPriceAdapter?.data?.forEachIndexed { index, reportPriceItem ->
                        if (reportPriceItem.times ?: 0 > 0) {
                            // changeIndex holds the first item that is counting down; rows before
                            // it are left alone.
                            if (changeIndex == -1) changeIndex = index
                            if (reportPriceItem.times!! - DateUtils.SECOND_IN_MILLIS <= 0) {
                                reportPriceItem.times = 0
                                reportPriceItem.state = 10
                            } else {
                                reportPriceItem.times = reportPriceItem.times!! - DateUtils.SECOND_IN_MILLIS
                            }

                        }
                    }
                    if (changeIndex != -1)
                        // Notifies from changeIndex to the end with the "countdown" payload. For
                        // example, with 15 rows where row 3 is the first counting down, rows 3 to
                        // 14 are redrawn, which is 12 rows.
                        reportPriceAdapter?.notifyItemRangeChanged(changeIndex, reportPriceAdapter?.data?.size!! - changeIndex, "countdown")
                }

            }

            override fun onFinish() {
                // Restarting here makes the countdown run continuously in 10-second cycles.
                start()
            }

        }
    }

    private fun refreshData() {
        // The countdown is paused while the list reloads; the observer restarts it when the page-1
        // reply arrives.
        timer?.cancel()
        page = 1
        requestReportPriceList()
    }

    private fun callPhone(entity: ReportPriceItem) {
        // The user is fetched from the cache through a callback, and the dialog appears only if
        // AuthorityDialog.authorityUserCanUse returns true.
        UserCacheManger.getInstance().salfGet { user ->
            val authorityRequired = AuthorityDialog.authorityUserCanUse(this, user)
            if (authorityRequired) {
                val shipperMobile = entity.shipperMobile
                val dialog = CallOwnerDialog(this@ReportPriceRecordActivity)
                dialog.setPhone(shipperMobile)
                dialog.setOnPhoneClickListener {
                    dialog.dismiss()
                    // The call is recorded with UploadPhoneStateManager, using -1 and
                    // "ASK_ORDER_RESOURCE", before the dialer opens.
                    UploadPhoneStateManager.getInstance().addPhone(
                        UploadPhoneBean(
                            user.phone,
                            shipperMobile,
                            -1, entity.cargoSourceNumber,
                            "ASK_ORDER_RESOURCE"
                        )
                    )
                    AppUtils.call(this@ReportPriceRecordActivity, shipperMobile)
                }
                dialog.show()
            }

        }
    }

    private fun observer() {
        supplyVM.reportPriceList.observe(this) {
            // The RemoteDataCall callback receives the list; both load-more and refresh indicators
            // are stopped whether this reply was a refresh or an extra page.
            it.hand(RemoteDataCall<List<ReportPriceItem>> { data ->
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                // Page 1 replaces the list, later pages append. A page shorter than pageSize (15)
                // ends load-more.
                if (page == 1) {
                    reportPriceAdapter?.setNewData(data)
                    timer?.cancel()
                    // The timer is cancelled before start so the countdown begins a fresh
                    // 10-second cycle for the new data.
                    timer?.start()
                    requestDistance(data.toMutableList())
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                } else {
                    reportPriceAdapter?.addData(data)
                }
                // A full page of exactly 15 leaves load-more enabled, so the next request may come
                // back empty; that empty reply then ends paging.
                if (data.size < pageSize) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                }
                requestDistance(data.toMutableList())
            })
        }
        supplyVM.distanceList.observe(this) { remoteData ->
            remoteData.hand {
                if (it != null) {
                    // Results are matched to the requested items by position and stored by
                    // cargoSourceNumber, so the map also keeps entries from earlier pages.
                    it.forEachIndexed { index, distanceMsg ->
                        if (distanceMsg != null) {
                            val distanceDTO = distanceItems.getOrNull(index)
                            if (distanceDTO != null) {
                                distanceMap[distanceDTO.cargoSourceNumber!!] = distanceMsg
                            }

                        }
                    }
                    // The adapter gets the whole map and is fully redrawn, because any row on any
                    // page may have gained a distance.
                    reportPriceAdapter?.distanceMap = distanceMap
                    reportPriceAdapter?.notifyDataSetChanged()
                }

            }
        }

        supplyVM.driverEntity.observe(this) {
            // A successful driverEntity reply is shown in the dialog that
            // DialogUtils.showDriverCollectorDialog builds.
            it.hand(RemoteDataCall { entity ->
                showTakeDriverDialog(entity)
            })
        }
    }

    fun showTakeDriverDialog(entity: TakeDriverEntity) {
        DialogUtils.showDriverCollectorDialog(this, entity, {})
    }

    /**
     * Keys are cargoSourceNumber; entries are never removed, so rows loaded again after a refresh
     * reuse their earlier distance.
     */
    var distanceMap = mutableMapOf<String, DistanceMsg>()

    /**
     * The items of the latest distance request, in the order they were sent; a reply's list index
     * refers to this list.
     */
    private var distanceItems = listOf<ReportPriceItem>()

    /**
     * 获取距离和时间
     */
    fun requestDistance(list: MutableList<ReportPriceItem>) {
        // Coordinates of exactly 0.0 and 0.0 are taken to mean the app has no location yet, so no
        // request is sent.
        if (App.instance.lng == 0.0 && App.instance.lat == 0.0) return
        val locations = mutableListOf<Any>()
        val items = mutableListOf<ReportPriceItem>()
        list.forEachIndexed { index, dto ->
            if (dto.longitude.isNotEmpty() && dto.latitude.isNotEmpty()) {
                locations.add(dto.longitude + "," + dto.latitude)
                items.add(dto)
            }
        }
        // If no item has coordinates, nothing is sent and distanceItems keeps the previous
        // request's list.
        if (locations.size > 0) {
            distanceItems = items
            val map = mutableMapOf<String, Any>()
            map["origins"] = locations
            //目的地
            map["destination"] = App.instance.lng.toString() + "," + App.instance.lat.toString()
            //type 1 代表距离
            map["type"] = 1
            supplyVM.getDistanceBatch(map)
        }
    }

    private fun requestReportPriceList() {
        // Distance sorting sends sortMethod 2 with the app's current lat and lng; newest-first
        // sends sortMethod 1 with blank coordinates.
        if (isDistance) {
            queryParams.sortMethod = 2
            queryParams.latitude = App.instance.lat.toString()
            queryParams.longitude = App.instance.lng.toString()
        } else {
            queryParams.sortMethod = 1
            queryParams.latitude = ""
            queryParams.longitude = ""
        }
        // The request body wraps the shared filters as "model", next to the page number and page
        // size.
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["model"] = queryParams
        supplyVM.getReportPriceList(map)
    }

    private fun checkFromAddress() {
        // The popup is opened in mode 1 with the previous selection. A non-empty result becomes
        // the departure filter as AddressDTO id and level pairs from
        // SelectCityPopWindow.lastCitys, and the label joins their short names with "/".
        SelectCityPopWindow(this, true, false).apply { setOnSelectCityListener { entityArr ->
            if (entityArr?.isNotEmpty() == true) {
                fromCityArr = entityArr
                queryParams.let { queryParams ->
                    queryParams.departureAddress = SelectCityPopWindow.lastCitys(entityArr).map { AddressDTO(it.id, it.level) }
                }
                findViewById<TextView>(R.id.tv_start_place).text = SelectCityPopWindow.lastCitys(entityArr).map { it.shortName }.joinToString("/")
            } else {
                // A null or empty selection clears the departure filter and puts back the
                // placeholder label.
                fromCityArr = emptyList()
                queryParams.departureAddress = mutableListOf()
                findViewById<TextView>(R.id.tv_start_place).text = "始发地"
            }

            // autoRefresh fires onRefresh, which runs refreshData, so the new filter is queried
            // from page 1.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }
        }.show(findViewById(R.id.view_show_tag), fromCityArr, 1)
    }

    private fun checkToAddress() {
        // Works like checkFromAddress for the arrival filter, with popup mode 2 and its own title,
        // selection state and placeholder label.
        SelectCityPopWindow(this, true, false)
            .apply {
                setTitle("卸货地址")
                setOnSelectCityListener { entityArr ->
                    if (entityArr?.isNotEmpty() == true) {
                        toCityArr = entityArr
                        queryParams.let { queryParams ->
                            queryParams.arrivalAddress = SelectCityPopWindow.lastCitys(entityArr).map { AddressDTO(it.id, it.level) }
                        }
                        findViewById<TextView>(R.id.tv_end_place).text = SelectCityPopWindow.lastCitys(entityArr).map { it.shortName }.joinToString("/")
                    } else {
                        toCityArr = emptyList()
                        queryParams.arrivalAddress = mutableListOf()
                        findViewById<TextView>(R.id.tv_end_place).text = "目的地"
                    }
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                }
            }.show(findViewById(R.id.view_show_tag), toCityArr, 2)
    }

    private fun showSortChoose() {
        // Sort choice: position 1 turns on distance sorting and any other position turns it off;
        // the chosen label is copied to tv_sort before refreshing and dismissing.
        BottomItemDialog().apply {
            setAdapter(listOf("最新发布", "距您最近").run {
                object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, this) {
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        helper.setText(android.R.id.text1, item)
                    }
                }.apply {
                    setOnItemClickListener { adapter, view, position ->
                        isDistance = (position == 1)
                        findViewById<TextView>(R.id.tv_sort).text = adapter.data[position] as String
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                        dismiss()
                    }
                }
            })
        }.show(supportFragmentManager, "")

    }

    /**
     * The dialog returns a time list and a state. timeList needs at least two entries, which
     * become beginTime and endTime, and the state is copied into the filter as given.
     */
    private fun showMoreChoose() {
        if (moreDialog == null) {
            moreDialog = BottomReportPriceDialog()
            moreDialog?.onConfirmListener = (object : BottomReportPriceDialog.OnPriceConfirmListener {
                override fun onPriceConfirm(timeList: List<String>, priceType: String) {
                    queryParams.let { queryParams ->
                        //日期
                        queryParams.beginTime = timeList[0]
                        queryParams.endTime = timeList[1]
                        queryParams.state = if (priceType.isEmpty()) {
                            ""
                        } else {
                            priceType
                        }
                    }
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
                }

            })
        }
        moreDialog?.show(supportFragmentManager, "")
    }

    /**
     * Builds the current day's start, 00:00:00, and end, 23:59:59, as "yyyy-MM-dd HH:mm:ss"
     * strings; the second value comes from a fresh Calendar so the first is left unchanged.
     */
    private fun buildTodayTimeList(): MutableList<String> {
        val timeList = mutableListOf<String>()
        var calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        timeList.add(UtilTime.date2String(calendar.time, "yyyy-MM-dd HH:mm:ss"))

        calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        timeList.add(UtilTime.date2String(calendar.time, "yyyy-MM-dd HH:mm:ss"))

        return timeList
    }

    private fun buildRightText(listener: () -> Unit): TextView {
        // Builds the toolbar action view: fixed label and color, wrap-content width and
        // match-parent height so it fills the toolbar's height, and a click handler that runs the
        // given lambda.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return TextView(this).apply {
            text = "失效报价"
            setTextColor(ContextCompat.getColor(this@ReportPriceRecordActivity, R.color.yellow_ff9b00))
            textSize = 14f
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            setOnClickListener { listener() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled and cleared so no tick touches the adapter after the activity is
        // destroyed.
        timer?.cancel()
        timer = null
        EventBus.getDefault().unregister(this)

    }

    /**
     * Runs on the main thread, so refreshData can touch the views; any OnSourcePriceEvent reloads
     * the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageNumberChangeEvent(event: OnSourcePriceEvent) {
       refreshData()
    }



}
