/*
 * Shows a splash advertisement image with a countdown, then sends the user on. start packs the
 * image URL, link, tracking code, open type, countdown seconds, page name and title into intent
 * extras, and onCreate reads them back with the same defaults. A tap on the image sends tracking
 * events when a code is set, then opens the page name through a wake deep link or opens a
 * validated link, and then calls nextStep. Tapping the countdown area, or the timer running out,
 * also calls nextStep. nextStep picks the privacy, login or main screen and finishes this
 * activity.
 */
package com.valmelio.driver.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.push.PushUtils
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.TrackLogUtils

class AdvertisingActivity : JBaseActivity() {
    companion object {

        /**
         * The defaults for openType (1) and timerNumber (3) match the fallback values that
         * onCreate reads back.
         */
        fun start(
            mContext: Context,
            imgUrl: String,
            link: String = "",
            code: String = "",
            openType: Int = 1,
            timerNumber: Int = 3,
            pageName: String?,
            title: String?
        ) {

            mContext.startActivity(
                Intent(mContext, AdvertisingActivity::class.java)
                    .apply {
                        putExtra("imgUrl", imgUrl)
                        putExtra("link", link)
                        putExtra("code", code)
                        putExtra("openType", openType)
                        putExtra("timerNumber", timerNumber)
                        putExtra("pageName", pageName)
                        putExtra("title", title)
                    }
            )

        }
    }

    private var imgUrl: String = ""
    private var link: String = ""
    private var code: String = ""
    private var openType: Int = 1
    private var timerNumber: Int = 3
    private var timer: CountDownTimer? = null
    private var pageName: String? = null
    private var adTitle: String? = null

    private lateinit var homeVM: HomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeVM = ViewModelProvider(this).get(HomeVM::class.java)
        setContentView(R.layout.activity_advertising)

        imgUrl = intent.getStringExtra("imgUrl") ?: ""
        link = intent.getStringExtra("link") ?: ""
        code = intent.getStringExtra("code") ?: ""
        openType = intent.getIntExtra("openType", 1)
        timerNumber = intent.getIntExtra("timerNumber", 3)
        pageName = intent.getStringExtra("pageName")
        // adTitle falls back to an empty string, while pageName stays null when the extra is
        // absent.
        adTitle = intent.getStringExtra("title") ?: ""
        Glide.with(this).load(imgUrl).centerCrop().into(findViewById<ImageView>(R.id.iv))

        findViewById<ImageView>(R.id.iv).setOnClickListener {
            // Tracking only runs when a code was passed. The click still navigates without one.
            if (code.isNotEmpty()) {//埋点
                homeVM.getBannerClick(code)
                TrackLogUtils.getInstance().uploadEvent(this, TrackLogUtils.UploadMode.BOTH,
                    "Splash_screen_click", "闪屏页面", "click", code, adTitle, link)
                BuriedStatisticsManager.getInstance().sendEventObj(
                    this,
                    "flashPage_click",
                    mutableMapOf("code" to code)
                )
            }

            // A page name takes precedence over link. If both are empty, the tap goes straight to
            // nextStep.
            if (pageName.isNullOrEmpty().not()) {
                LinkUtils.toLink("", "valmelio://wake/jumpPage?page=$pageName&&fromSource=闪屏", this,
                    openType, this, "闪屏")
            } else if (link.length > 0) {
                if (LinkUtils.validation(link)) {
                    var deepLink = LinkUtils.appendFromSource(link, "闪屏")
                    LinkUtils.toLink("", deepLink, this, openType, this,
                        "闪屏")
                } else {
                    // An invalid link returns before nextStep, so the splash stays on screen and
                    // the countdown keeps running.
                    return@setOnClickListener
                }
            }
            nextStep()
        }

        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            nextStep()
        }
    }

    override fun onStart() {
        super.onStart()
        // The timer starts in onStart, not onCreate. With the default timerNumber of 3, it runs
        // for 3000 ms.
        startTimeDown((timerNumber * 1000).toLong())
        TrackLogUtils.getInstance().uploadEvent(
            this, TrackLogUtils.UploadMode.BOTH,
            "shanping_app_view", "闪屏曝光", "view", code, adTitle, link
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from calling nextStep after the activity is gone.
        timer?.cancel()
        timer = null
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    private fun startTimeDown(times: Long) {
        timer = object : CountDownTimer(times, 1000) {
            override fun onTick(millisFuture: Long) {
                // Integer division truncates, so 2400 ms remaining shows as "2S".
                findViewById<TextView>(R.id.tv_time).text = "${millisFuture / 1000}S"
            }

            override fun onFinish() {
                nextStep()
            }
        }.start()
    }

    private fun nextStep() {
        // The default is "2", and only a stored "1" counts as accepted. Until then, isPrivacy is
        // true and the policy page wins.
        val spPrivacy =
            SharedPreferencesUtils(this, "privacy")
                .getSharedPreference(
                    "privacy_version_1",
                    "2"
                )
        val isPrivacy = spPrivacy != "1"

        val spGuide =
            SharedPreferencesUtils(this, "guide")
                .getSharedPreference(
                    "first",
                    true
                ) as Boolean
        // Branches are checked in order: privacy first, then whether MainActivity is already in
        // the stack, then the token.
        when {
            isPrivacy -> {
                startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/policy_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(this)
                )
            }

            !ActivityUtils.isActivityExistsInStack(MainActivity::class.java) -> {
                if (TokenLocalManager.get() == null) {
                    startActivity(
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(this)
                    )
                    // With no token, push is stopped and the app is marked as having no main
                    // activity before the login page shows.
                    PushUtils.stopPush(this)
                    App.getInstance().setMainActivity(false)
                } else {
                    MainActivity.start(this)
                }
            }
            else -> {
                MainActivity.start(this)
            }
        }
        // Finishes in every branch, so the splash never stays behind the next screen.
        finish()
    }
}
