/*
 * Gets one device location through the AMap location client, keeps the latest successful fix in a
 * cache in the companion object, and passes it to a caller's callback. When the fix has no
 * address, the address is filled in first by an asynchronous reverse-geocode query. The
 * constructor builds the client at once, and startLocation supplies the success callback and an
 * optional failure callback. The client's listener updates the cache, then either reports failure,
 * starts reverse geocoding, or delivers the fix directly. The cache lives in the companion, so
 * every instance reads and writes the same fix and timestamp.
 */
package com.valmelio.driver.core.location

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.valmelio.driver.utils.UtilLog

class ALocalService(context: Context):LifecycleObserver {

    /**
     * The client and the geocoder are built on the application context, not on the context that
     * was passed in.
     */
    private var mContext: Context = context.applicationContext

    private lateinit var locationClient: AMapLocationClient
    private lateinit var locationListener: AMapLocationListener
    private var listener : ((AMapLocation) -> Unit)? = null
    private var fail: (() -> Unit)? = null

    /**
     * Set by startLocation and cleared by destoryLocation; teardown of the client only happens
     * while it is true.
     */
    private var isEnable:Boolean = false
    init {
        // Only LifecycleOwner contexts get automatic teardown on ON_DESTROY; with any other
        // context, destoryLocation must be called by hand.
        if(context is LifecycleOwner){
            context.lifecycle.addObserver(this)
        }
        initLocation()
    }

    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving //可选，设置定位模式
        mOption.isGpsFirst = false    //可选，设置是否gps优先
        mOption.httpTimeOut = 5000   //可选，设置网络请求超时时间
        mOption.interval = 240*1000  //可选，设置定位间隔
        mOption.isNeedAddress = true   //可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation = true   //可选，设置是否单次定位
        mOption.isOnceLocationLatest = true   //可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)  //可选，设置网络请求的协议
        mOption.isSensorEnable = false    //可选，设置是否使用传感器
        mOption.isWifiScan = true   //可选，设置是否开启wifi扫描
        mOption.isLocationCacheEnable = false //可选，设置是否使用缓存定位
        mOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn

        return mOption
    }

    /**
     * The callbacks are stored before the client starts because the location listener reads them
     * when a fix arrives; a second call replaces the earlier callbacks.
     */
    fun startLocation(fail: (() -> Unit)? = null, listener: (AMapLocation) -> Unit){
        this.fail = fail
        this.listener = listener
        locationClient.startLocation()
        isEnable = true
    }

    /**
     * The client is stopped and destroyed only if startLocation ran since the last teardown, but
     * the callbacks are cleared in every case.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destoryLocation() {
        if (isEnable) {
            isEnable = false
            if(locationClient.isStarted){
                locationClient.stopLocation()
            }
            locationClient.onDestroy()
            geocoderSearch?.setOnGeocodeSearchListener(null)
        }
        listener = null
        fail = null
    }

    /**
     * Unlike destoryLocation, this keeps the client and the callbacks, so startLocation can run
     * again.
     */
    fun stopLocation() {
        locationClient.stopLocation()
    }

    private fun initLocation(){
        locationClient = AMapLocationClient(mContext)
        locationClient.setLocationOption(getDefaultOption())
        locationListener = AMapLocationListener { location ->
            if (isEnable) {
                locationClient.stopLocation()

            }
            var currTime = System.currentTimeMillis()
            if(location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                // A successful fix replaces the cache only when the cache is empty or the new fix
                // has an address, so a fix without an address never overwrites one that has an
                // address.
                if (cacheLocation == null || !TextUtils.isEmpty(location.address)) {
                    cacheLocation = location.clone()
                    cacheLocationTime = currTime
                }
            }
            // A failed fix can still succeed from the cache: with cacheLocationTime at 100000 and
            // a failure at 125000, 25000 < 30000 and the cached fix is used; at 131000 the
            // callback fail runs instead.
            if (cacheLocation == null || currTime - cacheLocationTime >= cacheLocationOutTime) {
                fail?.invoke()
                return@AMapLocationListener
            }
            // No address but valid coordinates: resolve the address by reverse geocoding
            if (cacheLocation!!.address.isEmpty() ){
                // A latitude of 0.0 is treated as no coordinates, and such a fix is delivered
                // without an address.
                if(cacheLocation!!.latitude != 0.0) {
                    initSearch()
                    return@AMapLocationListener
                }
            }
            listener?.invoke(cacheLocation!!)
        }
        locationClient.setLocationListener(locationListener)

    }

    private var geocoderSearch: GeocodeSearch? = null
    private fun initSearch(){
        // This is reached only after the listener has seen a non-null cache.
        val location = cacheLocation?:throw Exception()
        geocoderSearch = GeocodeSearch(mContext)
        // The adapter captures the callbacks as they are at this moment.
        geocoderSearch!!.setOnGeocodeSearchListener(OnGeocodeSearchListenerAdapter(listener,fail))
        // Tells the geocoder which coordinate system the point uses: GPS fixes are marked GPS, all
        // other fix types AMAP.
        var t = if (location.locationType == AMapLocation.LOCATION_TYPE_GPS) {
            GeocodeSearch.GPS
        } else {
            GeocodeSearch.AMAP
        }
        val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, t)
        geocoderSearch!!.getFromLocationAsyn(query)
    }


    /**
     * Writes the geocoded fields straight into the shared cached location object, so later cache
     * readers inside the 30 s window also get the address.
     */
    class OnGeocodeSearchListenerAdapter(val listener:((AMapLocation) -> Unit)?, val fail:(()->Unit)?):GeocodeSearch.OnGeocodeSearchListener {
        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
            UtilLog.i("OnGeocodeSearch", result?.regeocodeAddress.toString())
            // On any code other than success the location is still delivered, just without an
            // address.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                val regeocodeAddress = result.regeocodeAddress
                var location = cacheLocation?:throw Exception()
                location.country = regeocodeAddress!!.country
                location.province = regeocodeAddress.province
                location.city = regeocodeAddress.city
                location.street = regeocodeAddress.township
                location.address = regeocodeAddress.formatAddress
                location.adCode = regeocodeAddress.adCode
                location.cityCode = regeocodeAddress.cityCode
            }
            listener?.invoke(cacheLocation!!)
        }

        /**
         * Forward geocoding is never requested here, so this callback only logs.
         */
        override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
            UtilLog.i("OnGeocodeSearch", result.toString())
        }

    }

    companion object{
        /**
         * 30 seconds in milliseconds, compared against differences of System.currentTimeMillis.
         */
        val cacheLocationOutTime = 30*1000
        @JvmStatic
        var cacheLocation: AMapLocation? = null
        /**
         * Stays 0 until the first successful fix is cached.
         */
        var cacheLocationTime:Long = 0
    }
}
