/*
 * Maps Flutter method-channel names to native handlers and runs each with a FlutterBridgeContext
 * that supplies the Activity, the host kind and the channels. The extension builders create that
 * context from a JMFlutterActivity or a DriverFlutterActivity, registering its channel under
 * BridgeChannelNames.COMMON or DRIVER. dispatchMethod looks the name up in methodHandlers and
 * returns false for unknown names. Handlers that reply do so through result, some only later from
 * a callback. dispatchActivityResult does the same over activityResultHandlers, which is empty, so
 * it always returns false.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.common.AppHandler
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.dialog.BottomAlertDialog
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.event.RefreshSupplyHallEvent
import com.valmelio.driver.floatingwindow.FloatingPermissionUtils
import com.valmelio.driver.globalfloatingball.FloatiBallService
import com.valmelio.driver.globalfloatingball.FloatingBallManager
import com.valmelio.driver.globalfloatingball.FloatingBallPushHelper
import com.valmelio.driver.utils.AliYunUploadManager
import com.valmelio.driver.utils.AliYunUploadManagerResult
import com.valmelio.driver.utils.AliyunImageUploadTool
import com.valmelio.driver.utils.LandscapeWebViewLauncher
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.NotificationUtils
import com.valmelio.driver.utils.OnceLocationResult
import com.valmelio.driver.utils.OnceLocationUtils
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.SourceAuthUtils
import com.valmelio.driver.utils.TrackLogUtils
import com.valmelio.driver.utils.WechatShareUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galnevex.businesssdk.BusinessSDK
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import com.valmelio.driver.flutter.driver.DriverFlutterActivity

fun JMFlutterActivity.createFlutterBridgeContext(
    host: FlutterBridgeHost = FlutterBridgeHost.JM_FLUTTER_ACTIVITY,
    pendingResult: PendingResultAccessor? = null,
): FlutterBridgeContext {
    // When the activity has no channel the map stays empty, and wechat_share then replies
    // CHANNEL_UNAVAILABLE.
    val channels = linkedMapOf<String, MethodChannel>()
    singleMethodChannel?.let { channels[BridgeChannelNames.COMMON] = it }
    return FlutterBridgeContext(
        activity = this,
        host = host,
        pendingResult = pendingResult,
        channels = channels,
    )
}

fun DriverFlutterActivity.createFlutterBridgeContext(
    host: FlutterBridgeHost = FlutterBridgeHost.DRIVER_FLUTTER_ACTIVITY,
    pendingResult: PendingResultAccessor? = null,
): FlutterBridgeContext {
    val channels = linkedMapOf<String, MethodChannel>()
    // The driver page's channel is stored under the DRIVER name, not COMMON.
    getSingleMethodChannel()?.let { channels[BridgeChannelNames.DRIVER] = it }
    return FlutterBridgeContext(
        activity = this,
        host = host,
        pendingResult = pendingResult,
        channels = channels,
    )
}

/**
 * The delegates call these with the host as first argument.
 */
@JvmName("createJMFlutterBridgeContext")
fun createFlutterBridgeContext(
    activity: JMFlutterActivity,
    host: FlutterBridgeHost,
    pendingResult: PendingResultAccessor?,
): FlutterBridgeContext = activity.createFlutterBridgeContext(host, pendingResult)

/**
 * Each overload gets its own JvmName, so Java callers see two distinct functions. Both only
 * forward to the matching extension with host and pendingResult given explicitly.
 */
@JvmName("createDriverFlutterBridgeContext")
fun createFlutterBridgeContext(
    activity: DriverFlutterActivity,
    host: FlutterBridgeHost,
    pendingResult: PendingResultAccessor?,
): FlutterBridgeContext = activity.createFlutterBridgeContext(host, pendingResult)

