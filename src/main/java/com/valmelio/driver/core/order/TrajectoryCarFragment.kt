/*
 * Shows an order's route on an AMap map. The view model's line result provides start and end
 * points as comma-separated strings, plus a list of driver locations. Creating the view inflates
 * the layout, makes the view model, and starts the map view. onViewCreated then fetches the map
 * handle, attaches the observer, and requests the data, in that order. Each result draws start and
 * end markers, the driver's path, and a car marker that points toward the end. It then moves the
 * camera to the car's position. Lifecycle callbacks are passed on to the map view.
 */
package com.valmelio.driver.core.order

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.SizeUtils
import com.valmelio.driver.R
import com.valmelio.driver.core.order.vm.OrderLineVM
import com.valmelio.driver.data.entity.TrajectoryEntity

class TrajectoryCarFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = TrajectoryCarFragment()
    }

    /**
     * Set when the view is created and cleared in onDestroyView, so it is null while the fragment
     * has no view.
     */
    private var mapView: TextureMapView? = null
    internal var aMap: AMap? = null
    /**
     * loadData reads this and orderNumber when the view is created, so they must be set before
     * that point.
     */
    var requestType = 1
    var orderNumber = ""
    lateinit var orderLineVM: OrderLineVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_trajectory_car, container, false)
        // Created straight from the default factory, so each created view gets a new instance.
        orderLineVM = defaultViewModelProviderFactory.create(OrderLineVM::class.java)


        mapView = rootView.findViewById<TextureMapView>(R.id.map)
        // The map view must receive the fragment's lifecycle calls, beginning here with the saved
        // state; the overrides below pass on the rest.
        mapView?.onCreate(savedInstanceState)


        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addObserver()
        loadData()
    }

    private fun initView() {
        // The map handle is fetched once per view. The !! throws if the map view was not found.
        if (aMap == null) {
            aMap = mapView?.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
        }
    }

    private fun addObserver() {
        // Bound to this fragment's view lifecycle.
        orderLineVM.lineResult.observe(viewLifecycleOwner) { t ->
            t.hand { data ->
                try {
                    // Each string is split on commas, with index 0 as longitude and index 1 as
                    // latitude: "116.4,39.9" becomes LatLng(39.9, 116.4). A missing part or a
                    // non-number throws, the empty catch takes it, and nothing is drawn and the
                    // camera is not moved for that result.
                    val splitFromCityLocations =
                        data.fromCityLocation.split(",")
                    val splitToCityLocations =
                        data.toCityLocation.split(",")

                    val startLatLng =
                        LatLng(
                            splitFromCityLocations[1].toDouble(),
                            splitFromCityLocations[0].toDouble()
                        )
                    val endLatLng =
                        LatLng(splitToCityLocations[1].toDouble(), splitToCityLocations[0].toDouble())

                    drawLines(data.userDriverLocationAddress, startLatLng, endLatLng)

                    // The camera targets the last reported driver point, or the start point when
                    // there are none; drawLines chooses the car position the same way.
                    var curLatLng =startLatLng
                    if(data.userDriverLocationAddress.isNotEmpty()) {
                        val last = data.userDriverLocationAddress.last()
                        curLatLng = LatLng(last.lat,last.lng)
                    }

                    // Zoom 10, with no tilt and no bearing.
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            curLatLng, 10f,
                            0f, 0f
                        )
                    )
                    aMap!!.animateCamera(cameraUpdate)
                } catch (e: Exception) {

                }
            }
        }
    }

    private fun loadData() {
        orderLineVM.requestLineByType(orderNumber, requestType)
    }

    internal fun drawLines(
        polylineData: List<TrajectoryEntity.UserDriverLocationAddress>,
        startLatLng: LatLng,
        endLatLng: LatLng
    ) {
        var startMarker = MarkerOptions()
        startMarker.position(startLatLng)
        startMarker.draggable(false)
        startMarker.icon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_start_location
                    )
                )
        )
        startMarker.isFlat = false


        val endMarker = MarkerOptions()
        endMarker.position(endLatLng)
        endMarker.draggable(false)
        endMarker.icon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_end_location
                    )
                )
        )
        endMarker.isFlat = false


        // Nothing is removed first, so each result that is delivered adds another set of markers
        // and another line on top of the earlier ones.
        aMap!!.addMarker(startMarker)
        aMap!!.addMarker(endMarker)


        //绘制轨迹
        val latLngs = mutableListOf<LatLng>()
        // The points join in list order, so the last entry is treated as the current position.
        polylineData.forEach {
            latLngs.add(LatLng(it.lat, it.lng))
        }
        // The width is given in dp and converted to pixels.
        aMap!!.addPolyline(
            PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(latLngs)
                .width(SizeUtils.dp2px(5F).toFloat())
                .color(Color.parseColor("#b51f21"))
        )

        //添加车的显示
        val listLatLng = mutableListOf<LatLng>()

        var curLatLng = startLatLng
        if(polylineData.isNotEmpty()) {
            val last = polylineData.last()
            curLatLng = LatLng(last.lat,last.lng)
        }

        val marker = MarkerOptions()
        marker.position(curLatLng)
        marker.draggable(false)
        marker.icon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_jumeng_car
                    )
                )
        )
        // The car marker is flat and rotated so that it faces the end point.
        marker.isFlat = true
        marker.rotateAngle(getRotateAngle(curLatLng, endLatLng))
        aMap!!.addMarker(marker)


    }

    /**
     * 根据点获取图标转的角度
     */
    private fun getRotateAngle(curLatLng: LatLng, endLatLng: LatLng): Float {
        // Treats latitude and longitude as plane coordinates. atan2(dLat, dLng) gives the angle
        // from east in degrees, and subtracting 90 measures it from north instead. An end point
        // due north gives 90 - 90 = 0; one due east gives 0 - 90 = -90.
        return (Math.atan2(endLatLng.latitude - curLatLng.latitude, endLatLng.longitude - curLatLng.longitude) * 180 / Math.PI).toFloat() - 90;
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both fields are nulled after the map is destroyed, so a newly created view makes
        // initView fetch a fresh map handle.
        mapView?.onDestroy()
        mapView = null
        aMap = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's saved state is what mapView.onCreate receives in onCreateView when the
        // fragment is rebuilt.
        mapView?.onSaveInstanceState(outState)
    }


}
