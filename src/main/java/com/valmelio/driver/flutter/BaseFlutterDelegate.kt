/*
 * Answers Flutter method-channel calls for a native-hosted Flutter page by routing each call to a
 * list of command handlers. onCreate builds that list in order: an optional subclass handler, the
 * large default handler from addDefCmd, then a bridge handler that builds a FlutterBridgeContext
 * on demand. Some flows finish later, in another activity, dialog or SDK: WeChat auth, agreement
 * signing, map picking, the subscribe page and the WeChat business view. These park their Result
 * in backResult. EventBus subscribers or onActivityResult answer it through replyPending. The
 * delegate registers with EventBus in onCreate and unregisters in onDestroy, and it reports page
 * start and end to analytics on resume and pause.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.pelvolix.commonlibrary.AppManager
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.fm.openinstall.OpenInstall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.App
import com.valmelio.driver.AppConfig
import com.valmelio.driver.R
import com.valmelio.driver.call.CallVM
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.MapAddressActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.djx.DrawDramaActivity
import com.valmelio.driver.core.djx.DrawVideoFullScreenActivity
import com.valmelio.driver.core.location.LocationListener
import com.valmelio.driver.core.location.LocationListenerMsg
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.loginv2auth.LoginV2Activity
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.message.OpenPDFActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.order.ShareDialog
import com.valmelio.driver.core.orderline.OrderLineDetailsActivity
import com.valmelio.driver.core.source.SelectCityPopWindow
import com.valmelio.driver.core.user.IdCardUpdateActivity
import com.valmelio.driver.core.user.InfoAuthDetailActivity
import com.valmelio.driver.core.user.UpdatePhoneActivity
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.core.xmly.XmWebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.api.GatewayRequestConfig
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.FlutterFaceBean
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.LocalMediaBean
import com.valmelio.driver.data.entity.LoginTokenEntity
import com.valmelio.driver.data.entity.ShareEntity
import com.valmelio.driver.data.entity.ShareSourceEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.event.EvaluateResult
import com.valmelio.driver.event.RemoveFlutterActivityEvent
import com.valmelio.driver.event.SendLocationEvent
import com.valmelio.driver.event.SignReturnEvent
import com.valmelio.driver.event.WXLoginEvent
import com.valmelio.driver.event.WXOpenBusiness
import com.valmelio.driver.event.WXPayEvent
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.manager.WXAPIManager
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.privacy.PrivacySentryManager
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.utils.AbScreenUtils
import com.valmelio.driver.utils.AppUpdateUtils
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.CustomerServiceUtils
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.FileUtils
import com.valmelio.driver.utils.GlideCacheUtil
import com.valmelio.driver.utils.JumpPermissionManagement
import com.valmelio.driver.utils.LimitCheckResult
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.LocationCheckManager
import com.valmelio.driver.utils.NavigationUtils
import com.valmelio.driver.utils.NoInductiveWaterLogic
import com.valmelio.driver.utils.PermissionHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.SourceAuthUtils
import com.valmelio.driver.utils.StringManager
import com.valmelio.driver.utils.TencentSafeListener
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.utils.UriUtils
import com.valmelio.driver.utils.UtilsBusiness
import com.valmelio.driver.utils.getPath
import com.valmelio.driver.widget.PerformanceRuleDialog
import com.valmelio.driver.widget.PermissionSettingDialog
import com.valmelio.driver.widget.SignDialog
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.analytics.MobclickAgent
import com.galnevex.businesssdk.BusinessSDK
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import update.UpdateAppUtils
import java.io.File
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

open class BaseFlutterDelegate : FlutterActivityDelegate(), MethodChannel.MethodCallHandler {
    /**
     * Handlers checked in list order by onMethodCall; every handler whose hand() list contains the
     * method name is called, not only the first, so a name claimed by two handlers runs in both.
     * onCreate fills it, so a channel call arriving before onCreate finds no handler.
     */
    private val mIMethodHandCmdS: MutableList<IMethodHandCmd> = ArrayList()
    /**
     * One pending Flutter reply for flows that finish later: WeChat auth, agreement signing, map
     * picking, the subscribe page and the WeChat business view. It is a single slot, so starting a
     * second such flow replaces the first Result. The event handlers clear it when they reply.
     */
    var backResult: Result? = null
    /**
     * Built in onCreate from the host activity; every WeChat request branch checks it for null and
     * isWXAppInstalled before calling sendReq.
     */
    internal var wwxApi: IWXAPI? = null
    /**
     * Assigned in onCreate from an activity-scoped ViewModelProvider; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAuthUserNewVM: AuthUserNewVM
    lateinit var accountInfoVM: AccountInfoVM
    /**
     * Created once in onCreate for the host activity; the jump_IdCard_face branch builds its own
     * WbCloudFaceHelper rather than reading this field.
     */
    lateinit var faceHelper: WbCloudFaceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses supply an extra handler through this hook; it is added before the default and
        // bridge handlers, so for a shared name it runs first and the defaults still run after it.
        val spealMthodHand = spealMthodHandCmd()
        if (spealMthodHand != null) {
            mIMethodHandCmdS.add(spealMthodHand)
        }
        // Needed by jump_wx_bind, jump_mini_program_pay and wx_open_business_view; each of those
        // checks for null before use.
        wwxApi = WXAPIManager.createWXAPI(activity)
        // Registers the @Subscribe methods below; onDestroy unregisters, so events posted while
        // this page is alive reach every open delegate instance, not only the foreground one.
        EventBus.getDefault().register(this)

        // Both ViewModels come from ViewModelProvider(activity), so they outlive configuration
        // changes and are the same instances other code gets from this activity's provider.
        mAuthUserNewVM = ViewModelProvider(activity).get(AuthUserNewVM::class.java)
        accountInfoVM = ViewModelProvider(activity).get(AccountInfoVM::class.java)


        faceHelper = WbCloudFaceHelper(activity)
        // The default handler goes after the subclass handler and before the bridge handler; this
        // order decides which handler is called first for a shared method name.
        addDefCmd()
        // A function reference is passed instead of a built context, so each use creates a fresh
        // FlutterBridgeContext that reads and writes the current backResult.
        mIMethodHandCmdS.add(
            BridgeMethodHandCmd(
                this::createFlutterBridgeContext
            )
        )

    }


    //移除flutterActivity
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeFlutterActivity(event: RemoveFlutterActivityEvent) {
        // On the source detail route the page is kept open and Dart is told about the payment
        // through the channel; on any other route the activity finishes. ThreadMode.MAIN matters
        // because channel calls must run on the platform thread.
        if (activity.delegateActivity
                .getInitialRoute() == "native/source_detail_page"
        ) {
            val methodChannel =
                activity.delegateActivity.singleMethodChannel
            methodChannel?.invokeMethod("source_details_pay_success", "")
        } else {
            if (activity != null) {
                activity.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wXPayEvent(event: WXPayEvent) {
        // Only a non-empty batchId triggers the notice, and the route is not checked, so every
        // registered delegate with a channel sends "source_details_pay_success" to its own Dart
        // side.
        if (event.batchId != null && event.batchId != "") {
            val methodChannel =
                activity.delegateActivity.singleMethodChannel
            methodChannel?.invokeMethod("source_details_pay_success", "")
        }
    }

    /**
     * Reads and clears the slot before replying, so a later event cannot answer the same Result
     * again; a Flutter Result accepts only one reply. With no pending Result nothing happens.
     */
    private fun replyPending(value: Any?) {
        val pending = backResult
        backResult = null
        pending?.success(value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEvent(loginEvent: WXLoginEvent) {
        // A null or empty login code is ignored and backResult keeps waiting; the code is the
        // value set up by jump_wx_bind after it sends the SendAuth request.
        if (!loginEvent.loginCode.isNullOrEmpty()) {
            replyPending(loginEvent.loginCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendLocationMsg(event: SignReturnEvent) {
        // The event's tag picks the reply: "PowerOfAttorney" answers {signTag: "normal"} and
        // "TransportationSafety" answers {signTag: "video"}. These match the image and video modes
        // that sign_the_agreement opened. Any other tag leaves the Result pending.
        if ("PowerOfAttorney" == event.fromTag) {
            //普通原单图片模式
            val signTag: MutableMap<String, String?> =
                mutableMapOf("signTag" to "normal")
            replyPending(signTag)
        } else if ("TransportationSafety" == event.fromTag) {
            //普通原单视频模式
            val signTag: MutableMap<String, String?> =
                mutableMapOf("signTag" to "video")
            replyPending(signTag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxOpenBusiness(wxOpenBusiness: WXOpenBusiness) {
        // A null result is ignored; "success" answers the string "true" and every other value the
        // string "false", so Dart receives strings, not booleans.
        if (wxOpenBusiness.result != null) {
            if ("success" == wxOpenBusiness.result) {
                replyPending("true")
            } else {
                replyPending("false")
            }
        }
    }

    /**
     * The base class sets up the channel first, then this delegate becomes its handler, replacing
     * any handler set on that channel before.
     */
    override fun setMethodCall(singleMethodChannel: MethodChannel) {
        super.setMethodCall(singleMethodChannel)
        singleMethodChannel.setMethodCallHandler(this)
    }

    /**
     * Every matching handler runs with the same Result. Only when none claims the name does Dart
     * get an error with code NO_METHOD_HAND and empty message and details.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        var isFind = false
        for (iCmd in mIMethodHandCmdS) {
            if (iCmd.hand().contains(call.method)) {
                isFind = true
                iCmd.call(call.method, call.arguments, result)
            }
        }
        if (!isFind) {
            result.error(NO_METHOD_HAND, "", "")
        }
    }

    /**
     * The accessor object reads and writes this class's backResult, so bridge commands and the
     * default handler share one pending-reply slot. One started flow can replace another flow's
     * parked Result.
     */
    private fun createFlutterBridgeContext(): FlutterBridgeContext =
        com.valmelio.driver.flutter.createFlutterBridgeContext(
            activity,
            FlutterBridgeHost.BASE_DELEGATE,
            object : PendingResultAccessor {
                override fun get(): Result? = backResult
                override fun set(result: Result?) {
                    backResult = result
                }

                override fun clear() {
                    backResult = null
                }
            }
        )

    /**
     * The analytics page name is the initial route with every "native/" removed, e.g.
     * "native/mine_car_page" becomes "mine_car_page"; onPause ends the page under the same name.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(
            activity.delegateActivity.getInitialRoute().replace("native/", "")
        )
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(
            activity.delegateActivity.getInitialRoute().replace("native/", "")
        )
    }

    /**
     * Returns early when BusinessSDK is not initialized, so getInstance is never reached before
     * init. When audio is playing, the floating player is hidden before playback stops. Only
     * jump_logout_page calls this.
     */
    private fun stopXmlyPlaybackIfPlaying(activity: Activity) {
        if (!BusinessSDK.isInitialized()) {
            return
        }

        val businessSDK = BusinessSDK.getInstance()
        val audioService = businessSDK.audioService
        if (audioService.isPlaying()) {
            businessSDK.hideFloatingPlayer(activity)
            audioService.stop()
        }
    }

    /**
     * Unregisters before the base class tears down, so no event handler runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Created lazily on the "fileurl" preferences file and shared by saveNativeStringValue,
     * native_get_string_value and initialize_router_method; switch_url opens the same file
     * separately to store "httpUrl".
     */
    private var sharedPreferencesUtils: SharedPreferencesUtils? = null
    /**
     * Creates the preferences wrapper on first use; callers turn a null value into an empty string
     * before passing it.
     */
    internal fun saveNativeStringValue(key: String, value: String) {
        if (null == sharedPreferencesUtils) {
            sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
        }
        sharedPreferencesUtils?.put(key, value)
    }

    /**
     * Adds the default command handler. hand() returns a fresh list on each onMethodCall, and
     * call() picks the branch by exact method name.
     */
    private fun addDefCmd() {
        mIMethodHandCmdS.add(object : IMethodHandCmd {
            override fun hand(): List<String> {
                // Only names in this list reach call(); a name without a matching when branch
                // falls to the empty else branch and gets no reply.
                return mutableListOf(
                    "sync_active_status", "initialize_router_method", "call_phone_method",
                    "jump_native_map", "native_home_subscribe", "line_details_share",
                    "jump_native_supply", "evaluate_success", "jump_mine_car_detail_page",
                    "jump_order_detail_page", "jump_performance_rule", "jump_mini_program_pay",
                    "deposite_order_pay_success", "jump_mine_udesk_page", "jump_mine_help_page",
                    "get_phone_number", "get_shanyan_token", "jump_IdCard_face", "jump_login_page",
                    "jump_driver_auth", "jump_mine_car_page", "init_driver_sdk",
                    "save_login_info", "jump_main_page", "show_switch_url_button", "switch_url",
                    "net_base_url_method", "jump_login_udesk_page", "net_head_info_method",
                    "get_channel_name", "jump_mine_page", "get_user_phone", "get_tencent_safe_token",
                    "check_app_version", "get_phone_brand", "check_location_permission",
                    "get_location_permission", "check_app_location_permission",
                    "get_app_location_permission", "get_app_battery_permission",
                    "check_camera_permission", "check_photo_permission", "get_photo_permission",
                    "get_camera_permission", "get_lat_lng", "select_city_pop",
                    "show_location_permission_pop", "jump_publish_empty_car_page",
                    "jump_2_home_page", "request_location_msg", "app_cancel_account",
                    "user_agreement", "privacy_policy", "complaint_rules", "get_setting_msg",
                    "clear_memory_cache", "update_app_version", "jump_change_phone_page",
                    "jump_change_id_card_page", "jump_change_mine_page", "jump_logout_page", "jump_wx_bind",
                    "android_sdk_version", "native_to_pdf_page", "notify_native_last_page_refresh",
                    "open_customer_service", "source_share_action", "to_open_native_map_app",
                    "get_driver_info_from_native", "change_main_tab_to_order",
                    "check_driver_certificate", "sign_the_agreement",
                    "jump_to_whole_source_details", "jump_to_whole_order_details",
                    "source_details_init", "source_jump_to_order_details",
                    "native_to_send_location", "call_privacy_phone_method", "real_name_auth",
                    "get_all_auth", "activity_share_action", "url_link_jump",
                    "wx_open_business_view", "open_install_report_effect_point",
                    "jump_2_system_home", "jump_to_bulk_source_details",
                    "camera_images_add_watermark", "album_images_add_watermark",
                    "goAliOil", "reportFenMiaoRegister", "native_save_string_value",
                    "native_get_string_value", "jump_alipay", "jump_short_video_page",
                    "jump_short_drama_page", "jump_listening_page", "check_floating_ball_permission",
                    "open_floating_ball_permission", "show_floating_ball",
                    "hide_floating_ball", "jump_alipay", "get_user_info_from_native", "update_mine_data"
                )
            }

            // Branches read arguments in the shape Dart sends: a Map, a String or null. The
            // unchecked casts throw ClassCastException when the shape differs, and the exception
            // leaves onMethodCall. Many branches start work and answer later from callbacks
            // instead of replying at once.
            override fun call(method: String, arguments: Any?, result: Result) {

                Log.i("============", "==11===method=${method}==arguments=$arguments======")
                when (method) {
                    "sync_active_status" -> {

                        LogUtils.d(arguments.toString())
                        // Accepts the payload as a JSON string, parsed to Map<String, String>, or
                        // as a channel Map. Any other type becomes an empty map, which matches
                        // neither key and does nothing.
                        val page: Map<String, Any?>? = if (arguments != null && arguments is String) {
                            GsonUtils.fromJson<Map<String, String>>(
                                arguments.toString(), object : TypeToken<Map<String, String>>() {}.type
                            )
                        } else if (arguments != null && arguments is Map<*, *>) {
                            arguments as Map<String, Any?>
                        } else {
                            emptyMap<String, Any?>()
                        }
                        // Gson can return null, e.g. for the JSON literal null, so the branch
                        // exits before indexing.
                        if (page == null) {
                            return
                        }
                        // A "page" key takes priority. {"page":"/order","action":"push"} calls
                        // onPageStart("/order") and "pop" calls onPageEnd; any other action does
                        // nothing. The page values "/" and "null" are skipped, but the return
                        // still runs.
                        page["page"]?.let {
                            val curPage = it.toString()
                            if (curPage != "null" && curPage != "/") {
                                val status =
                                    page["action"].toString()
                                if ("pop" == status) {
                                    MobclickAgent.onPageEnd(curPage)
                                } else if ("push" == status) {
                                    MobclickAgent.onPageStart(curPage)
                                }
                            }
                            // Because let is inline, this return leaves call() itself, so a
                            // payload with "page" never reaches the eventId branch.
                            return
                        }
                        // The event is sent with every key of the payload as custom parameters,
                        // eventId included; a non-String eventId makes the cast throw.
                        page["eventId"]?.let {
                            val eventId = page["eventId"] as String? ?: return
                            val customParams: MutableMap<String, Any> =
                                LinkedHashMap()
                            customParams.putAll(page as Map<String, Any>)
                            BuriedStatisticsManager.getInstance()
                                .sendEventObj(activity, eventId.toString(), customParams)
                        }

                    }

                    "open_install_report_effect_point" -> {
                        // A missing or empty effectId reports nothing; otherwise one effect point
                        // with count 1 is reported per call.
                        if (arguments == null)
                            return
                        val args: Map<String, Any> =
                            arguments as Map<String, Any>
                        val effectId: String = (args["effectId"] as String? ?: "").toString()
                        if (effectId.isNotEmpty()) {
                            OpenInstall.reportEffectPoint(effectId, 1L)
                        }
                    }

                    "jump_mine_page" -> {
                        // Without a live MainActivity, old MainActivity records are finished and a
                        // new one is started. A delayed block reads MainActivity.mainActivity
                        // again after 200 ms. If it is still null the tab switch is skipped, but
                        // InfoAuthDetailActivity and this page are still finished.
                        if (MainActivity.mainActivity == null) {
                            val customParams: MutableMap<String, String> =
                                LinkedHashMap()
                            customParams["loginResults"] = "success"
                            customParams["firstRegistration"] = "no"
                            ActivityCollector.finish(MainActivity::class.java)
                            MainActivity.start(activity)
                            Handler(Looper.getMainLooper()).postDelayed({
                                MainActivity.mainActivity?.showFragemntWithIndex(MainActivity.MINE_TAB)
                                ActivityLifecycleCallback.getDefaultCall()
                                    .finish(InfoAuthDetailActivity::class.java)

                                activity.finish()
                            }, 200)
                        } else {
                            // With MainActivity alive, the switch to the mine tab happens at once,
                            // and then InfoAuthDetailActivity and this page close.
                            MainActivity.mainActivity?.showFragemntWithIndex(MainActivity.MINE_TAB)
                            ActivityLifecycleCallback.getDefaultCall()
                                .finish(InfoAuthDetailActivity::class.java)

                            activity.finish()
                        }

                    }

                    "jump_2_system_home" -> {
                        // An ACTION_MAIN intent with CATEGORY_HOME brings up the launcher; this
                        // page stays in its task and nothing is finished.
                        activity?.also {
                            val intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_HOME)
                            activity.startActivity(intent)
                        }
                    }

                    "url_link_jump" -> {
                        // Only a String argument that passes LinkUtils.validation is forwarded;
                        // other input returns without a reply.
                        if (arguments == null || arguments !is String) {
                            return
                        }
                        if (!LinkUtils.validation(arguments)) {
                            return
                        }
                        LinkUtils.toLink("", arguments, activity!!, 4, activity)
                    }

                    "deposite_order_pay_success" -> {
                        // Posted from the main thread, both events reach their ThreadMode.MAIN
                        // subscribers at once and in this order. WXPayEvent is handled first and
                        // RemoveFlutterActivityEvent second, which finishes this page unless it is
                        // the source detail route.
                        EventBus.getDefault().post(WXPayEvent("1"))
                        EventBus.getDefault().post(RemoveFlutterActivityEvent())
                    }

                    "jump_to_bulk_source_details" -> {
                        // The argument must be a Map, though its values are not read further. The
                        // route depends on the cached user's roleLevel and isFinishSign. Every
                        // jump passes {cuba: "volume"}.
                        if (arguments == null)
                            return

                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        UserCacheManger.getInstance().salfGet {
                            // Roles "1" and "2" with isFinishSign 1 open the wait-verify page,
                            // otherwise source details. A null user or any other role opens
                            // nothing.
                            when (it?.roleLevel) {
                                "1", "2" -> {
                                    if (it.isFinishSign == 1) {
                                        flutterjump(
                                            FlutterRoute.PAGE_WAIT_VERIFY,
                                            mutableMapOf(
                                                "cuba" to "volume"
                                            )
                                        )
                                    } else {
                                        flutterjump(
                                            FlutterRoute.PAGE_SOURCE_DETAILS,
                                            mutableMapOf(
                                                "cuba" to "volume"
                                            )
                                        )
                                    }
                                }

                                "3" -> {
                                    // For role "3", isFinishSign 1 still means wait-verify;
                                    // otherwise signType "1", "2" (either status) and "3" all open
                                    // source details. For example, signType "4" opens nothing.
                                    if (it.isFinishSign == 1) {
                                        flutterjump(
                                            FlutterRoute.PAGE_WAIT_VERIFY,
                                            mutableMapOf(
                                                "cuba" to "volume"
                                            )
                                        )

                                    } else {
                                        when (it.signType) {
                                            "1" -> {
                                                flutterjump(
                                                    FlutterRoute.PAGE_SOURCE_DETAILS,
                                                    mutableMapOf(
                                                        "cuba" to "volume"
                                                    )
                                                )
                                            }
                                            "2" -> {
                                                if (it.status == 2) {
                                                    flutterjump(
                                                        FlutterRoute.PAGE_SOURCE_DETAILS,
                                                        mutableMapOf(
                                                            "cuba" to "volume"
                                                        )
                                                    )
                                                } else {
                                                    flutterjump(
                                                        FlutterRoute.PAGE_SOURCE_DETAILS,
                                                        mutableMapOf(
                                                            "cuba" to "volume"
                                                        )
                                                    )
                                                }
                                            }

                                            "3" -> {
                                                flutterjump(
                                                    FlutterRoute.PAGE_SOURCE_DETAILS,
                                                    mutableMapOf(
                                                        "cuba" to "volume"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }


                    "jump_change_phone_page" -> {
                        // Opens the native phone-change screen; no reply is sent to Dart.
                        UpdatePhoneActivity.start(activity)
                    }

                    "jump_change_id_card_page" -> {
                        if (activity != null) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    IdCardUpdateActivity::class.java
                                )
                            );
                        }
                    }

                    "jump_change_mine_page" -> {
                        // This branch opens the same IdCardUpdateActivity as
                        // jump_change_id_card_page, without the null check.
                        activity.startActivity(
                            Intent(
                                activity,
                                IdCardUpdateActivity::class.java
                            )
                        )
                    }

                    "user_agreement" -> {
                        // Starts from the production agreement address. The base URL swaps it for
                        // one of two test agreement pages only when it starts with one of two test
                        // hosts; an empty base URL keeps the default.
                        var agreeData = "https://h5.carrier.example/#/doc/sj-yhfwxy";
                        val URL: String? = ApiConfig.getBaseUrl();
                        //根据网络获取加载地址
                        agreeData =
                            if (!TextUtils.isEmpty(URL)) if (URL?.startsWith("https://test.carrier.example:10523/") == true) "http://203.0.113.10:10200/page/module/app/carrieragreement.php" else if (URL?.startsWith(
                                    "https://test.carrier.example:10509/"
                                ) == true
                            ) "http://203.0.113.10:10067/page/module/app/carrieragreement.php" else agreeData else agreeData
                        WebViewActivity.startProtocol(activity, agreeData); //跳转相应网络加载地址

                    }

                    "privacy_policy" -> {
                        // Always opens the fixed production privacy page; ApiConfig's current base
                        // URL is not consulted here.
                        WebViewActivity.startProtocol(
                            activity,
                            "https://h5.carrier.example/#/doc/driverPrivacy"
                        )
                    }

                    "complaint_rules" -> {
                        // This uses the WebViewActivity in com.valmelio.driver, not the imported
                        // core one.
                        com.valmelio.driver.WebViewActivity.startWithProgressDialog(
                            activity,
                            "投诉规则",
                            ApiConfig.getComplaintAgreementUrl(),
                            true
                        )
                    }

                    "get_setting_msg" -> {
                        // Without an activity, Dart gets a zero cache size and an empty version so
                        // the caller still gets an answer.
                        if (activity == null) {
                            result.success(mapOf("cacheSizeStr" to "0.0MB", "appVersion" to ""))
                            return
                        }

                        val appVersion = ClientUtils.getAppVersion(activity)
                        // Sizing the caches walks directories, so it runs on the io scheduler. It
                        // sums Glide's cache size with two fixed cache directories, and the
                        // formatted total is delivered on the main thread, where Result must be
                        // answered.
                        Observable.fromCallable {
                            val imageCacheSize2 = FileUtils.traverseFolder(
                                File("/data/user/0/com.valmelio.driver/cache/image_manager_disk_cache")
                            )
                            val imageCacheSize3 = FileUtils.traverseFolder(
                                File("/storage/emulated/0/Android/data/com.valmelio.driver/cache/luban_disk_cache")
                            )
                            val imageCacheSize = GlideCacheUtil.getInstance().getCacheSize(activity)
                            val totalCacheSize = imageCacheSize + imageCacheSize2 + imageCacheSize3
                            GlideCacheUtil.getFormatSize(totalCacheSize.toDouble())
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { cacheSizeStr ->
                                    result.success(
                                        mapOf(
                                            "cacheSizeStr" to cacheSizeStr,
                                            "appVersion" to appVersion
                                        )
                                    )
                                },
                                {
                                    // Any failure while sizing the caches still replies, with a
                                    // zero size and the real app version.
                                    result.success(mapOf("cacheSizeStr" to "0.0MB", "appVersion" to appVersion))
                                }
                            )

                    }

                    "clear_memory_cache" -> {
                        // Deletes the downloaded installer, Glide's caches and the two directories
                        // that get_setting_msg measures, then replies true synchronously. With a
                        // null activity there is no reply.
                        if (activity != null) {
                            //删除下载的App包
                            GlideCacheUtil.getInstance().clearDownApk(activity)
                            //清除图片缓存
                            GlideCacheUtil.getInstance().clearImageAllCache(activity)
                            FileUtils.deleteFilesInDirectory(
                                File(
                                    "/data/user/0/com.valmelio.driver/cache/image_manager_disk_cache"
                                )
                            )
                            FileUtils.deleteFilesInDirectory(
                                File(
                                    "/storage/emulated/0/Android/data/com.valmelio.driver/cache/luban_disk_cache"
                                )
                            )
                            result.success(true)
                        }
                    }


                    "update_app_version" -> {
                        activity?.also {
                            // When an update is needed, the update flow starts and Dart gets no
                            // reply from this branch; otherwise Dart receives true.
                            if (AppUpdateUtils.isAPPNeedUpdate()) {
                                UpdateAppUtils.init(activity)
                                AppUpdateUtils.getUpdate(
                                    null,
                                    true,
                                    false,
                                    activity.applicationContext
                                )
                            } else {
                                result.success(true)
                            }
                        }
                    }
                    "get_camera_permission" -> {
                        // requestEach emits one Permission per requested name; with only CAMERA
                        // there is one reply. Granted answers true, and denied answers false. When
                        // the system will not ask again, the settings dialog also opens.
                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        rxPermissions.requestEach(Manifest.permission.CAMERA)
                            .subscribe { permission: Permission ->
                                if (permission.granted) {
                                    //用户完全同意
                                    result.success(true)
                                } else {
                                    //用户拒绝授权
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        // 缺少该权限，且用户没有选择'不再提醒'
                                        result.success(false)
                                    } else {
                                        // 缺少该权限，且用户选择'不再提醒'
                                        PermissionSettingDialog(activity).show()
                                        result.success(false)
                                    }
                                }
                            }
                    }
                    "check_camera_permission" -> {
                        // Only checks the current grant, without showing a prompt, and answers a
                        // Boolean.
                        val rxPermissions =
                            RxPermissions(activity as FragmentActivity)
                        result.success(
                            rxPermissions.isGranted(Manifest.permission.CAMERA)
                        )
                    }

                    "check_photo_permission" -> {
                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        // On API 33 and above, all three media permissions must be granted for
                        // true; below it, both storage read and write must be granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            //检测图片、音频、视频权限。只要有一个不同意就是false
                            result.success(
                                rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                                        rxPermissions.isGranted(Manifest.permission.READ_MEDIA_AUDIO) &&
                                        rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                            )
                        } else {
                            result.success(
                                rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                        rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            )
                        }
                    }
                    "open_customer_service" -> {
                        // The block is passed to PermissionHelper.checkPermissionIsGranted with
                        // the camera and storage permission set. A Map argument goes to
                        // OpenCustomerServiceAction; anything else opens the generic
                        // customer-service entry with a fixed source label.
                        PermissionHelper.checkPermissionIsGranted(
                            activity as Activity,
                            RxPermissions(
                                activity as FragmentActivity
                            ),
                            StringManager().getCameraAndWriteAndReadPermissionStrings()
                        ) {
                            if (arguments is Map<*, *>) {
                                OpenCustomerServiceAction(arguments, this@BaseFlutterDelegate).invoke()
                            } else {
                                CustomerServiceUtils.openCustomerService(
                                    activity as FragmentActivity,
                                    "活动页面"
                                )
                            }
                        }
                    }

                    "jump_mine_udesk_page" -> {
                        // Opens customer service tagged with the personal-center source and
                        // answers null right away, without waiting for the screen.
                        CustomerServiceUtils.openCustomerService(
                            activity as FragmentActivity,
                            "个人中心"
                        )
                        result.success(null)
                    }

                    "jump_mine_help_page" -> {
                        WebViewActivity.startHelp(activity)
                        result.success(null)
                    }

                    "jump_login_udesk_page" -> {
                        // The map carries one custom field naming the login page as the source; an
                        // analytics event for the login customer-service tap follows.
                        val titleAndExDic: MutableMap<String, String> =
                            mutableMapOf("c_cf_来源页面" to "登录页面")
                        WebViewActivity.startCustomerService(activity, titleAndExDic)
                        BuriedStatisticsManager.getInstance()
                            .sendEventObj(activity, "verificationCodeLogin_customerService")
                    }
                    "jump_login_page" -> {
                        // Opens a new Flutter login page on a cached engine with this same
                        // delegate class, so its channel calls are served by this command set too.
                        // It then stops push and clears isMainActivity, which get_shanyan_token
                        // needs before it will open one-key login.
                        val intent = JMFlutterActivity
                            .JMCachedEngineIntentBuilder("native/new_login_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(activity)
                        activity.startActivity(intent)
                        PushUtils.stopPush(activity)
                        App.getInstance().isMainActivity = false
                    }
                    "app_cancel_account" -> {
                        if (activity != null) {
                            // Same login page as jump_login_page, and the stored token is cleared
                            // too. No task flags are set, so the existing back stack stays under
                            // the login page.
                            val intent = JMFlutterActivity
                                .JMCachedEngineIntentBuilder("native/new_login_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .build(activity!!)

                            activity.startActivity(intent)
                            App.getInstance().isMainActivity = false
                            PushUtils.stopPush(activity)
                            TokenLocalManager.clearToken()
                        }
                    }
                    "jump_logout_page" -> {
                        if (activity != null) {
                            // Audio playback stops first, then the login page opens in a cleared
                            // task.
                            stopXmlyPlaybackIfPlaying(activity as Activity)
                            val intent = JMFlutterActivity
                                .JMCachedEngineIntentBuilder("native/new_login_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .build(activity!!)
                                .apply {
                                    // 在新的任务栈中打开登录页，并清空原任务栈
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                }
                            // State is reset before the login page starts. Nulling
                            // MainActivity.mainActivity makes a later jump_mine_page take its
                            // restart path.
                            App.getInstance().isMainActivity = false
                            PushUtils.stopPush(activity)
                            TokenLocalManager.clearToken()
                            MainActivity.mainActivity = null
                            activity.startActivity(intent)
                        }
                    }
                    "jump_main_page" -> {
                        val eventMap: MutableMap<String, String> = LinkedHashMap()
                        eventMap["loginResults"] = "success"
                        eventMap["firstRegistration"] = "no"
                        // Any existing MainActivity is finished before a new one is started, so
                        // one main screen remains; this page stays open.
                        ActivityCollector.finish(MainActivity::class.java)
                        MainActivity.start(activity)

                    }

                    "jump_wx_bind" -> {
                        // With isVerify "0" the request goes out without checking the cached user;
                        // otherwise it goes out only when a cached user exists. Both paths park
                        // the Result in backResult, and wxLoginEvent answers it with the login
                        // code.
                        if (arguments != null && arguments is Map<*, *> &&
                            (arguments as Map<String, Any>)["isVerify"] == "0"
                        ) {
                            // Without an installed WeChat client only a toast is shown, and the
                            // Result is not parked.
                            if (wwxApi == null || !wwxApi!!.isWXAppInstalled) {
                                ToastUtils.showShort("微信未安装")
                                return
                            }
                            backResult = result
                            activity?.also {
                                activity.runOnUiThread {
                                    val req = SendAuth.Req()
                                    // "snsapi_userinfo" asks WeChat for an authorization that
                                    // covers the user's profile.
                                    req.scope = "snsapi_userinfo"
                                    wwxApi!!.sendReq(req)
                                }
                            }
                            return
                        }
                        UserCacheManger.getInstance().salfGet { userEntity ->
                            if (userEntity != null) {
                                if (wwxApi == null || !wwxApi!!.isWXAppInstalled) {
                                    ToastUtils.showShort("微信未安装")
                                    return@salfGet
                                }
                                backResult = result
                                activity?.also {
                                    activity.runOnUiThread {
                                        val req = SendAuth.Req()
                                        req.scope = "snsapi_userinfo"
                                        wwxApi!!.sendReq(req)
                                    }
                                }
                            }
                        }

                    }

                    "request_location_msg" -> {
                        // When the device location service is off, the permission prompt is
                        // skipped. request() emits one Boolean, true only if both permissions end
                        // up granted. The reply is a JSON string such as {"success":"true"}, not a
                        // map.
                        val locationCheckManager = LocationCheckManager()
                        if (locationCheckManager.isLocServiceEnable(activity)) {
                            RxPermissions(activity as FragmentActivity).request(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ).subscribe(
                                object : Observer<Boolean> {
                                    override fun onSubscribe(d: Disposable) {
                                    }

                                    override fun onNext(granted: Boolean) {
                                        result.success(Gson().toJson(mutableMapOf("success" to if (granted) "true" else "false")))
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {
                                    }
                                })
                        } else {
                            result.success(Gson().toJson(mutableMapOf("success" to "false")))
                        }
                    }

                    "jump_publish_empty_car_page" -> {
                        // The publish page opens once salfGet calls back; the user value it
                        // receives is not checked.
                        UserCacheManger.getInstance().salfGet {
                            flutterjump(FlutterRoute.PAGE_PUBLISH_EMPTY_CAR)
                        }
                    }

                    "jump_2_home_page" -> {
                        if (activity != null) {
                            // RESULT_OK is set before finishing so the screen that started this
                            // page can react in onActivityResult.
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }


                    "get_app_battery_permission" -> {
                        // Only opens the battery settings screen; no reply is sent.
                        JumpPermissionManagement.go2BatterySetting(activity)
                    }
                    "get_app_location_permission" -> {
                        // The first request answers Dart once, as get_camera_permission does for
                        // the camera.
                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe { permission: Permission ->
                                if (permission.granted) {
                                    //用户完全同意
                                    result.success(true)
                                } else {
                                    //用户拒绝授权
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        // 缺少该权限，且用户没有选择'不再提醒'
                                        result.success(false)
                                    } else {
                                        // 缺少该权限，且用户选择'不再提醒'
                                        PermissionSettingDialog(activity).show()
                                        result.success(false)
                                    }
                                }
                            }
                        // A second request for the same permission opens the location settings
                        // screen when it is granted; this reply-less step runs in addition to the
                        // first request.
                        RxPermissions(activity as FragmentActivity)
                            .request(*arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)).subscribe {
                                if (it) {
                                    JumpPermissionManagement.go2LocationSetting(activity)
                                }
                            }
                    }
                    "get_location_permission" -> {
                        JumpPermissionManagement.go2LocationSetting(activity)
                    }
                    "check_app_location_permission" -> {
                        val rxPermissions: RxPermissions =
                            RxPermissions(activity as FragmentActivity)
                        val isAllTrue =
                            rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                        // On API 29 and above, true requires both background and fine location;
                        // below it, fine location alone decides.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            result.success(
                                rxPermissions.isGranted(
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ) && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            )
                        } else {
                            result.success(isAllTrue)
                        }
                    }

                    "check_location_permission" -> {
                        val locationCheckManager = LocationCheckManager()
                        // Answers whether GPS location is switched on, not whether the app holds a
                        // location permission.
                        result.success(locationCheckManager.isLocationGpsEnable(activity))
                    }

                    "get_lat_lng" -> {
                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        // Without fine location permission no fix is requested and Dart gets no
                        // reply.
                        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            val locationListenerMsg =
                                LocationListenerMsg(
                                    activity,
                                    1,
                                    object : LocationListener {
                                        override fun onLocationReplay(aMapLocation: AMapLocation?) {
                                            if (aMapLocation == null) return
                                            val depiction = aMapLocation.address
                                            // Only a fix with LOCATION_SUCCESS replies, with lat,
                                            // lng, address and locationName; failed fixes are
                                            // ignored.
                                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                                val eventMap: MutableMap<String, Any> =
                                                    LinkedHashMap()
                                                eventMap["lat"] = aMapLocation.latitude
                                                eventMap["lng"] = aMapLocation.longitude
                                                eventMap["address"] = depiction
                                                eventMap["locationName"] = aMapLocation.poiName
                                                result.success(eventMap)
                                            }
                                        }
                                    })
                            locationListenerMsg.startLocation()
                        }
                    }

                    "show_location_permission_pop" -> {
                        // Shows the app's permission-setting dialog for the location switch;
                        // confirming opens the location settings screen, and cancelling does
                        // nothing.
                        UriUtils.openAppPermissionSetting(
                            activity as Activity,
                            mutableListOf<String>("android.system.location.open.switch"),
                            object : PermissionSettingDialog.PermissionSettingDialogSureClick {
                                override fun sureClick() {
                                    JumpPermissionManagement.go2LocationSetting(activity)
                                }

                                override fun cancelClick() {}
                            },
                            null
                        )


                    }

                    "select_city_pop" -> {
                        var oldPlaceList: ArrayList<Array<DistrictEntity>> = ArrayList()

                        // The argument must be a String. An empty string means no preselected
                        // places; otherwise it is parsed as a JSON list of DistrictEntity arrays
                        // and passed to the window as the old selection.
                        val str = arguments as String
                        Log.d("tag", "applog====select_city_pop========== $str")
                        if (str.isNotEmpty()) {
                            val type = object : TypeToken<ArrayList<Array<DistrictEntity>>>() {}.type
                            oldPlaceList = Gson().fromJson(str, type)
                        }

                        val mSelectCityPopWindow =
                            SelectCityPopWindow(activity, false, true, false)
                        mSelectCityPopWindow.setTitle("想要去")
                        // The reply is the chosen list serialized back to a JSON string, sent each
                        // time the window reports a selection.
                        mSelectCityPopWindow.setOnSelectCityListener { list ->
                            val s = Gson().toJson(list)
                            Log.d("tag", "applog====select_city_pop========== $s")
                            result.success(s)
                        }
                        mSelectCityPopWindow.show(
                            activity.window.decorView.rootView,
                            oldPlaceList,
                            2
                        )

                    }

                    "android_sdk_version" -> {
                        // Answers the platform API level as an int, e.g. 33 on Android 13.
                        result.success(android.os.Build.VERSION.SDK_INT)
                    }

                    "get_tencent_safe_token" -> {
                        TencentSafeUtils.getInstance().getDeviceToken(object :
                            TencentSafeListener {
                            override fun success(deviceToken: String) {
                                // The device token is the reply. An error replies with an empty
                                // string.
                                result.success(deviceToken)
                            }

                            override fun fail(errorCode: Long, message: String) {
                                result.success("")
                            }
                        })
                    }

                    "get_channel_name" -> {
                        // Always answers the fixed channel name, whatever build is running.
                        result.success("carrier")
                    }

                    "get_phone_brand" -> {
                        val brand = ClientUtils.getBrand()
                        // An empty brand string gets no reply.
                        if (brand.isNotEmpty()) {
                            result.success(brand)
                        }
                    }

                    "net_head_info_method" -> {
                        // Until init_driver_sdk writes "1" to the privacy preference, which
                        // defaults to "2" when missing, Dart gets an empty header map, so no
                        // device details are shared before that.
                        if (SharedPreferencesUtils(activity, "privacy").getSharedPreference(
                                "privacy_version_1",
                                "2"
                            ) != "1"
                        ) {
                            result.success(emptyMap<String, Any>())
                            return
                        }
                        val headers: MutableMap<String, Any?> = HashMap()
                        headers["appVersion"] = App.getInstance().appVersion
                        headers["fromType"] = "4"
                        // operatorSystem is the OS name and version joined with no separator;
                        // deviceNumber comes from DeviceIdUtil.
                        headers["operatorSystem"] = ClientUtils.getOs() + ClientUtils.getOsVersion()
                        headers["phoneModels"] = ClientUtils.getModel()
                        headers["deviceNumber"] = DeviceIdUtil.getDeviceId(App.getInstance())
                        result.success(headers)
                    }

                    "check_app_version" -> {
                        // Background location is turned off before the version check is sent.
                        LocationManager.get().enableBackgroundLocation(false)
                        // The request body is JSON with appVersion and the device brand, sent
                        // through translateJson. Errors are ignored; on success onGetAppVersion
                        // decides whether to prompt, and Dart gets no reply.
                        val jsonObject = JSONObject()
                        jsonObject["appVersion"] = ClientUtils.getAppVersion(activity)
                        jsonObject["brandName"] = Build.BRAND
                        HttpRxObservable.getObservable(
                            ApiService.getInstance().commService.getAppVersion(
                                translateJson(jsonObject.toJSONString())
                            )
                        ).subscribe(
                            object : HttpRxObserver<AppVersionEntity?>() {
                                override fun onError(e: ApiException) {
                                }

                                override fun onSuccess(response: AppVersionEntity?) {
                                    onGetAppVersion(response)
                                }
                            })
                    }

                    "get_phone_number" -> {
                        // Only callback code 1022 forwards the SDK's payload; any other code
                        // answers an empty string.
                        OneKeyLoginManager.getInstance()
                            .getPhoneInfo { i, result1 -> if (i == 1022) result.success(result1) else result.success("") }
                    }

                    "get_user_phone" -> {
                        val phone = UserCacheManger.getInstance().getPhone()
                        // Prefers the phone number in the cached user and falls back to the one
                        // stored with the token when that is empty.
                        result.success(if (phone.isEmpty()) TokenLocalManager.getPhone() else phone)
                    }

                    "get_shanyan_token" -> {
                        // Missing or non-String options default to showLoading "1" and bindPhone
                        // "0", so by default a loading dialog shows and the login layout is used.
                        val params = arguments as? Map<String, Any>
                        var showLoading = params?.get("showLoading") as? String
                        var bindPhone = params?.get("bindPhone") as? String
                        if (showLoading == null) {
                            showLoading = "1"
                        }
                        if (bindPhone == null) {
                            bindPhone = "0"
                        }

                        val dialog =
                            QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .create()
                        dialog.setCancelable(false)
                        if (dialog.isShowing) return
                        if (("1" == showLoading)) {
                            dialog.show()
                        }
                        // When isMainActivity is set, the dialog closes and Dart gets an empty
                        // token at once; the logout and login branches clear this flag.
                        if (App.getInstance().isMainActivity) {
                            dialog.dismiss()
                            result.success("")
                            return
                        }

                        // The auth theme comes from getEConfig, which switches title, height and
                        // offsets on bindPhone.
                        OneKeyLoginManager.getInstance()
                            .setAuthThemeConfig(getEConfig(activity, ("1" == bindPhone)), null)
                        OneKeyLoginManager.getInstance()
                            .openLoginAuth(true, object : OpenLoginAuthListener {
                                // Any open status other than 1000 answers an empty string. The
                                // loading dialog closes here whatever the status, if it was shown.
                                override fun getOpenLoginAuthStatus(p0: Int, p1: String?) {
                                    if (p0 != 1000) {
                                        result.success("")
                                    }
                                    if (("1" == showLoading)) {
                                        dialog.dismiss()
                                    }

                                }
                            }) { i, result2 ->
                            if (i == 1000) {
                                // Code 1000 in the second listener carries JSON parsed into
                                // LoginV2Activity.SuccessResult. Its token becomes the reply, and
                                // the shared pending slot is cleared as well.
                                val result1: LoginV2Activity.SuccessResult =
                                    Gson().fromJson(result2, LoginV2Activity.SuccessResult::class.java)
                                backResult = null
                                result.success(result1.token)
                            }
                        }
                    }

                    "jump_mine_car_page" -> {
                        // Calls inside the window given to AppConfig.isFastDoubleClick(3000) are
                        // dropped, so a quick double tap opens one page.
                        if (AppConfig.isFastDoubleClick(3000)) return

                        activity?.startActivity(
                            JMFlutterActivity
                                .JMCachedEngineIntentBuilder("native/mine_car_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .build(activity)
                        )
                    }
                    "jump_mine_car_detail_page" -> {
                        if (arguments !is Map<*, *>) {
                            return
                        }
                        val args: Map<String, Any> = arguments as Map<String, Any>
                        // A missing carCode becomes "", and isGua is true only when Dart sent the
                        // Boolean true; both travel in the Bundle read by the mine-car auth
                        // Flutter page.
                        val carCode: String = (args["carCode"] as? String).orEmpty()
                        val isGua = (args["isGua"] as? Boolean) == true

                        val intent = JMFlutterActivity
                            .JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .addParam(Bundle().apply {
                                this.putString("carCode", carCode)
                                this.putBoolean("isGua", isGua)
                            })
                            .build(activity)
                        activity.startActivity(intent)

                    }

                    "init_driver_sdk" -> {
                        activity.let {
                            // The privacy flag is written first, so later net_head_info_method and
                            // initialize_router_method calls include device details. The SDKs are
                            // initialized after it, then null is answered.
                            SharedPreferencesUtils(activity, "privacy").put(
                                "privacy_version_1",
                                "1"
                            )
                            PrivacySentryManager.updatePrivacyShow()
                            SDKInitManager.getInstance()
                                .init(activity.application)
                            TencentSafeUtils.getInstance().initSdk(activity.application)
                        }
                        result.success(null)

                    }
                    "show_switch_url_button" -> {
                        Log.d("tag", "applog====isDebug========== false")
                        // Always answers false, so Dart never shows the base-URL switch button.
                        result.success(false)
                    }


                    "switch_url" -> {
                        // The argument must be a non-null Map. A missing baseUrl keeps the current
                        // base URL. The value goes to "httpUrl" in the "fileurl" preferences and
                        // is read back into ApiConfig. All activities are then finished through
                        // AppManager.
                        val params: Map<String, Any> =
                            arguments!! as Map<String, Any>
                        val httpUrl: String? = params["baseUrl"] as String? ?: ApiConfig.getBaseUrl()
                        val sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                        sharedPreferencesUtils.put("httpUrl", httpUrl)

                        ApiConfig.setBaseUrl(
                            sharedPreferencesUtils.getSharedPreference("httpUrl", "")
                                .toString()
                        )
                        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT)
                            .show()
                        AppManager.getAppManager()
                            .finishExitAllActivity()

                    }

                    "net_base_url_method" -> {
                        Log.d("tag", "applog========baseurl==========${ApiConfig.getBaseUrl()}")
                        // Answers ApiConfig's current base URL, including any value set by
                        // switch_url.
                        result.success(ApiConfig.getBaseUrl())
                    }

                    "jump_native_supply" -> {
                        // Switches MainActivity to the source tab if it is alive, and finishes
                        // this page either way.
                        MainActivity.mainActivity?.showFragemntWithIndex(MainActivity.SOURCE_TAB)
                        activity.finish()

                    }


                    "initialize_router_method" -> {
                        val rst: MutableMap<String, Any?> =
                            LinkedHashMap()
                        // The reply carries the initial route and, only when present, the launch
                        // param, so the Flutter side can choose its first screen.
                        rst["router"] = activity.delegateActivity.getInitialRoute()
                        val args: Any? = activity.delegateActivity.getParam()
                        if (args != null) {
                            rst["param"] = args
                        }

                        if (null == sharedPreferencesUtils) {
                            sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                        }

                        // privacySP is true while privacy has not been accepted, i.e. the stored
                        // flag is not "1"; its meaning is the reverse of the flag.
                        val privacy =
                            SharedPreferencesUtils(activity, "privacy").getSharedPreference(
                                "privacy_version_1",
                                "2"
                            ) != "1"

                        rst["privacySP"] = privacy

                        // The base URL native code uses (ApiConfig keeps it in "httpUrl", ending in "/").
                        val sourceUrl = ApiConfig.getBaseUrl()
                        rst["base_net_url"] = sourceUrl
                        // The salt is derived from the same base URL that is sent as base_net_url,
                        // so the two stay consistent.
                        rst["salt"] = GatewayRequestConfig.getSalt(sourceUrl)


                        // Without a stored token, user_token and user_id are empty strings rather
                        // than missing keys.
                        var userToken = TokenLocalManager.get()?.token?:""
                        rst["user_token"] = userToken
                        var userId = TokenLocalManager.get()?.uid?:""
                        rst["user_id"] = userId
                        val headers :MutableMap<String,Any?> = HashMap()
                        headers["appVersion"] = App.getInstance().appVersion
                        headers["fromType"] = "4"
                        // Device fields are blank while privacySP is true. For example, before
                        // init_driver_sdk, operatorSystem, phoneModels and deviceNumber are "".
                        headers["operatorSystem"] = if (!privacy) ClientUtils.getOs() + ClientUtils.getOsVersion() else ""
                        headers["phoneModels"] = if (!privacy)  ClientUtils.getModel() else ""
                        headers["deviceNumber"] = if (!privacy)  DeviceIdUtil.getDeviceId(
                            App.getInstance()
                        ) else ""
                        // Headers travel as a JSON string inside the reply map, unlike
                        // net_head_info_method, which answers a map.
                        val headersJson = Gson().toJson(headers)
                        rst["headers"] = headersJson
                        result.success(rst)
                    }


                    "save_login_info" -> {
                        Log.d("tag", "applog========save_login_info==========")
                        // A non-Map argument is ignored. Non-String phone or info values fall back
                        // to "".
                        if (arguments !is Map<*, *>) {
                            return
                        }
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        var phone = ""
                        if (params["phone"] is String) {
                            phone = params["phone"] as String
                        }
                        Log.d("tag", "applog========phone==========$phone")
                        var info = ""
                        if (params["info"] is String) {
                            info = params["info"] as String
                        }
                        Log.d("tag", "applog========info==========")
                        // info is parsed as LoginTokenEntity, and its token, uid and fromType are
                        // stored with the phone as the new TokenEntity.
                        val entity = GsonUtils.fromJson(info, LoginTokenEntity::class.java)
                        val token = TokenEntity(
                            phone, entity.token, entity.uid, entity.fromType
                        )

                        // The token is stored before the user-info request is subscribed. A
                        // successful response replaces the cached user; errors are ignored, and
                        // Dart gets no reply.
                        TokenLocalManager.updata(token)
                        Log.d("tag", "applog========TokenLocalManager.updata==========")
                        val observable = HttpRxObservable.getObservable(
                            ApiService.getInstance().userService.getUserInfo()
                        )
                        observable.subscribe(
                            object : HttpRxObserver<UserEntity?>() {
                                override fun onError(e: ApiException) {
                                }

                                override fun onSuccess(response: UserEntity?) {
                                    if (response != null) {
                                        UserCacheManger.getInstance().set(response)
                                    }
                                }
                            })
                    }

                    "get_driver_info_from_native" -> {
                        // Answers driverCode and carCode from the cached user; with no cached user
                        // there is no reply.
                        val entity = UserCacheManger.getInstance().get()
                        if (entity != null) {
                            result.success(
                                mutableMapOf(
                                    "driverCode" to entity?.driverCode,
                                    "carCode" to entity?.carCode
                                )
                            )
                        }
                    }
                    "get_user_info_from_native" -> {
                        val entity = UserCacheManger.getInstance().get()
                        entity?.also {
                            // The cached user goes to Dart as a JSON string, or "" when there is
                            // none.
                            result.success(Gson().toJson(it))
                        } ?: run {
                            result.success("")
                        }
                    }

                    "update_mine_data" -> {
                        // The argument must be a JSON string of UserEntity; null or "" is ignored,
                        // and a parsed entity replaces the cached user.
                        if (arguments == null || arguments == "") {
                            return
                        }
                        val entity =
                            Gson().fromJson<UserEntity>(
                                arguments as String,
                                object : TypeToken<UserEntity>() {}.type
                            )
                        entity?.let {
                            UserCacheManger.getInstance().set(it)
                        }
                    }

                    "jump_performance_rule" -> {
                        // Shows the bond-rule dialog with its body text from the pmr_content
                        // string resource.
                        PerformanceRuleDialog(
                            activity,
                            "履约金规则",
                            activity.resources.getString(R.string.pmr_content)
                        ).init().show()
                    }

                    "jump_mini_program_pay" -> {
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        // The argument's toString() is parsed as a JSON map. A missing key turns
                        // into the text "null", because null.toString() is "null".
                        val params: Map<String, Any?>? = GsonUtils.fromJson(arguments.toString(), type)
                        var cargoSourceNumber = ""
                        var performanceBondAmount = ""
                        var token = ""
                        var batchId = ""
                        if (params != null) {
                            cargoSourceNumber = params["cargoSourceNumber"].toString()
                            performanceBondAmount = params["performanceBondAmount"].toString()
                            token = params["token"].toString()
                        }
                        if (params != null) {
                            // batchId must be a String when present; missing becomes "" and is
                            // then left out of the mini-program path.
                            batchId = params["batchId"] as String? ?: ""
                        }

                        if (wwxApi == null || !wwxApi!!.isWXAppInstalled) {
                            ToastUtils.showShort("微信未安装")
                        } else {
                            activity.runOnUiThread {
                                val req = WXLaunchMiniProgram.Req()
                                req.userName = "YOUR_MINIPROGRAM_USERNAME"

                                if (batchId != null && batchId != "") {
                                    // With cargoSourceNumber A1, amount 200, token t and batchId
                                    // B7, the path is
                                    // pages/payment/pay?cargoSourceNumber=A1&performanceBondAmount=200&token=t&batchId=B7.
                                    req.path =
                                        "pages/payment/pay?cargoSourceNumber=$cargoSourceNumber&performanceBondAmount=$performanceBondAmount&token=$token&batchId=${batchId}"
                                } else {
                                    req.path =
                                        "pages/payment/pay?cargoSourceNumber=$cargoSourceNumber&performanceBondAmount=$performanceBondAmount&token=$token"
                                }
                                // The release build of the mini program is launched; no reply is
                                // sent to Dart.
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                wwxApi!!.sendReq(req)
                            }
                        }
                    }

                    "real_name_auth" -> {
                        UserCacheManger.getInstance().salfGet {
                            // The cached user goes to RealNameUtil.doAuth. The error and failure
                            // callbacks answer "error" and "failure", and the no-argument success
                            // callback answers nothing.
                            RealNameUtil.doAuth(it, object : RealNameUtil.OnRealListener {
                                override fun success(userEntity: UserEntity?) {
                                    // The dialog shows only the first two characters of the
                                    // certificate code followed by asterisks, e.g. a code starting
                                    // "11" shows "11" and the mask.
                                    val id = userEntity?.certificateCode?.substring(0, 2) ?: ""
                                    val msg: String =
                                        "  您的实名身份证为           ${id}****************，是否更换手机号码？更换后请使用本次实名身份证号登录。"
                                    // Confirm answers "success" and cancel answers "", so the
                                    // reply waits for the user's choice.
                                    AlertDialog.Builder(activity)
                                        .setTitle("实名认证").setMessage(msg).setPositiveButton(
                                            "确定"
                                        ) { dialogInterface: DialogInterface?, i: Int ->
                                            result.success(
                                                "success"
                                            )
                                        }.setNegativeButton(
                                            "取消"
                                        ) { dialogInterface: DialogInterface?, i: Int -> result.success("") }
                                        .show()
                                }

                                override fun error(tag: String) {
                                    result.success("error")
                                }

                                override fun failure(tag: String) {
                                    result.success("failure")
                                }

                                override fun success() {

                                }
                            })
                        }
                    }

                    "get_all_auth" -> {
                        UserCacheManger.getInstance().salfGet {
                            it?.also {
                                // Only userFaceAuth "1" answers "success"; any other value, or no
                                // cached user, answers "failure".
                                if ("1" == it.userFaceAuth) {
                                    result.success("success")
                                } else {
                                    result.success("failure")
                                }
                            } ?: run {
                                result.success("failure")
                            }
                        }
                    }

                    "activity_share_action" -> {
                        if (arguments == null) {
                            return
                        }
                        // Missing title, subTitle or url become "". The Result goes to
                        // ShareItemClickListener, which is wired to the dialog's share items.
                        val title =
                            (arguments as Map<String, Any>)["title"] as String? ?: ""
                        val subTitle =
                            (arguments as Map<String, Any>)["subTitle"] as String? ?: ""
                        val url = (arguments as Map<String, Any>)["url"] as String? ?: ""
                        val shareDialog = ShareDialog()
                        shareDialog.shareSourceEntity = ShareSourceEntity(title, subTitle, url)
                        shareDialog.setOnShareItemClickListener(ShareItemClickListener(result))
                        shareDialog.show(activity.supportFragmentManager, "")
                    }
                    "notify_native_last_page_refresh" -> {
                        // A non-empty String argument is shown as a long toast. The page then
                        // finishes with RESULT_OK so the screen below can refresh.
                        if (null != arguments && arguments is String && !TextUtils.isEmpty(
                                arguments as String
                            )
                        ) {
                            ToastUtils.showLong(arguments as String)
                        }
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }

                    "change_main_tab_to_order" -> {
                        val mainActivity = MainActivity.mainActivity
                        // Switches the main screen to its order tab when MainActivity is alive;
                        // otherwise nothing happens.
                        mainActivity?.showOrderFragemntWithIndex()

                    }

                    "check_driver_certificate" -> {
                        if (arguments == null)
                            return
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        // cargoSourceNumber is a var because the page callback may replace it
                        // before the reply is built.
                        var cargoSourceNumber: String =
                            params["cargoSourceNumber"] as String? ?: ""
                        val carCode: String? = params["carCode"] as String?
                        CommonUtils.doBlockBeforeLocation(activity) {
                            flutterjump(
                                FlutterRoute.PAGE_CERTIFICATION_UPDATE, mutableMapOf(
                                    "cargoSourceNumber" to cargoSourceNumber
                                ), object : Function1<Any, Unit> {
                                    override fun invoke(p1: Any) {
                                        // Only a Map callback replies. Its cargoSourceNumber wins
                                        // over the original: with original "S9" and callback
                                        // {carCode: "C1"}, the reply holds carCode C1 and
                                        // cargoSourceNumber S9.
                                        if (p1 is Map<*, *>) {
                                            cargoSourceNumber =
                                                (p1["cargoSourceNumber"] ?: cargoSourceNumber).toString()
                                            result.success(
                                                mutableMapOf(
                                                    "carCode" to p1["carCode"],
                                                    "cargoSourceNumber" to cargoSourceNumber,
                                                    "authState" to p1["authState"],
                                                    "authMark" to p1["authMark"]
                                                )
                                            )
                                        }

                                    }
                                })

                        }

                    }

                    "sign_the_agreement" -> {
                        if (arguments == null)
                            return
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        var signTag: String = ""
                        var signUrl: String = ""
                        var content: String = ""
                        var type: String = ""
                        // Each field must be a String when present; missing fields become "".
                        if (params["signTag"] != null) {
                            signTag = params["signTag"] as String
                        }
                        if (params["signUrl"] != null) {
                            signUrl = params["signUrl"] as String
                        }
                        if (params["content"] != null) {
                            content = params["content"] as String
                        }
                        if (params["type"] != null) {
                            type = params["type"] as String
                        }

                        // Only a non-empty signUrl parks the Result and opens a dialog.
                        // sendLocationMsg answers it when a SignReturnEvent arrives; an empty
                        // signUrl does nothing.
                        if ("" != signUrl) {
                            backResult = result
                            // "video" opens the bottom video dialog and any other signTag opens
                            // the image dialog with the given type; these are the modes
                            // sendLocationMsg echoes back.
                            if ("video" == signTag) {//普通原单视频模式
                                SignVideoBottomDialog(content, signUrl).show(
                                    activity.getSupportFragmentManager(),
                                    ""
                                )
                            } else {//普通原单图片模式
                                SignDialog(activity, content, signUrl, type).init().show()
                            }
                        }
                    }

                    "jump_to_whole_source_details" -> {
                        if (arguments == null)
                            return

                        val params: Map<String, Any> =
                            arguments as Map<String, Any>

                        val bundle = Bundle()
                        // Every argument value must be a String or null, or putString's cast
                        // throws.
                        for (key in params.keys) {
                            bundle.putString(key, params[key] as String?)
                        }
                        UserCacheManger.getInstance().salfGet {
                            it?.also {
                                // The same decision table as jump_to_bulk_source_details, but
                                // keyed on userRole instead of roleLevel, and a null user skips
                                // everything through the safe call.
                                when (it.userRole) {
                                    "1", "2" -> {
                                        if (it.isFinishSign == 1) {
                                            flutterjump(
                                                FlutterRoute.PAGE_WAIT_VERIFY, mutableMapOf(
                                                    "cuba" to "volume"
                                                )
                                            )
                                        } else {
                                            flutterjump(
                                                FlutterRoute.PAGE_SOURCE_DETAILS, mutableMapOf(
                                                    "cuba" to "volume"
                                                )
                                            )
                                        }

                                    }
                                    "3" -> {
                                        if (it.isFinishSign == 1) {
                                            flutterjump(
                                                FlutterRoute.PAGE_WAIT_VERIFY, mutableMapOf(
                                                    "cuba" to "volume"
                                                )
                                            )
                                        } else {
                                            when (it.signType) {
                                                "1" -> {
                                                    flutterjump(
                                                        FlutterRoute.PAGE_SOURCE_DETAILS, mutableMapOf(
                                                            "cuba" to "volume"
                                                        )
                                                    )

                                                }
                                                "2" -> {
                                                    if (it.status == 2) {
                                                        flutterjump(
                                                            FlutterRoute.PAGE_SOURCE_DETAILS, mutableMapOf(
                                                                "cuba" to "volume"
                                                            )
                                                        )

                                                    } else {
                                                        flutterjump(
                                                            FlutterRoute.PAGE_SOURCE_DETAILS, mutableMapOf(
                                                                "cuba" to "volume"
                                                            )
                                                        )
                                                    }

                                                }
                                                "3" -> {
                                                    flutterjump(
                                                        FlutterRoute.PAGE_SOURCE_DETAILS, mutableMapOf(
                                                            "cuba" to "volume"
                                                        )
                                                    )

                                                }

                                            }
                                        }
                                    }

                                }
                            }

                        }
                    }

                    "source_details_init" -> {
                        // The send-location event is posted first, before any face-auth check.
                        EventBus.getDefault().post(SendLocationEvent())

                        val params = arguments as? Map<String, Any?>

                        // Face auth is needed only when needRequestFaceAuth is a number equal to
                        // 1, so 1 and 1.0 count but the string "1" does not.
                        val needFaceAuth =
                            (params?.get("needRequestFaceAuth") as? Number)?.toInt() == 1
                        val cacheKey = (params?.get("faceAuthCacheKey") as? String) ?: ""

                        // The face dialog always waits for CommonUtils.doBlockBeforeLocation
                        // before ShowSourceDetailFaceDialogAction runs.
                        val showSourceDetailFaceDialog: () -> Unit = {
                            CommonUtils.doBlockBeforeLocation(activity) {
                                ShowSourceDetailFaceDialogAction(this@BaseFlutterDelegate, needFaceAuth, cacheKey)()
                            }
                        }
                        // If checkLimit calls showDialog, the face dialog opens whatever
                        // needFaceAuth says. Through the other callback it opens only when
                        // needFaceAuth is true. No reply is sent.
                        TencentSafeUtils.getInstance()
                            .checkLimit(
                                mutableListOf(1, 2, 3),
                                object : LimitCheckResult { override fun showDialog() = showSourceDetailFaceDialog() },
                                {
                                    if (needFaceAuth) {
                                        showSourceDetailFaceDialog()
                                    }
                                }
                            )

                    }

                    "source_jump_to_order_details" -> {
                        if (arguments == null)
                            return
                        val params: Map<String, Any?> =
                            arguments as Map<String, Any?>
                        // Missing orderNumber or addressDetail become "". The order screen opens
                        // first and this page finishes after it.
                        val orderNumber = params["orderNumber"] as String? ?: ""
                        val addressDetail = params["addressDetail"] as String? ?: ""
                        activity?.also {
                            OrderDetailActivity.start(
                                activity,
                                orderNumber,
                                true,
                                addressDetail,
                                true
                            )
                            activity.finish()
                        }
                    }

                    "native_to_send_location" -> {
                        EventBus.getDefault().post(SendLocationEvent())
                    }

                    "call_phone_method" -> {
                        // The argument must be the number as a String; it is opened in the dial
                        // screen and not called directly.
                        activity.startActivity(IntentUtils.getDialIntent(arguments as String))
                    }
                    "call_privacy_phone_method" -> {
                        if (arguments == null)
                            return

                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        val phone: String =
                            params["phone"] as String? ?: ""
                        val sceneCode: String =
                            params["sceneCode"] as String? ?: ""
                        val calledType: String =
                            params["calledType"] as String? ?: ""
                        // isNormal stays a String, with "false" when missing. The contact check is
                        // used only when sourceDetailContactAuth is the String "1".
                        val isNormal: String =
                            params["isNormal"] as String? ?: "false"
                        val bizNumber: String =
                            params["bizNumber"] as String? ?: ""
                        val calledCode: String =
                            params["calledCode"] as String? ?: ""
                        val sourceDetailContactAuth: Boolean =
                            params["sourceDetailContactAuth"] == "1"

                        // CallVM comes from the activity's ViewModelProvider, so repeated calls
                        // share one instance.
                        val vm = ViewModelProvider(activity).get(CallVM::class.java)

                        val action: () -> Unit = CallPhoneAction(
                            vm, this@BaseFlutterDelegate, phone, sceneCode, calledType, bizNumber,
                            isNormal, calledCode
                        )
                        // With the flag set, SourceAuthUtils.checkContact receives the call
                        // action; otherwise the action runs at once.
                        if (sourceDetailContactAuth) {
                            SourceAuthUtils.checkContact(activity as Activity, action)
                        } else {
                            action.invoke()
                        }

                    }
                    "native_to_pdf_page" -> {
                        if (arguments == null || arguments !is Map<*, *>) {
                            return
                        }
                        val params: Map<String, Any?> =
                            arguments as Map<String, Any?>
                        // title and url must be Strings when present; missing ones become ""
                        // before the PDF screen opens.
                        val name: String = (params["title"] ?: "") as String

                        val pathAddress = (params["url"] ?: "") as String

                        activity?.also {
                            OpenPDFActivity.start(activity, name, pathAddress, 1)
                        }

                    }


                    "line_details_share" -> {

                        // The argument is a String passed to shareLine. The request runs on io and
                        // the dialog opens on the main thread. A response without result and any
                        // error are both ignored silently.
                        if (arguments == null || arguments !is String) {
                            return
                        }
                        NetManager.api().shareLine(arguments as String)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<HttpResponse<ShareEntity>> {
                                override fun onSubscribe(d: Disposable) {}

                                override fun onNext(shareEntity: HttpResponse<ShareEntity>) {
                                    if (shareEntity.result == null) {
                                        return
                                    }
                                    val shareEntity1: ShareEntity = shareEntity.result
                                    val shareDialog = ShareDialog()
                                    shareDialog.shareEntity = shareEntity1
                                    shareDialog.show(activity.supportFragmentManager, "")
                                }

                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })


                    }

                    "source_share_action" -> {
                        if (arguments == null) {
                            return
                        }
                        val params: Map<String, Any?> =
                            arguments as Map<String, Any?>
                        // Every field defaults to "" when missing, so the share entity never holds
                        // null strings.
                        val fromCityAbbr = params["fromCityAbbr"] as String? ?: ""
                        val toCityAbbr = params["toCityAbbr"] as String? ?: ""
                        val departureMonth = params["departureMonth"] as String? ?: ""
                        val departureDay = params["departureDay"] as String? ?: ""
                        val carType = params["carType"] as String? ?: ""
                        val content = params["content"] as String? ?: ""
                        val carLength = params["carLength"] as String? ?: ""
                        val iconPath = params["iconPath"] as String? ?: ""
                        val userRole = params["userRole"] as String? ?: ""
                        val shareId = params["shareId"] as String? ?: ""
                        // 分享链接附带用户角色和分享ID
                        val h5PageUrl = Uri.parse(params["h5PageUrl"] as String? ?: "").buildUpon()
                            .appendQueryParameter("userRole", userRole)
                            .appendQueryParameter("shareId", shareId)
                            .build()
                            .toString()
                        val shareDialog = ShareDialog()
                        shareDialog.shareEntity =
                            ShareEntity(
                                fromCityAbbr,
                                toCityAbbr,
                                departureMonth,
                                departureDay,
                                carType,
                                content,
                                carLength,
                                iconPath,
                                h5PageUrl
                            )
                        activity?.supportFragmentManager?.let {
                            shareDialog.show(it, "")
                        }
                    }

                    "native_home_subscribe" -> {
                        // The Result is parked before the subscribe screen starts with request
                        // code 25. onActivityResult answers true only when that screen returns
                        // RESULT_OK.
                        backResult = result
                        val intent = OrderLineDetailsActivity.createIntent(
                            activity,
                            arguments
                        )
                        activity.startActivityForResult(intent, 25)
                    }


                    "to_open_native_map_app" -> {
                        if (arguments == null) {
                            return
                        }
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        //起点地址
                        var launchAddress: String? =
                            params["currentAddress"] as String? ?: ""
                        // An empty start address is replaced by a fixed current-location label.
                        // All coordinates stay strings, "" when missing.
                        if (launchAddress == "") {
                            launchAddress = "我的位置"
                        }
                        //目的地地址
                        val targetAddress: String? =
                            params["targetAddress"] as String? ?: ""
                        //起点纬度
                        val launchLatitude: String? =
                            params["startLat"] as String? ?: ""
                        //起点经度
                        val launchLongitude: String? =
                            params["startLng"] as String? ?: ""

                        //目的地纬度
                        val latitude: String = params["latitude"] as String? ?: ""
                        //目的地经度
                        val longitude: String = params["longitude"] as String? ?: ""
                        val from: String = params["fromTag"] as String? ?: ""
                        val eventId: String =
                            params["eventId"] as String? ?: ""

                        activity?.also {
                            // The analytics event is sent before the map chooser opens, even when
                            // eventId is "".
                            BuriedStatisticsManager.getInstance().sendEventObj(
                                activity, eventId
                            )
                            NavigationUtils.showMapDialog(
                                activity,
                                launchAddress,
                                launchLatitude,
                                launchLongitude,
                                targetAddress,
                                latitude,
                                longitude,
                                from
                            )
                        }

                    }

                    "jump_order_detail_page" -> {
                        if (arguments !is String) {
                            return
                        }
                        // A String order number opens the order screen; any other argument is
                        // ignored.
                        OrderDetailActivity.start(activity, arguments as String)
                    }


                    "evaluate_success" -> {
                        if (arguments == null || arguments !is String) return
                        // Only a String argument is relayed, as an EvaluateResult event, to native
                        // subscribers.
                        EventBus.getDefault().post(EvaluateResult(arguments as String))
                    }


                    "get_photo_permission" -> {
                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // requestEachCombined emits one combined Permission: granted only if
                            // all are granted, and rationale true if any still allows a prompt.
                            // Dart therefore gets a single answer for the whole group.
                            rxPermissions.requestEachCombined(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ).subscribe { permission: Permission ->
                                if (permission.granted) {
                                    //用户完全同意
                                    result.success(true)
                                } else {
                                    //用户拒绝授权
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        // 缺少该权限，且用户没有选择'不再提醒'
                                        result.success(false)
                                    } else {
                                        // 缺少该权限，且用户选择'不再提醒'
                                        PermissionSettingDialog(activity).show()
                                        result.success(false)
                                    }
                                }
                            }
                        } else {
                            rxPermissions.requestEachCombined(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).subscribe { permission: Permission ->
                                if (permission.granted) {
                                    //用户完全同意
                                    result.success(true)
                                } else {
                                    //用户拒绝授权
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        // 缺少该权限，且用户没有选择'不再提醒'
                                        result.success(false)
                                    } else {
                                        // 缺少该权限，且用户选择'不再提醒'
                                        PermissionSettingDialog(activity).show()
                                        result.success(false)
                                    }
                                }
                            }
                        }
                    }


                    "jump_IdCard_face" -> {
                        Log.d("tag", "applog========jumpIdCardFace==========start")
                        // The argument's toString() is parsed as FlutterFaceBean, and the fields
                        // of its modelJson are passed unchanged to the face verification.
                        val args: String = arguments.toString()
                        val bean: FlutterFaceBean = GsonUtils.fromJson(
                            args,
                            FlutterFaceBean::class.java
                        )
                        Log.d("tag", "applog========jumpIdCardFace==========parsed")
                        WbCloudFaceHelper(activity).startVerifyFace(
                            bean.modelJson.name,
                            bean.modelJson.idNo,
                            bean.modelJson.userId,
                            bean.modelJson.webankAppId,
                            bean.modelJson.orderNo,
                            bean.modelJson.sign,
                            bean.modelJson.nonce,
                            bean.modelJson.driverLicense,
                            bean.modelJson.faceId,
                            object : WbCloudFaceHelper.FaceVerifyListener {
                                // On failure Dart receives isSuccess false and the SDK's message.
                                override fun onError(errorCode: String?, errorMsg: String?) {
                                    //失败回调
                                    result.success(
                                        mapOf(
                                            "isSuccess" to false,
                                            "errorMsg" to errorMsg
                                        )
                                    )
                                }

                                override fun onVerifyFaceSuccess(
                                    token: String?, liveRate: String?, similarity: String?, orderNo: String?
                                ) {
                                    //回调
                                    result.success(mapOf("isSuccess" to true))
                                }

                                override fun onShowLoading() {}

                                override fun onDismissLoading() {}

                            })
                    }

                    "jump_native_map" -> {
                        // The RxPermissions instance is built from MainActivity.mainActivity with
                        // !!, so this branch requires the main screen to be alive.
                        PermissionHelper.checkPermissionIsGranted(
                            activity as Activity,
                            RxPermissions(MainActivity.mainActivity!!),
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            // The Result is parked and the map picker starts with request code 24;
                            // onActivityResult builds the reply from the chosen PoiItem.
                            backResult = result
                            val intent = Intent(activity, MapAddressActivity::class.java)
                            activity.startActivityForResult(intent, 24)
                        }
                    }

                    "goAliOil" -> {
                        if (arguments == null)
                            return

                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        val realPath: String = (params["path"] ?: "") as String

                        try {
                            val packageManager = activity.packageManager
                            // The path is parsed as an intent URI. CATEGORY_BROWSABLE is added,
                            // and the component and selector are cleared, so the target is found
                            // by resolution rather than named by the link.
                            val intent = Intent.parseUri(realPath, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            val resolveInfo = packageManager.resolveActivity(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            LogUtils.i(
                                "ContentValues",
                                "resolveInfo:$resolveInfo   package:${intent.`package`}"
                            )

                            // When nothing resolves, or parsing throws, a toast asks for the
                            // payment app to be installed; stack traces print only in debug
                            // builds.
                            if (resolveInfo != null) {
                                activity.startActivity(intent)
                            } else {
                                ToastUtils.showShort("请安装支付宝")
                            }
                        } catch (e: Throwable) {
                            // 没有安装支付宝，进行提示
                            ToastUtils.showShort("请安装支付宝")
                            if (com.fanneng.android.web.utils.LogUtils.isDebug()) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "wx_open_business_view" -> {
                        if (arguments == null)
                            return
                        // The Result is parked before the parameters are read. wxOpenBusiness
                        // answers it with "true" or "false" when the WeChat view returns.
                        backResult = result
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        val mchId: String = (params["mchId"] ?: "") as String
                        val appId: String = (params["appId"] ?: "") as String
                        val packageURL: String = (params["package"] ?: "") as String
                        activity?.also {
                            activity.runOnUiThread {
                                if (wwxApi != null) {
                                    WXAPIManager.jump2WxRedPacket(wwxApi!!, mchId, appId, packageURL)
                                }
                            }
                        }
                    }

                    "camera_images_add_watermark" -> {
                        if (arguments == null)
                            return
                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        val title = (params["title"] ?: "") as String
                        // The permission helper receives the camera permission set before the
                        // camera opens. A null result list returns without replying; otherwise
                        // dealImage2WaterMark receives the Result, with the title as its from
                        // value.
                        PermissionHelper.checkPermissionIsGranted(
                            activity as Activity,
                            RxPermissions(
                                activity as FragmentActivity
                            ),
                            StringManager().getCameraPermissionStrings()
                        ) {
                            PictureSelectUtils.openCamera(
                                activity as Activity,
                                FragmentActivity::class.java,
                                object : PictureSelectUtils.ActivityResultListener<LocalMedia> {
                                    override fun onResult(activity: Activity?, data: ArrayList<LocalMedia>?) {
                                        dealImage2WaterMark(data ?: return, result, title, "照片拍照")
                                    }

                                    override fun onCancel() {
                                    }

                                })
                        }
                    }

                    "album_images_add_watermark" -> {
                        if (arguments == null)
                            return

                        val params: Map<String, Any> =
                            arguments as Map<String, Any>
                        // maxSelectNum defaults to 1 and must arrive as an Int. The channel sends
                        // small integers as Integer and larger ones as Long.
                        val maxSelectNum = (params["maxSelectNum"] ?: 1) as Int
                        val title = (params["title"] ?: "") as String
                        PermissionHelper.checkPermissionIsGranted(
                            activity as Activity,
                            RxPermissions(
                                activity as FragmentActivity
                            ),
                            StringManager().getJustWriteAndReadPermissionStrings()
                        ) {
                            PictureSelectUtils.getPhotos2Local(
                                activity as Activity,
                                FragmentActivity::class.java,
                                maxSelectNum,
                                object : PictureSelectUtils.ActivityResultListener<LocalMedia> {
                                    override fun onResult(
                                        activity: Activity?,
                                        data: ArrayList<LocalMedia>?
                                    ) {
                                        dealImage2WaterMark(data!!, result, title, "图库获照")
                                    }

                                    override fun onCancel() {
                                    }

                                })
                        }
                    }

                    "reportFenMiaoRegister" -> {
                        OpenInstall.reportRegister()
                    }

                    "native_save_string_value" -> {
                        if (null == arguments) {
                            return
                        }
                        val args: Map<String, Any> = arguments as Map<String, Any>
                        // The key defaults to "" and a null value is stored as "", in the
                        // "fileurl" preferences that native_get_string_value reads.
                        val key: String = (args["key"] ?: "") as String
                        val value: String? = args["value"] as String?
                        saveNativeStringValue(key, value ?: "")
                    }

                    "native_get_string_value" -> {
                        if (arguments == null || arguments !is String) {
                            return
                        }

                        // Reads from the shared lazily created "fileurl" preferences and answers
                        // "" when the key is absent.
                        if (null == sharedPreferencesUtils) {
                            sharedPreferencesUtils = SharedPreferencesUtils(activity, "fileurl")
                        }
                        result.success(sharedPreferencesUtils?.getSharedPreference(arguments as String, ""))
                    }

                    "jump_short_video_page" -> {
                        if (arguments == null || arguments !is Map<*, *>) {
                            return
                        }
                        val params: Map<String, Any?> =
                            arguments as Map<String, Any?>
                        // Only the referrer comes from Dart; every other argument of the
                        // short-video screen is fixed here.
                        DrawVideoFullScreenActivity.start(
                            activity,
                            3,
                            false,
                            false,
                            params["referrer"] as String? ?: ""
                        )
                    }
                    "jump_listening_page" -> {
                        // The argument must be a non-null Map; a missing referrer becomes "".
                        val params: Map<String, String?> =
                            arguments!! as Map<String, String?>
                        XmWebViewActivity.start(
                            activity,
                            params["referrer"] ?: ""
                        )
                    }
                    "jump_short_drama_page" -> {
                        if (arguments == null || arguments !is Map<*, *>) {
                            return
                        }
                        val params: Map<String, Any?> =
                            arguments as Map<String, Any?>
                        DrawDramaActivity.start(
                            activity,
                            2,
                            1,
                            false, true, true,
                            false, false, false, 1,
                            10, -1, (params["referrer"] as String?) ?: ""
                        )
                    }
                    "jump_alipay" ->{
                        if (null == arguments || arguments !is String) {
                            return
                        }
                        // payV2 blocks until payment ends, so it runs on a new thread. The reply
                        // is posted back to the main looper because the Result must be answered on
                        // the platform thread.
                        Thread(Runnable {
                            // 构造PayTask 对象
                            val alipay = PayTask(activity)
                            // 调用支付接口，获取支付结果
                            val payResult = alipay.payV2(arguments as String, true)
                            Handler(Looper.getMainLooper()).post {
                                // Only resultStatus "9000" counts as success. Any other status
                                // answers false with the SDK's memo, or a fixed failure text when
                                // memo is null.
                                if (payResult["resultStatus"] == "9000") {
                                    result.success(mutableMapOf("success" to true, "message" to ""))
                                } else {
                                    result.success(
                                        mutableMapOf(
                                            "success" to false,
                                            "message" to (payResult["memo"] ?: "支付失败")
                                        )
                                    )
                                }
                            }
                        }).start()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Copies each picked LocalMedia into a LocalMediaBean, sets its display path, and starts
     * watermarking from the first image. The from parameter receives the Dart title and reason
     * receives the fixed source label. WaterMarkFinishListener holds the Result and the list.
     */
    fun dealImage2WaterMark(
        dataList: ArrayList<LocalMedia>,
        result: Result,
        from: String,
        reason: String
    ) {
        val selectList = ArrayList<LocalMediaBean>()
        for (media in dataList) {
            val bean = LocalMediaBean()
            bean.realPath = media.realPath
            bean.num = media.num
            bean.bucketId = media.bucketId
            bean.isChecked = media.isChecked
            bean.chooseModel = media.chooseModel
            bean.isCompressed = media.isCompressed
            bean.compressPath = media.compressPath
            bean.isCut = media.isCut
            bean.cutPath = media.cutPath
            bean.duration = media.duration
            bean.fileName = media.fileName
            bean.height = media.height
            bean.id = media.id
            bean.isMaxSelectEnabledMask = media.isMaxSelectEnabledMask
            bean.mimeType = media.mimeType
            bean.isOriginal = media.isOriginal
            bean.path = media.path
            bean.createPath = media.getPath()
            bean.dateAddedTime = media.dateAddedTime
            selectList.add(bean)
        }
        // An empty pick answers an empty list at once, before selectList[0] would be read below.
        if (selectList.size == 0) {
            result.success(selectList)
            return
        }
        // Indexes line up because one bean was added per media item in the same order.
        for (i in 0 until selectList.size) {
            selectList[i].showPicPath = UtilsBusiness.getPath(dataList[i])
            selectList[i].isLocalImage = true
        }
        val activity = activity
        // The car number comes from the cached user, "" when none, and the current time is
        // formatted as yyyy-MM-dd HH:mm.
        val carNumber = UserCacheManger.getInstance().get()?.carNumber ?: ""
        // dateAddedTime is in seconds, so it is multiplied by 1000 before formatting. For example,
        // 1700000000 becomes 1700000000000 milliseconds.
        NoInductiveWaterLogic.instance.dealImage(
            reason,
            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
            TimeUtils.millis2String(
                selectList[0].dateAddedTime * 1000,
                "yyyy-MM-dd HH:mm"
            ),
            from,
            carNumber,
            "",
            activity,
            selectList[0].showPicPath,
            selectList,
            0,
            WaterMarkFinishListener(result, selectList)
        )
    }

    fun translateJson(json: String): RequestBody {
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and appends
        // charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), json)
    }

    fun onGetAppVersion(appVersionEntity: AppVersionEntity?) {
        // The response is stored in AppUpdateUtils.appInfo even when null, and a non-empty apkUrl
        // sends the download analytics event.
        AppUpdateUtils.appInfo = appVersionEntity
        if (!appVersionEntity?.apkUrl.isNullOrEmpty()) {
            BuriedStatisticsManager.getInstance().sendEventObj(activity, "Driver-APK-Down")
        }
        // Nothing is shown unless isIfUp is true. upgradeType 2 forces the update without the
        // always-show flag.
        if (appVersionEntity != null && appVersionEntity.isIfUp) {
            UpdateAppUtils.init(activity)
            if (appVersionEntity.upgradeType == 2) {
                // 强制更新
                getUpdate(appVersionEntity, false, true)
            } else {
                // 非强制更新每天只提示一次
                val sharedPreferencesUtils = SharedPreferencesUtils(activity, "isDateVersion")
                // Other upgrades compare the stored todayVersion with today's day of month. Stored
                // "14" on day 15 prompts; stored "15" on day 15 does not, and "0" always prompts.
                val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                if (sharedPreferencesUtils.getSharedPreference("todayVersion", "0") == "0" ||
                    sharedPreferencesUtils.getSharedPreference("todayVersion", "0") != day.toString()
                ) {
                    getUpdate(appVersionEntity, true, false)
                }
            }
        }
    }

    /**
     * Forwards the choice to AppUpdateUtils with the application context, so the update flow does
     * not hold the activity.
     */
    private fun getUpdate(
        appVersionEntity: AppVersionEntity?,
        alwaysShowDownLoadDialog: Boolean,
        isForce: Boolean
    ) {
        AppUpdateUtils.getUpdate(
            appVersionEntity,
            alwaysShowDownLoadDialog,
            isForce,
            activity.applicationContext
        )
    }

    /**
     * Builds the one-key login dialog theme. The close icon sits top right, the title text depends
     * on bindPhone, and the "other number" button sits bottom left. The number tip appears only in
     * login mode. Bind mode uses height 300, number offset 60 and slogan offset 100; login mode
     * uses 350, 100 and 140.
     */
    open fun getEConfig(context: Context, bindPhone: Boolean): ShanYanUIConfig {
        val closeDrawable: Drawable = context.resources.getDrawable(R.drawable.auto_login_close)
        val logBtnDrawable: Drawable = context.resources.getDrawable(R.drawable.login_demo_auth_bt_cus_e)
        val authBgDrawable: Drawable = context.resources.getDrawable(R.drawable.shape_bg)
        val checkedDrawable: Drawable = context.resources.getDrawable(R.drawable.login_agreement_select)
        val uncheckedDrawable: Drawable = context.resources.getDrawable(R.drawable.login_agreement_unselect)

        // 右上角关闭按钮
        val closeView = ImageView(context)
        closeView.setImageDrawable(closeDrawable)
        closeView.scaleType = ImageView.ScaleType.FIT_XY
        val closeParams = RelativeLayout.LayoutParams(
            AbScreenUtils.dp2px(context, 20f),
            AbScreenUtils.dp2px(context, 20f)
        )
        closeParams.setMargins(0, AbScreenUtils.dp2px(context, 15f), AbScreenUtils.dp2px(context, 16f), 0)
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        closeView.layoutParams = closeParams

        // 标题
        val titleView = TextView(context)
        if (bindPhone) {
            titleView.text = "绑定本机号码"
        } else {
            titleView.text = "快速登录/注册"
        }
        titleView.setTextColor(Color.BLACK)
        titleView.setTypeface(null, Typeface.BOLD)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val titleParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleParams.setMargins(AbScreenUtils.dp2px(context, 20f), AbScreenUtils.dp2px(context, 24f), 0, 0)
        titleView.layoutParams = titleParams

        // 号码说明
        val numberTipView = TextView(context)
        numberTipView.text = "本机号码"
        numberTipView.setTextColor(0xFF333333.toInt())
        numberTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        val numberTipParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        numberTipParams.setMargins(AbScreenUtils.dp2px(context, 20f), AbScreenUtils.dp2px(context, 70f), 0, 0)
        numberTipView.layoutParams = numberTipParams

        // 其他号码登录按钮
        val otherLoginView = TextView(context)
        otherLoginView.text = "其他号码登录"
        otherLoginView.setTextColor(0xFF333333.toInt())
        otherLoginView.background = context.resources.getDrawable(R.drawable.text_broder)
        otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        otherLoginView.setTypeface(null, Typeface.BOLD)
        otherLoginView.setPadding(
            AbScreenUtils.dp2px(context, 7f),
            AbScreenUtils.dp2px(context, 15f),
            AbScreenUtils.dp2px(context, 7f),
            AbScreenUtils.dp2px(context, 15f)
        )
        val otherLoginParams = RelativeLayout.LayoutParams(
            AbScreenUtils.dp2px(context, 98f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherLoginParams.setMargins(AbScreenUtils.dp2px(context, 20f), 0, 0, AbScreenUtils.dp2px(context, 20f))
        otherLoginView.layoutParams = otherLoginParams

        // Dialog width is the screen width minus 65 in the SDK's units.
        val builder = ShanYanUIConfig.Builder()
            .setDialogTheme(
                true,
                AbScreenUtils.getScreenWidth(context, true) - 65,
                if (bindPhone) 300 else 350,
                0,
                0,
                false
            )
            .setAuthBGImgPath(authBgDrawable)
            .setAuthNavHidden(true)
            .setNavReturnBtnOffsetRightX(0)
            .setNavReturnBtnWidth(15)
            .setNavReturnBtnHeight(15)
            .addCustomView(titleView, false, false, null)
            .setLogoHidden(true)
            .setNumFieldOffsetY(if (bindPhone) 60 else 100)
            .setNumFieldOffsetX(20)
            .setNumberBold(true)
            .setNumberSize(25)
            .setSloganOffsetY(if (!bindPhone) 140 else 100)
            .setSloganOffsetX(20)
            .setSloganTextColor(0xFF333333.toInt())
            .setSloganTextSize(13)
            .setLogBtnOffsetBottomY(20)
            .setLogBtnOffsetX((AbScreenUtils.getScreenWidth(activity, true) * 0.35).toInt())
            .setLogBtnHeight(50)
            .setLogBtnWidth((AbScreenUtils.getScreenWidth(activity, true) / 2.3).toInt())
            .setLogoHeight(50)
            .setLogBtnText("同意")
            .setLogBtnTextSize(14)
            .setLogBtnImgPath(logBtnDrawable)
            .setLogBtnTextBold(true)
        // The "local number" tip is added only in login mode.
        if (!bindPhone) {
            builder.addCustomView(numberTipView, false, false) { _, _ -> }
        }
        // The privacy box starts unchecked, and the custom toast text is shown when the user taps
        // agree without checking it.
        return builder.addCustomView(otherLoginView, true, false) { _, _ -> }
            .addCustomView(closeView, true, false) { _, _ -> }
            .setPrivacyState(false)
            .setCheckedImgPath(checkedDrawable)
            .setUncheckedImgPath(uncheckedDrawable)
            .setCheckBoxWH(16, 16)
            .setPrivacyOffsetX(16)
            .setcheckBoxOffsetXY(0, 6)
            .setCheckBoxMargin(10, 10, 0, 10)
            .setPrivacyOffsetBottomY(80)
            .setPrivacyOffsetGravityLeft(true)
            .setPrivacyTextSize(13)
            .setOperatorPrivacyAtLast(true)
            .setPrivacySmhHidden(true)
            .setPrivacyCustomToastText("请勾选阅读并同意协议")
            .setTextSizeIsdp(true)
            .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#0091FF"))
            .setAppPrivacyOne(
                "《货运平台用户注册协议》",
                "https://h5.carrier.example/#/doc/sj-yhfwxy"
            )
            .setAppPrivacyTwo(
                "《隐私政策》",
                "https://h5.carrier.example/#/doc/driverPrivacy"
            )
            .setAppPrivacyThree(
                "《快捷签署服务委托协议书》",
                "https://h5.carrier.example/#/doc/ty-kjqsxy"
            )
            .setPrivacyText("我已经阅读并同意", "、", "、", "和", "并授权货运司机获得本机号码")
            .build()
    }

    /**
     * Code 24 with RESULT_OK and data answers the pending map. The map holds latitude, longitude,
     * province+city+district+snippet as address, and snippet. A null PoiItem answers an empty map.
     * Null data answers nothing and keeps the slot.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val poiItem = data.getParcelableExtra<PoiItem>("mRegeocode")
                val map: MutableMap<String, Any> = LinkedHashMap()
                if (poiItem != null) {
                    map["latitude"] = poiItem.latLonPoint.latitude
                    map["longitude"] = poiItem.latLonPoint.longitude
                    map["address"] =
                        "${poiItem.provinceName}${poiItem.cityName}${poiItem.adName}${poiItem.snippet}"
                    map["snippet"] = poiItem.snippet.toString()
                }
                replyPending(map)
            }
        } else if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            // Code 25 with RESULT_OK answers true to the Result parked by native_home_subscribe.
            replyPending(true)
        } else {
            // Every other request, including codes 24 and 25 without RESULT_OK, goes to
            // FlutterBridgeRegistry with a fresh bridge context that shares backResult.
            FlutterBridgeRegistry.dispatchActivityResult(
                requestCode,
                resultCode,
                data,
                createFlutterBridgeContext()
            )
        }
    }

    /**
     * Returns null here, so the base delegate adds no extra handler. Overrides add one in front of
     * the defaults, not in place of them.
     */
    protected open fun spealMthodHandCmd(): IMethodHandCmd? {
        return null
    }

    /**
     * NO_METHOD_HAND is the error code onMethodCall sends when no handler claims a method; it is a
     * var, so other code can reassign it.
     */
    companion object {
        // 没有命令处理该方法时返回的错误码
        var NO_METHOD_HAND = "-1000"
    }
}
