/*
 * Shows the SDK's short-drama draw feed full screen and reports entry and exit points to a
 * service. start packs the display options into Intent extras, and onCreate reads them back into
 * fields. onCreate then sends ENTER_SHORT_DRAMA, registers the activity with ActivityCollector and
 * asks SDKInitManager to initialise the SDK. Only a successful callback on a live activity leads
 * init to build the widget from those fields and commit its fragment into draw_drama_frame.
 * onDestroy sends EXIT_SHORT_DRAMA, unregisters the activity and destroys the widget.
 */
package com.valmelio.driver.core.djx

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.sdk.demo.djx.utils.DefaultAdListener
import com.bytedance.sdk.demo.djx.utils.DefaultDramaListener
import com.bytedance.sdk.demo.djx.utils.DefaultDramaUnlockListener
import com.bytedance.sdk.demo.djx.utils.DefaultDrawListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.R
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.utils.StatusBarUtils
import com.valmelio.driver.utils.VideoPointUtils
import java.lang.ref.WeakReference

class DrawDramaActivity : AppCompatActivity() {
    /**
     * Found in onCreate, but it gets its click listener only inside init, so it does nothing until
     * the SDK callback succeeds.
     */
    var imageJump2Mine: ImageView? = null
    private var dpWidget: IDJXWidget? = null
    /**
     * Set only after the fragment is committed, so a second init call returns early. If createDraw
     * returned null it stays false, and a later init would try again.
     */
    private var isInited = false
    /**
     * The same reference object goes to ActivityCollector.add in onCreate and to remove in
     * onDestroy.
     */
    private var weakRefActivity: WeakReference<Activity>? = null
    private var isHideLike = false
    private var isHideFavor = false
    private var isHideInfo = false
    private var isHideEnter = false
    private var isInsertCustomView = false
    /**
     * Passed to drawChannelType. The value 1 also hides the channel name.
     */
    private var channelType: Int = 1
    private var contentType: Int = 1
    private var isCustomDetail = false

    private var dramaFree = 1
    private var dramaDetailFree = 100

