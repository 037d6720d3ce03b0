/*
 * Main-screen view model that exposes one MutableLiveData channel per remote action and fills each
 * one by passing a repository call, together with that channel, to fullRemoteByScope in
 * viewModelScope. Most calls go to RecordRepository or HomeLineRepository, and marketing and honor
 * reporting use their own repositories. Some channels are shared, such as noCare, which receives
 * the results of three different actions. The marketing ad list lives in the companion object, so
 * all instances share it. The ad-show overloads pick an item for the current tab, then decide from
 * its trigger frequency, stop flag and per-user SharedPreferences whether it shows.
 */
package com.valmelio.driver.core.corevm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.App
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.corevm.repository.HomeLineRepository
import com.valmelio.driver.core.corevm.repository.RecordRepository
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.marketing.MarketingRepository
import com.valmelio.driver.data.entity.AdvertisementModel
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.ArticleModel
import com.valmelio.driver.data.entity.MarketingEntity
import com.valmelio.driver.data.entity.PerformanceRefundType
import com.valmelio.driver.data.entity.ResultConfig
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.data.entity.SubscribeLine
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.honor.HonorDepository
import com.valmelio.driver.utils.CooldownHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class MainActivityVM : JBaseViewModel() {

    /**
     * Repositories are created lazily, so one that no action touches is never constructed.
     */
    private val recRepository: RecordRepository by lazy { RecordRepository() }
    private val homeLineRepository: HomeLineRepository by lazy { HomeLineRepository() }
    internal val honorDepository: HonorDepository by lazy { HonorDepository() }

    val curFragmentPostion = MutableLiveData<Int>()

    val depositTimes = MutableLiveData<RemoteData<Long>>()

    val privacyPhone = MutableLiveData<RemoteData<String>>()

    val sendResult = MutableLiveData<RemoteData<Any>>()

    val homeLines = MutableLiveData<RemoteData<List<SubscribeLine>>>()

    val userConfig = MutableLiveData<UserConfig>()

    val serviceParams = MutableLiveData<RemoteData<Map<String, Any>>>()

    val noCare = MutableLiveData<RemoteData<Any>>()

    val careResult = MutableLiveData<RemoteData<Any>>()

    val initNotice = MutableLiveData<RemoteData<Boolean>>()

    val checkPendingNum = MutableLiveData<RemoteData<Int>>()

    val remarkNotice = MutableLiveData<RemoteData<Any>>()

    val findShipperTurn = MutableLiveData<RemoteData<Any>>()

    val driverEntity = MutableLiveData<RemoteData<TakeDriverModel>>()

    val agreeResult = MutableLiveData<RemoteData<Any>>()

    val disagreeResult = MutableLiveData<RemoteData<Any>>()

    val markArticleRead = MutableLiveData<RemoteData<Any>>()

    val articleList = MutableLiveData<RemoteData<List<ArticleModel>>>()

    /**
     * Sends an empty parameter map, so the article list has no filters.
     */
    fun getArticleList() =
        fullRemoteByScope(viewModelScope, articleList) { recRepository.getArticleList(mutableMapOf()) }

    fun markArticleRead(articleId: String) =
        fullRemoteByScope(
            viewModelScope,
            markArticleRead
        ) {
            // The article id is sent under the key "code".
            recRepository.markArticleRead(mutableMapOf("code" to articleId))
        }

    val refundType = MutableLiveData<RemoteData<PerformanceRefundType>>()

    val refuseCancelOrder = MutableLiveData<RemoteData<String>>()

    val driverCancelOrder = MutableLiveData<RemoteData<String>>()

    val driverAudioOrder = MutableLiveData<RemoteData<String>>()

    val driverErrorAudioOrder = MutableLiveData<RemoteData<String>>()

    val sourceDetails = MutableLiveData<RemoteData<SourceDetailEntity>>()

    fun getSourceDetails(content: String) =
        fullRemoteByScope(
            viewModelScope,
            sourceDetails
        ) {
            // The caller's string is sent unchanged as a JSON request body, so the caller must
            // pass already-serialised JSON.
            recRepository.getSourceDetails(
                RequestBody.create(MediaType.parse("application/json"), content)
            )
        }

    val appVersion = MutableLiveData<RemoteData<AppVersionEntity>>()

    fun getAppVersion(content: String) =
        fullRemoteByScope(
            viewModelScope,
            appVersion
        ) {
            // Same raw-JSON pattern as getSourceDetails, with the result going to appVersion.
            recRepository.getAppVersion(
                RequestBody.create(MediaType.parse("application/json"), content)
            )
        }

    val assignOrder = MutableLiveData<RemoteData<String>>()
    /**
     * Returns Unit rather than the fullRemoteByScope result; the outcome is read only through
     * assignOrder.
     */
    fun assignOrderClick(orderId: String) {
        fullRemoteByScope(
            viewModelScope,
            assignOrder
        ) {
            recRepository.assignOrderClick(orderId)
        }
    }

    val sendLocationResult = MutableLiveData<RemoteData<String>>()

    fun sendLocation(
        checkView: Boolean, longitude: Double, latitude: Double, address: String,
        province: String,
        city: String,
        country: String,
        locationInfo : String
    ) {
        // When the "report_location" cooldown refuses the action, the method returns before
        // building the map, so nothing is sent and sendLocationResult does not change.
        if(!CooldownHelper.tryAction("report_location")){ return }
        val map = HashMap<String, Any>()
        map["from"] = "android"
        map["lng"] = longitude
        map["lat"] = latitude
        map["address"] = address
        map["province"] = province
        map["city"] = city
        map["country"] = country
        map["locationInfo"] = locationInfo
        // The timestamp comes from the LocationManager singleton, not from the arguments, so it
        // may describe a different fix than the coordinates passed in.
        map["locationTime"] = LocationManager.get().formatLocationTime

        fullRemoteByScope(
            viewModelScope,
            sendLocationResult
        ) {
            recRepository.sendLocation(map)
        }
    }

    val userInfoResult = MutableLiveData<RemoteData<UserEntity>>()
    fun getUserInfo() {
        fullRemoteByScope(
            viewModelScope,
            userInfoResult
        ) {
            recRepository.getUserInfo()
        }
    }

    val bannerClickResult = MutableLiveData<RemoteData<Any>>()
    fun getBannerClick(bannerCode: String) {
        fullRemoteByScope(
            viewModelScope,
            bannerClickResult
        ) {
            recRepository.getBannerClick(bannerCode)
        }
    }

    var phone = ""
    /**
     * Only stores the number in phone; it makes no request and does not touch the privacyPhone
     * channel.
     */
    fun getPrivacyPhone(phone: String) {
        this.phone = phone
    }

    /**
     * Posts into sendResult, a channel no other method in this class fills.
     */
    fun requestSendLocationAlarm() {
        fullRemoteByScope(
            viewModelScope,
            sendResult
        ) {
            recRepository.requestSendLocationAlarm()
        }
    }


    /**
     * Cargo and order numbers default to empty strings, so callers can pass only the source.
     */
    fun getServiceParams(source: String, cargoNumber: String = "", orderNumber: String = "") =
        fullRemoteByScope(
            viewModelScope,
            serviceParams
        ) {
            recRepository.getServiceParams(source, cargoNumber, orderNumber)
        }

    fun getTakeDriverByOrderNumber(orderNumber: String) =
        fullRemoteByScope(
            viewModelScope,
            driverEntity
        ) {
            recRepository.getTakeDriverByOrderNumber(orderNumber)
        }

    fun driverAgree(params: Map<String, Any>) =
        fullRemoteByScope(
            viewModelScope,
            agreeResult
        ) {
            recRepository.driverAgree(params)
        }

    fun driverDisagree(params: Map<String, Any>) =
        fullRemoteByScope(
            viewModelScope,
            disagreeResult
        ) {
            recRepository.driverDisagree(params)
        }

    /**
     * Each call creates and returns a fresh LiveData that the view model does not keep, so only
     * the caller holding the returned object sees the result.
     */
    fun sendSourceCheckTimes(params: Map<String, Any>): MutableLiveData<RemoteData<String>> {
        val result = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope,
            result
        ) {
            recRepository.sendSourceCheckTimes(params)
        }
        return result
    }

    /**
     * The user config is fetched first and published to userConfig, and only then are the
     * subscribed lines requested. If the config request throws, the lines are never fetched.
     */
    fun requestSubscribeLines() {
        fullRemoteByScope(viewModelScope, homeLines) {
            //获取通知设置信息
            val uc = homeLineRepository.requestUserConfig()
            // LiveData.setValue has to run on the main thread, so the assignment switches to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                userConfig.value = uc
            }

            homeLineRepository.requestSubscribeLines()
        }
    }

    /**
     * Refreshes userConfig with the same main-thread hand-off, then yields true so that noCare
     * gets a non-null result.
     */
    fun notifyUserConfig() {
        fullRemoteByScope(viewModelScope, noCare) {
            val uc = homeLineRepository.requestUserConfig()
            withContext(Dispatchers.Main) {
                userConfig.value = uc
            }
            true
        }
    }

    fun requestSetUserConfig(value: String) {
        // Shares noCare with notifyUserConfig and requestRemoveSubscribeLine, so an observer of
        // noCare cannot tell which of the three calls produced a value.
        fullRemoteByScope(viewModelScope, noCare) {
            homeLineRepository.requestSetUserConfig(value)
        }
    }

    fun requestRemoveSubscribeLine(subscribeCode: String) {
        fullRemoteByScope(viewModelScope, noCare) {
            homeLineRepository.requestRemoveSubscribeLine(subscribeCode)
        }
    }

    fun requestSubscribeSwitch(
        subscribeCode: String,
        notifySwitch: String
    ) {
        fullRemoteByScope(viewModelScope, careResult) {
            homeLineRepository.requestSubscribeSwitch(subscribeCode, notifySwitch)
        }
    }

    fun initNotice() {
        fullRemoteByScope(viewModelScope, initNotice) {
            homeLineRepository.initNotice()
        }
    }

    fun checkPendingNum() {
        fullRemoteByScope(viewModelScope, checkPendingNum) {
            homeLineRepository.checkPendingNum()
        }
    }

    fun remarkNotice() {
        fullRemoteByScope(viewModelScope, remarkNotice) {
            homeLineRepository.remarkNotice()
        }
    }

    fun findShipper() {
        fullRemoteByScope(viewModelScope, findShipperTurn) {
            // Reads the user config stored under "DRIVER_GOODSEARCH_SET" and delivers it through
            // findShipperTurn.
            homeLineRepository.requestUserConfig("DRIVER_GOODSEARCH_SET")
        }
    }

    val privacyPhoneResultConfigResult = MutableLiveData<RemoteData<UserConfig>>()

    fun privacyPhoneResultConfig() {
        fullRemoteByScope(viewModelScope, privacyPhoneResultConfigResult) {
            // Same config lookup as findShipper, but under "Call_Feedback", with a typed result.
            homeLineRepository.requestUserConfig("Call_Feedback")
        }
    }

    val advertisementRequestResult = MutableLiveData<RemoteData<AdvertisementModel>>()
    fun advertisementRequest(splashScreenCode: String?) {
        // Once a value is cached, it is assigned back to itself, which notifies observers again
        // without a new request, so splashScreenCode is ignored after the first load. This branch
        // uses setValue, so it must be called on the main thread.
        if (advertisementRequestResult.value != null) {
            advertisementRequestResult.value = advertisementRequestResult.value
        } else {
            fullRemoteByScope(
                viewModelScope,
                advertisementRequestResult
            ) {
                homeLineRepository.advertisementRequest(splashScreenCode)
            }
        }
    }

    val privacyResultStrConfig = MutableLiveData<RemoteData<List<ResultConfig>>>()

    fun requestPrivacyResultConfig() {
        fullRemoteByScope(
            viewModelScope,
            privacyResultStrConfig
        ) {
            homeLineRepository.requestPrivacyResultConfig()
        }
    }

    private val marketingRepository: MarketingRepository by lazy { MarketingRepository() }

    var currencyClick = MutableLiveData<RemoteData<String>>()

    /**
     * State in the companion object belongs to the class rather than to an instance, so the
     * marketing list and its stop flags outlive any single view model.
     */
    companion object {
        // Marks every entry whose adCode matches as stopped by changing the cached objects in
        // place. It returns silently when nothing is cached. Only the data field is reassigned,
        // not the LiveData value, so observers are not notified.
        fun stopAd(m: MarketingEntity) {
            LogUtils.d("stopAd" + GsonUtils.toJson(m))
            val res = marketingEntity.value?.data ?: return
            res.forEach {
                if (it.adCode == m.adCode) {
                    it.stop = true
                }
            }
            marketingEntity.value?.data = res
        }

        var marketingEntity = MutableLiveData<RemoteData<List<MarketingEntity>>>()

        var stopCondition = mutableMapOf<String, Int>()


    }

    fun requestMarketingAdShow(platformCode: String) {
        // Uses the same cache-and-renotify pattern as advertisementRequest. After the first load,
        // platformCode has no effect.
        if (marketingEntity.value != null) {
            marketingEntity.value = marketingEntity.value
        } else {
            fullRemoteByScope(
                viewModelScope,
                marketingEntity
            ) {
                marketingRepository.requestMarketingAdShow(platformCode)
            }
        }
    }

    fun requestPerformanceBondRefundType(orderNumber: String) {
        fullRemoteByScope(viewModelScope, refundType) {
            recRepository.requestPerformanceBondRefundType(orderNumber)
        }
    }

    fun refuseCancelOrder(orderNumber: String) {
        fullRemoteByScope(viewModelScope, refuseCancelOrder) {
            recRepository.refuseCancelOrder(orderNumber)
        }
    }

    fun driverCancelOrder(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, driverCancelOrder) {
            recRepository.driverCancelOrder(params)
        }
    }

    /**
     * Non-cancellation failures are reported to onError on the main thread and then rethrown, so
     * fullRemoteByScope still sees the error. Cancellation skips the callback and is rethrown
     * unchanged.
     */
    fun driverAudioOrder(params: String, onError: ((Throwable) -> Unit)? = null) {
        fullRemoteByScope(viewModelScope, driverAudioOrder) {
            try {
                recRepository.getVoiceData(params)
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    withContext(Dispatchers.Main) { onError?.invoke(e) }
                }
                throw e
            }
        }
    }

    val honorUuidReportResult = MutableLiveData<RemoteData<Any>>()

    fun fetchAndReportHonorUuid(context: Context) {
        // Only the application context is captured, so the coroutine never holds the passed
        // context, such as an Activity.
        val appContext = context.applicationContext
        fullRemoteByScope(viewModelScope, honorUuidReportResult) {
            appContext.reportHonorUuid(this@MainActivityVM)
        }
    }

    /**
     * Maps tab index 0 to 4 onto the location codes HOME, CARGO_SOURCE, ORDER, CALL_RECORD and MY,
     * and returns the first matching entry in list order. For example, current 2 returns the first
     * "ORDER" item, while an index outside 0 to 4 or no matching entry gives null.
     */
    fun requestMarketingItem(
        marketList: List<MarketingEntity>,
        current: Int
    ): MarketingEntity? {
        marketList.forEach {
            if ((current == 0 && it.locationCode == "HOME")
                || (current == 1 && it.locationCode == "CARGO_SOURCE")
                || (current == 2 && it.locationCode == "ORDER")
                || (current == 3 && it.locationCode == "CALL_RECORD")
                || (current == 4 && it.locationCode == "MY")
            ) {
                LogUtils.d("requestMarketingItem ${GsonUtils.toJson(it)}")
                return it
            }
        }
        return null
    }

    /**
     * Checks the rules in a fixed order: stopped gives false, every gives true, first shows once,
     * then a per-tab count or a daily count decides. Only the first branch writes preferences; the
     * daily count is read here but never incremented.
     */
    fun requestMarketingAdShow(
        marketList: List<MarketingEntity>,
        current: Int,
        currentTabShowTime: Int
    ): Boolean {
        val item = requestMarketingItem(marketList, current) ?: return false
        // With no token, uid is null and the string concatenation produces names starting with
        // "null", so every logged-out user shares one preferences file.
        val uid = TokenLocalManager.get()?.uid
        val cacheName: String =
            uid + "marketingAD"
        val todayName: String =
            uid + "marketingAD_today"
        val adCode = item.adCode
        // Today's date as yyyy-MM-dd is the key for the daily count, so counts restart under a new
        // key each calendar day.
        val today: String= TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(
                "yyyy-MM-dd"
            )
        )
        if (item.stop) {
            return false
        } else if (item.triggerFrequency.every) {
            return true
        } else if (item.triggerFrequency.first) {
            // The flag reads as true by default and is then set to false, so the ad shows once per
            // adCode for each uid-specific preferences file.
            val cacheKey = adCode + "frist"
            val cache = SharedPreferencesUtils(App.instance, cacheName)
            val flag = cache.getBoolean(cacheKey, true)
            cache.put(cacheKey, false)
            return flag
        } else {
            if (item.triggerFrequency.todayNum > 0) {
                // Shows only when the tab's show count equals todayNum, and then stops the ad.
                // With todayNum 2, count 1 gives false, count 2 gives true, and later calls hit
                // the stop check.
                if (item.triggerFrequency.todayNum == currentTabShowTime) {
                    stopAd(item)
                    return true
                }
                return false
            } else {
                //每日
                val todayCount = SharedPreferencesUtils(App.instance, todayName).getInt(today, -1)
                LogUtils.d("requestMarketingAdShow count $todayCount")
                // everyNum below 1 is treated as 1 so the modulo never divides by zero. With
                // everyNum 3, counts 1, 4 and 7 show the ad, while 2, 3, 5 and 6 do not. With
                // everyNum 1, every count from 1 shows. A missing count reads as -1, so it does not
                // show.
                val everyNum = if (item.triggerFrequency.everyNum < 1) 1 else item.triggerFrequency.everyNum
                // A matching daily count also stops the ad, so within the shared list it shows at
                // most once until the list is reloaded.
                if (todayCount > 0 && (todayCount - 1) % everyNum == 0) {
                    stopAd(item)
                    return true
                }
                return false
            }
        }
    }
}
