/*
 * Runs the driver login screen, which offers two ways to log in. The first takes a typed phone
 * number and asks LoginPresenter for an SMS code. The second uses OneKeyLoginManager to read the
 * device number, then hands the returned token to the presenter. initView wires the views and
 * creates PlayPresenter before asking it for the app version, whose answer arrives in
 * onGetAppVersion and decides whether an update prompt is shown. onCreate waits 500 ms and fetches
 * phone info, whose result code in getPhoneInfoSuccess gates openLoginAuth. Finished logins arrive
 * in onLoginOrRegister, which sends old users to MainActivity or the disabled-account dialog, and
 * new users to a Flutter ID card page.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSONObject
import com.pelvolix.commonlibrary.utils.DisplayUtil
import com.pelvolix.commonlibrary.utils.T
import com.pelvolix.commonlibrary.widget.ClearEditText
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.Gson
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.UpdateHttpActivity
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.loginv2auth.login.ILoginV2Contract
import com.valmelio.driver.core.loginv2auth.login.LoginPresenter
import com.valmelio.driver.core.play.IPlayContract
import com.valmelio.driver.core.play.PlayPresenter
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.LoginTokenEntity
import com.valmelio.driver.data.entity.ShanYanPhoneEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.utils.AppUpdateUtils
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.utils.EmulatorDetectUtil
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.UtilPlatform
import com.valmelio.driver.utils.UtilsScreen
import com.valmelio.driver.widget.EmulatorLoginTipsDialog
import com.valmelio.driver.widget.SafeOnClickListener

import java.util.Calendar
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_login_v2.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import update.UpdateAppUtils

class LoginV2Activity : BaseActivity(), ILoginV2Contract.View, IPlayContract.View {

    /**
     * Gets this activity as both context and view, so its results come back through
     * onGetCodeSuccess, onLoginOrRegister and blockade.
     */
    private val presenter = LoginPresenter(this, this)
    //是否打开弹窗
    private var isOpenDialog = false

    companion object {
        val StringURI_KEY = "StringURI_KEY"

        /**
         * Starts the screen with a plain intent that carries no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginV2Activity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_v2
    }

    private var sharedPreferencesUtils: SharedPreferencesUtils? = null
    //获取手机号信息的状态码，-1 表示尚未返回
    var getPhoneInfoSuccess: Int = -1

    /**
     * Stores the version info on AppUpdateUtils and logs a download event whenever an APK URL is
     * present. A prompt appears only when isIfUp is true. Upgrade type 2 calls getUpdate with
     * isForce true every time. Any other type prompts only when the stored todayVersion differs
     * from today's day of month.
     */
    override fun onGetAppVersion(appVersionEntity: AppVersionEntity?) {
        AppUpdateUtils.appInfo = appVersionEntity
        if (!appVersionEntity?.apkUrl.isNullOrEmpty()) {
            BuriedStatisticsManager.instance.sendEventObj(this, "Driver-APK-Down")
        }
        if (appVersionEntity != null && appVersionEntity.isIfUp) {
            UpdateAppUtils.init(this)
            if (appVersionEntity.upgradeType == 2) {
                getUpdate(appVersionEntity, false, true)
            } else {
                val sharedPreferences = SharedPreferencesUtils(this, "isDateVersion")
                val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                // Example: with "15" stored, the prompt is skipped on the 15th. On the 16th, or
                // with nothing stored (default "0"), getUpdate runs. Only the day of month is
                // compared, so the 15th of the next month also skips the prompt.
                if (sharedPreferences.getSharedPreference("todayVersion", "0") == "0"
                    || sharedPreferences.getSharedPreference("todayVersion", "0") != day.toString()
                ) {
                    getUpdate(appVersionEntity, true, false)
                }
            }
        }
    }

    private var sharedPreferences: SharedPreferencesUtils? = null


    /**
     * Forwards to AppUpdateUtils and passes applicationContext instead of this activity.
     */
    private fun getUpdate(
        appVersionEntity: AppVersionEntity,
        alwaysShowDownLoadDialog: Boolean, isForce: Boolean
    ) {
        AppUpdateUtils.getUpdate(
            appVersionEntity,
            alwaysShowDownLoadDialog,
            isForce,
            applicationContext
        )
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    /**
     * When the app manager already reports this instance as the current activity, finish() is
     * requested. super.onCreate and the delayed launch below still run, because nothing returns
     * early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //是否是栈顶
        if (appManager.currentActivity() == this) {
            finish()
        }
        super.onCreate(savedInstanceState)
        // The 500 ms wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first. Phone info is fetched only when SDKInitManager reports the one-key SDK as ready.
        lifecycleScope.launch {
            delay(500)
            if (SDKInitManager.instance.shanyanSuccess) {
                getPhoneInfo()
            }
        }
    }

    override fun initView() {
        super.initView()
        // update_http is hidden, so its listener below, which opens UpdateHttpActivity, cannot be
        // reached while the view stays GONE.
        update_http.visibility=View.GONE
        // Must come before checkAppVersion, because playPresenter is lateinit and checkAppVersion
        // reads it.
        playPresenter = PlayPresenter(this, this)
        checkAppVersion()
        //关闭后台定位
        LocationManager.get().enableBackgroundLocation(false)
        val context = this
        txt_service.setOnClickListener {//客服
            // The customer service page gets a single parameter naming the login page as its
            // source.
            val params = mutableMapOf(
                Pair(
                    "c_cf_来源页面",
                    "登录页面"
                )
            )
            WebViewActivity.startCustomerService(context, params)
            BuriedStatisticsManager.instance.sendEventObj(
                context,
                "verificationCodeLogin_customerService"
            )
        }
        txt_help.setOnClickListener {//帮助
            BuriedStatisticsManager.instance.sendEventObj(
                context,
                "verificationCodeLogin_usingHelp"
            )
            WebViewActivity.startHelp(context)
        }
        txt_agreement.setOnClickListener {//App使用协议
            val baseUrl = ApiConfig.getBaseUrl()
            // Picks the agreement page from the API base URL. Each of two test host prefixes maps
            // to its own agreement page, and any other or empty base URL falls back to the default
            // document page. showProtocolTips repeats the same choice.
            val url = if (!TextUtils.isEmpty(baseUrl)) {
                if (baseUrl.startsWith("https://test-api.example:10523/")) {
                    "http://203.0.113.5:10200/page/module/app/carrieragreement.php"
                } else if (baseUrl.startsWith("https://test-api.example:10509/")) {
                    "http://203.0.113.5:10067/page/module/app/carrieragreement.php"
                } else {
                    "https://h5.example/#/doc/sj-yhfwxy"
                }
            } else {
                "https://h5.example/#/doc/sj-yhfwxy"
            }
            WebViewActivity.startProtocol(
                context,
                url
            )
        }
        txt_private.setOnClickListener {//隐私政策
            WebViewActivity.startProtocol(
                context,
                "https://h5.example/#/doc/driverPrivacy",
                "隐私政策"
            )
        }
        // Checks run in this order. First the agreement box must be ticked; if not, the agreement
        // dialog opens, and agreeing there continues the login. Next, emulators get a tips dialog
        // and stop. Only then is the event logged and the code requested.
        btn_submit.setOnClickListener {
            if (!cb_must.isChecked){
                showProtocolTips()
                return@setOnClickListener
            }
            if (EmulatorDetectUtil.getSingleInstance().isEmulator(context)) {
                EmulatorLoginTipsDialog(context).show()
                return@setOnClickListener
            }
            BuriedStatisticsManager.instance.sendEventObj(
                context,
                "verificationCodeLogin_getVerificationCode"
            )
            login()
        }
        update_http.setOnClickListener {
            UpdateHttpActivity.start(context)
        }
        // Starts at 14 sp, the same size onTextAfter sets when the field is empty.
        edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(mContext, 14f).toFloat())
        edit_phone.setOnTextClearListener(object : ClearEditText.OnTextClearListener {
            override fun OnTextClear() {}
            override fun onTextAfter() {
                // Exactly 11 characters switch the button to the active background. This only
                // changes its look, since the submit handler does not check the length.
                if (!TextUtils.isEmpty(edit_phone.text) && edit_phone.text.toString().length == 11
                ) {
                    btn_submit.setBackgroundResource(R.drawable.orgin_button)
                } else {
                    btn_submit.setBackgroundResource(R.drawable.login_start)
                }
                // Typed text is shown at 16 sp and the empty field at 14 sp. Both sizes are
                // converted from sp to pixels before being set.
                if (!TextUtils.isEmpty(edit_phone.text)) {
                    edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(mContext, 16f).toFloat())
                } else {
                    edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(mContext, 14f).toFloat())
                }
            }
        })
        // This manual tap calls openLoginAuth, which still refuses with a toast while no
        // phone-info code has arrived.
        tv_shanyan.setOnClickListener(object : SafeOnClickListener() {
            override fun onSafeClick(v: View) {
                //验证码登录用户点击"一键登录"
                BuriedStatisticsManager.instance.sendEventObj(
                    this@LoginV2Activity,
                    "verificationCodeLogin_oneClickLogin"
                )
                openLoginAuth()
            }
        })

        // The page-view event is sent each time initView runs.
        BuriedStatisticsManager.instance.sendEventObj(
            this,
            "verificationCodeLogin"
        )
    }

    private lateinit var playPresenter: PlayPresenter

    /**
     * Stores the returned code whatever its value, so any answer moves openLoginAuth past its -1
     * check. Loading is closed, and 300 ms later the auth page is attempted automatically.
     */
    private fun getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo(
            GetPhoneInfoListener { code, result ->
                getPhoneInfoSuccess = code
                closeLoading()
                // MainScope dispatches on the main thread, so openLoginAuth and its toasts run on
                // the UI thread after the delay.
                MainScope().launch {
                    delay(300)
                    openLoginAuth()
                }
            })
    }

    /**
     * 拉起授权一键登录页面
     */
    internal fun openLoginAuth() {
        // -1 means getPhoneInfo has not answered yet. Only code 1022 opens the auth page; every
        // other code ends in a toast.
        if (getPhoneInfoSuccess==-1){
            showToast("未获取到手机号")
            return
        }
        BuriedStatisticsManager.instance.sendEventObj(
            this,
            "driveloginnow",
            mutableMapOf("source" to "司机一键登录页", "channelName" to "sample")
        )
        val context = this
        if (getPhoneInfoSuccess == 1022) {
            // The UI config is set before openLoginAuth so that the auth page is built with it.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(context), null)
            // The first lambda shows an error toast for any code other than 1000. The second
            // lambda, on code 1000, parses result as SuccessResult and sends its token to
            // presenter.getShanYanPhone.
            OneKeyLoginManager.getInstance().openLoginAuth(true, { code, result ->
                if (code != 1000) {
                    showToast("获取手机号错误")
                }
            }) { code, result ->
                if (EmulatorDetectUtil.getSingleInstance().isEmulator(context)) {
                    EmulatorLoginTipsDialog(context).show()
                    return@openLoginAuth
                }
                if (code == 1000) {
                    val successResult = Gson().fromJson(result, SuccessResult::class.java)
                    presenter.getShanYanPhone(successResult.token)
                }
            }
        } else {
            showToast("无法获取您的手机号")
        }
    }

    /**
     * 自定义页面示例
     */
    private fun getCJSConfig(context: Context): ShanYanUIConfig {
        // Builds the auth page look. The logo, number field, login button and privacy line are
        // placed by fixed Y offsets (60, 220, 320 and 380). A code-login text view is added at the
        // bottom.
        val headDra =
            context.resources.getDrawable(R.drawable.logo)
        val bt1Dra =
            context.resources.getDrawable(R.drawable.orgin_button)
        val uncheckDra =
            context.resources.getDrawable(R.drawable.ic_uncheck)
        val checkDra =
            context.resources.getDrawable(R.drawable.ic_check)
        // The extra view sits at the parent's bottom, centred horizontally, 20 dp above the edge.
        // addCustomView below gives it an empty click handler.
        val otherView = TextView(this)
        otherView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sy_phone, 0, 0)
        otherView.text = "验证码登录"
        val layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT
            )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.bottomMargin = ScreenUtils.dip2px(this, 20f)
        otherView.layoutParams = layoutParams

        ApiConfig.getBaseUrl()

        // The login button width is the screen width minus 35 dp, expressed in dp. On a 1080 px
        // screen at density 3 that is (1080 - 105) / 3 = 325 dp. setPrivacyState(false) leaves the
        // terms box unticked, and a custom toast text is set for the unticked case.
        return ShanYanUIConfig.Builder()
            .setNavColor(Color.parseColor("#222222"))
            .setNavText("")
            .setNavTextColor(context.resources.getColor(R.color.black))
            .setAuthNavHidden(false)
            .setLogoImgPath(headDra)
            .setLogoWidth(160)
            .setLogoHeight(100)
            .setLogoOffsetY(60)
            .setLogoHidden(false)
            .setNavReturnImgHidden(true)
            .setNumberColor(ContextCompat.getColor(this, R.color.black))
            .setNumFieldOffsetY(220)
            .setNumFieldWidth(226)
            .setNumberSize(24)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(ContextCompat.getColor(this, R.color.white))
            .setLogBtnImgPath(bt1Dra)
            .setLogBtnOffsetY(320)
            .setLogBtnTextSize(15)
            .setLogBtnHeight(45)
            .setLogBtnWidth(
                UtilsScreen.px2dp(
                    context,
                    ScreenUtils.getScreenWidth(context) - UtilsScreen.dp2px(this, 35F)
                ).toInt()
            )
            .setAppPrivacyOne(
                "示例平台用户注册协议",
                "https://h5.example/#/doc/sj-yhfwxy"
            )
            .setAppPrivacyTwo(
                "隐私政策",
                "https://h5.example/#/doc/driverPrivacy"
            )
            .setAppPrivacyThree(
                "快捷签署服务委托协议书",
                "https://h5.example/#/doc/ty-kjqsxy"
            )
            .setAppPrivacyColor(Color.parseColor("#909299"), Color.parseColor("#046DFA"))
            .setPrivacyText("我已经阅读并同意", "、", "、", "和", "并授权示例司机获得本机号码")
            .setPrivacyOffsetY(380)
            .setUncheckedImgPath(uncheckDra)
            .setPrivacyGravityHorizontalCenter(false)
            .setSloganHidden(true)
            .setCheckBoxHidden(false)
            .setPrivacyState(false)//设置条款的CheckBox是否默认勾选
            .setPrivacyCustomToastText("请勾选阅读并同意协议")
            .setCheckedImgPath(checkDra)
            .setSloganTextColor(Color.parseColor("#999999"))
            .setSloganOffsetY(270)
            .addCustomView(otherView, true, false) { _, _ ->

            }
            .build()
    }

    /**
     * 版本更新
     */
    private fun checkAppVersion() {
        // The request body is a JSON string holding the app version and the device brand. The
        // answer returns to onGetAppVersion.
        val jsonObject = JSONObject()
        jsonObject["appVersion"] = ClientUtils.getAppVersion(this)
        jsonObject["brandName"] = Build.BRAND //手机品牌
        playPresenter.getAppVersion(jsonObject.toJSONString())
    }

    private fun login() {
        BuriedStatisticsManager.instance.sendEventObj(
            this,
            "drivelogin",
            mutableMapOf("source" to "司机登录页", "channelName" to "sample")
        )
        // Writes false for delete_permission_show in the preferences opened without a file name,
        // before every code request.
        SharedPreferencesUtils(this).put("delete_permission_show", false)
        // The number is sent as typed. No length check happens here, so the presenter gets
        // whatever the field holds.
        presenter.getLoginRegisterCode(edit_phone.text.toString())
    }

    /**
     * 获取验证码成功，可以跳转到验证码输入界面
     */
    override fun onGetCodeSuccess() {
        T.showShort("验证码已经发送，请注意接收！")
        // Reads the field again and passes that number to the code input page.
        InputCodeActivity.start(this, edit_phone.text.toString())
    }

    /**
     * 登陆/注册成功
     */
    override fun onLoginOrRegister(entity: LoginTokenEntity) {
        // Event parameters are filled only on the old-user path. New users go to the Flutter page
        // without this event.
        val params = LinkedHashMap<String, Any>()//埋点参数
        if (entity.fromType == "login") {//老用户
            // salfGet supplies the cached user. State 2 shows the disabled-account dialog and
            // records a failed login. Any other state records success, closes collected
            // LoginV2Activity and MainActivity instances, starts a new MainActivity and finishes
            // this one. The event is sent in both cases.
            UserCacheManger.instance.salfGet { inerentity ->
                if (inerentity.state == 2) {
                    //账号禁用
                    showblockDialog(inerentity.customerServicePhone)
                    params["loginResults"] = "fail"
                    params["firstRegistration"] = "no"
                } else {
                    //正常
                    params["loginResults"] = "success"
                    params["firstRegistration"] = "no"
                    ActivityCollector.finish(LoginV2Activity::class.java)
                    ActivityCollector.finish(MainActivity::class.java)
                    MainActivity.start(this)
                    finish()
                }
                BuriedStatisticsManager.instance.sendEventObj(
                    this,
                    "oneClickLogin_login", params
                )
            }
        } else {
            //新用户，跳转到身份证页面
            val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
            // JumpPageType 0 is the only parameter the Flutter ID card page receives. This
            // activity is not finished on this path.
            val bundle = Bundle()
            bundle.putInt("JumpPageType", 0)
            startActivity(builder.addParam(bundle).build(this))
        }
    }

    /**
     * 读取到本机号码，登录或注册
     */
    fun shanYanPhoneSuccess(response: ShanYanPhoneEntity) {
        // Logs in with the mobile read from the device. The fixed arguments "1", "" and "2" are
        // passed as they stand, plus the App instance's latitude and longitude as strings.
        presenter.loginOrRegister(
            response.mobile, "1", "", App.instance.lat.toString(),
            App.instance.lng.toString(), "2"
        )
    }

    /**
     * The presenter's block callback reuses the same dialog with the number it is given.
     */
    override fun blockade(moble: String) {
        showblockDialog(moble)
    }
    //账号禁用
    private fun showblockDialog(moble: String){
        // The positive button builds an ACTION_DIAL intent from moble. It starts the intent only
        // when UtilPlatform reports that the intent is available.
        MaterialDialog(getActivity(), CuMaterialDialogBehavior).show {
            title(text = "提示")
            message(text = "抱歉，您的账号已被禁用！详情请联系客服咨询！")
            negativeButton(text = "知道了")
            positiveButton(text = "联系客服") {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + moble)
                )
                if (UtilPlatform.isIntentAvailable(getActivity(), intent)) {
                    getActivity().startActivity(intent)
                }
            }
        }
    }

    private fun showProtocolTips() {
        BuriedStatisticsManager.instance.sendEventObj(
            this,
            "userAgreementPopup"
        )
        // Builds the message from plain text plus two clickable spans. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops each link from extending over text appended after it.
        val spannableString = SpannableStringBuilder("登录注册需要您阅读并同意我们的").append(
            "《用户协议》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Uses the same base-URL choice as the agreement link in initView.
                    val baseUrl = ApiConfig.getBaseUrl()
                    val url = if (!TextUtils.isEmpty(baseUrl)) {
                        if (baseUrl.startsWith("https://test-api.example:10523/")) {
                            "http://203.0.113.5:10200/page/module/app/carrieragreement.php"
                        } else if (baseUrl.startsWith("https://test-api.example:10509/")) {
                            "http://203.0.113.5:10067/page/module/app/carrieragreement.php"
                        } else {
                            "https://h5.example/#/doc/sj-yhfwxy"
                        }
                    } else {
                        "https://h5.example/#/doc/sj-yhfwxy"
                    }
                    WebViewActivity.startProtocol(
                        this@LoginV2Activity,
                        url
                    )
                }

                // Draws the link in the yellow app colour without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@LoginV2Activity,
                        R.color.yellow_ff9b00
                    )
                    ds.isUnderlineText = false
                }
            },
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ).append("和").append(
            "《隐私政策》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.startProtocol(
                        this@LoginV2Activity,
                        "https://h5.example/#/doc/driverPrivacy",
                        "隐私政策"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@LoginV2Activity,
                        R.color.yellow_ff9b00
                    )
                    ds.isUnderlineText = false
                }
            },
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        MaterialDialog(getActivity(), CuMaterialDialogBehavior).show {
            title(text = "同意协议")
            message(text = spannableString) {
                // ClickableSpan reacts to taps only when its TextView uses LinkMovementMethod, so
                // without this line the two links would do nothing.
                messageTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            // Disagree only logs an event. The box stays unticked and no code is requested.
            negativeButton(text = "不同意") {
                BuriedStatisticsManager.instance.sendEventObj(
                    this@LoginV2Activity,
                    "userAgreementPopup_disagree"
                )
            }
            positiveButton(text = "同意") {
                // Agreeing ticks the box and runs the same steps as the submit button. The user
                // does not have to tap the submit button again.
                cb_must.isChecked = true
                if (EmulatorDetectUtil.getSingleInstance().isEmulator(this@LoginV2Activity)) {
                    EmulatorLoginTipsDialog(this@LoginV2Activity).show()
                } else {
                    BuriedStatisticsManager.instance.sendEventObj(
                        this@LoginV2Activity,
                        "verificationCodeLogin_getVerificationCode"
                    )
                    login()
                }
                // The agree event is logged after the login step, whether or not the emulator
                // check stopped it.
                BuriedStatisticsManager.instance.sendEventObj(
                    this@LoginV2Activity,
                    "userAgreementPopup_agree"
                )
            }
        }
    }

    /**
     * Gson fills token from the JSON the auth page returns. Only this field is read.
     */
    data class SuccessResult(val token: String)
}