object FlutterBridgeRegistry {
    // These names are keys of methodHandlers; three further names appear as literals in that map.
    private const val ACTIVITY_NAVIGATE_TO = "activity_navigate_to"
    private const val BANNER_JUMP_WEB = "banner_jump_web"
    private const val BIZ_EVENT_REPORT = "biz_event_report"
    private const val REFRESH_SUPPLY_HALL = "refresh_supply_hall"
    private const val CHECK_FLOATING_BALL_PERMISSION = "check_floating_ball_permission"
    private const val OPEN_FLOATING_BALL_PERMISSION = "open_floating_ball_permission"
    private const val SHOW_FLOATING_BALL = "show_floating_ball"
    private const val HIDE_FLOATING_BALL = "hide_floating_ball"
    private const val SYNC_FLOATING_BALL_ENABLED = "sync_floating_ball_enabled"
    private const val VALIDATE_NOTIFICATION = "validate_notification"
    private const val CHECK_NOTIFICATION_PERMISSION = "check_notification_permission"
    private const val JUMP_LANDSCAPE_WEB_VIEW = "jump_landscape_web_view"
    private const val OPEN_SPEECH_RECOGNITION_TEST = "open_speech_recognition_test"
    private const val NATIVE_UPLOAD_IMAGES = "native_upload_images"
    private const val JUMP_BIZ_WEB_VIEW = "jump_biz_web_view"
    private const val LOGIN_OUT = "login_out"
    private const val WECHAT_SHARE = "wechat_share"
    // Not a handled method: it is the name invoked back on the Flutter channel when a share
    // finishes.
    private const val WECHAT_SHARE_CALLBACK = "wechat_share_result"

    // Returns silently on non-Map arguments, when no user is cached, or when the authority check
    // fails. Missing keys default to an empty string, while a present value that is not a String
    // throws on the as String cast.
    private fun handleBannerJumpWeb(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        (arguments as? Map<*, *>)?.let { arg ->
            val user = UserCacheManger.getInstance().get() ?: return
            if (!AuthorityDialog.authorityUserCanUse(context.activity, user)) return
            val link = (arg["link"] ?: "") as String
            val appPage = (arg["appPage"] ?: "") as String
            val pageName = (arg["pageName"] ?: "") as String
            val bannerCode = (arg["bannerCode"] ?: "") as String
            val title = (arg["title"] ?: "") as String
            val eventId = (arg["eventId"] ?: "") as String
            val eventType = (arg["eventType"] ?: "") as String
            val eventName = (arg["eventName"] ?: "") as String
            val referrer = (arg["referrer"] ?: "") as String
            // Tracking runs only when bannerCode is set. Its link argument is appPage when appPage
            // is non-empty, else link.
            if (bannerCode.isNotEmpty()) {
                TrackLogUtils.getInstance().uploadEvent(context.activity,
                    TrackLogUtils.UploadMode.BOTH, eventId, eventName, eventType,
                    bannerCode, title, if (appPage.isEmpty()) link else appPage, referrer)
            }
            // appPage wins over link: it is wrapped in the app's jumpPage deep link, and link is
            // neither validated nor opened.
            if (appPage.isNotEmpty()) {
                val h5Link = appendFormSource("valmelio://wake/jumpPage?page=$appPage", referrer)
                LinkUtils.toLink(title, h5Link, context.activity,
                    (arg["openType"] ?: -1) as Int, null, referrer)
                uploadBannerClick(bannerCode)
                return
            }
            // A link that fails validation ends the handler before any click is reported.
            if (!LinkUtils.validation(link)) return
            val finalLink = appendFormSource(link, referrer)
            LinkUtils.toLink(title, finalLink, context.activity,
                (arg["openType"] ?: -1) as Int, null, referrer)
            uploadBannerClick(bannerCode)
        }
    }

    // An empty referrer returns the link unchanged. Otherwise fromSource is added as an encoded
    // query parameter, and existing parameters are kept.
    private fun appendFormSource(link: String, referrer: String): String {
        if (referrer.isEmpty()) return link
        return Uri.parse(link).buildUpon()
            .appendQueryParameter("fromSource", referrer)
            .build().toString()
    }

    // The click request is sent even when bannerCode is empty, and its response is ignored.
    private fun uploadBannerClick(bannerCode: String) {
        val map = HashMap<String, Any>()
        map["code"] = bannerCode
        HttpRxObservable.getObservable(ApiService.getInstance().orderService.getBannerClick(map))
            .subscribe(object : CallBack<List<BannerListEntity>>() {
                override fun onSuccess(response: List<BannerListEntity>) {
                }
            })
    }

