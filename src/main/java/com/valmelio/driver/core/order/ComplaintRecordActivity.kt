/*
 * A first page is requested in onCreate, and later pages come from load-more or pull-to-refresh on
 * the SmartRefreshLayout. Every response arrives through ComplaintVM.record, where the success
 * handler decides from skip whether to replace or extend records. It then advances skip and
 * notifies the adapter built on records. skip is the single piece of paging state shared by the
 * request calls and the response handler.
 */
package com.valmelio.driver.core.order

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.order.vm.ComplaintVM
import com.valmelio.driver.data.entity.ComplaintItemEntity
import com.valmelio.driver.databinding.ItemComplaintRecordBinding
import com.valmelio.driver.utils.autoLoadFinish

/**
 * 投诉记录: the driver's complaints, newest first, paged by skip; a row opens its detail.
 */
class ComplaintRecordActivity : JBaseActivity() {
    val records = mutableListOf<ComplaintItemEntity>()
    lateinit var complaintVM: ComplaintVM
    /**
     * Offset of the next page. 0 marks the next response as a refresh, and it grows only by whole
     * pages.
     */
    var skip = 0
    var pageSize = 15

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_record)
        jmToolBar.setTitle("投诉记录")
        jmToolBar.setBackgroundColor(Color.WHITE)
        complaintVM = defaultViewModelProviderFactory.create(ComplaintVM::class.java)
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshlayout)
        val adapter = object : BaseQuickAdapter<ComplaintItemEntity, BaseViewHolder>(R.layout.item_complaint_record, records) {
            override fun convert(helper: BaseViewHolder, item: ComplaintItemEntity) {
                // The row view is bound on each convert. Pending bindings are run at once, so the
                // tvState text set afterwards is the final value shown.
                val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView) as ItemComplaintRecordBinding
                binding.data = item
                binding.executePendingBindings()
                binding.tvState.text = item.reviewStateDesc
            }
        }
        // position indexes records, the same list the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            ComplaintDetailActivity.start(this, records[position].complainCode)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@ComplaintRecordActivity)
            this.adapter = adapter
        }
        complaintVM.record.observe(this) {
            it.hand(object : TosRemoteDataCall<List<ComplaintItemEntity>>() {
                override fun successCall(data: List<ComplaintItemEntity>) {
                    // skip is read when the response arrives, not when it was requested. Example
                    // with pageSize 15: the first load returns 15 rows, so the refresh finishes,
                    // records is cleared and filled, and skip becomes 15. A load-more that then
                    // returns 7 rows finishes with no more data, appends them for 22 rows, and
                    // leaves skip at 15.
                    autoLoadFinish(refreshLayout, true, skip == 0, data.size < pageSize)
                    if (skip == 0) {
                        records.clear()
                    }
                    // Only a full page moves the offset. A short page leaves skip where it was.
                    if (data.size == pageSize) {
                        skip += pageSize
                    }
                    records.addAll(data)
                    adapter.notifyDataSetChanged()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // Failure keeps the current rows and skip, and only finishes the refresh or
                    // load-more indicator that matches skip.
                    autoLoadFinish(refreshLayout, false, skip == 0, false)
                }
            })
        }
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                complaintVM.requestComplaintRecord(skip, pageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting skip before the request makes its response clear the old rows.
                skip = 0
                complaintVM.requestComplaintRecord(skip, pageSize)
            }
        })
        complaintVM.requestComplaintRecord(skip, pageSize)
    }
}
