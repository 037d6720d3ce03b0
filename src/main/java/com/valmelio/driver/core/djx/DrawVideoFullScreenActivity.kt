/*
 * Hosts the content SDK's draw-video widget full screen. onCreate records the source page and the
 * user uid, reports the entry, and registers the activity with ActivityCollector through a weak
 * reference. It then asks SDKInitManager to start the draw SDK, and the widget is built from the
 * launch extras only after a successful start. onDestroy reports the exit and destroys the widget.
 */
package com.valmelio.driver.core.djx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.R
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.utils.StatusBarUtils
import com.valmelio.driver.utils.VideoPointUtils
import java.lang.ref.WeakReference

/**
 * Full-screen short-video feed: the content SDK's draw widget in one fragment container, shown once
 * the SDK has started. Enter and exit are reported like the short-drama page.
 */
class DrawVideoFullScreenActivity : AppCompatActivity() {
    private var dpWidget: IDPWidget? = null
    private var weakRefActivity: WeakReference<Activity>? = null
    /**
     * Sent with both the entry and the exit report. path starts as the source page and is
     * overwritten just before the exit report.
     */
    private val dataMap = HashMap<String, String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_djx_fragment_container)
        StatusBarUtils.setStatusBarColor(this, R.color.black)
        val fromPage = intent.getStringExtra(FROM_PAGE)
        dataMap["path"] = fromPage
        dataMap["user"] = TokenLocalManager.get()?.uid
        point(fromPage ?: "", "ENTER_SHORT_VIDEO", "进入短视频")
        weakRefActivity = WeakReference(this)
        ActivityCollector.add(weakRefActivity)
        // The result is moved to the UI thread before the fragment is committed. The
        // isFinishing/isDestroyed check skips the commit if the user left while the SDK was
        // starting.
        SDKInitManager.getInstance().initDrawVideoSdk(application) {
            if (it) {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        init()
                    }
                }
            }
        }
    }

    private fun init() {
        // Stops a repeated SDK callback from creating a second widget.
        if (dpWidget != null) {
            return
        }
        // When an extra is absent, the defaults are channel type 1 with the channel name and the
        // close button shown.
        val params = DPWidgetDrawParams.obtain()
            .drawChannelType(intent.getIntExtra(CHANNEL_TYPE, 1))
            .hideChannelName(intent.getBooleanExtra(HIDE_CHANNEL_NAME, false))
            .hideClose(intent.getBooleanExtra(HIDE_CLOSE, false), null)
        dpWidget = DPSdk.factory().createDraw(params)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, dpWidget!!.fragment)
            .commitAllowingStateLoss()
    }

    private fun point(referrer: String, event: String, eventName: String) {
        VideoPointUtils.getInstance().point2Service(
            this,
            "com.valmelio.driver.core.djx.DrawVideoFullScreenActivity",
            "短视频",
            referrer,
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
            event,
            eventName,
            dataMap
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit report carries this fixed path in place of the source page, and an empty
        // referrer.
        dataMap["path"] = "点击退出"
        ActivityCollector.remove(weakRefActivity)
        point("", "EXIT_SHORT_VIDEO", "退出短视频")
        // The widget is null when the SDK never started, so nothing is destroyed then.
        dpWidget?.destroy()
    }

    companion object {
        private const val CHANNEL_TYPE = "channel_type"
        private const val HIDE_CHANNEL_NAME = "hide_channel_name"
        private const val HIDE_CLOSE = "hide_close"
        private const val FROM_PAGE = "from_page"

        /**
         * This sets all four extras, so the defaults in init apply only to intents built some
         * other way.
         */
        fun start(activity: Activity, channelType: Int, hideChannelName: Boolean, hideClose: Boolean, fromPage: String) {
            val intent = Intent(activity, DrawVideoFullScreenActivity::class.java)
            intent.putExtra(CHANNEL_TYPE, channelType)
            intent.putExtra(HIDE_CHANNEL_NAME, hideChannelName)
            intent.putExtra(HIDE_CLOSE, hideClose)
            intent.putExtra(FROM_PAGE, fromPage)
            activity.startActivity(intent)
        }
    }
}