    // Non-Map arguments are rejected with INVALID_ARGUMENT. Missing string fields default to an
    // empty string, and a present non-String value throws.
    private fun handleBizEventReport(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val arg = arguments as? Map<*, *>
            ?: run {
                result.error("INVALID_ARGUMENT", "biz_event_report 的参数必须为 Map", null)
                return
            }
        val adCode = (arg["adCode"] ?: "") as String
        val adName = (arg["adName"] ?: "") as String
        val adLink = (arg["adLink"] ?: "") as String
        val eventId = (arg["eventId"] ?: "") as String
        val eventName = (arg["eventName"] ?: "") as String
        val eventType = (arg["eventType"] ?: "") as String
        val bizCode = (arg["bizCode"] ?: "") as String
        val bizName = (arg["bizName"] ?: "") as String
        val bizExt = (arg["bizExt"] ?: "") as String
        val showBehaviorCode = (arg["showBehaviorCode"] ?: "") as String
        val referrer = (arg["referrer"] ?: "") as String
        // Matching is exact and case-sensitive. For example, "cms_only" or a missing value falls
        // back to BOTH.
        val uploadMode = when (arg["eventReportType"] as? String ?: "") {
            "CMS_ONLY" -> TrackLogUtils.UploadMode.CMS_ONLY
            "UMENG_ONLY" -> TrackLogUtils.UploadMode.UMENG_ONLY
            else -> TrackLogUtils.UploadMode.BOTH
        }
        // Only String keys with non-null values are copied; {"a": 1, "b": null, 2: "x"} keeps just
        // a=1.
        val bizParams = mutableMapOf<String, Any>()
        (arg["bizParams"] as? Map<*, *>)?.forEach { (k, v) ->
            if (k is String && v != null) bizParams[k] = v
        }
        TrackLogUtils.getInstance().uploadEvent(context.activity, uploadMode,
            eventId, eventName, eventType, adCode, adName, adLink, referrer,
            showBehaviorCode, bizCode, bizName, bizExt, bizParams)
        // The reply comes right after uploadEvent is called; no upload outcome is reported to
        // Flutter.
        result.success(null)
    }

    private fun handleRefreshSupplyHall(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // Posted on the default EventBus; this handler does not know which subscribers refresh.
        EventBus.getDefault().post(RefreshSupplyHallEvent())
        result.success(null)
    }

    private fun handleCheckFloatingBallPermission(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // The permission check's return value goes straight back as the reply.
        result.success(FloatingPermissionUtils.checkFloatingBallPermission(context.activity))
    }

    private fun handleOpenFloatingBallPermission(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // action defaults to "list" when it is missing or not a String.
        FloatingPermissionUtils.openFloatingBallPermissionSettings(context.activity,
            (arguments as? Map<*, *>)?.get("action") as? String ?: "list")
    }

    // A null or empty text falls back to the manager's persisted text.
    private fun handleShowFloatingBall(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val args = arguments as? Map<*, *>
        val manager = FloatingBallManager(context.activity)
        val text = (args?.get("text") as? String).takeIf { !it.isNullOrEmpty() }
            ?: manager.persistedText
        // Under BASE_DELEGATE a missing orderNumber is passed on as null. Every other host falls
        // back to the persisted order number.
        val orderNumber = when (context.host) {
            FlutterBridgeHost.BASE_DELEGATE -> args?.get("orderNumber") as? String
            else -> args?.get("orderNumber") as? String ?: manager.persistedOrderNumber
        }
        // startService defaults to true. Both branches persist the text and order number, only the
        // true branch starts the service, and the status refresh below runs either way.
        if (args?.get("startService") as? Boolean ?: true) {
            manager.persistLastText(text, orderNumber)
            FloatiBallService.start(context.activity, text, orderNumber)
        } else {
            manager.persistLastText(text, orderNumber)
        }
        FloatingBallPushHelper.refreshFloatingBallStatus(context.activity)
    }

    private fun handleHideFloatingBall(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        FloatiBallService.stop()
    }

    private fun handleSyncFloatingBallEnabled(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // A null or non-Boolean argument counts as false.
        FloatingBallManager(context.activity).setEnabled(arguments as? Boolean ?: false)
        result.success(null)
    }

    private fun handleValidateNotification(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // The dialog needs supportFragmentManager, so any other Activity type returns here without
        // a reply.
        val activity = context.activity as? FragmentActivity ?: return
        if (!NotificationUtils.areNotificationsEnabled(activity)) {
            // The stored flag limits the dialog to one showing; it is written by the last callback
            // passed to BottomAlertDialog.
            val showed = SharedPreferencesUtils(activity)
                .getSharedPreference("notification_dialog_show", false) as Boolean
            if (!showed) {
                BottomAlertDialog(
                    "开启通知提醒",
                    "请开启通知权限，用于给您推送附近货源，以及接单、运费到账等消息提醒",
                    "去开启", "稍后再说", false,
                    { NotificationUtils.gotoNotificationSetting(activity, false) }, null,
                    { SharedPreferencesUtils(activity).put("notification_dialog_show", true) },
                ).show(activity.supportFragmentManager, "BottomAlertDialog")
            }
        }
        // The reply does not wait for the dialog, and it is sent even when notifications are
        // already enabled.
        result.success(null)
    }

