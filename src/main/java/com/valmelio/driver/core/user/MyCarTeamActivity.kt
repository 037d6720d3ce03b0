/*
 * Shows a paged list of captain items under a two-slide guide banner. onCreate wires the views,
 * registers an observer on the view model's captainList, then requests the first page. Each
 * response is handled through RemoteDataCall, which replaces or appends adapter data and advances
 * the page counter. The page field is shared by the refresh and load-more listeners and the
 * success callback: refresh resets it to 1, success increments it.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.PhoneUtils
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.entity.CaptainItem
import com.valmelio.driver.utils.autoLoadFinish
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_my_team.*

class MyCarTeamActivity : JBaseActivity() {
    private lateinit var infoUserVM: InfoUserVM
    // Next page to request, starting at 1.
    var page = 1
    // Also the full-page size: a shorter response signals that no more pages remain.
    val pageSize = 20
    val teamAdapter = TeamAdapter()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCarTeamActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_team)
        infoUserVM = defaultViewModelProviderFactory.create(InfoUserVM::class.java)
        initView()
        // The observer goes in before loadData so the first page's result reaches successCall.
        addObserver()
        loadData()
    }

    private fun initView() {
        setTitle("我的车队")
        banner_guide_content.setAdapter(object : BGABanner.Adapter<ImageView, Int> {
            override fun fillBannerItem(
                banner: BGABanner?,
                itemView: ImageView?,
                model: Int?,
                position: Int
            ) {
                model?.apply {
                    itemView?.setImageResource(this)
                }
            }
        })
        // Position 0 opens a PDF guide and position 1 the driver register page; other positions do
        // nothing.
        banner_guide_content.setDelegate { _, _, _, position ->
            when (position) {
                0 -> {
                    OpenPDFActivity.start(
                        this,
                        "代收引导",
                        "https://cdn.example/files/docs/dshelp.pdf",
                        1
                    )
                }
                1 -> {
                    WebViewActivity.startDriverRegister(this)
                }
            }
        }
        // Two drawable ids with empty tip strings; fillBannerItem sets each id as that slide's
        // image.
        banner_guide_content.setData(
            listOf(
                R.drawable.car_banner_1,
                R.drawable.car_banner_2
            ), listOf("", "")
        )
        iv_cooperate.setOnClickListener {
            WebViewActivity.startDriverRegister(this)
        }
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at 1 makes successCall replace the list instead of appending.
                page=1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the current page, which the last success already advanced.
                loadData()
            }
        })
        // Dials the row's phone only when it is non-null.
        teamAdapter.setOnItemChildClickListener { _, _, position ->
            teamAdapter.getItem(position)?.phone?.apply {
                PhoneUtils.dial(this)
            }
        }
        teamAdapter.setEmptyView(R.layout.view_empty,content)
        content.adapter = teamAdapter
    }

    private fun loadData(){
        infoUserVM.requestCaptain(page,pageSize)
    }

    private fun addObserver() {
        infoUserVM.captainList.observe(this, Observer { data ->
            data.apply {
                hand(object : RemoteDataCall<List<CaptainItem>> {
                    override fun loadingCall() {
                        super.loadingCall()
                    }

                    override fun successCall(data: List<CaptainItem>) {
                        // Passes success, whether this is the first page, and whether fewer than
                        // pageSize items came back; for example, 12 items on page 1 gives 12 < 20,
                        // so no more data.
                        autoLoadFinish(refresh_layout,true,page==1, data.size<pageSize)
                        if (page==1) {
                            teamAdapter.setNewData(data)
                        } else {
                            teamAdapter.addData(data)
                        }
                        // next load-more request fetches the following page
                        page++
                    }

                    // page is not advanced here, so the next load-more retries the same page.
                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        autoLoadFinish(refresh_layout,false,page==1, false)
                    }
                })
            }
        })
    }
}
