/*
 * Shows a paged list of bulk cargo items loaded through SourceVM.getBulkList, with pull-to-refresh
 * and load-more. The page counter is shared state: the refresh listeners set or advance it before
 * each request, and the bulkList observer reads it to choose between replacing and appending data
 * and to tell autoLoadFinish whether more pages remain. A failed load-more steps the counter back.
 * The observer is attached before the first request, and tapping a row opens SourceDetailActivity
 * for that item.
 */
package com.valmelio.driver.core.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.adapter.BulkListAdapter
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.source.data.SourceVM
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.SourceQueryParams
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BulkSourceListActivity:JBaseActivity() {
    private lateinit var sourceVM : SourceVM
    var bulkListAdapter : BulkListAdapter? = null
    /**
     * Page number starting at 1. The observer reads it when a result arrives, so it must hold the
     * requested page at that moment.
     */
    var page = 1
    /**
     * A response shorter than this marks the last page. For example, 15 requested and 9 returned
     * means no more data.
     */
    var pageSize = 15
    private val sourceQueryParams = SourceQueryParams()

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,BulkSourceListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_supply)
        sourceVM = defaultViewModelProviderFactory.create(SourceVM::class.java)
        initView()
        // Attached before the first getBulkList call below, while page is still 1, so the first
        // result replaces the adapter contents.
        addObserver()
        sourceQueryParams.transportBizType = ""
        sourceQueryParams.subscribeCode = ""
        sourceQueryParams.sortMethod = 1
        sourceQueryParams.latitude = ""
        sourceQueryParams.longitude = ""
        sourceVM.getBulkList(page,pageSize)
    }

    private fun initView() {
        title = "货源码货源"
        bulkListAdapter= BulkListAdapter()
        bulkListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {

            }
        }
        findViewById<RecyclerView>(R.id.content).adapter = bulkListAdapter
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes successCall replace the list instead of appending to it.
                page = 1
                sourceVM.getBulkList(page,pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request. failCall steps it back if this page fails.
                page++
                sourceVM.getBulkList(page, pageSize)
            }
        })
        bulkListAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemEntity = bulkListAdapter?.getItem(position)
            val intent = Intent(this, SourceDetailActivity::class.java)
            // If getItem returns null, the extra is stored as null.
            intent.putExtra("sourceNo", itemEntity?.cargoSourceNumber)
            intent.putExtra("type", 1)
            startActivity(intent)

        }
    }

    private fun addObserver() {

        sourceVM.bulkList.observe(this, Observer {
            it.hand(object: RemoteDataCall<List<OrderPendingItem>> {
                override fun successCall(data: List<OrderPendingItem>) {
                    // Page 1 comes from the initial load or a refresh, so it replaces the list.
                    // Any later page is appended.
                    if (page == 1) {
                        bulkListAdapter?.setNewData(data)
                    } else {
                        bulkListAdapter?.addData(data)
                    }
                    val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    // The arguments are success, whether this was a refresh, and whether the data
                    // ran out. With 15 returned for a page size of 15, more loading stays enabled.
                    autoLoadFinish(refreshLayout,true, page == 1, data.size < pageSize)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    val isFirstPage = page == 1
                    // Stepping back lets the next load-more retry the same page. Page 1 is left
                    // unchanged so the counter never drops below 1.
                    if (!isFirstPage) page--
                    autoLoadFinish(refreshLayout,false, isFirstPage, false)
                }

            })
        })

    }
}