    private fun handleCheckNotificationPermission(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val activity = context.activity ?: return
        // The reply is an Int, 1 or 0, rather than a Boolean.
        result.success(if (NotificationUtils.areNotificationsEnabled(activity)) 1 else 0)
    }

    // Each field is taken from the arguments first, then from the cached user, then from a default
    // of 0 or an empty string. Numbers are accepted as any Number and truncated, so 2.0 becomes 2.
    private fun handleCheckSourceCardAuth(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val args = arguments as? Map<*, *>
        val user = UserCacheManger.getInstance().get()
        val state = (args?.get("state") as? Number)?.toInt() ?: user?.state ?: 0
        val qualificationLicenseState = (args?.get("qualificationLicenseState") as? Number)?.toInt()
            ?: user?.qualificationLicenseState ?: 0
        val allowCarModel = (args?.get("allowCarModel") as? String) ?: user?.allowCarModel ?: ""
        val transportNature = (args?.get("transportNature") as? Number)?.toInt() ?: user?.transportNature ?: 0
        val phone = (args?.get("phone") as? String) ?: user?.phone ?: ""
        // An absent key and a present value that is not a Boolean both put null into the snapshot.
        val hasSupportHelpFindCar = args?.containsKey("supportHelpFindCar") ?: false
        val supportHelpFindCar = args?.get("supportHelpFindCar") as? Boolean
        // The reply is deferred: true if SourceAuthUtils.check runs its first callback, false if
        // it runs its second.
        SourceAuthUtils.check(context.activity,
            SourceAuthUtils.AuthSnapshot(
                state, qualificationLicenseState, allowCarModel,
                transportNature, phone,
                if (hasSupportHelpFindCar) supportHelpFindCar else null,
            ),
            { result.success(true) },
            { result.success(false) })
    }

    private fun handleJumpLandscapeWebView(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // The raw arguments go through to the launcher unchecked, and no reply is sent from here.
        LandscapeWebViewLauncher.start(context.activity, arguments)
    }

    private fun handleOpenSpeechRecognitionTest(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        WebViewActivity.start(context.activity, "语音识别测试", "file:///android_asset/speech_recognition_test.html")
        result.success(null)
    }

