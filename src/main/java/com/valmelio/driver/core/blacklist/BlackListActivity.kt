/*
 * Shows a paged, searchable blacklist with pull-to-refresh and load-more. The refresh layout's
 * listener sets page and asks BlackListVM for a page built from the search box text. The observer
 * then receives the result from the VM's LiveData and merges it into datas, the list given to the
 * adapter. page is shared by the listener and the observer, so a result is read against whatever
 * page holds when it arrives.
 */
package com.valmelio.driver.core.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.BlackListItem
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BlackListActivity : JBaseActivity() {
    lateinit var blackListVM: BlackListVM
    private var listAdapter: BlackListAdapter? = null
    /**
     * Stays 0 until the first refresh sets it to FIRST_PAGE; load-more adds one, and a failed
     * load-more takes it back.
     */
    private var page = 0
    private var tipsText: TextView? = null
    private val pageSize = 15
    private val FIRST_PAGE = 1

    private val datas = mutableListOf<BlackListItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)
        blackListVM = ViewModelProvider(this).get(BlackListVM::class.java)
        initView()
        observer()
        // The listener and observer are set up above first, so this first refresh sends a page-1
        // request and its result is received.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    private fun observer() {
        val activity = this@BlackListActivity
        blackListVM.blackList.observe(this) {
            it.hand(object : RemoteDataCall<List<BlackListItem>> {
                override fun successCall(data: List<BlackListItem>) {
                    // Passes the success flag, whether this was a refresh, and whether the page
                    // came back short. With pageSize 15, a page of 7 items marks the end, while a
                    // page of 15 allows another load-more.
                    activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadFinish(
                        true,
                        page == FIRST_PAGE,
                        data.size < pageSize
                    )
                    // A refresh replaces the list instead of appending, so reloading page 1 does
                    // not duplicate rows.
                    if (page == FIRST_PAGE) {
                        datas.clear()
                    }
                    datas.addAll(data)
                    if (tipsText != null) {
                        // The empty view shows the no-match message when a query was typed, and
                        // the generic no-data message otherwise.
                        tipsText!!.text = if ((findViewById<EditText>(R.id.et_search).text ).isNotEmpty()) "未找到符合条件的黑名单货主" else "暂无数据"
                    }
                    // datas is the list passed to the adapter in initView, so the adapter is told
                    // to redraw after datas changes.
                    listAdapter?.notifyDataSetChanged()
                }

                override fun failCall(throwable: Throwable) {
                    activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadFinish(
                        false,
                        page == FIRST_PAGE,
                        false
                    )
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. A failed page 1 keeps page at 1.
                    if (page > FIRST_PAGE) {
                        page--
                    }
                }
            })
        }
    }

    private fun initView() {
        title = "黑名单公示"
        // Clears the query and reloads, so the list goes back to the unfiltered first page.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
            }
            // Returning false does not consume the action, so the editor still runs its default
            // handling.
            return@setOnEditorActionListener false
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                blackListVM.requestBlackList(buildParams())
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = FIRST_PAGE
                blackListVM.requestBlackList(buildParams())
            }

        })
        listAdapter = BlackListAdapter(datas).apply {
            findViewById<RecyclerView>(R.id.list_content)?.let {
                val emptyLayout =
                    LayoutInflater.from(it.context)
                        .inflate(R.layout.view_empty, it, false)
                // Kept so the observer can change the empty-view message after each load.
                tipsText = emptyLayout.findViewById(R.id.textView37)
                setEmptyView(emptyLayout)
            }
        }
        findViewById<RecyclerView>(R.id.list_content).adapter = listAdapter

    }
    /**
     * Reads the search text and page when called, so callers must update page before building the
     * params.
     */
    private fun buildParams():Map<String,Any>{
        return mutableMapOf<String,Any>().apply {
            put("queryParam",findViewById<EditText>(R.id.et_search).text.toString())
            put("page",page)
            put("pageSize",pageSize)
        }
    }
}
