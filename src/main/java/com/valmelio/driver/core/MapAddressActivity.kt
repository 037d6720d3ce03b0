/*
 * Lets the user pick a place on an AMap map and returns the chosen PoiItem to the caller as the
 * "mRegeocode" extra with RESULT_OK. When mapCanSelectOtherLocation is true, each finished camera
 * move searches for POIs around the map centre and moves a single marker there. Typing in the
 * search box runs keyword searches instead. Results are sorted by distance from the map centre and
 * shown in AddressAdapter with the first row preselected. The map view's lifecycle calls are
 * forwarded from the activity's own callbacks.
 */
package com.valmelio.driver.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.databinding.ItemPoiBinding
import com.valmelio.driver.utils.UtilsKeyBoard
import java.util.Locale
import kotlinx.android.synthetic.main.activity_map_address.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 地图地址选择界面
 *
 * */
class MapAddressActivity : JBaseActivity(), DistrictSearch.OnDistrictSearchListener,
    AMap.OnMarkerDragListener {

    /**
     * Shared by the search callbacks, the row click handler and the confirm button; it holds both
     * the result list and select_pos.
     */
    lateinit var mAddressAdapter: AddressAdapter
    private lateinit var mMainScope: CoroutineScope
    /**
     * When true, the next onCameraChangeFinish searches around the new centre and moves the
     * marker. The listener sets it back to true after every finished move, so a false value skips
     * only one move. Its starting value comes from the intent extra of the same name.
     */
    private var mapCanSelectOtherLocation: Boolean = true
    /**
     * The only marker kept on the map; addMarker removes it before adding the next one.
     */
    var marker: Marker? = null

    override fun needTransparentStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_address)
        //获取地图控件引用
        map.onCreate(savedInstanceState)

        initView()
        mMainScope = MainScope()
        mapCanSelectOtherLocation = intent.getBooleanExtra("mapCanSelectOtherLocation", true)
        val keywords = intent.getStringExtra("keywords")

        // With no keywords, the my-location click waits one second inside mMainScope, which
        // onDestroy cancels. With keywords, a district search centres the map instead.
        when {
            keywords.isNullOrEmpty() -> mMainScope.launch {
                delay(1000)
                iv_mylocation.callOnClick()
            }
            else -> search(keywords)
        }
    }

    private fun initView() {
        map.map.setOnMarkerDragListener(this)
        val myLocationStyle = MyLocationStyle().apply {
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationstyle))
        }
        myLocationStyle.myLocationType(1)
        map.map.myLocationStyle = myLocationStyle
        map.map.isMyLocationEnabled = true

        val uiSettings = map.map.uiSettings
        uiSettings.isZoomControlsEnabled = false
        // The built-in location button is turned off; iv_mylocation below moves the camera to the
        // user's position at zoom 18 instead.
        uiSettings.isMyLocationButtonEnabled = false
        //logo上移
        uiSettings.setLogoBottomMargin(50)

        iv_mylocation.setOnClickListener {
            //设置当前地图显示为当前位置
            val cameraUpdateFactory = map.map.myLocation
            // myLocation is null until the map has a position fix, and then the click does
            // nothing.
            if (cameraUpdateFactory != null) {
                val update = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            cameraUpdateFactory.latitude,
                            cameraUpdateFactory.longitude
                        ), 18f, 0f, 0f
                    )
                )
                map.map.animateCamera(update)
            }
        }
        mAddressAdapter = AddressAdapter()
        mAddressAdapter.setOnItemClickListener { _, _, position ->
            val oldSelectPos = mAddressAdapter.select_pos
            mAddressAdapter.select_pos = position
            val poiItem = mAddressAdapter.getItem(position)!!
            // Cleared before the camera moves, so the finished move it causes does not rerun the
            // nearby search and replace the list the user is choosing from. The camera listener
            // resets it to true afterwards.
            mapCanSelectOtherLocation = false
            poiItem.let {
                updateCamera(it.latLonPoint.latitude, it.latLonPoint.longitude)
                addMarker(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude))
                // Redraws the previously selected row so its check mark disappears; -1 means no
                // row was selected yet.
                if (oldSelectPos != -1)
                    mAddressAdapter.notifyItemChanged(oldSelectPos)
                mAddressAdapter.notifyItemChanged(position)
            }

        }
        recycler_view.adapter = mAddressAdapter
        recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))

        edit_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Spaces are removed before the length check. For example, "a b" becomes "ab" (length
            // 2) and runs a keyword search in the city of the map centre with no distance bound.
            // An empty box goes back to a nearby search around the centre. Exactly one character
            // does nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = edit_search.text.toString().replace(" ", "")
                when {
                    keyword.length > 1 ->
                        getCurrentAddress(object : CurrentAddressResult {
                            override fun currentAddress(address: String) {
                                searchPio(keyword, null, address)
                            }

                        })
                    keyword.length != 1 ->
                        map.map.cameraPosition.target.let {
                            searchPio(keyword, LatLonPoint(it.latitude, it.longitude))
                        }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Collapses the app bar when the finger lifts; returning false still lets the EditText
        // take focus and open the keyboard.
        edit_search.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                appbar.setExpanded(false, true)
            }
            false
        }
        btn_sure.setOnClickListener {
            // Nothing can be confirmed before any search result has arrived.
            if (mAddressAdapter.data.isEmpty()) {
                return@setOnClickListener
            }
            if (mAddressAdapter.select_pos != -1) {
                val poiItem = mAddressAdapter.data[mAddressAdapter.select_pos]
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("mRegeocode", poiItem)
                })
                finish()
            } else {
                ToastUtils.showShort("请先选择地址信息！")
            }
        }
        // On any touch in the list, focus moves to btn_sure so edit_search loses it and the
        // keyboard closes. Returning false keeps scrolling and row clicks working.
        recycler_view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                btn_sure.isFocusable = true
                btn_sure.isFocusableInTouchMode = true
                btn_sure.requestFocus()
                UtilsKeyBoard.closeKeybord(edit_search)
            }
            false
        }
        map.map.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // linearLayout2 stays hidden until the first camera move has finished.
                if (linearLayout2.visibility != View.VISIBLE) {
                    linearLayout2.visibility = View.VISIBLE
                }
                if (mapCanSelectOtherLocation) {
                    map.map.cameraPosition.target.let {
                        getAddresslist(LatLonPoint(it.latitude, it.longitude))
                        addMarker(it)
                    }
                }
                mapCanSelectOtherLocation = true

            }
        })
        btn_cancle.setOnClickListener { finish() }

    }

    /**
     * The result comes back through onDistrictSearched, because this activity is registered as the
     * listener.
     */
    private fun search(keywords: String) {
        val districtSearch = DistrictSearch(this)
        val districtSearchQuery = DistrictSearchQuery()
        districtSearchQuery.keywords = keywords//传入关键字
        districtSearchQuery.pageSize = 20
        districtSearch.query = districtSearchQuery
        districtSearch.setOnDistrictSearchListener(this)
        districtSearch.searchDistrictAsyn()//开始搜索
    }

    fun searchPio(
        keyWord: String,
        mLatLonPoint: LatLonPoint?,
        currentAddress: String? = ""
    ) {
        // The second argument is an empty type filter and the third is the city name. With
        // cityLimit false, results may also come from outside that city.
        val mQuery =
            PoiSearch.Query(keyWord, "", currentAddress)
        mQuery.pageSize = 10
        mQuery.pageNum = 0
        mQuery.cityLimit = false
        val poiSearch = PoiSearch(this, mQuery)
        // With a point, results are limited to a 50000 m radius around it; with null there is no
        // distance bound.
        mLatLonPoint?.let {
            poiSearch.bound = PoiSearch.SearchBound(it, 50000)
        }
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                // Only code 1000 with a non-null result updates the list; any other outcome leaves
                // the current list and selection unchanged.
                if (code == 1000 && result != null) {
                    // Preselects the first row, which after sorting is the POI nearest the map
                    // centre.
                    mAddressAdapter.select_pos = 0
                    val sortedData = arrayListOf<PoiItem>()
                    // Distances are measured from the camera target at the time the result
                    // arrives, not when the search started. So a map moved during the search
                    // changes the order.
                    map.map.cameraPosition.target.let { cameraTarget ->
                        result.pois.forEach { poiItem: PoiItem ->
                            val distance: Int =
                                AMapUtils.calculateLineDistance(
                                    LatLng(
                                        cameraTarget.latitude,
                                        cameraTarget.longitude
                                    ),
                                    LatLng(
                                        poiItem.latLonPoint.latitude,
                                        poiItem.latLonPoint.longitude
                                    )
                                ).toInt()
                            // toInt truncates, so 849.7 m is stored as 849. The adapter reads this
                            // field to build the subtitle.
                            poiItem.distance = distance
                        }
                        // Sorted by ascending distance; sortedBy is stable, so equal distances
                        // keep the order the service returned.
                        sortedData.addAll(result.pois.sortedBy { it.distance })
                        mAddressAdapter.setNewData(sortedData)
                    }
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
            }
        })//设置数据返回的监听器
        poiSearch.searchPOIAsyn()//开始搜索
    }

    /**
     * Reverse geocodes the map centre within a 200 m radius and hands only the city name to the
     * callback. If the result is null, the callback never runs, so no keyword search follows.
     */
    fun getCurrentAddress(currentAddressResult: CurrentAddressResult) {
        val target = map.map.cameraPosition.target

        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                regeocodeResult?.let {
                    val city = it.regeocodeAddress.city
                    currentAddressResult.currentAddress(city)
                }

            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }
        })
        // GeocodeSearch.AMAP marks the point as being in AMap's own coordinate system, the same
        // one the camera target uses.
        geocodeSearch.getFromLocationAsyn(
            RegeocodeQuery(
                LatLonPoint(
                    target.latitude,
                    target.longitude
                ), 200f, GeocodeSearch.AMAP
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存地图当前的状态
        map.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
        map.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        map.onPause()
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
        map.onDestroy()
        // Cancels the pending delayed my-location click if the activity closes within the first
        // second.
        mMainScope.cancel()
    }


    /**
     * Only the first district is used; an empty district list changes nothing.
     */
    override fun onDistrictSearched(mDistrictResult: DistrictResult) {
        mDistrictResult.district.firstOrNull()?.let {
            updateCamera(it.center.latitude, it.center.longitude)
            addMarker(LatLng(it.center.latitude, it.center.longitude))
            // When the flag is true, the camera move started by updateCamera ends in
            // onCameraChangeFinish, which runs the nearby search itself. When it is false, that
            // callback skips the search and resets the flag, so the search has to run here.
            if (!mapCanSelectOtherLocation) {
                getAddresslist(LatLonPoint(it.center.latitude, it.center.longitude))
            }
        }
    }

    /**
     * Animates to zoom 18 with no tilt or bearing. When the animation ends, onCameraChangeFinish
     * runs and checks mapCanSelectOtherLocation.
     */
    private fun updateCamera(latitude: Double, longitude: Double) {
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(
                    latitude,
                    longitude
                ), 18f, 0f, 0f
            )
        )
        map.map.animateCamera(update)
    }

    /**
     * Callback used by getCurrentAddress; it receives the city of the map centre.
     */
    interface CurrentAddressResult {
        fun currentAddress(address: String)
    }

    /**
     * Removes the old marker first, so repeated calls never leave more than one marker on the map.
     */
    private fun addMarker(latLng: LatLng) {
        marker?.remove()
        val marker = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark)).position(latLng)
        this.marker = map.map.addMarker(marker)

    }

    /**
     * An empty keyword with a point gives a nearby search limited to 50 km around the target.
     */
    private fun getAddresslist(target: LatLonPoint) {
        searchPio("", target)
    }


    /**
     * Shows each PoiItem through ItemPoiBinding, with a check mark on the selected row and a
     * distance label in the subtitle.
     */
    class AddressAdapter :
        BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi) {
        /**
         * -1 means no selection; searchPio sets it to 0 each time new results arrive.
         */
        var select_pos: Int = -1
        override fun convert(holder: BaseViewHolder, item: PoiItem) {

            val mBinding: ItemPoiBinding = DataBindingUtil.bind<ItemPoiBinding>(holder.itemView)!!
            mBinding.poi = item
            mBinding.executePendingBindings()
            // Compares against layoutPosition, so rows redrawn by notifyItemChanged pick up the
            // new selection.
            if (select_pos == holder.layoutPosition) {
                mBinding.ivSelect.visibility = View.VISIBLE
            } else {
                mBinding.ivSelect.visibility = View.GONE
            }
            // A negative distance shows only the snippet. Otherwise 1530 gives "1.5km内 | " plus
            // the snippet and 850 gives "850m内 | " plus the snippet. Locale.CHINA keeps the
            // decimal separator a dot.
            if (item.distance < 0) {
                mBinding.tvSubtitel.text = item.snippet
            } else {
                mBinding.tvSubtitel.text =
                    if (item.distance >= 1000) String.format(Locale.CHINA, "%.1f", item.distance / 1000F) + "km内 | " + item.snippet else item.distance.toString() + "m内 | " + item.snippet
            }

        }

    }

    /**
     * initView registers this activity for drag events, but none of these handlers change any
     * state, and addMarker never asks for a draggable marker.
     */
    override fun onMarkerDragStart(p0: Marker) {
    }

    override fun onMarkerDrag(p0: Marker) {
    }

    override fun onMarkerDragEnd(p0: Marker) {
    }
}
