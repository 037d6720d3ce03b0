/*
 * Shows one filtered list of call records with pull-to-refresh and load-more, fed by
 * PhoneRecordListPresenter, which answers through the IPhoneRecordView callbacks. The state string
 * arrives in the bundle written by newInstance and is sent with every list request. pageNum is a
 * record offset. At zero, a result replaces the list or shows the empty layout; any other value
 * appends. Item clicks from the adapter are routed by a type code: a remark popup, a detail
 * screen, a phone call, or toggling an item to the top. Remark and top-toggle successes reload
 * from offset zero.
 */
package com.valmelio.driver.core.source

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.adapter.PhoneRecordAdapter
import com.valmelio.driver.base.BaseFragment
import com.valmelio.driver.callback.OnItemClickListener
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.order.data.IPhoneRecordListCantract
import com.valmelio.driver.core.order.data.PhoneRecordListPresenter
import com.valmelio.driver.data.entity.CallRecordEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.CallPhoneEvent
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.UploadPhoneStateManager
import com.valmelio.driver.widget.AddRemarkPopupWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus

class PhoneRecordListFragment : BaseFragment(),
    IPhoneRecordListCantract.IPhoneRecordView,
    OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * The filter read from the arguments. A null value is sent as an empty string.
     */
    private var mState: String? = null

    private lateinit var recordList: RecyclerView
    private lateinit var swRefresh: SmartRefreshLayout
    private lateinit var rootLayout:LinearLayout
    private lateinit var emptyLayout:LinearLayout
    /**
     * Offset of the first record requested, moving in steps of PAGE_SIZE. Two load-mores after a
     * refresh make it 0 → 20 → 40.
     */
    private var pageNum = 0
    private var phoneRecordAdapter: PhoneRecordAdapter? = null
    private val PAGE_SIZE =20
    private var phoneRecordListPresenter: PhoneRecordListPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_record_list
    }

    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)
        if (arguments == null) {
            retainInstance
        }
        // Reads the same key that newInstance writes, so a fragment built there finds its state
        // here, even if that state is null.
        mState = arguments!!.getString(RECORD_STATE)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        recordList = rootView!!.findViewById(R.id.recordList)
        swRefresh =  rootView.findViewById(R.id.sw_refresh)
        rootLayout = rootView.findViewById(R.id.rootView)
        emptyLayout = rootView.findViewById(R.id.emptyLayout)
        // Both gestures are enabled, and this fragment handles both through onRefresh and
        // onLoadMore.
        swRefresh.setEnableRefresh(true)
        swRefresh.setEnableLoadMore(true)
        swRefresh.setOnRefreshLoadMoreListener(this)
        phoneRecordAdapter = PhoneRecordAdapter(this)
        recordList.layoutManager = LinearLayoutManager(recordList.context)
        recordList.adapter = phoneRecordAdapter
    }

    /**
     * Turns true on the first onResume, which makes the first load. After that, each time the
     * pager makes this page visible, setUserVisibleHint reloads from offset zero. Before the first
     * resume, the visibility hint sends no request.
     */
    var isLoadData = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isLoadData) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            isLoadData = true
            loadData()
        }
    }

    private fun loadData() {
        // The presenter is created on the first load. onRefresh and onLoadMore call it through
        // `?.`, so they send nothing until loadData has run once.
        if (phoneRecordListPresenter == null) {
            phoneRecordListPresenter = PhoneRecordListPresenter(this, getBaseActivity())
        }
        pageNum = 0
        phoneRecordListPresenter?.getCallRecordList(mState ?: "", pageNum, PAGE_SIZE)
    }

    override fun onGetPhoneRecordList(result: List<CallRecordEntity>) {
        // A zero offset marks a fresh list: stop the refresh spinner, then either replace the rows
        // or swap the list for the empty layout. Any other offset is a load-more page.
        if (pageNum == 0) {
            swRefresh.finishRefresh()
            if (result.isNotEmpty()) {
                emptyLayout.visibility = View.GONE
                swRefresh.visibility = View.VISIBLE
                if (phoneRecordAdapter != null) {
                    phoneRecordAdapter?.setNewList(result)
                }
            }else{
                emptyLayout.visibility = View.VISIBLE
                swRefresh.visibility = View.GONE
            }
        } else {
            swRefresh.finishLoadMore()
            // An empty load-more page leaves the current rows untouched and only stops the
            // spinner.
            if (result.isNotEmpty()) {
                if (phoneRecordAdapter != null) {
                    phoneRecordAdapter?.addData(result)
                }
            }
        }
    }

    override fun onCallRecordTop() {
        // chooseEntity still holds the row tapped for this request, with its isTop value from
        // before the change. A value of 1 means the row was on top, so the request removed it.
        val isCancel = (chooseEntity?.isTop == 1)
        if (isCancel) {
            ToastUtils.showLong("已取消置顶")
        } else {
            ToastUtils.showLong("已置顶该货主")
        }
        loadData()
    }

    override fun onGetPhoneRecordListError(e: ApiException) {
        if (pageNum != 0) {
            // A failed load-more steps the offset back, so the next load-more asks for the same
            // page again. For example, 40 fails, pageNum returns to 20, and the next load-more
            // requests 40. A failed refresh only stops the spinner.
            pageNum-=PAGE_SIZE
            swRefresh.finishLoadMore()
        }else{
            swRefresh.finishRefresh()
        }
    }

    /**
     * 填写备注成功
     */
    override fun onAddRemarkSuccess() {
        loadData()
    }

    /**
     * 填写备注失败
     * @param str
     */
    override fun onAddRemarkFair(str: String) {
        ToastUtils.showLong(str)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is the number of records to skip: the next page starts after those shown.
        // Any nonzero pageNum makes the result append rather than replace.
        pageNum += PAGE_SIZE
        phoneRecordListPresenter?.getCallRecordList(mState ?: "", pageNum, PAGE_SIZE)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 0
        phoneRecordListPresenter?.getCallRecordList(mState ?: "", pageNum, PAGE_SIZE)
    }

    /**
     * Set by onItemClick before any action runs. onCallRecordTop and the remark callback read it
     * later.
     */
    var chooseEntity:CallRecordEntity? = null

    /**
     * 添加填写备注弹窗
     * @param item
     */
    private fun addRemark(item: CallRecordEntity, shipperRecord: CallRecordEntity.ShipperRecord) {
        val remarkPopupWindow = AddRemarkPopupWindow(context, item, shipperRecord, object :AddRemarkPopupWindow.OnInputRemarkSuccessCallback{
            override fun onRemarkSuccess(remark: String, price: Double, otherRemark: String) {
                // The order number comes from chooseEntity, which onItemClick set to the same item
                // that opened this popup.
                phoneRecordListPresenter!!.addOrderRemark(
                    chooseEntity!!.orderNumber,
                    shipperRecord.shipperCode,
                    remark,
                    otherRemark,
                    price
                )
            }
        })
        // The popup opens at the bottom of rootLayout with no offset.
        remarkPopupWindow.showAtLocation(
            rootLayout,
            Gravity.BOTTOM, 0, 0
        )
    }

    var position = 0
    override fun onItemClick(bean: Any?, position: Int, type: Int, shipperRecord: CallRecordEntity.ShipperRecord?) {
        // The adapter must pass a CallRecordEntity as bean; anything else makes this cast throw.
        val entity = bean as CallRecordEntity
        this.position = position
        chooseEntity = entity
        when(type){
            //填写备注
            1->{
                if (shipperRecord!=null){
                    addRemark(entity, shipperRecord)
                }
            }
            //跳转详情
            2->{
                // Rows with bizType 10 post a SourceCheckEvent with the order number and 4, then
                // open the Flutter source detail page with the order number as sourceNumber. All
                // other rows open the native order detail screen.
                if (entity.bizType ==10){
                    EventBus.getDefault().post(SourceCheckEvent(entity.orderNumber,4))
                    mContext.startActivity(
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(Bundle().apply {
                                putString("sourceNumber", entity.orderNumber)
                                putString("driverOfferId", "")
                                putString("businessType", "4")
                            })
                            .build(mContext)
                    )
                }else{
                    OrderDetailActivity.start(mContext,entity.orderNumber)
                }
            }
            //拨打电话
            3->{
                // The call goes ahead only when a cached user exists. The user's phone, the
                // shipper's phone and the order number are registered with UploadPhoneStateManager
                // before the CallPhoneEvent is posted. Both phone values are null if no
                // shipperRecord was passed.
                val ud = UserCacheManger.getInstance().get()
                if (ud!=null) {
                    UploadPhoneStateManager.getInstance().addPhone(
                        UploadPhoneBean(
                            ud.phone,
                            shipperRecord?.shipperPhone,
                            -1,
                            entity.orderNumber,
                            "CALL_RECORDS"
                        )
                    )
                    val callPhoneEvent = CallPhoneEvent()
                    callPhoneEvent.phone = shipperRecord?.shipperPhone
                    EventBus.getDefault().post(callPhoneEvent)
                }
            }
            //置顶
            4->{
                // Toggles the top flag: a row with isTop 1 sends 2, and any other value sends 1.
                // For example, isTop 0 sends 1.
                val isTop = if (entity.isTop==1) 2 else 1
                phoneRecordListPresenter!!.callRecordTop(entity.orderNumber,isTop)
            }
        }
    }

    companion object {
        private const val RECORD_STATE = "RECORD_STATE"
        /**
         * Stores the state in the fragment's arguments bundle, which Android hands back when it
         * recreates the fragment. initBundle then reads it under the same key.
         */
        fun newInstance(state:String?): PhoneRecordListFragment {
            val bundle = Bundle()
            bundle.putString(RECORD_STATE,state)
            val fragment = PhoneRecordListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
