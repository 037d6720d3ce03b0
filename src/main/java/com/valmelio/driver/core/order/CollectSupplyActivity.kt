/*
 * Shows the user's collected cargo sources as a paged list with pull-to-refresh and load-more, and
 * annotates rows with distances. Each successful page triggers requestDistance for that page's
 * items. The page's coordinates go to SourceVM.getDistanceBatch along with the app's current
 * position. Results come back through the distanceList observer, which merges new locations into
 * distanceMap and hands that map to the adapter. A shared page counter drives
 * replace-versus-append and is stepped back when a load-more fails. Tapping a row opens
 * SourceDetailActivity.
 */
package com.valmelio.driver.core.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.adapter.CollectListAdapter
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.source.data.SourceVM
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.entity.SourceQueryParams
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CollectSupplyActivity : JBaseActivity() {
    private lateinit var sourceVM : SourceVM
    var resourceListAdapter : CollectListAdapter? = null
    var page = 1
    var pageSize = 15
    private val sourceQueryParams = SourceQueryParams()
    /**
     * Keyed by DistanceMsg.location. Only the first message for a location is kept, and entries
     * persist across refreshes. The adapter is given this same instance.
     */
    var distanceMap : MutableMap<String, DistanceMsg> = mutableMapOf()

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,CollectSupplyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_supply)
        sourceVM = defaultViewModelProviderFactory.create(SourceVM::class.java)
        initView()
        // Registered before the first request, while page is 1, so the first result replaces the
        // list.
        addObserver()
        sourceQueryParams.transportBizType = ""
        sourceQueryParams.subscribeCode = ""
        sourceQueryParams.sortMethod = 1
        sourceQueryParams.latitude = ""
        sourceQueryParams.longitude = ""
        sourceVM.getCollectSupplyList(page,pageSize)
    }

    private fun initView() {
        title = "收藏货源"
        resourceListAdapter= CollectListAdapter(true)
        resourceListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {

            }
        }
        findViewById<RecyclerView>(R.id.content).adapter = resourceListAdapter
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes successCall replace the list rather than append.
                page = 1
                sourceVM.getCollectSupplyList(page,pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request. failCall undoes this if the page fails.
                page++
                sourceVM.getCollectSupplyList(page, pageSize)
            }
        })
        resourceListAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemEntity = resourceListAdapter?.getItem(position)
            val intent = Intent(this, SourceDetailActivity::class.java)
            intent.putExtra("sourceNo", itemEntity?.cargoSourceNumber)
            intent.putExtra("type", 1)
            startActivity(intent)

        }
    }

    private fun addObserver() {

        sourceVM.collectSupplyList.observe(this, Observer {
            it.hand(object: RemoteDataCall<List<ResourceItemEntity>> {
                override fun successCall(data: List<ResourceItemEntity>) {
                    if (page == 1) {
                        resourceListAdapter?.setNewData(data)
                    } else {
                        resourceListAdapter?.addData(data)
                    }
                    // Distances are requested only for this page's items, not the whole list. An
                    // empty page sends no request.
                    if (data.isNotEmpty()) {
                        requestDistance(data)
                    }
                    val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    // The arguments are success, refresh, and no more data. A page of 9 out of 15
                    // disables further loading.
                    autoLoadFinish(refreshLayout,true, page == 1, data.size < pageSize)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    // page == 1 is evaluated before the rollback below, so a failed page 2 is
                    // reported as a load-more failure.
                    autoLoadFinish(refreshLayout,false, page == 1, false)
                    // Only pages after the first are rolled back, so a retry asks for the same
                    // page again and page never drops below 1.
                    if (page > 1) {
                        page--
                    }
                }

            })
        })

        // Receives the results of getDistanceBatch calls made in requestDistance.
        sourceVM.distanceList.observe(this, Observer { data ->
            data.hand { distanceList: List<DistanceMsg> ->
                var isUpdate = false
                distanceList.forEach {
                    // A location already in the map is skipped. Duplicates within a batch or
                    // across pages keep the first value seen.
                    if(!distanceMap.containsKey(it.location)){
                        distanceMap[it.location] = it
                        isUpdate = true
                    }
                }
                // The full redraw happens only when at least one new location was added.
                if (isUpdate){
                    resourceListAdapter?.distanceMap = distanceMap
                    resourceListAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Builds one batch request from the items' coordinates, using the app's current position as
     * the destination.
     */
    fun requestDistance(list : List<ResourceItemEntity>){
        // no location known yet
        if (App.instance.lng == 0.0 && App.instance.lat == 0.0) {
            // Without a position there is no destination, so no distance request is sent.
            return
        }

        val pointList = arrayListOf<String>()

        list.forEach {
            // Items missing either coordinate are skipped. For example, 15 items with 3 lacking
            // latitude give 12 origins.
            if (it.longitude.isNotEmpty() && it.latitude.isNotEmpty()) {
                // Points are written as longitude then latitude, the same order used for the
                // destination below.
                pointList.add("${it.longitude},${it.latitude}")
            }
        }

        if (pointList.size > 0) {
            val params = mutableMapOf<String, Any>()
            params["origins"] = pointList
            params["destination"] = "${App.instance.lng},${App.instance.lat}"
            params["type"] = 1
            // The reply is delivered to the distanceList observer registered in addObserver.
            sourceVM.getDistanceBatch(params)
        }
    }
}
