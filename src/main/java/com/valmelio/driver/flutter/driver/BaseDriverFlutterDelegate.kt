/*
 * Hosts a Flutter page and answers its method-channel calls with native actions: routing data,
 * customer service, the help page, phone-number lookup and one-tap login tokens. At creation it
 * builds an ordered list of command handlers (an optional subclass handler, the built-in one, then
 * the shared bridge handler), and onMethodCall routes each call to the handlers that claim its
 * method name. Results that arrive later from other activities are answered through backResult,
 * the same field the bridge context reads and writes through its PendingResultAccessor. The class
 * also registers with EventBus between onCreate and onDestroy, and reports page start and end on
 * resume and pause.
 */
package com.valmelio.driver.flutter.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.amap.api.services.core.PoiItem
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.Gson
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.loginv2auth.LoginV2Activity
import com.valmelio.driver.data.api.GatewayRequestConfig
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.event.RemoveFlutterActivityEvent
import com.valmelio.driver.flutter.DriverBridgeMethodHandCmd
import com.valmelio.driver.flutter.FlutterBridgeContext
import com.valmelio.driver.flutter.FlutterBridgeHost
import com.valmelio.driver.flutter.FlutterBridgeRegistry
import com.valmelio.driver.flutter.PendingResultAccessor
import com.valmelio.driver.flutter.createFlutterBridgeContext
import com.valmelio.driver.manager.WXAPIManager
import com.valmelio.driver.utils.AbScreenUtils
import com.valmelio.driver.utils.CustomerServiceUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.analytics.MobclickAgent

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseDriverFlutterDelegate : DriverFlutterActivityDelegate(),
    MethodChannel.MethodCallHandler {
    /**
     * Handlers are tried in insertion order, so the order of adds in onCreate decides which
     * handler answers first when several claim the same method.
     */
    private val mIMethodHandCmdS: MutableList<IMethodHandCmd> = mutableListOf()
    private var wwxApi: IWXAPI? = null

    /**
     * 需要返回增加一个 result的成员变量
     */
    var backResult: MethodChannel.Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass handler goes in first, so it is checked ahead of the built-in and bridge
        // handlers; a null return adds nothing.
        spealMthodHandCmd()?.let { mIMethodHandCmdS.add(it) }
        wwxApi = WXAPIManager.createWXAPI(activity)
        // Registration here is paired with unregister in onDestroy, so RemoveFlutterActivityEvent
        // finishes this page only while it is alive.
        EventBus.getDefault().register(this)
        addDefCmd()

        // Passes a lambda rather than a built context, so a bridge context is made only when the
        // handler invokes it.
        mIMethodHandCmdS += DriverBridgeMethodHandCmd { createFlutterBridgeContext() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeFlutterActivity(event: RemoveFlutterActivityEvent) {
        // The safe call makes the event do nothing if no activity is attached.
        activity?.finish()
    }

    override fun setMethodCall(singleMethodChannel: MethodChannel) {
        super.setMethodCall(singleMethodChannel)
        // Makes this delegate the only handler on the channel; all calls then go through
        // onMethodCall.
        singleMethodChannel.setMethodCallHandler(this)
    }
    /**
     * Built lazily on first use, so the "fileurl" preferences are read only once
     * initialize_router_method needs the base URL.
     */
    private val sharedPreferencesUtils: SharedPreferencesUtils? by lazy {
        SharedPreferencesUtils(
            activity,
            "fileurl"
        )
    }
    /**
     * Every handler whose hand() list contains the method name is called with the same result, not
     * just the first match. When none matches, the caller gets an error with code NO_METHOD_HAND
     * and empty message and details.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        var isHaveHandCmd = false
        mIMethodHandCmdS.forEach {
            if (it.hand().contains(call.method)) {
                isHaveHandCmd = true
                it.call(call.method, call.arguments, result)
            }
        }

        if (isHaveHandCmd) {
        } else {
            result.error(NO_METHOD_HAND, "", "")
        }
    }

    /**
     * 创建桥接上下文
     */
    private fun createFlutterBridgeContext(): FlutterBridgeContext {
        // Ties the bridge context to this delegate's backResult, so a result stored by a bridge
        // command is the one onActivityResult completes.
        return createFlutterBridgeContext(
            activity,
            FlutterBridgeHost.DRIVER_BASE_DELEGATE,
            object : PendingResultAccessor {
                override fun get() = backResult
                override fun set(result: MethodChannel.Result?) {
                    backResult = result
                }

                override fun clear() {
                    backResult = null
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The page name is the initial route with "native/" removed, e.g. "native/order" becomes
        // "order"; onPause uses the same name so start and end pair up.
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


    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a delegate that is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Subclasses override this to add a handler that runs before the defaults; the base class
     * returns null and so adds none.
     */
    open protected fun spealMthodHandCmd(): IMethodHandCmd? {
        return null
    }

    private fun addDefCmd() {
        // The built-in handler claims exactly the five names in hand(); any other method falls
        // through to later handlers or to the NO_METHOD_HAND error.
        mIMethodHandCmdS.add(object : IMethodHandCmd {
            override fun hand(): List<String> {
                return mutableListOf(
                    "initialize_router_method",
                    "jump_mine_udesk_page", "jump_mine_help_page", "get_phone_number", "get_shanyan_token"
                )
            }

            override fun call(
                method: String,
                arguments: Any?,
                result: MethodChannel.Result
            ) {
                Log.i("============","==11===method="+method+"==arguments="+arguments+"======")
                when (method) {
                    "initialize_router_method" -> {
                        val map = mutableMapOf<String, Any>().apply {
                            // Requires a non-null delegate activity and initial route; the !!
                            // throws a NullPointerException if either is missing.
                            put("router", activity.delegateActivity?.getInitialRoute()!!)
                            activity.delegateActivity?.getParam()?.let {
                                put("param", it)
                            }
                            // A missing preference yields null here and is replaced by the default
                            // gateway; a stored empty string is handled below.
                            var httpUrl: String? = sharedPreferencesUtils?.getSharedPreference("httpUrl", "")?.toString()
                            if (httpUrl==null){
                                httpUrl="https://gateway.example"
                            }
                            httpUrl = httpUrl.toString()
                            httpUrl = if (!httpUrl.isEmpty() && !httpUrl.endsWith("/")) {
                                "$httpUrl/"
                            } else if (httpUrl.isEmpty()) {
                                "https://gateway.example/"
                            } else {
                                httpUrl
                            }
                            put("base_net_url", httpUrl)
                            // The salt is looked up with the normalized URL, so it matches the
                            // base_net_url sent alongside it.
                            put("salt", GatewayRequestConfig.getSalt(httpUrl))
                            put(
                                "user_token",
                                TokenLocalManager.get()?.token ?: ""
                            )
                        }

                        result.success(map)
                    }
                    "jump_mine_udesk_page" -> {
                        // Assumes the host is a FragmentActivity; any other activity type makes
                        // this cast throw.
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
                    "get_phone_number" -> {
                        // Answers inside the async callback: the phone info when code is 1022,
                        // otherwise an empty string, so the Flutter side always gets a string.
                        OneKeyLoginManager.getInstance().getPhoneInfo { code, result01 ->
                            if (code == 1022) {
                                result.success(result01)
                            } else {
                                result.success("")
                            }
                        }
                    }
                   "get_shanyan_token" -> {
                        // The auth page theme must be set before openLoginAuth so the login page
                        // uses the layout from getEConfig.
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(
                            getEConfig(
                                activity
                            ), null
                        )
                        OneKeyLoginManager.getInstance().openLoginAuth(true,
                            { code, result01 -> //授权页面销毁回调的监听
                                if (code != 1000) {
                                    result.success("")
                                }
                            },
                            { code, result01 -> //获取token的监听回调
                                if (code == 1000) {
                                    // On code 1000 the JSON payload is parsed into
                                    // LoginV2Activity.SuccessResult and only its token field is
                                    // returned.
                                    result.success(
                                        Gson().fromJson(result01, LoginV2Activity.SuccessResult::class.java).token

                                    )
                                }
                            })
                    }
                }

            }

        })
    }

    /**
     * Builds the one-tap login page layout: a title, a "本机号码" label, an "其他号码登录" button and a
     * close icon are added as custom views around the SDK's number, slogan, login button and
     * privacy checkbox. Custom view sizes and margins are converted from dp with
     * AbScreenUtils.dp2px; builder offsets are passed as plain numbers.
     */
    open fun getEConfig(context: Context): ShanYanUIConfig? {
        val close = context.getResources().getDrawable(R.drawable.auto_login_close)
        val bt = context.getResources().getDrawable(R.drawable.login_demo_auth_bt_cus_e)
        val auth_gg_close = context.getResources().getDrawable(R.drawable.shape_bg)
        val mCheckedImgDrawable =
            context.getResources().getDrawable(R.drawable.login_agreement_select)
        val mUnCheckedImgDrawable =
            context.getResources().getDrawable(R.drawable.login_agreement_unselect)

        // The close icon is a 20 by 20 dp square pinned to the top-right, 15 dp down and 16 dp in
        // from the right edge.
        val iv_close = ImageView(context)
        iv_close.setImageDrawable(close)
        iv_close.setScaleType(ImageView.ScaleType.FIT_XY)
        val ivLayoutParams = RelativeLayout.LayoutParams(
            AbScreenUtils.dp2px(context, 20.0f), AbScreenUtils.dp2px(context, 20.0f)
        )
        ivLayoutParams.setMargins(
            0,
            AbScreenUtils.dp2px(context, 15.0f),
            AbScreenUtils.dp2px(context, 16.0f),
            0
        )
        ivLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        iv_close.setLayoutParams(ivLayoutParams)


        val tv_name = TextView(context)
        tv_name.setText("快速登录/注册")
        tv_name.setTextColor(Color.BLACK)
        tv_name.setTypeface(null, Typeface.BOLD)
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        val tvLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams.setMargins(
            AbScreenUtils.dp2px(context, 20.0f),
            AbScreenUtils.dp2px(context, 24.0f),
            0,
            0
        )

        tv_name.setLayoutParams(tvLayoutParams)

        val tv_jc = TextView(context)
        tv_jc.setText("本机号码")
        tv_jc.setTextColor(-0xcccccd)
        tv_jc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)

        val tvLayoutParams02 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams02.setMargins(
            AbScreenUtils.dp2px(context, 20.0f),
            AbScreenUtils.dp2px(context, 70.0f),
            0,
            0
        )
        tv_jc.setLayoutParams(tvLayoutParams02)


        // This button sits 285 down, the same Y offset given to the login button below, so the two
        // share a row; the login button is offset 130 to the right.
        val tv_qt = TextView(context)
        tv_qt.setText("其他号码登录")
        tv_qt.setTextColor(-0xcccccd)
        tv_qt.setBackground(context.getResources().getDrawable(R.drawable.text_broder))
        tv_qt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        tv_qt.setTypeface(null, Typeface.BOLD)

        tv_qt.setPadding(
            AbScreenUtils.dp2px(context, 7.0f),
            AbScreenUtils.dp2px(context, 15.0f),
            AbScreenUtils.dp2px(context, 7.0f),
            AbScreenUtils.dp2px(context, 15.0f)
        )
        val tvLayoutParams01 = RelativeLayout.LayoutParams(
            AbScreenUtils.dp2px(context, 98.0f),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tvLayoutParams01.setMargins(
            AbScreenUtils.dp2px(context, 20.0f),
            AbScreenUtils.dp2px(context, 285.0f),
            0,
            0
        )
        tv_qt.setLayoutParams(tvLayoutParams01)

        // The dialog is 65 narrower than the screen width reported by getScreenWidth, and 350
        // tall.
        return ShanYanUIConfig.Builder()
            .setDialogTheme(
                true,
                AbScreenUtils.getScreenWidth(context, true) - 65,
                350,
                0,
                0,
                false
            ) //授权页背景图
            .setAuthBGImgPath(auth_gg_close)
            .setAuthNavHidden(true) //隐藏导航栏
            .setNavReturnBtnOffsetRightX(0) //返回按钮在右侧
            .setNavReturnBtnWidth(15)
            .setNavReturnBtnHeight(15)
            .addCustomView(tv_name, false, false, null)
            .setLogoHidden(true) //是否隐藏，当自定义view时
            //设置号码
            .setNumFieldOffsetY(100)
            .setNumFieldOffsetX(20)
            //设置号码加粗字体
            .setNumberBold(true)
            .setNumberSize(25) //字体大小
            .setSloganOffsetY(140)
            .setSloganOffsetX(20)
            .setSloganTextColor(-0xcccccd)
            .setSloganTextSize(13)
            //登录按钮
            .setLogBtnOffsetY(285)
            .setLogBtnOffsetX(130)
            .setLogBtnWidth(200)
            .setLogoHeight(50)
            .setLogBtnText("同意")
            .setLogBtnTextSize(14) //修改一键登录按钮文字大小
            .setLogBtnImgPath(bt)
            .setLogBtnTextBold(true)
            //自定义号码登录
            .addCustomView(tv_jc, false, false, { context, view -> }) //参1：控件view 参2：是否居于navigationbar底部：false不居于下，true居于下
            //自定义其他号码登录
            .addCustomView(tv_qt, true, false, { context, view -> })
            .addCustomView(iv_close, true, false, { context, view -> })
            .setPrivacyState(false) // 隐私协议默认状态
            .setCheckedImgPath(mCheckedImgDrawable)
            .setUncheckedImgPath(mUnCheckedImgDrawable)
            .setCheckBoxWH(16, 16)
            .setPrivacyOffsetX(20)
            .setcheckBoxOffsetXY(0, 15)
            .setPrivacyOffsetBottomY(80)
            .setPrivacyOffsetGravityLeft(true)
            .setPrivacyTextSize(13)
            .setOperatorPrivacyAtLast(true)
            .setPrivacySmhHidden(true)
            .setPrivacyCustomToastText("请勾选阅读并同意协议")
            //设置协议界面
            .setAppPrivacyColor(
                Color.parseColor("#333333"),
                (Color.parseColor("#0091FF"))
            )
            .setAppPrivacyOne(
                "《用户协议》",
                "https://h5.example/#/doc/sj-yhfwxy"
            )
            .setAppPrivacyTwo("《隐私政策》", "https://h5.example/#/doc/driverPrivacy")
            .setPrivacyText(
                "我已经阅读并同意",
                "、",
                "和",
                "",
                "并授权示例司机获得本机号码"
            )
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold; a request 24 or 25 that is not RESULT_OK falls through to the
        // bridge registry in the last branch.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                val mRegeocode = data.getParcelableExtra<PoiItem>("mRegeocode")
                // If no PoiItem is attached, an empty map is still sent to backResult.
                val map = mutableMapOf<String, Any>()
                if (mRegeocode != null) {
                    map.put("latitude", mRegeocode.latLonPoint.latitude);
                    map.put("longitude", mRegeocode.latLonPoint.longitude);
                    map.put(
                        "address",

                        mRegeocode.provinceName + mRegeocode.cityName + mRegeocode.adName + mRegeocode.snippet

                    );
                }
                backResult?.success(map)
            }
        } else if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            // Answers a pending request 25 with true; nothing happens if no result is stored.
            backResult?.success(true)
        } else {
            // Other request codes go to the registry with a newly built context whose accessor
            // shares this delegate's backResult.
            FlutterBridgeRegistry.dispatchActivityResult(
                requestCode,
                resultCode,
                data,
                createFlutterBridgeContext()
            )
        }
    }

    companion object {
        /**
         * Used as the error code onMethodCall sends when no handler claims the method.
         */
        var NO_METHOD_HAND = "-1000"
    }
}
