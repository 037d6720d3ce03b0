/*
 * Shows a paged, pull-to-refresh list of expired price offers and lets the driver open one offer's
 * detail or copy its cargo source number. onCreate creates SupplyVM first, then builds the views,
 * registers the observer and asks for the first page. The refresh and load-more listeners change
 * `page` and call requestData. requestData sends `page` and `pageSize` through
 * getCancelReportPriceList. The result comes back through the reportPriceList observer, which
 * replaces or appends adapter rows based on `page` and then closes the refresh layout. `page` is
 * the state these steps share, and a failed request steps it back.
 */
package com.valmelio.driver.core.supply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.ReportPriceItem
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.ClipBoardUtil
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import java.util.LinkedHashMap

//供应-失效报价列表
class CancelReportRecordActivity : JBaseActivity() {

    /**
     * Entry point for opening this screen; it takes no extras, because the list is loaded from
     * page 1 on creation.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CancelReportRecordActivity::class.java))
        }
    }

    private lateinit var supplyVM: SupplyVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observer() and requestData(), because both read this lateinit field and
        // would throw UninitializedPropertyAccessException otherwise.
        supplyVM = ViewModelProvider(this).get(SupplyVM::class.java)
        setContentView(R.layout.activity_cancel_report_record)
        initView()
        observer()
        requestData()
    }

    private fun initView() {

        setTitle("失效报价")

        // Refresh resets to page 1 so the observer replaces the list; load-more moves to the next
        // page so the observer appends to it.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                requestData()
            }
        })

        // The adapter is built on dataList, and its empty view shows when no rows are present.
        reportPriceAdapter = CancelReportPriceAdapter(dataList)
        reportPriceAdapter?.setEmptyView(R.layout.view_empty, findViewById<RecyclerView>(R.id.list_content))

        // A row tap first posts a SourceCheckEvent with the row's cargo source number and type 2,
        // then opens the Flutter source detail route for that row.
        reportPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            //将自己点过的数据放入到 返回上一页的EVENT中
            EventBus.getDefault().post(
                SourceCheckEvent(reportPriceAdapter?.data?.get(position)?.cargoSourceNumber, 2)
            )
            //进入FLUTTER配置
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply {
                        // sourceNumber may be null if the row has none; only driverOfferId gets an
                        // empty-string fallback.
                        putString("sourceNumber", reportPriceAdapter?.data?.get(position)?.cargoSourceNumber)
                        putString("driverOfferId", reportPriceAdapter?.data?.get(position)?.offerId ?: "")
                        putString("businessType", "11")
                    })
                    .build(this@CancelReportRecordActivity)
                    .run { startActivity(this) }
        }

        reportPriceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            //防止快速双击，间隔至少500ms
            if (AppConfig.isFastDoubleClick(500)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_copy_cargo_number -> {
                    // The toast is shown after the copy call whatever that call did.
                    ClipBoardUtil.clicpSetData(this, reportPriceAdapter?.getItem(position)?.cargoSourceNumber)
                    ToastUtils.showLong("复制到粘贴板成功")
                }
            }

        }

        findViewById<RecyclerView>(R.id.list_content).adapter = reportPriceAdapter
    }

    /**
     * Nothing is returned here; the response arrives later through the reportPriceList observer
     * set up in observer().
     */
    private fun requestData() {
        val param = LinkedHashMap<String, Any>()
        param["page"] = page
        param["pageSize"] = pageSize
        supplyVM.getCancelReportPriceList(param)
    }

    private fun observer() {
        supplyVM.reportPriceList.observe(this, Observer {
            it.hand(object : RemoteDataCall<List<ReportPriceItem>> {

                override fun successCall(data: List<ReportPriceItem>) {
                    // Page 1 (first load or refresh) replaces all rows; any later page appends to
                    // them.
                    if (page == 1) {
                        reportPriceAdapter?.setNewData(data)
                    } else {
                        reportPriceAdapter?.addData(data)
                    }
                    // Passes success, whether this was a first-page load, and a no-more flag that
                    // is true when fewer than pageSize rows came back; for example, 9 rows against
                    // a page size of 15 marks the end of the list.
                    autoLoadFinish(findViewById<SmartRefreshLayout>(R.id.refresh_layout), true, page == 1, data.size < pageSize)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    autoLoadFinish(findViewById<SmartRefreshLayout>(R.id.refresh_layout), false, page == 1, false)
                    // Rolls back the increment from onLoadMore so the next load-more asks for the
                    // same page again; for example, if page 3 fails, page returns to 2 and the
                    // next load-more requests 3. A failure on page 1 leaves page at 1.
                    if (page > 1) page--
                }
            })
        })
    }

    //adapter及数据
    var reportPriceAdapter: CancelReportPriceAdapter? = null
    /**
     * Backing list given to the adapter when it is created.
     */
    private val dataList = ArrayList<ReportPriceItem>()
    //分页配置
    private val pageSize = 15
    /**
     * 1-based page number; onRefresh, onLoadMore, requestData and the result callbacks all read or
     * change it.
     */
    var page: Int = 1
}
