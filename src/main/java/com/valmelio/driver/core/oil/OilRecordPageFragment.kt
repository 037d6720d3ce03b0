/*
 * Fragment that shows one paged list of oil records, set up by a state and a type that newInstance
 * stores in its arguments. initBundle reads them back, bindAdapter gives the state to
 * OilRecordAdapter, and loadRecyclerViewData uses both to pick which presenter request to make.
 * The presenter answers through onGetOilRecordList, which tags each entity with the state before
 * passing the list to the base class for display.
 */
package com.valmelio.driver.core.oil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.R
import com.valmelio.driver.adapter.OilRecordAdapter
import com.valmelio.driver.base.BaseListFragment
import com.valmelio.driver.core.oil.data.IOilRecordListCantract
import com.valmelio.driver.core.oil.data.OilRecordListPresenter
import com.valmelio.driver.data.entity.OilRecordEntity
import com.valmelio.driver.widget.OrderActionDialog
import com.valmelio.driver.widget.OrderThingDialog

 class OilRecordPageFragment : BaseListFragment<OilRecordAdapter, OilRecordEntity>(), IOilRecordListCantract.IOilRecordListView, BaseQuickAdapter.OnItemChildClickListener {
    private var orderActionDialog: OrderThingDialog? = null
    /**
     * Both default to -1 until initBundle reads the arguments; with a type other than 1 or 2,
     * loadRecyclerViewData sends no request.
     */
    private var mState = -1
    private var mType = -1
    private var actionDialog: OrderActionDialog? = null
    private var oilRecordListPresenter: OilRecordListPresenter? = null
    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (null == bundle) {
            retainInstance
        }
        // getInt returns 0 for a missing key, so a state of 0 falls into the else branches of
        // loadRecyclerViewData.
        mState = bundle!!.getInt(PARAM_STATE)
        mType = bundle.getInt(PARAM_TYPE)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView(root: View) {
        super.initView(root)
        adapter?.onItemChildClickListener = this
        actionDialog = OrderActionDialog(mContext)
        // Inflated with no parent and added as a list footer, below the last record.
        val view = LayoutInflater.from(mContext).inflate(R.layout.itme_empty_line, null, false)
        adapter?.addFooterView(view)
        orderActionDialog = OrderThingDialog(mContext)
    }

    override fun initData() {
        super.initData()
    }

    override fun bindAdapter(): OilRecordAdapter {
        return OilRecordAdapter(mState)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun loadRecyclerViewData() {
        // Created on the first load and reused on every later call.
        if (oilRecordListPresenter == null) {
            oilRecordListPresenter = OilRecordListPresenter(this, baseActivity)
        }
        // Example: type 1 with state 1 calls getOilRecordListNew(3, PAGE_NUM), and type 2 with any
        // other state calls getOilRecordList(2, PAGE_NUM).
        if (mType == 1) {
            if (mState == 1) {
                oilRecordListPresenter?.getOilRecordListNew(3, PAGE_NUM)
            } else
                oilRecordListPresenter?.getOilRecordList(1, PAGE_NUM)
        } else if (mType == 2) {
            if (mState == 1) {
                oilRecordListPresenter?.getOilRecordListNew(4, PAGE_NUM)
            } else
                oilRecordListPresenter?.getOilRecordList(2, PAGE_NUM)

        }

    }

    override fun onGetOilRecordList(list: List<OilRecordEntity>) {


        // Every entity's position gets mState, not its list index: a three-item list loaded with
        // state 1 ends with position 1 on all three.
        for (i in 0 until list.size)
            list[i].position = mState

        setRecyclerViewData(list)


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_page
    }

    companion object {
        private const val PARAM_STATE = "PARAM_STATE"
        private const val PARAM_TYPE = "PARAM_TYPE"
        fun newInstance(state: Int, type: Int): OilRecordPageFragment {
            val args = Bundle()
            args.putInt(PARAM_STATE, state)
            args.putInt(PARAM_TYPE, type)
            val fragment = OilRecordPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
