/*
 * Shows a paged list of the driver's pending cargo orders and walks a tapped order through the
 * steps needed to take it. Pages are requested from OrderVM and fed back through an observer into
 * the base pager fragment, while ReceivedBulkPendingUtils may add a header that decides whether
 * the no-data layout shows. Taking an order is a chain of callbacks: the order button calls
 * accountInfoVM.updateUserInfo, its result runs confirmOrder, and that ends in checkRightNext,
 * which asks supplyVM for the take-driver entity. That entity leads to SureAmountActivity,
 * directly or after a collector dialog, and its result refreshes the list. The view models are
 * lateinit, so observer must assign them before any load or click reaches them, and
 * cargoSourceNumber carries the tapped order between these steps.
 */
package com.valmelio.driver.core.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.R
import com.valmelio.driver.core.corevm.MainActivityVM
import com.valmelio.driver.core.order.vm.OrderVM
import com.valmelio.driver.core.supply.SupplyVM
import com.valmelio.driver.core.supply.SureAmountActivity
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.CertificateCheckResult
import com.valmelio.driver.utils.CertificateCheckUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.DialogUtils
import com.valmelio.driver.utils.ReceivedBulkPendingUtils
import org.greenrobot.eventbus.EventBus

class OrderPendingFragment : FragmentPagerFragment<OrderPendingAdapter, OrderPendingItem>(),
        BaseQuickAdapter.OnItemChildClickListener {
    lateinit var mMainActivityVM: MainActivityVM
    lateinit var orderVm: OrderVM
    lateinit var accountInfoVM: AccountInfoVM

    /**
     * Returns false; refreshes come from onResume and from the main activity's tab position
     * becoming 2.
     */
    override fun autoRefresh(): Boolean = false

   override fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Defers to the list itself; with no RecyclerView yet it reports that it cannot scroll.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return recyclerView?.canScrollVertically(direction) ?: false
    }

    override fun onFlingOver(y: Int, duration: Long) {
        recyclerView?.smoothScrollBy(0, y)
    }

    companion object {
        fun newInstance(): OrderPendingFragment {
            val args = Bundle()
            val fragment = OrderPendingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        observer()
        return view
    }
    override fun initView(view: View?) {
        // Set before super.initView so that any paging set up there treats 1 as the first page.
        PAGE_START = 1
        super.initView(view)
        adapter?.onItemChildClickListener = this
        val footer = LayoutInflater.from(mContext).inflate(R.layout.itme_empty_line, null, false)
        adapter?.addFooterView(footer)
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_page

    override fun bindAdapter(): OrderPendingAdapter {
        return OrderPendingAdapter()
    }

    override fun loadRecyclerViewData() {
        // Insertion order is kept; the request carries the current page number and size plus an
        // empty object under model.
        val data: MutableMap<String, Any> = LinkedHashMap()
        data["pageNumber"] = PAGE_NUM
        data["pageSize"] = PAGE_SIZE
        data["model"] = Any()
        orderVm.getOrderPendingList(data)
         ReceivedBulkPendingUtils.instance.show(
                requireContext(),
                adapter,
                object : ReceivedBulkPendingUtils.HeaderViewAddListener{
                    // With a header present, both empty indicators are hidden. Without one, the
                    // no-data layout shows only when the adapter exists and holds zero items; a
                    // null adapter compares as not equal to 0 and leaves the views untouched.
                    override fun hasHeader(hasHeader: Boolean) {
                        if (hasHeader) {
                            emptyView.hide()
                            noDataLayout.visibility = View.GONE
                        } else {
                            if (adapter?.data?.size == 0) {
                                emptyView.hide()
                                noDataLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Stops if the user fails the authority check; otherwise opens the detail page for the
        // tapped order, sending an empty driverOfferId and business type "8". A missing item
        // yields a null sourceNumber.
        UserCacheManger.getInstance().salfGet {user->
            if(!AuthorityDialog.authorityUserCanUse(requireActivity(),user)){
                return@salfGet
            }
            val item = this.adapter?.getItem(position)
            val activityHelp = JMFlutterActivity.JMCachedEngineIntentBuilder(
                "native/source_detail_page"
            )
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putString("sourceNumber", item?.cargoSourceNumber)
                    putString("driverOfferId", "")
                    putString("businessType", "8")
                })
                .build(mContext)
            mContext.startActivity(activityHelp)
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from detail or payment screens shows the current
        // list.
        onRefresh()
    }

    private fun observer() {
        mMainActivityVM = ViewModelProvider(requireActivity())[MainActivityVM::class.java]
        orderVm = ViewModelProvider(this)[OrderVM::class.java]
        accountInfoVM = ViewModelProvider(this)[AccountInfoVM::class.java]
        supplyVM = ViewModelProvider(this)[SupplyVM::class.java]
        mMainActivityVM.curFragmentPostion.observe(viewLifecycleOwner){
            // Tab index 2 is the one that triggers a reload when this page becomes current.
            if(it !=null && it ==2){
                onRefresh()
            }
        }
        orderVm.orderPendingList.observe(viewLifecycleOwner) {
            it.hand { list ->
                setRecyclerViewData(list)
            }
        }
        // A successful user-info update is the step that continues the order flow begun by the
        // order button.
        accountInfoVM.updateUserInfoResult.observe(viewLifecycleOwner){
            it.hand {
                confirmOrder()
            }
        }

        supplyVM.driverEntity.observe(viewLifecycleOwner) {
            it.hand { bean ->
                if(bean.driverCode.isNullOrEmpty()){
                    startPayDeposit()
                }else{
                    showTakeDriverDialog(bean)
                }
            }
        }

    }
    /**
     * Overwritten on each order-button tap and read by every later step; an item that cannot be
     * found sets it to "".
     */
    var cargoSourceNumber: String = ""
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_agent_info -> {
                EventBus.getDefault().post(CallPhoneEvent().apply {
                    // The phone may be null if the item or its agent info is missing.
                    phone = this@OrderPendingFragment.adapter?.getItem(position)?.agentInfo?.agentPhone
                })
            }
            R.id.btn_order -> {
              val item =  this@OrderPendingFragment.adapter?.getItem(position)
                cargoSourceNumber = item?.cargoSourceNumber?:""
                accountInfoVM.updateUserInfo(cargoSourceNumber,1)
            }
        }

    }
    lateinit var supplyVM: SupplyVM
    private fun showTakeDriverDialog(it: TakeDriverEntity) {
        // The dialog's callback leads on to the deposit screen.
        DialogUtils.showDriverCollectorDialog(requireActivity(),it, {
            startPayDeposit()
        })
    }
    private fun confirmOrder(){
        CommonUtils.doBlockBeforeLocation(requireContext()) {
            // The && chain short-circuits, so the checks run in order and later checks are skipped
            // once one fails. A failed certificate check ends the flow with no further action
            // here.
            UserCacheManger.getInstance().salfGet { user ->
                if(AuthorityDialog.authorityUserCanUse(requireActivity(),user)&&AuthorityDialog.authorityCarCanUse(requireActivity(),user)&&AuthorityDialog.authorityLicense(requireActivity(),user)
                    && AuthorityDialog.checkCarColor(requireActivity(),user)
                ){
                    CertificateCheckUtils.getInstance().check(requireActivity(),cargoSourceNumber,
                        object : CertificateCheckResult {
                            override fun onResult(passed: Boolean) {
                                if(passed){
                                    checkRightNext()
                                }
                            }
                        })

                }
            }
        }
    }

    private fun checkRightNext(){
        // When takeOrderConfig is 1, a false result from checkXSAccount ends the flow here, and
        // its callback may continue it instead, but only when driverOpenAccount is not 1. A true
        // result continues at once.
        if (accountInfoVM.takeOrderConfig == 1) {
            if (!AuthorityDialog.checkXSAccount(requireActivity(),
                    UserCacheManger.getInstance().get()
                ) {
                    if (accountInfoVM.driverOpenAccount != 1) {//第一次进入派到没有开户的司机
                       buttonNextStep()
                    }
                }) {
                return
            }
            buttonNextStep()
        } else {//否则不需要判断是否有新生储蓄卡号和身份信息，继续走正常接单流程
            buttonNextStep()
        }
    }


    private fun buttonNextStep() {
        supplyVM.getTakeDriverBySourceNumber(cargoSourceNumber)
    }
    private fun startPayDeposit(){
        SureAmountActivity.start(requireActivity(), cargoSourceNumber,1,this)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 24 returning result 32 with data is handled. need_pay alone decides: when
        // it is false or missing, the list reloads and a success toast is shown.
        if (requestCode == 24) {
            if (resultCode == 32) {
                if (data !=null) {
                    val orderType = data.getIntExtra("order_type",1)
                   val orderNumber = data.getStringExtra("source_number")
                    val amount = data.getDoubleExtra("total_amount",0.00)
                    val isPayDeposit = data.getBooleanExtra("need_pay",false)
                    if(!isPayDeposit){
                        onRefresh()
                        ToastUtils.showShort("接单成功")
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the base view held by the ReceivedBulkPendingUtils singleton when this fragment
        // is destroyed.
        ReceivedBulkPendingUtils.instance.deleteBaseView()
    }
}