    // Checks run in order, first the Map, then dirCode, then imagePaths. The first failure replies
    // INVALID_ARGUMENT and returns before any upload.
    private fun handleNativeUploadImages(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val args = arguments as? Map<*, *>
            ?: run {
                result.error("INVALID_ARGUMENT", "native_upload_images 的参数必须为 Map", null)
                return
            }
        val dirCode = args["dirCode"] as? String
        if (dirCode.isNullOrBlank()) {
            result.error("INVALID_ARGUMENT", "native_upload_images 的 dirCode 不能为空", null)
            return
        }
        // Every entry must be a non-blank string, otherwise the whole request is rejected
        val rawImagePaths = args["imagePaths"] as? List<*>
        if (rawImagePaths.isNullOrEmpty() || rawImagePaths.any { it !is String || it.isBlank() }) {
            result.error("INVALID_ARGUMENT", "native_upload_images 的 imagePaths 必须为非空字符串数组", null)
            return
        }
        // Every entry has already been checked to be a String, so this only narrows the type and
        // removes nothing.
        val imagePaths = rawImagePaths.filterIsInstance<String>()
        AliYunUploadManager().upload(dirCode, imagePaths, object : AliYunUploadManagerResult {
            override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) {
                // Each upload result becomes a map with localPath, key, url and fileName; a null
                // url throws on the non-null assertion.
                result.success(netImagePath.map {
                    mapOf("localPath" to it.localPath, "key" to it.key,
                        "url" to it.url!!, "fileName" to it.fileName)
                })
            }

            override fun onFail() {
                // Failure carries the code UPLOAD_FAILED and no per-image detail.
                result.error("UPLOAD_FAILED", "图片上传失败", null)
            }
        })
    }

    // url must be non-blank, needBar is optional with a default of 1, and referrer is an optional
    // String. Any violation replies INVALID_ARGUMENT.
    private fun handleJumpBizWebView(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val args = arguments as? Map<*, *>
        val url = args?.get("url") as? String
        if (url.isNullOrBlank()) {
            result.error("INVALID_ARGUMENT", "jump_biz_web_view 的 url 不能为空", null)
            return
        }
        // The assertion cannot fail here, because null args would have given a null url and
        // returned above.
        val needBarValue = args!!["needBar"]
        if (needBarValue != null && needBarValue !is Number) {
            result.error("INVALID_ARGUMENT", "jump_biz_web_view 的 needBar 必须为 0 或 1", null)
            return
        }
        // Any Number is truncated before the range check, so 1.5 becomes 1 and is accepted.
        val needBar = (needBarValue as? Number)?.toInt() ?: 1
        if (needBar != 0 && needBar != 1) {
            result.error("INVALID_ARGUMENT", "jump_biz_web_view 的 needBar 必须为 0 或 1", null)
            return
        }
        val referrerValue = args["referrer"]
        if (referrerValue != null && referrerValue !is String) {
            result.error("INVALID_ARGUMENT", "jump_biz_web_view 的 referrer 必须为字符串", null)
            return
        }
        // The fourth argument is true only for needBar 0; a missing needBar becomes 1 and passes
        // false.
        WebViewActivity.start(
            context.activity,
            args["title"] as? String ?: "",
            url,
            needBar == 0,
            referrerValue as? String ?: "",
        )
        result.success(null)
    }

    // Replies only after the location permissions are granted and a single location arrives. A
    // non-FragmentActivity returns without a reply.
    private fun handleNativeMapLocation(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val activity = context.activity as? FragmentActivity ?: return
        PermissionHelper.checkPermissionIsGranted(activity, RxPermissions(activity),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            OnceLocationUtils(activity, object : OnceLocationResult {
                override fun location(aMapLocation: AMapLocation) {
                    val map = mutableMapOf<String, Any>()
                    // On a failed fix the reply is an empty map rather than an error.
                    if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        map["latitude"] = aMapLocation.latitude
                        map["longitude"] = aMapLocation.longitude
                        map["address"] = aMapLocation.address
                        map["city"] = aMapLocation.city
                        map["province"] = aMapLocation.province
                        map["district"] = aMapLocation.district
                        map["street"] = aMapLocation.street
                        map["streetNum"] = aMapLocation.streetNum
                        map["adCode"] = aMapLocation.adCode
                        map["aoiName"] = aMapLocation.aoiName
                        map["poiName"] = aMapLocation.poiName
                        map["cityCode"] = aMapLocation.cityCode
                    }
                    result.success(map)
                }
            })
        }
    }

    private fun handleCheckRequestLocationPermission(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val activity = context.activity as? FragmentActivity ?: return
        val rxPermission = RxPermissions(activity)
        // On API 29 and later only background location is requested; earlier versions ask for fine
        // and coarse location. The reply is true, sent from the granted callback only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionHelper.checkPermissionIsGranted(activity, rxPermission,
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) { result.success(true) }
        } else {
            PermissionHelper.checkPermissionIsGranted(activity, rxPermission,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) { result.success(true) }
        }
    }

    private fun stopXmlyPlaybackIfPlaying(activity: Activity) {
        // getInstance is reached only after the SDK reports it is initialized.
        if (!BusinessSDK.isInitialized()) return
        val businessSDK = BusinessSDK.getInstance()
        val audioService = businessSDK.audioService
        if (audioService.isPlaying()) {
            // The floating player is hidden before the audio service is stopped.
            businessSDK.hideFloatingPlayer(activity)
            audioService.stop()
        }
    }

    private fun handleLoginOut(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // Playback is stopped before the token-out signal is sent.
        stopXmlyPlaybackIfPlaying(context.activity)
        AppHandler.sendTokenOut()
        result.success(true)
    }

    private fun handleWechatShare(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val args = arguments as? Map<*, *>
            ?: run {
                result.error("INVALID_ARGUMENT", "wechat_share 参数必须为 Map", null)
                return
            }
        // The literal keys equal BridgeChannelNames.COMMON and DRIVER, and COMMON is tried first.
        // This channel later carries the share outcome.
        val methodChannel = context.channels?.get("comm.SingleMethodChannel")
            ?: context.channels?.get("com.valmelio.driver.flutter")
        if (methodChannel == null) {
            result.error("CHANNEL_UNAVAILABLE", "当前宿主的 Flutter channel 不可用", null)
            return
        }
        // The share outcome arrives later through WECHAT_SHARE_CALLBACK as {"success": value},
        // separate from the immediate reply. A false return means the type or shareType is
        // unsupported.
        if (!WechatShareUtils.getInstance().share(context.activity, args) { success ->
                methodChannel.invokeMethod(WECHAT_SHARE_CALLBACK,
                    mutableMapOf<String, Any>("success" to success))
            }) {
            result.error("INVALID_ARGUMENT", "wechat_share 的 type 或 shareType 不支持", null)
            return
        }
        result.success(null)
    }

    // Empty, so dispatchActivityResult never finds a handler.
    private val activityResultHandlers: Map<Int, (Int, Int, Intent?, FlutterBridgeContext) -> Unit> = mapOf()

    // A method is reachable from Flutter only if it has an entry here, and methods() reports these
    // keys in this order.
    private val methodHandlers: Map<String, (Any?, MethodChannel.Result, FlutterBridgeContext) -> Unit> = mapOf(
        BANNER_JUMP_WEB to ::handleBannerJumpWeb,
        BIZ_EVENT_REPORT to ::handleBizEventReport,
        ACTIVITY_NAVIGATE_TO to ::handleActivityNavigateTo,
        REFRESH_SUPPLY_HALL to ::handleRefreshSupplyHall,
        CHECK_FLOATING_BALL_PERMISSION to ::handleCheckFloatingBallPermission,
        OPEN_FLOATING_BALL_PERMISSION to ::handleOpenFloatingBallPermission,
        SHOW_FLOATING_BALL to ::handleShowFloatingBall,
        HIDE_FLOATING_BALL to ::handleHideFloatingBall,
        SYNC_FLOATING_BALL_ENABLED to ::handleSyncFloatingBallEnabled,
        VALIDATE_NOTIFICATION to ::handleValidateNotification,
        CHECK_NOTIFICATION_PERMISSION to ::handleCheckNotificationPermission,
        JUMP_LANDSCAPE_WEB_VIEW to ::handleJumpLandscapeWebView,
        OPEN_SPEECH_RECOGNITION_TEST to ::handleOpenSpeechRecognitionTest,
        NATIVE_UPLOAD_IMAGES to ::handleNativeUploadImages,
        JUMP_BIZ_WEB_VIEW to ::handleJumpBizWebView,
        "native_map_location" to ::handleNativeMapLocation,
        "check_request_location_permission" to ::handleCheckRequestLocationPermission,
        LOGIN_OUT to ::handleLoginOut,
        WECHAT_SHARE to ::handleWechatShare,
        "check_source_card_auth" to ::handleCheckSourceCardAuth,
    )

    // Only two path values are accepted: "supplyHallPage" sets type 2, and "homeSubscribeLinePage"
    // sets type 3 with homeTab 1. Any other value replies INVALID_ARGUMENT before any Activity
    // starts.
    private fun handleActivityNavigateTo(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val path = arguments as? String
        val target = Intent(context.activity, MainActivity::class.java)
        when (path) {
            "supplyHallPage" -> target.putExtra("type", 2)
            "homeSubscribeLinePage" -> {
                target.putExtra("type", 3)
                target.putExtra("homeTab", 1)
            }
            else -> {
                result.error("INVALID_ARGUMENT", "activity_navigate_to 的 path 不支持", null)
                return
            }
        }
        context.activity.startActivity(target)
        result.success(null)
    }

    // Returns a copy of the keys in their insertion order; the hand methods of the IMethodHandCmd
    // adapters return it.
    fun methods(): List<String> = methodHandlers.keys.toList()

    fun dispatchMethod(
        call: MethodCall,
        result: MethodChannel.Result,
        context: FlutterBridgeContext,
    ): Boolean {
        // An unknown name returns false without touching result.
        val handler = methodHandlers[call.method] ?: return false
        handler(call.arguments, result, context)
        return true
    }

    fun dispatchActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: FlutterBridgeContext,
    ): Boolean {
        // An unmatched requestCode returns false without running anything.
        val handler = activityResultHandlers[requestCode] ?: return false
        handler(requestCode, resultCode, data, context)
        return true
    }
}
