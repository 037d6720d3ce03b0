/*
 * Takes one high-accuracy location fix as soon as an instance is built and passes it to the
 * OnceLocationResult. The client is stopped and destroyed inside its own callback, so an instance
 * reports once and cannot be restarted. A successful fix without an address is reverse-geocoded
 * first, and its address fields are filled from the result. A failed fix, or one that already has
 * an address, is passed on directly.
 */
package com.valmelio.driver.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

class OnceLocationUtils(val context: Context, val onceLocationResult: OnceLocationResult) {
    var locationClientSingle: AMapLocationClient
    init {
        // 初始化定位
        locationClientSingle = AMapLocationClient(context.applicationContext)
        // 设置定位参数
        val locationOptionSingle = AMapLocationClientOption()
        // 设置定位模式为高精度模式
        locationOptionSingle.apply {

            // 设置定位参数包含单次定位结果
            isOnceLocation = true
            // 返回地址信息
            isNeedAddress = true
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Without the cache, the fix is freshly measured rather than a stored earlier one.
            isLocationCacheEnable = false
        }
        locationClientSingle.setLocationOption(locationOptionSingle)
        val mLocationListener = AMapLocationListener { location ->
            // 定位回调方法
            locationClientSingle.stopLocation()
            // Releasing the client first means it is freed even when geocoding still has to run.
            locationClientSingle.onDestroy()
            if (location.errorCode == 0) {
                // 定位成功
                // 获取位置信息
                if (location.address == null||location.address.isEmpty()){
                      val geocodeSearch= GeocodeSearch(
                          context

                      )
                    geocodeSearch.setOnGeocodeSearchListener(object :
                        GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(
                            result: RegeocodeResult?,
                            rCode: Int
                        ) {
                            if (rCode == 1000 && result != null) { //返回结果成功
                                //通过result.getRegeocodeAddress().getFormatAddress()这个获取地址
                                val regeocodeAddress = result.regeocodeAddress
                                // Copies the geocoded fields onto the fix; street takes the
                                // township value.
                                location.apply {
                                    country = regeocodeAddress.country
                                    province = regeocodeAddress.province
                                    city = regeocodeAddress.city
                                    district = regeocodeAddress.district
                                    street = regeocodeAddress.township
                                    address = regeocodeAddress.formatAddress
                                    adCode = regeocodeAddress.adCode //区域编码
                                    cityCode = regeocodeAddress.cityCode
                                }

                            } else {
                                // For longitude 120.5 and latitude 30.2, the address says the fix
                                // succeeded at (120.5, 30.2) but the conversion failed.
                                location.address = "定位成功（" + location.longitude + "，" +
                                        location.latitude + "），地址转换失败"
                            }
                            // Both geocode outcomes reach the result here, so the caller hears
                            // once either way.
                            onceLocationResult.location(location)
                        }

                        override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
                        }
                    })
                    //gps为wgs84,autonavi为高德
                    val ext = if (location.getLocationType()==1){
                        "gps"
                    }else{
                        "autonavi"
                    }
                    // Looks up addresses within 200 metres of the fix, in the coordinate system
                    // named by ext.
                    val query = RegeocodeQuery(
                        LatLonPoint(
                            location.getLatitude(),
                            location.getLongitude()
                        ), 200f, ext
                    ) //latitude,longitude维度，经度
                    geocodeSearch.getFromLocationAsyn(query)
                }else{
                    onceLocationResult.location(location)
                }

                }else{
                // A failed fix is still delivered, so callers must check errorCode before using
                // its coordinates.
                onceLocationResult.location(location)
            }
        }
        // The listener is set before startLocation so that the first fix is not missed.
        locationClientSingle.setLocationListener(mLocationListener)
        locationClientSingle.startLocation()
    }

}
