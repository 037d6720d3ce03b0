/*
 * Shows a paged list of past cargo-source lookups, loading pages through SourceVM and then asking
 * SourceVM for batch distances from the device position to each item. The refresh layout's
 * listener sets page and requests a list. The sourceList observer reads the same page field when
 * the answer arrives, to decide between replacing and appending, and winds page back on failure.
 * Each non-empty page triggers requestDistance, whose results the distanceList observer merges
 * into distanceMap and hands to the adapter. Taps on rows not in state 10 pass
 * SourceAuthUtils.check before the Flutter detail page opens.
 */
package com.valmelio.driver.core.source

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.source.data.SourceVM
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.SourceAuthUtils
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class FindSourceRecordActivity : JBaseActivity() {
    /**
     * Current page number: onRefresh resets it to FIRST_PAGE, onLoadMore advances it before
     * requesting, and failCall steps it back.
     */
    var page = 1
    val FIRST_PAGE = 1
    private var listAdapter: FindSourceRecordAdapter? = null
    private var tipsText: TextView? = null
    /**
     * Distances keyed by item location; entries are only added, never replaced or cleared, so a
     * pull-to-refresh keeps distances already fetched.
     */
    var distanceMap: MutableMap<String, DistanceMsg> = mutableMapOf()

    lateinit var sourceVM: SourceVM


    companion object {

        @JvmStatic
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, FindSourceRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_source_record)
        // The view model must exist before initView and observer run, since both use sourceVM.
        sourceVM = ViewModelProvider(this).get(SourceVM::class.java)
        initView()
        observer()
        // Runs after initView has set the refresh listener, so the automatic refresh reaches
        // onRefresh and requests page 1.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()

        BuriedStatisticsManager.getInstance().sendEventObj(this, "findCargo_history", mutableMapOf("source" to "找货记录"))

    }

    private fun observer() {
        sourceVM.sourceList.observe(this) {
            it.hand(object : RemoteDataCall<List<ResourceItemEntity>> {
                override fun successCall(data: List<ResourceItemEntity>) {
                    // The last argument is true when the page holds fewer than 15 items, e.g. 12
                    // items give true and 15 give false; the third tells whether this was the
                    // first page.
                    autoLoadFinish(findViewById<SmartRefreshLayout>(R.id.refresh_layout), true, page == FIRST_PAGE, data.size < 15)
                    // page is read when the answer arrives, so a first page replaces the list and
                    // later pages are appended.
                    if (page == FIRST_PAGE) {
                        listAdapter?.setNewData(data)
                    } else {
                        listAdapter?.addData(data)
                    }
                    // This toggles the layout's tv_tips view, not the tipsText inside the
                    // adapter's empty view: it is hidden while the list is empty and shown once
                    // any row exists.
                    if (listAdapter?.data?.isEmpty() == true) {
                        findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                    }

                    // Distances are asked for only the items of this page, not the whole list.
                    if (data.isNotEmpty()) {
                        requestDistance(data)
                    }


                }

                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    autoLoadFinish(findViewById<SmartRefreshLayout>(R.id.refresh_layout), false, page == FIRST_PAGE, false)
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again, e.g. a failed page 3 sets page to 2 and the retry requests 3.
                    if (page > FIRST_PAGE) {
                        page--
                    }
                }

            })
        }
        sourceVM.distanceList.observe(this) {
            it.hand { list ->
                var hasChange = false
                // The first distance received for a location wins; later ones for the same
                // location are ignored.
                list.forEach {
                    if (!distanceMap.containsKey(it.location)) {
                        distanceMap[it.location] = it
                        hasChange = true
                    }
                }
                // The whole list is redrawn only when at least one new location was added.
                if (hasChange) {
                    listAdapter?.distanceMap = distanceMap
                    listAdapter?.notifyDataSetChanged()
                }
            }

        }


    }

    fun requestDistance(list: List<ResourceItemEntity>) {
        // No request is made while both coordinates are exactly 0.0.
        if (App.instance.lng == 0.0 && App.instance.lat == 0.0) return
        val array = mutableListOf<String>()
        list.forEach {
            // Items missing either coordinate are left out; the rest become longitude,latitude
            // strings in the same format as the destination below.
            if (it.longitude.isNotEmpty() && it.latitude.isNotEmpty()) {
                array.add(it.longitude + "," + it.latitude)
            }
        }
        if (array.size > 0) {
            // origins holds the item positions and destination the device position, both written
            // longitude first.
            val params: MutableMap<String, Any> = mutableMapOf(
                "origins" to array,
                "destination" to "${App.instance.lng},${App.instance.lat}",
                "type" to 1
            )
            sourceVM.getDistanceBatch(params)
        }

    }


    private fun initView() {

        title = "找货记录"
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                sourceVM.requestFindSourceRecordList(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = FIRST_PAGE
                sourceVM.requestFindSourceRecordList(page)
            }
        })
        listAdapter = FindSourceRecordAdapter()
        listAdapter?.sendEventEnable = false
        // The empty view is inflated with the list as parent but not attached; the adapter shows
        // it while it has no rows.
        findViewById<RecyclerView>(R.id.list_content)?.run {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, this, false)
            tipsText = emptyView.findViewById(R.id.textView37)
            tipsText?.text = "暂无记录"
            listAdapter?.setEmptyView(emptyView)
        }
        findViewById<RecyclerView>(R.id.list_content).adapter = listAdapter
        listAdapter?.let {
            // State 10 rows only show a toast; other rows open the detail page and log the click
            // once SourceAuthUtils.check runs its callback.
            it.setOnItemClickListener { adapter, view, position ->
                if (listAdapter?.getItem(position)?.cargoSourceViewState != 10) {
                    SourceAuthUtils.check(this, {
                        startSourceDetail(listAdapter?.getItem(position))
                        BuriedStatisticsManager.getInstance().sendEventObj(this, "CargoViewList_cargo",
                            mutableMapOf(
                                "CargoId" to (listAdapter?.getItem(position)?.cargoSourceNumber
                                    ?: ""), "CargoType" to "抢单"))
                    })
                } else {
                    ToastUtils.showShort("货源已走")
                }
            }
        }
        listAdapter?.let {
            // Child clicks come from views the adapter registered, such as call_order, and follow
            // the same path as row clicks but log a different event name.
            it.setOnItemChildClickListener { adapter, view, position ->
                if (listAdapter?.getItem(position)?.cargoSourceViewState != 10) {
                    SourceAuthUtils.check(this, {
                        startSourceDetail(listAdapter?.getItem(position))
                        BuriedStatisticsManager.getInstance().sendEventObj(this, "CargoViewList_quote",
                            mutableMapOf(
                                "CargoId" to (listAdapter?.getItem(position)?.cargoSourceNumber
                                    ?: ""), "CargoType" to "抢单"))
                    })
                } else {
                    ToastUtils.showShort("货源已走")
                }
            }
        }

    }

    fun startSourceDetail(sourceItemEntity: ResourceItemEntity?) {
        // The check event is posted with the number and 1 before the detail page is launched; a
        // null entity gives a null number.
        EventBus.getDefault().post(SourceCheckEvent(sourceItemEntity?.cargoSourceNumber, 1))
        val netUrl = "native/source_detail_page"
        // Opens the Flutter route through a cached-engine builder with BaseFlutterDelegate
        // attached; the bundle below carries the page parameters.
        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder(netUrl).addActivityDelegate(BaseFlutterDelegate::class.java)
        val bundle = Bundle()
        bundle.putString("sourceNumber", sourceItemEntity?.cargoSourceNumber)
        bundle.putString("driverOfferId", "")
        bundle.putString("businessType", "2")
        startActivity(builder.addParam(bundle).build(this))
    }
}