    /**
     * Stays -1 when the intent lacks the extra, and is passed unchanged to topDramaId.
     */
    private var dramaTopId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_djx_draw_drama)
        StatusBarUtils.setStatusBarColor(this@DrawDramaActivity, R.color.black)
        imageJump2Mine = findViewById(R.id.imageJump2Mine)
        val intent = intent
        // A missing extra falls back to the default given here, and each default matches its field
        // initialiser.
        if (intent != null) {
            channelType = intent.getIntExtra(CHANNEL_TYPE, 1)
            contentType = intent.getIntExtra(CONTENT_TYPE, 1)
            isCustomDetail = intent.getBooleanExtra(IS_CUSTOM_DETAIL, false)
            isHideLike = intent.getBooleanExtra(HIDE_LIKE, false)
            isHideFavor = intent.getBooleanExtra(HIDE_FAVOR, false)
            isHideInfo = intent.getBooleanExtra(HIDE_INFO, false)
            isHideEnter = intent.getBooleanExtra(HIDE_ENTER, false)
            isInsertCustomView = intent.getBooleanExtra(INSERT_CUSTOM_VIEW, false)
            dramaFree = intent.getIntExtra(DRAMA_FREE, 1)
            dramaTopId = intent.getIntExtra(DRAMA_TOP_ID, -1)
            fromPage = intent.getStringExtra(FROM_PAGE)
        }
        // The !! throws if TokenLocalManager holds no record, so the activity expects a logged-in
        // user. onDestroy reuses this map and overwrites both keys.
        dataMap["path"] = fromPage
        dataMap["user"] = TokenLocalManager.get()!!.uid
        // A null fromPage is sent as an empty string for the source argument, while dataMap keeps
        // it as null under "path".
        VideoPointUtils.getInstance().point2Service(
            this@DrawDramaActivity,
            "com.valmelio.driver.core.djx.DrawDramaActivity",
            "短剧",
            fromPage ?: "",
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
            "ENTER_SHORT_DRAMA",
            "进入短剧",
            dataMap
        )
        weakRefActivity = WeakReference(this@DrawDramaActivity)
        ActivityCollector.add(weakRefActivity)
        // The callback's result decides everything: false leaves the screen empty. runOnUiThread
        // moves the work onto the main thread before fragments are touched. The
        // isFinishing/isDestroyed check stops a late callback from committing into a dying
        // activity.
        SDKInitManager.getInstance().initDrawDramaSdk(application){
            if(it){
                runOnUiThread{
                    if (!isFinishing && !isDestroyed){
                        init()
                    }
                }
            }
        }
    }

    private fun init() {
        if (isInited) {
            return
        }
        initDrawWidget()
        if (dpWidget != null) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(
                R.id.draw_drama_frame,
                dpWidget!!.fragment
            ) //Fragment替换
            // The commit is queued, not immediate, and tolerates state already being saved, for
            // example when the SDK callback lands after onSaveInstanceState.
            transaction.commitAllowingStateLoss()
            isInited = true
        }
        // This is attached even when no widget was created.
        imageJump2Mine?.setOnClickListener {
            startActivity(Intent(this, VideoHomePageActivity::class.java))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This replaces the saved fragment state with null, so a recreated activity does not
        // restore the old SDK fragment from it. init must then supply a fresh one.
        outState.putParcelable("android:support:fragments", null)
    }

    private var lastBackTime = -1L

    private fun initDrawWidget() {
        val from = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED
        // Only consulted through DefaultDrawListener. When isInsertCustomView is false, the SDK's
        // default behaviour is kept.
        val drawListener: IDJXDrawListener = object : IDJXDrawListener() {
            override fun createCustomView(container: ViewGroup?, map: Map<String, Any?>?): View? {
                if (isInsertCustomView) {
                    // A missing container or item map yields null, so no custom view is added for
                    // that item.
                    if (container == null) {
                        return null
                    }
                    if (map == null) {
                        return null
                    }
                    Log.d("DrawDramaActivity",
                        "createCustomView: map=$map")
                    // TextView 水平居中，距离顶部 300px
                    val textView = TextView(container.context)
                    // A missing title gives empty text rather than "null".
                    textView.text = map["title"]?.toString() ?: ""
                    textView.setTextColor(Color.parseColor("#f1f1f1"))
                    textView.textSize = 20f
                    val flayoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The 300 is in raw pixels, so the visible gap changes with screen density.
                    flayoutParams.topMargin = 300
                    flayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    textView.layoutParams = flayoutParams
                    // The full-size FrameLayout wrapper lets the gravity and top margin position
                    // the text relative to the whole item.
                    val customView = FrameLayout(container.context)
                    customView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    customView.addView(textView)
                    return customView
                } else {
                    return super.createCustomView(container, map)
                }
            }
        }

        // Built on every call but used only when isCustomDetail is false. The like and favor flags
        // mirror the ones set on the draw params below.
        val drawDetailConfig: DJXDramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON, dramaDetailFree,
            DefaultDramaUnlockListener(
                -1,
                null
            )
        )
            .hideLikeButton(isHideLike)
            .hideFavorButton(isHideFavor)
            .hideMore(true)
            .listener(DefaultDramaListener(null))
            .adListener(DefaultAdListener(null))
        val factory = DJXSdk.factory()
        val params = DJXWidgetDrawParams.obtain()
        params.adOffset(0)
        params.drawContentType(contentType)
            .drawChannelType(channelType)
            .hideChannelName(channelType == 1)
            .hideLikeButton(isHideLike)
            .hideFavorButton(isHideFavor)
            .hideDramaInfo(isHideInfo)
            .hideDramaEnter(isHideEnter)
            .dramaFree(dramaFree)
            .topDramaId(dramaTopId)
            .hideClose(false, null)
            .listener(DefaultDrawListener(drawListener))
            .adListener(DefaultAdListener(null))
        // With isCustomDetail true, no detail config is attached and the SDK's own handling
        // applies.
        if (!isCustomDetail) {
            params.detailConfig(drawDetailConfig)
        }
        // May be null; init checks for that before committing the fragment.
        dpWidget = factory.createDraw(params)
    }

    var activityPaused = false

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
    }

    /**
     * Filled in onCreate for the entry point and refilled in onDestroy for the exit point.
     */
    private val dataMap = HashMap<String, String?>()

    var fromPage: String? = null


    /**
     * The exit point is sent with an empty source and a fixed "path" label, and "user" is read
     * again, so the same !! rule applies here.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataMap["path"] = "点击退出"
        dataMap["user"] = TokenLocalManager.get()!!.uid
        ActivityCollector.remove(weakRefActivity)
        VideoPointUtils.getInstance().point2Service(
            this@DrawDramaActivity,
            "com.valmelio.driver.core.djx.DrawDramaActivity",
            "短剧",
            "",
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
            "EXIT_SHORT_DRAMA",
            "退出短剧",
            dataMap
        )
        if (dpWidget != null) {
            dpWidget!!.destroy()
        }
    }

    /**
     * The intent keys here are shared by start and onCreate, so a key changed on one side must
     * change on the other. HIDE_LIKE and HIDE_FAVOR use uppercase values, unlike the rest.
     */
    companion object {
        private const val CHANNEL_TYPE: String = "channel_type"
        private const val CONTENT_TYPE: String = "content_type"
        private const val IS_CUSTOM_DETAIL: String = "is_custom_detail"
        private const val HIDE_LIKE: String = "HIDE_LIKE"
        private const val HIDE_FAVOR: String = "HIDE_FAVOR"
        private const val HIDE_INFO: String = "hide_info"

        private const val HIDE_ENTER: String = "hide_enter"
        private const val INSERT_CUSTOM_VIEW: String = "insert_custom_view"

        private const val DRAMA_FREE: String = "drama_free"
        private const val DRAMA_DETAIL_FREE: String = "drama_detail_free"

        private const val DRAMA_TOP_ID: String = "drama_top_id"

        private const val FROM_PAGE: String = "from_page"


        private const val LOCK_SET = -1


        private const val TAG: String = "DrawDramaActivity"


        /**
         * Writes every argument into an extra under the companion keys and launches the activity.
         */
        fun start(
            activity: Activity,
            channelType: Int,
            contentType: Int,
            isCustomDetail: Boolean,
            hideLike: Boolean,
            hideFavor: Boolean,
            hideInfo: Boolean,
            hideEnter: Boolean,
            insertCustomView: Boolean,
            dramaFree: Int,
            dramaDetailFree: Int,
            dramaTopId: Int,
            fromPage : String
        ) {
            val intent = Intent(activity, DrawDramaActivity::class.java)
            intent.putExtra(HIDE_LIKE, hideLike)
            intent.putExtra(HIDE_FAVOR, hideFavor)
            intent.putExtra(CHANNEL_TYPE, channelType)
            intent.putExtra(CONTENT_TYPE, contentType)
            intent.putExtra(IS_CUSTOM_DETAIL, isCustomDetail)
            intent.putExtra(HIDE_INFO, hideInfo)
            intent.putExtra(HIDE_ENTER, hideEnter)
            intent.putExtra(INSERT_CUSTOM_VIEW, insertCustomView)
            intent.putExtra(DRAMA_FREE, dramaFree)
            intent.putExtra(DRAMA_DETAIL_FREE, dramaDetailFree)
            intent.putExtra(DRAMA_TOP_ID, dramaTopId)
            intent.putExtra(FROM_PAGE,fromPage)
            // With this flag, the launch follows new-task rules: the target task is chosen by the
            // activity's affinity rather than always being the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
