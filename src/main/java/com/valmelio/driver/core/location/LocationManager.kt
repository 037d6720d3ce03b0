/*
 * Keeps one shared AMap location client that stores the latest real fix, fills in its address by
 * asynchronous reverse geocoding, and replays that fix to registered listeners. Call init with a
 * Context before anything else, because the handler, geocoder and client are all created there.
 * addLocationListener starts the client if it is idle and queues the listener's message on a
 * Handler. Each delivery runs dispatchListener, which either replies, requeues or drops the
 * listener, using aMapLocation, lastLocationTime and isLocation. Mock fixes and errors are posted
 * through EventBus instead of being stored.
 */
package com.valmelio.driver.core.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.event.LocationErrorEvent
import com.valmelio.driver.event.LocationMockEvent
import com.valmelio.driver.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the only instance is the one returned by get().
 */
class LocationManager private constructor() {

  private var aMapLocation: AMapLocation? = null
  //声明locationClient对象
  private var locationClient: AMapLocationClient? = null
  private var startBackLocation = false //是否开启了后台定位
  var notificationId = "driverLocation"
  var notificationName = "driver"

  private lateinit var mContext: Context
  /**
   * -1 means there is no fix yet, so every registerTime is later than it and listeners keep
   * waiting.
   */
  private var lastLocationTime = -1L
  private lateinit var locationHandler: LocationHandler
  private lateinit var geocoderSearch: GeocodeSearch

  //是否正在定位中;
  private var isLocation = false

  /**
   * 是否正在定位中
   */
  fun isLocation(): Boolean {
    // This is true once the client has been started, and it drops back to false on a location
    // error, so the next addLocationListener starts the client again.
    return isLocation
  }

  /**
   * 设置正在定位
   */
  fun setLocation(location: Boolean) {
    isLocation = location
  }

  //默认定位参数
  private val defaultOption: AMapLocationClientOption
    get() {
      // Each read of this property builds a new option object.
      val mOption = AMapLocationClientOption()
      //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
      mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
      mOption.isGpsFirst = false //可选，设置是否gps优先
      mOption.httpTimeOut = 5000 //可选，设置网络请求超时时间
      // 1000 * 60 * 4 gives 240,000 ms, so the client reports a fix every four minutes.
      mOption.interval = 1000 * 60 * 4L//可选，设置定位间隔
      mOption.isNeedAddress = true //可选，设置是否返回逆地理地址信息
      mOption.isOnceLocation = false //可选，设置是否单次定位
      mOption.isOnceLocationLatest =
        false //可选，设置是否等待wifi刷新
      mOption.isMockEnable = false //可选， 是否允许模拟位置
      // This is a static setter, so building the option also changes the protocol for every
      // client.
      AMapLocationClientOption.setLocationProtocol(
        AMapLocationClientOption.AMapLocationProtocol.HTTP
      ) //可选， 设置网络请求的协议
      mOption.isSensorEnable = false //可选，设置是否使用传感器
      mOption.isWifiScan =
        true //可选，设置是否开启wifi扫描
      mOption.isLocationCacheEnable = false //可选，设置是否使用缓存定位
      return mOption
    }

  fun init(context: Context) {
    this.mContext = context
    // The handler dispatches to the singleton from get(), not necessarily to the receiver of this
    // call.
    this.locationHandler = LocationHandler(get())
    // This must come before initLocation, because the location listener uses the lateinit
    // geocoderSearch.
    initGeocodeSearch()
    initLocation()
  }

