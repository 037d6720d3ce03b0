/*
 * Shows the user's deposits as a paged list with pull-to-refresh and load-more. onCreate creates
 * InfoUserVM, builds the views, attaches the depositList observer and then requests page 1. The
 * refresh and load-more callbacks change the shared page field before they request data, and the
 * observer reads the same field to decide whether to replace or append rows and to roll the page
 * back when a request fails. Tapping a row's view link opens either a Flutter source detail page
 * or the native order detail, depending on the row's orderNumber.
 */
package com.valmelio.driver.core.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.user.vm.InfoUserVM
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.DepositEntity
import com.valmelio.driver.event.ServiceEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.autoLoadFinish
import com.valmelio.driver.widget.DepositTipsDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

// 我的押金列表页
class DepositListActivity : JBaseActivity() {
    private var depositTipsDialog: DepositTipsDialog? = null
    private lateinit var infoUserVM: InfoUserVM
    private var depositAdapter: DepositAdapter? = null
    /**
     * The page count starts at 1 and is shared by the request triggers and the observer, so it
     * must hold the number of the page most recently requested.
     */
    private var page = 1
    /**
     * Also used to detect a short page, which marks the end of the list.
     */
    private var pageSize = 15
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_list)
        infoUserVM = defaultViewModelProviderFactory.create(InfoUserVM::class.java)
        initView()
        // The observer is attached before the first request, while page is still 1, so the first
        // result replaces the list.
        addObserver()
        infoUserVM.getDepositList(page, pageSize)
    }


    private fun initView() {
        title = "我的押金"
        depositTipsDialog = DepositTipsDialog(this)
        setRightAction()
        depositAdapter = DepositAdapter()
        // The empty view is inflated against the RecyclerView only for layout params and is not
        // attached to it, because the adapter places it.
        depositAdapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, findViewById<RecyclerView>(R.id.content), false))
        depositAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_view) {
                // A null orderNumber compares as false here, so only an empty string takes the
                // Flutter branch.
                val  isGoodsSourceBusiness = depositAdapter?.getItem(position)?.orderNumber?.isEmpty() == true  // 是否是货源业务类型
                if (isGoodsSourceBusiness){
                    // Opens the cached Flutter engine route with the row's cargoSourceNumber, an
                    // empty driverOfferId and businessType "10".
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putString("sourceNumber", depositAdapter?.getItem(position)?.cargoSourceNumber)
                            putString("driverOfferId", "")
                            putString("businessType", "10")
                        })
                        .build(this).also { startActivity(it) }
                } else {
                    OrderDetailActivity.start(this, depositAdapter?.getItem(position)?.orderNumber)
                }
            }
        }
        findViewById<RecyclerView>(R.id.content).adapter = depositAdapter
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                page = 1
                infoUserVM.getDepositList(page, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; failCall lowers it again if the load
                // fails.
                page++
                infoUserVM.getDepositList(page, pageSize)
            }

        })

        findViewById<TextView>(R.id.tv_tips).text = buildTipsStr()
        // Without LinkMovementMethod, the ClickableSpan in the tips text would not receive taps.
        findViewById<TextView>(R.id.tv_tips).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setRightAction() {
        val tv = TextView(this)
        tv.text = "智能客服"
        tv.setTextColor(ContextCompat.getColor(this, R.color.text_black_333))
        tv.textSize = 14f
        tv.setOnClickListener {
            // Posts a ServiceEvent labelled with this page's title for any EventBus subscriber to
            // handle.
            EventBus.getDefault().post(ServiceEvent("我的押金"))
        }
        jmToolBar.addAction(tv)
    }

    private fun buildTipsStr(): SpannableStringBuilder {
        val ss = SpannableString("《押金协议》")
        // The span covers the whole bracketed title. updateDrawState makes it blue without an
        // underline, and tapping it opens the agreement page from the H5 host.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@DepositListActivity, "押金协议", ApiConfig.getAPPH5Host() + "#/depositagree")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@DepositListActivity, R.color.stard_blue)
                ds.isUnderlineText = false
            }
        }, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The note comes first and the link is appended after it, so the link sits at the end of
        // the text.
        val builder = SpannableStringBuilder()
            .append("货主确认收货后，该锁定中的押金自动原路退回 详情查看")
            .append(ss)
        return builder
    }

    private fun addObserver() {
        infoUserVM.depositList.observe(this) { remoteData ->
            remoteData.hand(object : RemoteDataCall<List<DepositEntity>> {
                override fun successCall(data: List<DepositEntity>) {
                    // Page 1 results replace the rows; later pages are appended.
                    if (page == 1) depositAdapter?.setNewData(data) else {
                        depositAdapter?.addData(data)
                    }
                    // Passes success, whether this was the first page, and whether the page came
                    // back short; for example, 9 rows on a 15-row page passes true as the third
                    // argument.
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadFinish(true, page == 1, data.size < pageSize)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    val isFirstPage = page == 1
                    // A failed load-more undoes the increment, so page 3 failing returns page to 2
                    // and the next load-more asks for page 3 again; a failed first page stays at
                    // 1.
                    if (!isFirstPage) page--
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadFinish(false, isFirstPage, false)
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the activity with no extras; all data is loaded after creation.
            context.startActivity(Intent(context, DepositListActivity::class.java))
        }
    }
}
