/*
 * Shows Bole orders in two pager tabs, unsigned and signed. Each tab is a pull-to-refresh list
 * paged through BoleVM. The driver goes to BOLERcvDetailsActivity to sign either a scanned order
 * or a checked batch of unsigned orders. Query results arrive as LiveData in initObser, which
 * fills rows0 or rows1 and closes the refresh layouts; the page indexes live in BoleVM, load-more
 * raises them and a failure lowers them again. The unsigned tab's selection lives in
 * adapter0.checklist, the checkAll LiveData keeps it in step with the select-all box, and
 * noticeReceivable totals it; a RESULT_OK from the details screen runs dataChangerefresh.
 */
package com.valmelio.driver.core.bole

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.common.EasyActivityResult
import com.valmelio.driver.core.bole.vm.BoleVM
import com.valmelio.driver.core.camera.ScanActivity
import com.valmelio.driver.data.entity.BoleReceiveEntity
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.entity.Row
import com.valmelio.driver.databinding.ItemReceiveBinding
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.UtilLog
import com.valmelio.driver.utils.UtilsScreen
import com.valmelio.driver.utils.toScale
import com.valmelio.driver.widget.SmartButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import java.math.BigDecimal

class BOLEReceiveActivity : JBaseActivity() {

    /**
     * Holds the paging indexes and every LiveData observed here; it is created in onCreate before
     * initView because the listeners set there read and call it.
     */
    lateinit var boleVM: BoleVM
    /**
     * Adapter for the unsigned tab; its checklist is the only selection state, and the sign
     * button, the totals and the select-all logic all read it.
     */
    lateinit var adapter0: ReceiveAdapter
    /**
     * Adapter for the signed tab, built with type 1, so its rows show no check image and cannot be
     * selected.
     */
    lateinit var adapter1: ReceiveAdapter
    lateinit var view0: View
    lateinit var view1: View
    /**
     * Page views in tab order, index 0 unsigned and 1 signed; ReceivePagerAdapter maps pager
     * positions straight onto this list.
     */
    var viewlist: MutableList<View> = mutableListOf()


