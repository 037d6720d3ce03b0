/*
 * Fetches the first bulk pending order and shows it as a header view above an order list adapter,
 * inflating the header once and refilling it on later responses. show starts the request and, for
 * an HTTP success with code "200", passes the response to showData. showData calls initView to
 * inflate the header and cache its child views, fills those views, and reports through
 * HeaderViewAddListener whether a header is shown. The views live in the shared instance and
 * survive between calls until deleteBaseView clears the root.
 */
package com.valmelio.driver.utils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.core.order.BulkSourceListActivity
import com.valmelio.driver.core.order.OrderPendingAdapter
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReceivedBulkPendingUtils private constructor() {
    /**
     * Root of the inflated header. While it is null, initView inflates a new one and adds it to
     * the adapter, and the view fields below stay null until then.
     */
    private var bodyView: View? = null
    private var linearTop: LinearLayout? = null
    private var linearBottom: LinearLayout? = null
    private var linearSeeMore: LinearLayout? = null
    private var tvSourceNum: TextView? = null
    private var txt_from: TextView? = null
    private var txt_add_time: TextView? = null
    private var txt_to: TextView? = null
    private var txt_out_time: TextView? = null
    private var tvBossName: TextView? = null
    private var tv_shipper_type: TextView? = null
    private var tvMessage: TextView? = null
    private var tvMoney: TextView? = null
    private var tvPriceUnit: TextView? = null
    private var tvNumber: TextView? = null
    private var linearPrice: LinearLayout? = null
    private var tvMoneyTag:TextView? = null
    private var linearBody:LinearLayout? = null
    private var tv_distance_str:TextView? = null
    private var driver_info:TextView? = null

    companion object {
        private var receivedBulkPendingUtils: ReceivedBulkPendingUtils? = null

        val instance: ReceivedBulkPendingUtils
            get() {
                if (receivedBulkPendingUtils == null) {
                    receivedBulkPendingUtils = ReceivedBulkPendingUtils()
                }
                return receivedBulkPendingUtils!!
            }
    }

    /**
     * The next showData with a non-empty result then inflates a fresh header and adds it to the
     * adapter passed at that time; without this, a call with a different adapter would only refill
     * the old views.
     */
    fun deleteBaseView(){
        bodyView = null
    }

    fun show(
        context: Context,
        orderPendingAdapter: OrderPendingAdapter?,
        headerViewAddListener: HeaderViewAddListener
    ) {
        // Page 1 with size 1 asks for just the first order; the count of all orders comes from
        // total in the body.
        val map=LinkedHashMap<String,Any>()
        map["pageNumber"] = 1
        map["pageSize"] = 1
        NetManager.api()
            .getBulkList(map)
            .enqueue(object : Callback<HttpResponse<List<OrderPendingItem>>> {
                override fun onResponse(
                    call: Call<HttpResponse<List<OrderPendingItem>>>,
                    response: Response<HttpResponse<List<OrderPendingItem>>>
                ) {
                    val body = response.body()
                    // A non-success status, a null body, a code other than "200" or a null adapter
                    // leaves the header unchanged and calls no listener.
                    if (!response.isSuccessful) return
                    if (body == null) return
                    if ("200" == body.code) {
                        if (orderPendingAdapter != null) showData(
                            context,
                            orderPendingAdapter,
                            response,
                            headerViewAddListener
                        )
                    }
                }

                override fun onFailure(
                    call: Call<HttpResponse<List<OrderPendingItem>>>,
                    t: Throwable
                ) {
                }
            })
    }

    fun showData(
        context: Context,
        orderPendingAdapter: OrderPendingAdapter,
        httpResponse: Response<HttpResponse<List<OrderPendingItem>>>?,
        headerViewAddListener: HeaderViewAddListener
    ) {
        initView(context,orderPendingAdapter, httpResponse)
        // A null response or null result returns without calling the listener, while an empty
        // result reaches the else branch that hides the header.
        if (httpResponse == null || httpResponse.body()?.result == null) return
        if (httpResponse.body()?.result!!.isNotEmpty()) {
            // For total 1 the shown order is the only one, so the see-more row is hidden; for
            // total 3 the row shows 3 with a fixed suffix and opens BulkSourceListActivity when
            // tapped.
            if (httpResponse.body()!!.total == 1){
                linearTop?.setBackgroundResource(R.drawable.shape_radius_ffffff)
                linearBottom?.visibility = View.GONE
            }else{
                linearTop?.setBackgroundResource(R.drawable.shape_radius_ffffff)
                linearBottom?.visibility = View.VISIBLE
                tvNumber?.text = "${httpResponse.body()!!.total}个货源码货源"
                //查看更多
                linearBottom?.setOnClickListener {
                    context.startActivity(Intent(context, BulkSourceListActivity::class.java))
                }
            }
            tvSourceNum?.text=httpResponse.body()?.result?.get(0)?.cargoSourceNumber
            txt_from?.text=httpResponse.body()?.result?.get(0)?.departureDistrictName
            txt_add_time?.text=httpResponse.body()?.result?.get(0)?.departureTime + " 装货"
            // Concatenating a null time still yields text, so the view is hidden when the time is
            // null or empty; INVISIBLE keeps its space in the layout.
            txt_add_time?.visibility = if (!httpResponse.body()?.result?.get(0)?.departureTime.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            txt_to?.text=httpResponse.body()?.result?.get(0)?.arrivalDistrictName
            txt_out_time?.text=httpResponse.body()?.result?.get(0)?.arrivalTime + " 卸货"
            txt_out_time?.visibility = if (!httpResponse.body()?.result?.get(0)?.arrivalTime.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            // Keeps only the first character of the shipper name plus a fixed suffix. On the next
            // line, auth type 1 picks the individual label and any other value, null included,
            // picks the enterprise one.
            tvBossName?.text=if (httpResponse.body()?.result?.get(0)?.shipperName.isNullOrEmpty()) "" else httpResponse.body()?.result?.get(0)?.shipperName?.substring(0, 1) + "调度"
            tv_shipper_type?.text=if (httpResponse.body()?.result?.get(0)?.shipperAuthType == 1) "个人托运人" else "企业托运人"
            val messageBuilder = StringBuilder()
            // Each part is added only when present, and the numbers only when above zero: name
            // "Steel", weight "12.5" and volume "0" give "Steel | 12.5" plus the weight unit.
            if (httpResponse.body()!!.result!![0].cargoBulk!=null){
                val cargoBulk =  httpResponse.body()!!.result!![0].cargoBulk
                if (!cargoBulk!!.cargoName.isNullOrEmpty()) {
                    messageBuilder.append(cargoBulk.cargoName)
                }
                if (!cargoBulk.weight.isNullOrEmpty()&&cargoBulk.weight!!.toDouble()>0){
                    messageBuilder.append(" | ").append(cargoBulk.weight).append("吨")
                }
                if (!cargoBulk.volume.isNullOrEmpty()&&cargoBulk.volume!!.toDouble()>0){
                    messageBuilder.append(" | ").append(cargoBulk.volume).append("方")
                }
            }
            tvMessage?.text=messageBuilder.toString()
            tvMoney?.text = httpResponse.body()?.result?.get(0)?.price
            tvPriceUnit?.text = httpResponse.body()?.result?.get(0)?.priceUnitDesc
            // The header is reused between responses, so the price views are reset to their
            // defaults before the hidden-price branch changes them.
            tvMoney?.visibility = View.VISIBLE
            driver_info?.visibility = View.GONE
            tvPriceUnit?.visibility = View.VISIBLE
            tvMoneyTag?.visibility = View.VISIBLE
            linearPrice?.visibility = View.VISIBLE
            // A non-empty hidePrice replaces the normal price. If the unit text is the per-trip
            // one, driver_info shows agentName with a suffix instead of an amount; otherwise
            // tvMoney shows hidePrice. Either way the unit and tag are hidden.
            if (!httpResponse.body()?.result!![0].hidePrice.isNullOrEmpty()) {
                if("元/趟"==httpResponse.body()?.result!![0].priceUnitDesc){
                    tvMoney?.visibility = View.GONE
                    driver_info?.visibility = View.VISIBLE
                    driver_info?.text = "${httpResponse.body()?.result!![0].agentName}收款"
                }else{
                    tvMoney?.visibility = View.VISIBLE
                    driver_info?.visibility = View.GONE
                    tvMoney?.text = httpResponse.body()?.result!![0].hidePrice
                }
                tvPriceUnit?.visibility = View.INVISIBLE
                tvMoneyTag?.visibility = View.GONE
            } else {
                // With no price at all the block becomes INVISIBLE so the row keeps its height.
                if (httpResponse.body()?.result!![0].price.isNullOrEmpty())
                    linearPrice?.visibility = View.INVISIBLE
            }
            //$执行距离
            if (!httpResponse.body()?.result!![0].distance.isNullOrEmpty())  tv_distance_str?.text = "${httpResponse.body()?.result!![0].distance}km"


            // Opens SourceDetailActivity with the shown order's cargoSourceNumber as "sourceNo"
            // and type 1.
            linearBody?.setOnClickListener {
                val intent=Intent(context, SourceDetailActivity::class.java)
                intent.putExtra("sourceNo",httpResponse.body()?.result!![0]?.cargoSourceNumber)
                intent.putExtra("type",1)
                context.startActivity(intent)
            }

            bodyView?.visibility = View.VISIBLE
            headerViewAddListener.hasHeader(true)
        } else {
            // On a first call with an empty result nothing was inflated, so this only hides a
            // header left from an earlier response.
            bodyView?.visibility = View.GONE
            headerViewAddListener.hasHeader(false)
        }
    }

    /**
     * Inflation needs a non-empty result and no existing root; every later call reuses the cached
     * child views.
     */
    private fun initView(
        context: Context,
        orderPendingAdapter: OrderPendingAdapter,
        httpResponseList: Response<HttpResponse<List<OrderPendingItem>>>?) {
        if (httpResponseList?.body()?.result != null && httpResponseList.body()?.result!!.isNotEmpty() && bodyView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            bodyView =inflater.inflate(R.layout.bulk_pending_header_view, null)
            linearTop = bodyView?.findViewById(R.id.linearTop)
            linearBottom = bodyView?.findViewById(R.id.linearBottom)
            linearSeeMore = bodyView?.findViewById(R.id.linearSeeMore)
            tvSourceNum = bodyView?.findViewById(R.id.tvSourceNum)
            txt_from = bodyView?.findViewById(R.id.txt_from)
            txt_add_time = bodyView?.findViewById(R.id.txt_add_time)
            txt_to = bodyView?.findViewById(R.id.txt_to)
            txt_out_time = bodyView?.findViewById(R.id.txt_out_time)
            tvBossName = bodyView?.findViewById(R.id.tvBossName)
            tv_shipper_type = bodyView?.findViewById(R.id.tv_shipper_type)
            tvMessage = bodyView?.findViewById(R.id.tvMessage)
            tvMoney = bodyView?.findViewById(R.id.tvMoney)
            tvPriceUnit = bodyView?.findViewById(R.id.tvPriceUnit)
            tvNumber = bodyView?.findViewById(R.id.tvNumber)
            linearPrice = bodyView?.findViewById(R.id.linearPrice)
            tvMoneyTag = bodyView?.findViewById(R.id.tvMoneyTag)
            linearBody = bodyView?.findViewById(R.id.linearBody)
            tv_distance_str = bodyView?.findViewById(R.id.tv_distance_str)
            driver_info = bodyView?.findViewById(R.id.driver_info)
            orderPendingAdapter.addHeaderView(bodyView)
        }
    }

    /**
     * Receives true once the header is filled with an order and false when the result is empty.
     */
    interface HeaderViewAddListener {
         fun hasHeader(hasHeader: Boolean)
    }
}
