/*
 * Shows the privacy consent screen, a tip text with two tappable agreement titles, and routes
 * onward once the user agrees. Cancel exits the app. Confirm records consent in the "privacy"
 * preferences file, notifies PrivacySentryManager, initialises the SDKs and then opens either the
 * Flutter login page or MainActivity. The preferences object is built in onCreate, so it must
 * exist before initData's confirm handler can run.
 */
package com.valmelio.driver.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelvolix.commonlibrary.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.githang.statusbar.StatusBarCompat
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.privacy.PrivacySentryManager
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.TencentSafeUtils
import com.valmelio.driver.widget.SmartButton

import kotlin.jvm.JvmStatic

class PrivacyShowActivity : BaseActivity() {
    /**
     * Null until onCreate runs, which is why the confirm handler calls it with a safe call.
     */
    private var sharedPreferences: SharedPreferencesUtils? = null

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = SharedPreferencesUtils(this, "privacy")
    }

    override fun initData() {
        super.initData()
        //沉浸式
        StatusBarCompat.setTranslucent(window, true)
        findViewById<SmartButton>(R.id.tv_cancel).setOnClickListener {
            AppUtils.exitApp()
        }
        findViewById<SmartButton>(R.id.tv_confirm).setOnClickListener {
            // Stores "1" under PRIVACY_VERSION before nextStep starts SDK initialisation, so
            // consent is recorded first.
            sharedPreferences?.put(PRIVACY_VERSION, "1")
            PrivacySentryManager.updatePrivacyShow()
            nextStep()
        }
        // The span offsets below are tied to this exact text: 5 to 11 covers characters 5–10, the
        // first bracketed title, and 12 to 18 covers characters 12–17, the second. Any edit before
        // them shifts both ranges.
        var spanIndex = "详情请查看《用户协议》和《隐私政策》，进入app前请仔细阅读。点击“同意并继续”代表您已完成阅读并同意该协议"

        val span = SpannableString(spanIndex)

        span.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                // 获取环境类型
                val baseUrl = ApiConfig.getBaseUrl()
                // Default page, kept when the base URL is empty or matches neither prefix below.
                var url:String ="https://h5.example/#/doc/sj-yhfwxy"
                if (!TextUtils.isEmpty(baseUrl)) {
                    // Only these two base-URL prefixes pick other agreement pages, and each has
                    // its own page.
                    if (baseUrl.startsWith("https://api.example:10523/")) {
                        url ="http://203.0.113.10:10200/page/module/app/carrieragreement.php"
                    } else if (baseUrl.startsWith("https://api.example:10509/")) {
                        url ="http://203.0.113.10:10067/page/module/app/carrieragreement.php"
                    }else{
                       //生产
                        url ="https://h5.example/#/doc/sj-yhfwxy"
                    }
                }
                WebViewActivity.startProtocol (this@PrivacyShowActivity, url)
            }

            // Drawn in the link colour without an underline, so the title looks tappable but stays
            // unlike a plain hyperlink.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@PrivacyShowActivity, R.color.login_xy)
                ds.isUnderlineText = false;
            }
        },5,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                // Unlike the first span, this opens a fixed page with a title whatever the base
                // URL.
                WebViewActivity.start(this@PrivacyShowActivity, "隐私政策",
                        "https://h5.example/#/doc/driverPrivacy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@PrivacyShowActivity, R.color.login_xy)
                ds.isUnderlineText = false;
            }
        },12,18,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)



        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        findViewById<TextView>(R.id.tv_tips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_tips).text = span
    }

    private fun nextStep() {
        // SDK and security initialisation run only here, after the user has agreed.
        SDKInitManager.getInstance().init(application)
        TencentSafeUtils.getInstance().initSdk(application)
        // If MainActivity is already on the back stack, nothing new is started, and finishing
        // returns the user to it.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // With no stored token, the Flutter login route opens on a cached engine and the app
            // is marked as not on the main activity.
            if (TokenLocalManager.get()==null) {
                startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(this)
                )
                App.getInstance().isMainActivity = false
            } else {
                MainActivity.start(this@PrivacyShowActivity)
            }
        }
        // Runs on every path, so the consent screen never stays on the back stack.
        finish()
    }


    companion object {
        /**
         * The preferences key under which consent is stored, read by callers deciding whether to
         * show this screen.
         */
        const val PRIVACY_VERSION = "privacy_version_1"

        @JvmStatic
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, PrivacyShowActivity::class.java))
        }

    }
}