  /**
   * 初始化定位
   *
   */
  private fun initLocation() { //初始化client
    try {
      // If construction throws, locationClient stays null and every later ?. call on it does
      // nothing, so no fix is ever stored.
      locationClient = AMapLocationClient(mContext)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    locationClient?.setLocationOption(defaultOption)
    //设置定位监听
    locationClient?.setLocationListener { amapLocation ->
      if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
        //可在其中解析amapLocation获取相应内容。

        if (amapLocation.isMock || amapLocation.isFromMockProvider) { //虚拟位置信息，直接drop掉
          EventBus.getDefault().post(LocationMockEvent())
          return@setLocationListener
        }
        aMapLocation = amapLocation
        lastLocationTime = amapLocation.time
        aMapLocation?.apply {
          if (address.isEmpty()) {
            val coordType: String
            // A location type of 1 is queried as GPS coordinates; every other type is queried as
            // AMap coordinates.
            coordType = if (amapLocation.locationType == 1) {
              GeocodeSearch.GPS
            } else {
              GeocodeSearch.AMAP
            }
            val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 200f, coordType)
            //异步逆地理编码
            geocoderSearch.getFromLocationAsyn(query)
          }
        }
      } else { //定位失败，发送错误广播
        EventBus.getDefault().post(LocationErrorEvent(amapLocation.errorCode))
        // Clearing the flag lets the next addLocationListener call startLocation again.
        isLocation = false
      }
    }
  }

  /**
   * 开启辅助定位
   */
  fun startAssistantLocation(start: Boolean, webView: WebView? = null) {
    if (start) {
      locationClient?.startAssistantLocation(webView)
    } else {
      locationClient?.stopAssistantLocation()
    }
  }

  /**
   * 是否开启后台定位类型的定位通知
   */
  fun enableBackgroundLocation(enable: Boolean) {
    SharedPreferencesUtils(mContext).put("location_notification", enable)
  }

  fun onDestroy() {
    locationClient?.disableBackgroundLocation(true)
    //销毁定位客户端。
    locationClient?.onDestroy()
  }


  /**
   * 初始化逆地理编码
   *
   */
  private fun initGeocodeSearch() {
    geocoderSearch = GeocodeSearch(mContext)
    geocoderSearch.setOnGeocodeSearchListener(object :
        GeocodeSearch.OnGeocodeSearchListener {
        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
          // Only success is handled. Other codes leave the fix without an address.
          if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            val address = result.regeocodeAddress
            aMapLocation?.apply {
              country = address.country
              province = address.province
              city = address.city
              district = address.district
              street = address.township
              this.address = address.formatAddress
              adCode = address.adCode
              cityCode = address.cityCode
            }
          }
        }

        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

        }

      })

  }


  /**
   * 开启定位
   */
  private fun startLocation(block: () -> Unit) {
    if (!isLocation) {
      locationClient?.startLocation()
      isLocation = true
    }
    block.invoke()
  }

  /**
   * 获取格式化的定位时间
   */
  val formatLocationTime: String
    get() = TimeUtils.millis2String(System.currentTimeMillis())

  //添加监听
  fun addLocationListener(locationMsg: LocationListenerMsg, newMsg: Boolean = true) {
    // A new registration resets registerTime, so a reply needs a fix taken at or after this
    // moment.
    if (newMsg) {
      locationMsg.listener.onLocationStart()
      locationMsg.registerTime = System.currentTimeMillis()
    }

    if (!isLocation) {
      locationClient?.startLocation()
      isLocation = true
    }
    val msg = Message.obtain()
    msg.obj = locationMsg
    // The delay is normally 10 ms. A listener with timeout -1 that has already been answered once
    // (timeCount > 0) waits 1*60*1000*5 = 300,000 ms, about five minutes, between checks.
    locationHandler.sendMessageDelayed(
      msg,
      if (locationMsg.timeout == -1 && locationMsg.timeCount != 0) NO_CALCLE_TIME else NORMAL_TIME
    )
  }

  //移除监听
  fun removeLocationListener(locationMsg: LocationListenerMsg) {
    // Message.obtain leaves what at 0, so this removes only the queued messages that carry this
    // exact listener object.
    locationHandler.removeMessages(0, locationMsg)
  }

  /**
   * timeout counts handler ticks, not milliseconds. For example, with timeout 3 and no newer fix,
   * timeCount goes 1, 2, 3 on ticks about 10 ms apart; on the next tick it replies with
   * aMapLocation, which may be stale or null, and stops.
   */
  fun dispatchListener(locationMsg: LocationListenerMsg) {
    if (locationMsg.timeCount >= locationMsg.timeout && locationMsg.timeout != -1) {
      locationMsg.listener.onLocationReplay(aMapLocation)
      // The message being handled is already off the queue, so skipping the requeue is what ends
      // this listener.
      removeLocationListener(locationMsg)
    } else {

      // This compares wall-clock registration time with the fix's own time; a fix at or after
      // registration counts as fresh.
      if (locationMsg.registerTime <= lastLocationTime) {
        locationMsg.listener.onLocationReplay(aMapLocation)
        if (locationMsg.timeout == -1) {
          // A continuous listener is re-added as new, which calls onLocationStart again and resets
          // registerTime, so the next reply waits for a later fix.
          locationMsg.timeCount++
          addLocationListener(locationMsg)
        } else {
          removeLocationListener(locationMsg)
        }
      } else {
        // Continuous listeners never count ticks here, so they never hit the timeout branch.
        if (locationMsg.timeout != -1) {
          locationMsg.timeCount++
        }
        addLocationListener(locationMsg, false)
      }

    }
  }

  /**
   * 获取通知栏
   */
  private fun getNotification(): Notification {
    val builder: Notification.Builder
    val intent = Intent(mContext, MainActivity::class.java)
    intent.putExtra("type", 6)
    val pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel =
        NotificationChannel(notificationId, notificationId, NotificationManager.IMPORTANCE_DEFAULT)
      NotificationManagerCompat.from(mContext)
        .createNotificationChannel(channel)
      builder = Notification.Builder(mContext, notificationId)
    } else {
      builder = Notification.Builder(mContext)
    }
    builder.setSmallIcon(R.drawable.app_logo)
      .setContentTitle("有订单运输中")
      .setContentIntent(pendingIntent)
      .setContentText("请保持应用处于运行状态")

    return builder.build()
  }


  companion object {
    const val NORMAL_TIME = 10L
    const val NO_CALCLE_TIME = 1 * 60 * 1000 * 5L

    private var instance: LocationManager? = null

    /**
     * The instance is created on the first call and reused after that.
     */
    private fun getInstance(): LocationManager {
      if (instance == null) {
        instance = LocationManager()
      }
      return instance!!
    }

    @JvmStatic
    fun get(): LocationManager {
      return getInstance()
    }
  }

  /**
   * The no-argument Handler binds to the Looper of the thread that calls init, so that thread must
   * have one.
   */
  class LocationHandler(private val locationManager: LocationManager) : Handler() {
    override fun handleMessage(msg: Message) {
      val obj = msg.obj
      // Messages whose obj is not a LocationListenerMsg are ignored.
      if (obj is LocationListenerMsg) {
        locationManager.dispatchListener(obj)
      }
    }
  }

}
