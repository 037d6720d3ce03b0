/*
 * Decides where the app goes after launch. On creation it stores the launch intent on App, may
 * pass it to OpenInstall, reads cached advertising JSON, and turns a parsed notification into the
 * intent's data URI. normalJump then schedules, on one Handler, a sticky WakeChangeEvent at 500 ms
 * and start() at 1000 ms; onStop clears both and onRestart schedules them again. start() opens the
 * policy page, the advertising screen, the login page or MainActivity, then finishes. The privacy
 * flag is read from the "privacy" preferences in onCreate, onNewIntent and start.
 */
package com.valmelio.driver.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat

import com.pelvolix.commonlibrary.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.githang.statusbar.StatusBarCompat
import com.google.gson.Gson
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.AdvertisingContent
import com.valmelio.driver.data.entity.SourceMsgEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.event.WakeChangeEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.push.PushReceiver
import com.valmelio.driver.utils.NotificationIntentParser
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.UtilLog

import org.greenrobot.eventbus.EventBus

class SplashActivity : BaseActivity() {
    /**
     * Created in onCreate before normalJump posts to it; the no-argument constructor binds it to
     * the looper of the thread running onCreate.
     */
    lateinit var handler: Handler

    /**
     * Parsed once in onCreate; null when nothing is stored, which makes start() skip the
     * advertising branch.
     */
    private var advertisingContent: AdvertisingContent? = null

    private var sharedPreferences: SharedPreferencesUtils? = null

    /**
     * 启动页广告
     */
    companion object {
        const val ADVERTISING_KEY = "advertising_key"

        @JvmStatic
        val SplashActivityFlagKey = "SplashActivityFlag"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the launch intent on App before any routing happens.
        App.getInstance().setTempIntent(intent)
        // Privacy counts as accepted only when the stored value equals "1"; the default "2" makes
        // a missing entry count as not accepted, so OpenInstall is not called.
        val isPolicy = SharedPreferencesUtils(this, "privacy")
            .getSharedPreference("privacy_version_1", "2") == "1"
        if (isPolicy) {
            wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
        }
        sharedPreferences = SharedPreferencesUtils(this, "guide")
        // Resets delete_permission_show in the default preferences file on every creation.
        SharedPreferencesUtils(this).put("delete_permission_show", false)
        handler = Handler()

        // An empty string means no advertising; anything else is parsed with Gson into
        // AdvertisingContent.
        val advertising = sharedPreferences!!.getSharedPreference(ADVERTISING_KEY, "") as String
        advertisingContent = if (advertising.isNotEmpty()) {
            GsonUtils.fromJson(advertising, AdvertisingContent::class.java)
        } else {
            null
        }
        nextStep()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity's own intent is not replaced here, so normalJump and start() keep reading
        // the launch intent; only App receives the new one.
        App.getInstance().setTempIntent(intent)
        val isPolicy = SharedPreferencesUtils(this, "privacy")
            .getSharedPreference("privacy_version_1", "2") == "1"
        if (isPolicy) {
            // wakeUpAdapter is set to null in onDestroy, so this safe call does nothing after
            // destruction.
            wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UtilLog.i("SplashActivity", this.intent?.data?.toString()?:"")
        wakeUpAdapter = null
    }

    private fun nextStep() {
        // When the parsed intent carries nExtras, its data field, if present, is read as
        // SourceMsgEntity JSON, and PushReceiver turns both into a URI that replaces the intent's
        // data; a null URI leaves the existing data untouched.
        val map = NotificationIntentParser.parseIntent(intent)
        if (map?.nExtras != null) {
            val bodyEntity = map.nExtras!!
            val sourceMsgEntity =
                if (bodyEntity.data == null) null else Gson().fromJson(
                    bodyEntity.data,
                    SourceMsgEntity::class.java
                )

            val pushEntity1 = PushReceiver.getNotificationJumpUri(bodyEntity, sourceMsgEntity)
            if (pushEntity1 != null) {
                intent.data = pushEntity1
            }
        }
        // Runs even when no notification was found, so plain launches take the same delayed path.
        normalJump()
    }

    private fun normalJump() {
        if (intent.data?.host?.contains("wake") != true &&
            "jumstcum" != intent.data?.scheme
        ) {
            handler.postDelayed({
                // The event is sticky, so a subscriber registered after the post still receives
                // it.
                EventBus.getDefault()
                    .postSticky(WakeChangeEvent(Uri.parse("jumstcum://")))
            }, 500)
        } else {
            handler.postDelayed({
                EventBus.getDefault().postSticky(WakeChangeEvent(intent.data))
            }, 500)
        }
        // start() runs 500 ms after the event is posted; both callbacks share this Handler, which
        // onStop clears.
        handler.postDelayed({ start() }, 1000)
    }

    override fun onStop() {
        super.onStop()
        // If the activity stops within the first second, the pending event and start() are both
        // dropped, and onRestart() posts them again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        // Reposts the event and start() after onStop cleared them; a finishing activity does not
        // route again.
        if (!isFinishing) {
            normalJump()
        }
    }

    override fun initData() {
        super.initData()
        StatusBarCompat.setTranslucent(window, true)
    }

    /**
     * Lives until onDestroy; onWakeUp saves a non-empty channel in the "fileurl" preferences and
     * logs the data either way.
     */
    var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {

        override fun onWakeUp(appData: AppData) {
            val wakeupuri = appData.channel
            if (wakeupuri.isNotEmpty()) {
                SharedPreferencesUtils(this@SplashActivity, "fileurl").put(
                    "k_fenmiao_channel_code",
                    wakeupuri
                )
            }
            LogUtils.d("OpenInstall", "getWakeUp : wakeupData = $appData")
        }
    }

    private fun start() {
        // With no data URI the host is empty, so the wake check below is false.
        val host = intent.data?.host ?: ""

        val isSplashActivityFlagHasStart = host.contains("wake")
        val isHasAdvertising = !isSplashActivityFlagHasStart && advertisingContent != null
        // Checked in order: without privacy acceptance the policy page opens even for wake links
        // or cached advertising; then advertising; then, only if MainActivity is not in the stack,
        // login or main.
        if (SharedPreferencesUtils(this, "privacy")
            .getSharedPreference("privacy_version_1", "2") != "1"
        ) {
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/policy_page")
                    .addActivityDelegate(
                        BaseFlutterDelegate::class.java
                    )
                    .build(this)
            )
        } else if (isHasAdvertising) {
            // advertisingContent is non-null here; timing falls back to 3 only when it is null.
            val adMillis = advertisingContent?.timing ?: 3
            advertisingContent?.apply {
                AdvertisingActivity.start(
                    this@SplashActivity,
                    originalDrawing,
                    link,
                    splashScreenCode,
                    openType,
                    adMillis.toInt(),
                    appPage,
                    title
                )
            }
        } else if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // With no token the Flutter login page opens and App is told MainActivity is not set;
            // otherwise MainActivity starts.
            if (TokenLocalManager.get() == null) {
                startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                        .addActivityDelegate(
                            BaseFlutterDelegate::class.java
                        )
                        .build(this)
                )
                App.getInstance().setMainActivity(false)
            } else {
                MainActivity.start(this)
            }
        }
        // Runs after every branch, including when MainActivity already exists and nothing new is
        // started.
        finish()
    }
}