    //刚刚扫描到的单子
    var orderNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bole_receive)
        boleVM = defaultViewModelProviderFactory.create(BoleVM::class.java)
        // initView must run before initObser: the observers look up views inside view0 and view1
        // and touch adapter0, and those lateinit fields are set only in initView.
        initView()
        initData()
        initObser()
    }

    private fun initView() {
        jmToolBar.setTitle("伯乐签收")
        val txt = TextView(this)
        txt.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff9b00))
        txt.text = "扫码签收"
        txt.setTextSize(16f)
        val pading = UtilsScreen.dp2px(this, 5f)
        txt.setPadding(pading, pading, pading, pading)
        txt.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_saoma),
            null, null, null
        )
        txt.setCompoundDrawablePadding(UtilsScreen.dp2px(this, 5f))
        txt.setOnClickListener {
            PermissionHelper.checkPermissionIsGranted(
                this, RxPermissions(this),
                StringManager().getCameraAndWriteAndReadPermissionStrings()
            ) {
                // The scanner starts only inside the permission helper's callback. A RESULT_OK
                // with a non-null SCAN_RESULT is kept in orderNumber so the detail observer can
                // pass it on once scancode answers.
                EasyActivityResult.startActivity(this, ScanActivity.generateIntent(this, "扫码签收")) { resultCode, intent ->
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val scanResult = intent.getStringExtra(ScanActivity.SCAN_RESULT)
                        if (scanResult != null) {
                            orderNumber = scanResult
                            boleVM.scancode(scanResult)
                        }
                    }
                }
            }
        }
        jmToolBar.addAction(txt)
        // The pages are inflated against the pager for layout params but not attached;
        // ReceivePagerAdapter adds them when the pager asks for them.
        view0 = LayoutInflater.from(this).inflate(R.layout.page_receive, findViewById(R.id.view_pager), false)
        view1 = LayoutInflater.from(this).inflate(R.layout.page_receive_1, findViewById(R.id.view_pager), false)

        val recyclerView0 = view0.findViewById<RecyclerView>(R.id.recycler_view)
        adapter0 = ReceiveAdapter(R.layout.item_receive, rows0, 0)
        val emptyTv = TextView(this)
        emptyTv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyTv.text = "暂无数据"
        emptyTv.gravity = Gravity.CENTER
        adapter0.emptyView = emptyTv
        recyclerView0.adapter = adapter0
        // Tapping the check image toggles that row in checklist. Unchecking a row turns select-all
        // off, and checking the last unchecked row turns it on: with 4 rows loaded and 3 checked,
        // the fourth tap gives size 4 == 4 and checkAll becomes true.
        adapter0.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageView2 -> {
                    val row = adapter0.getData().get(position)
                    if (adapter0.checklist.contains(row)) {
                        adapter0.checklist.remove(row)
                        if (boleVM.checkAll.value == true) {
                            boleVM.checkAll.value = false
                        }
                    } else {
                        // add returns false only when the set already holds an equal row; in that
                        // case the hint shows and neither the item nor the totals are redrawn.
                        if (!adapter0.checklist.add(row)) {
                            showhint()
                            return@setOnItemChildClickListener
                        }
                        if (adapter0.checklist.size == adapter0.getData().size) {
                            boleVM.checkAll.value = true
                        }
                    }
                    adapter0.notifyItemChanged(position)
                    noticeReceivable()
                }
            }
        }
        recyclerView0.layoutManager = LinearLayoutManager(this)


        val recyclerView1 = view1.findViewById<RecyclerView>(R.id.recycler_view)
        adapter1 = ReceiveAdapter(R.layout.item_receive, rows1,  1)
        val emptyTv1 = TextView(this)
        emptyTv1.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyTv1.text = "暂无数据"
        emptyTv1.gravity = Gravity.CENTER
        adapter1.emptyView = emptyTv1
        recyclerView1.adapter = adapter1
        recyclerView1.layoutManager = LinearLayoutManager(this)

        view0.findViewById<SmartButton>(R.id.smartButton).setOnClickListener {
            // all checked orders must share the same company and receiver
            val iterator = adapter0.checklist.iterator()
            // iterator.next() needs at least one checked row; noticeReceivable keeps this button
            // disabled while checklist is empty. The key is the company name joined with the
            // receiver name.
            val first = iterator.next()
            val str = first.companyName + first.receiverPerson
            while (iterator.hasNext()) {
                val p = iterator.next()
                if (str != p.companyName + p.receiverPerson) {
                    showhint()
                    return@setOnClickListener
                }
            }
            val list = ArrayList(adapter0.checklist.map {
                it.orderNumber
            })
            // Only the order numbers go to the details screen; a RESULT_OK from it reloads the
            // current tab and clears the selection.
            EasyActivityResult.startActivity(this, BOLERcvDetailsActivity.generateBoleRecDetailsIntent(this, list)){requestCode, data ->
                if (requestCode== Activity.RESULT_OK){
                     dataChangerefresh()
                }
            }
        }
        viewlist.add(view0)
        viewlist.add(view1)

        findViewById<ViewPager>(R.id.view_pager).adapter = ReceivePagerAdapter()
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.view_pager))

        // Load-more raises unsignIndex before querying, so the failure path in initObser can lower
        // it again. Refresh resets it to 1, which successCall reads as the signal to replace rows0
        // instead of appending to it.
        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                boleVM.unsignquery(++boleVM.unsignIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                boleVM.unsignIndex = 1
                boleVM.unsignquery(boleVM.unsignIndex)
            }

        })
        // Same paging rule for the signed tab, using signIndex and rows1.
        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                boleVM.signquery(++boleVM.signIndex)

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                boleVM.signIndex = 1
                boleVM.signquery(boleVM.signIndex)
            }
        })

        // On uncheck the selection is cleared here; the new box state then goes into checkAll,
        // whose observer selects every loaded row when the box is checked.
        view0.findViewById<CheckBox>(R.id.checkBox).setOnClickListener() {
            if (!view0.findViewById<CheckBox>(R.id.checkBox).isChecked) {
                adapter0.checklist.clear()
                adapter0.notifyDataSetChanged()
            }
            boleVM.checkAll.value = view0.findViewById<CheckBox>(R.id.checkBox).isChecked
        }
    }

    private fun showhint() {
        MaterialDialog(this).message(null,"多票签收只能对同一组织同一收货人进行操作",null).negativeButton(null,"好的",null).show()
    }

    /**
     * Sums the receivables of the checked rows (12.50 and 3.25 give 15.75) and shows that total
     * and the number of checked rows. The sign button is enabled only while at least one row is
     * checked. Runs after each selection change.
     */
    private fun noticeReceivable() {
        //应收款
        var receivables = BigDecimal.valueOf(0)
        for (p in adapter0.checklist) {
            receivables = receivables.add(p.receivables)
        }
        view0.findViewById<TextView>(R.id.tv_re_money).text = "应收款:" + receivables.toScale(2).toPlainString() + " 元"
        view0.findViewById<TextView>(R.id.tv_num).text = "共:" + adapter0.checklist.size + " 票"
        view0.findViewById<SmartButton>(R.id.smartButton).isEnabled = adapter0.checklist.size > 0


    }

    private fun initObser() {
        val lifecycleOwner = this
        boleVM.list0.observe(lifecycleOwner) {
            it.hand(object : RemoteDataCall<BoleReceiveEntity> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: BoleReceiveEntity) {
                    // Page 1 comes from a refresh, so the old rows are dropped; later pages are
                    // appended.
                    if (boleVM.unsignIndex == 1) {
                        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishRefresh()
                        rows0.clear()
                    }
                    // A page of fewer than 15 rows counts as the last one, so load-more is closed;
                    // a full page of 15 leaves it open.
                    if (data.rows.size < 15) {
                        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMoreWithNoMoreData()
                    } else {
                        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMore(true)
                    }
                    rows0.addAll(data.rows)

                    // Rows added by a later page start unchecked, so select-all no longer holds:
                    // 15 checked rows plus a second page of 3 give 18 > 15, and checkAll drops to
                    // false.
                    if (rows0.size > adapter0.checklist.size && boleVM.checkAll.value == true) {
                        boleVM.checkAll.value = false
                    }
                    // A refresh that returns fewer rows than are checked drops the whole
                    // selection; setting checkAll to false lets its observer uncheck the box and
                    // recompute the totals.
                    if (adapter0.checklist.size > rows0.size) {
                        adapter0.checklist.clear()
                        boleVM.checkAll.value = false
                    }
                    adapter0.notifyDataSetChanged()

                }

                // If the first page fails, only the refresh spinner stops. If a later page fails,
                // the index raised by onLoadMore is lowered again, so the next load-more asks for
                // the same page.
                override fun failCall(throwable: Throwable) {
                    showToast(throwable.message)
                    if (boleVM.unsignIndex == 1) {
                        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishRefresh()
                    } else {
                        boleVM.unsignIndex--
                        view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMore(false)
                    }
                }
            })
        }
        boleVM.list1.observe(lifecycleOwner) {
            it.hand(object : RemoteDataCall<BoleReceiveEntity> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                // Same flow as list0 but with no selection bookkeeping; on a short page,
                // adapter1.loadMoreEnd is called as well.
                override fun successCall(data: BoleReceiveEntity) {
                    if (boleVM.signIndex == 1) {
                        rows1.clear()
                        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishRefresh()
                    }
                    if (data.rows.size < 15) {
                        adapter1.loadMoreEnd()
                        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMoreWithNoMoreData()
                    } else {
                        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMore(true)
                    }
                    rows1.addAll(data.rows)
                    adapter1.notifyDataSetChanged()
                }

                override fun failCall(throwable: Throwable) {
                    showToast(throwable.message)
                    if (boleVM.signIndex == 1) {
                        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishRefresh()
                    } else {
                        boleVM.signIndex--
                        view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).finishLoadMore(false)
                    }
                }

            })
        }

        // Select-all drives both the checkbox and checklist. True replaces the selection with
        // every loaded row and does not compare company or receiver; that check happens only at
        // the sign button.
        boleVM.checkAll.observe(lifecycleOwner) {
            if (it) {
                // A copy of the loaded rows is taken before the clear, so it can refill checklist
                // if addAll reports no change.
                val special = SpecialHashSet(adapter0.data)
                adapter0.checklist.clear()
                // With no rows loaded, the box is unchecked and the observer returns before it
                // notifies the adapter or updates the totals.
                if (special.isEmpty()) {
                    view0.findViewById<CheckBox>(R.id.checkBox).setChecked(false)
                    return@observe
                }
                // addAll returns false only when it changed nothing. Then the copy is put back,
                // the hint is shown and checkAll is reset, which runs this observer again with
                // false.
                if (!adapter0.checklist.addAll(adapter0.data)) {
                    adapter0.checklist.addAll(special)
                    showhint()
                    boleVM.checkAll.value = false
                    return@observe
                }
                view0.findViewById<CheckBox>(R.id.checkBox).setChecked(true)
            } else {
                view0.findViewById<CheckBox>(R.id.checkBox).setChecked(false)
            }
            // Both the true and the false branch end here, so the check images and the totals
            // follow the new selection.
            adapter0.notifyDataSetChanged()
            noticeReceivable()
        }

        // Answer to scancode. A loaded detail opens the details screen for the single scanned
        // orderNumber together with the fetched data, and a RESULT_OK from it reloads the current
        // tab.
        boleVM.mBoleSignDetailEntity.observe(lifecycleOwner) {
            it.hand(object : RemoteDataCall<BoleSignDetailEntity> {
                override fun successCall(data: BoleSignDetailEntity) {
                    dismissLoading()
                    EasyActivityResult.startActivity(this@BOLEReceiveActivity,BOLERcvDetailsActivity.generateBoleRecDetailsIntent(this@BOLEReceiveActivity, arrayListOf(orderNumber),data)){requestCode,data ->
                        if (requestCode== Activity.RESULT_OK){
                             dataChangerefresh()
                        }
                    }
                }

                override fun loadingCall() {
                    super.loadingCall()
                    // The loading indicator opened here is closed in both successCall and
                    // failCall.
                    showLoading()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    showToast(throwable.message)
                }
            })
        }
    }
     /**
      * Reloads the tab on show through autoRefresh, which fires that tab's onRefresh and so resets
      * its index to 1. Then it drops the selection; setting checkAll to false makes its observer
      * uncheck the box and reset the totals.
      */
     internal  fun dataChangerefresh() {
        if (findViewById<ViewPager>(R.id.view_pager).currentItem == 0) {
            view0.findViewById<SmartRefreshLayout>(R.id.sw_refresh).autoRefresh()
        } else {
            view1.findViewById<SmartRefreshLayout>(R.id.sw_refresh).autoRefresh()
        }
        adapter0.checklist.clear()
        boleVM.checkAll.value = false
    }



    /**
     * Row lists passed to adapter0 and adapter1; the observers change them in place and then
     * notify the adapter.
     */
    val rows0 = mutableListOf<Row>()
    val rows1 = mutableListOf<Row>()

    private fun initData() {
    }


    inner class ReceivePagerAdapter : PagerAdapter() {
        override fun getPageTitle(position: Int): CharSequence? {
            // Titles follow viewlist order: position 0 is the unsigned tab, any other position the
            // signed tab.
            if (position == 0) return "未签收" else return "已签收"
        }

        override fun getCount(): Int {
            return viewlist.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Each time the pager creates a page, this attaches the prepared view and queries that tab
         * with its current index.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = viewlist.get(position)
            container.addView(view)
            if (position == 0) {
                boleVM.unsignquery(boleVM.unsignIndex)
            } else {
                boleVM.signquery(boleVM.signIndex)
            }
            return viewlist.get(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

    }

    /**
     * Each override only forwards to HashSet, so membership follows Row equality and hashing, and
     * a checked row is matched by equality, not by list position.
     */
    class SpecialHashSet : HashSet<Row> {
        constructor() : super()
        constructor(p: Collection<Row>) : super(p)

        override fun contains(element: Row): Boolean {
            return super.contains(element)
        }

        override fun remove(element: Row): Boolean {
            return super.remove(element)
        }

        override val size: Int
            get() = super.size
    }

    /**
     * type 0 shows the check images and handles taps on them; type 1 hides them. Each adapter
     * instance has its own checklist.
     */
    class ReceiveAdapter(layoutid: Int, data: MutableList<Row>, val type: Int) : BaseQuickAdapter<Row, BindBaseViewHolder>(layoutid, data) {
        val checklist = SpecialHashSet()
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindBaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType)
        }

        /**
         * Binds the item view again on each call before setting the row, then draws the check
         * state from checklist when type is not 1.
         */
        override fun convert(helper: BindBaseViewHolder, item: Row) {
            helper.bind()
            helper.binding.row = item
            helper.binding.executePendingBindings()
            UtilLog.i("ReceiveAdapter",helper.adapterPosition.toString())
            if (type == 1) {
                helper.binding.imageView2.visibility = View.GONE
            } else {
                // Registers the image as a child click target, so the setOnItemChildClickListener
                // set in initView receives taps on it.
                helper.addOnClickListener(R.id.imageView2)
                if (checklist.contains(item)) {
                    helper.setImageResource(R.id.imageView2, R.drawable.ic_check);
                } else {
                    helper.setImageResource(R.id.imageView2, R.drawable.ic_uncheck);
                }
            }
        }

    }

    class BindBaseViewHolder(itemview: View) : BaseViewHolder(itemview) {
        lateinit var binding: ItemReceiveBinding

        /**
         * Must run before binding is read; convert calls it first on each bind, and the !! makes a
         * null result from DataBindingUtil.bind throw.
         */
        fun bind() {
            binding = DataBindingUtil.bind<ItemReceiveBinding>(itemView)!!
        }
    }
}
