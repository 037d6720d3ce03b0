/*
 * Hosts a listening web page inside a BusinessSDK IWebView, with an SDK start-up step, a per-phone
 * login cache, an authorization dialog, auto-play and a lottery entry built around it. Launches go
 * through the companion. It opens this class for the default page and XmNativeTitleWebViewActivity
 * for any other http or https address. onCreate starts SDK initialization. Its callback creates
 * the WebView and calls handleIntentAfterLoginPhoneCheck, which logs out a stale login and then
 * hands over to handleIntent to pick the URL and maybe show the dialog. Every page finish runs the
 * auto-play and lottery steps. Boolean flags keep those steps in order, and onNewIntent and
 * refreshWebView reset them.
 */
package com.valmelio.driver.core.xmly

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.TimeUtils
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.valmelio.driver.ActivityCollector
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.MMKVUtils
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.StatusBarUtil
import com.valmelio.driver.utils.TrackLogUtils
import com.valmelio.driver.utils.VideoPointUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.mmkv.MMKV
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.LoginManager
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.HistoryInfo
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.service.Callback
import com.galnevex.businesssdk.utils.DeviceIdManager
import com.galnevex.businesssdk.webview.BusinessWebViewClient
import com.galnevex.businesssdk.webview.IWebView
import com.galnevex.businesssdk.webview.PageLoadCallback
import com.galnevex.businesssdk.webview.bridge.callback.UIEventCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 喜马拉雅听书页面
 * 使用 IWebView 接口实现，支持 Scheme 处理和外部登录集成
 */
open class XmWebViewActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "XmWebViewActivity"
        const val EXTRA_URL = "extra_url"
        private const val EXTRA_SHOW_NATIVE_TITLE = "extra_show_native_title"
        const val EXTRA_REFERRER = "referrer"
        private const val LOTTERY_FLOAT_TAG = "xmly_lottery_float"
        /**
         * XM_LOGIN_CACHE_ID names the MMKV store, and XM_LOGIN_PHONE_KEY names the entry in it
         * that holds the phone number of the last successful SDK login. Throughout the class, a
         * non-empty value there is what counts as being logged in.
         */
        private const val XM_LOGIN_CACHE_ID = "xmly_login"
        private const val XM_LOGIN_PHONE_KEY = "phone"
        private const val USE_FAKE_LOTTERY_INFO = false
        /**
         * Sent as the id query parameter of fetchHotListen when there is no usable play history.
         */
        private const val HOT_LISTEN_ID = 831L
        
        /**
         * 启动听书页面
         */
        fun start(context: Context, formPage: String) {
            startListeningPage(context, formPage)
        }

        /**
         * 启动听书页面并加载指定 URL
         */
        fun start(context: Context, formPage: String, url: String) {
            startListeningPage(context, formPage, url)
        }

        /**
         * Every launch first turns third-party auth off in XmSdkManager. handleIntent turns it
         * back on only when the local login cache holds a phone. Example: a null url gives
         * shouldShowNativeTitle false, so this class starts with no EXTRA_URL. A plain https page
         * that is not the default page starts XmNativeTitleWebViewActivity with the title flag set
         * to true.
         */
        private fun startListeningPage(context: Context, formPage: String, url: String? = null) {
            XmSdkManager.getInstance().setThirdPartyAuthAllowed(false)
            val shouldShowNativeTitle = shouldShowNativeTitle(url)
            val targetClass = if (shouldShowNativeTitle) {
                XmNativeTitleWebViewActivity::class.java
            } else {
                XmWebViewActivity::class.java
            }
            val intent = Intent(context, targetClass).apply {
                if (!url.isNullOrEmpty()) {
                    putExtra(EXTRA_URL, url)
                }
                putExtra(EXTRA_SHOW_NATIVE_TITLE, shouldShowNativeTitle)
                putExtra(EXTRA_REFERRER, formPage)
            }
            startActivitySafely(context, intent)
        }

        /**
         * Returns true only for http or https addresses that do not contain the default gatekeeper
         * page address. A null value, a custom-scheme link and the default page all stay in the
         * page without a native title.
         */
        private fun shouldShowNativeTitle(url: String?): Boolean {
            if (url == null) {
                return false
            }
            return isWebUrl(url) && !url.contains("https://m.ximalaya.com/gatekeeper/aiot-common-h5")
        }

        private fun isWebUrl(url: String?): Boolean {
            return url?.startsWith("http://", ignoreCase = true) == true ||
                url?.startsWith("https://", ignoreCase = true) == true
        }

        /**
         * Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
         * not an Activity, such as the Application.
         */
        private fun startActivitySafely(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set first thing in onCreate. The same reference object must be passed to
     * ActivityCollector.remove in onDestroy.
     */
    private lateinit var weakRefActivity: WeakReference<Activity>

    private var lotteryInfoDisposable: Disposable? = null
    private var lotteryFloatView: ImageView? = null
    /**
     * Set only by openLotteryPage(activityCode). onResume reads it only when lotteryPageOpened is
     * true, and that flag is set after adUrl is assigned, so the read never finds it
     * uninitialized.
     */
    private lateinit var adUrl: String
    private var currentLotteryActivityId: String? = null
    private var lotteryPopDialog: XmlyLotteryPopDialog? = null
    private var xmlyAuthDialog: XmlyAuthDialog? = null
    /**
     * lotteryCheckPendingAfterAuth marks a lottery check that was put off because the auth dialog
     * was open. authDialogDismissed stops the dialog coming back after a refusal. autoPlayHandled
     * and lotteryEntryPrepared let auto-play and the lottery request run once per load.
     * onNewIntent clears all four, and refreshWebView clears all but authDialogDismissed.
     */
    private var lotteryCheckPendingAfterAuth = false
    private var authDialogDismissed = false
    private var autoPlayHandled = false
    private var lotteryEntryPrepared = false
    /**
     * Set when the lottery page is started. The next onResume uses it to report leaving that page,
     * then clears it.
     */
    private var lotteryPageOpened = false
    private var lotteryUserInfoDisposable: Disposable? = null
    private var lotteryUserInfoLoading = false
    /**
     * These two flags are re-entry guards. xmlyLoginPhoneChecking blocks a second logout while one
     * is running, and xmlySdkInitializing blocks a second SDK initialization. Each is cleared in
     * its own callback.
     */
    private var xmlyLoginPhoneChecking = false
    private val xmlyLoginStorage: MMKV by lazy { MMKVUtils.withId(XM_LOGIN_CACHE_ID) }
    private var xmlySdkInitializing = false

    // 埋点相关
    private var loadingStartTime: Long = 0L
    /**
     * Comes from EXTRA_SHOW_NATIVE_TITLE. It decides whether the title bar shows, whether
     * handleIntent loads EXTRA_URL without a login, whether enter and exit events are reported,
     * and whether links are sent on to a new page.
     */
    private var nativeTitlePage: Boolean = false

    /**
     * WebView 实例（使用封装的 BusinessWebView）
     */
    private var webView: IWebView? = null

    /**
     * WebView 父容器
     */
    private var webViewContainer: FrameLayout? = null

    /**
     * 进度条
     */
    private var progressBar: ProgressBar? = null

    /**
     * 加载动效布局
     */
    private var loadingLayout: View? = null

    /**
     * 自绘标题栏布局
     */
    private var nativeTitleLayout: View? = null

    // ========== Retrofit API接口（Kotlin版） ==========

    /**
     * 喜马拉雅音频列表接口
     */
    private interface XmlyListenApi {
        /**
         * Called with page 1 and limit 1, so only the first item of the listen group is ever used.
         */
        @GET("/xmly-iot-api/content/listen/query")
        fun fetchHotListen(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("id") id: Long
        ): Call<ApiResponse<ListenGroup>>
    }

    /**
     * 懒加载：喜马拉雅音频API接口
     */
    private val xmlyListenApi: XmlyListenApi by lazy {
        // Built on first use, so the Retrofit proxy exists only once a hot-album fetch happens.
        RetrofitManager.instance(XmlyListenApi::class.java)
    }

    /**
     * 公开属性：BusinessWebView 实例
     */
    val businessWebView: IWebView?
        get() = webView

    /**
     * The order matters. Edge-to-edge runs before setContentView. nativeTitlePage is read from the
     * intent before updateNativeTitleVisibility and reportEnterListeningPage, because both depend
     * on it. The loading overlay and its start time are set before SDK initialization begins, so
     * the first onPageFinished can report the duration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        weakRefActivity = WeakReference(this)
        ActivityCollector.add(weakRefActivity)
        // 设置 edge-to-edge 显示
        setupEdgeToEdge()
        
        // 设置布局
        setContentView(R.layout.activity_xm_webview)
        
        // 初始化视图
        webViewContainer = findViewById(R.id.xm_webViewContainer)

        progressBar = findViewById(R.id.xm_progressBar)
        nativeTitleLayout = findViewById(R.id.xm_nativeTitleLayout)
        nativeTitlePage = isNativeTitleIntent(intent)
        loadingLayout = findViewById(R.id.xm_loadingLayout)

        initNativeTitle()
        updateNativeTitleVisibility(nativeTitlePage)
        reportEnterListeningPage()

        // 初始化加载动效
        loadingLayout?.visibility = View.VISIBLE
        // reportLoadingDuration measures from this timestamp and then resets it to 0. Only the
        // first page finish after onCreate or refreshWebView is reported.
        loadingStartTime = System.currentTimeMillis()

        // 初始化喜马拉雅SDK后创建WebView并加载页面
        initializeXimalayaPage()
    }

    /**
     * setIntent makes later reads of EXTRA_URL, EXTRA_REFERRER and the title flag see the new
     * intent. The flags are cleared so the dialog, auto-play and lottery can run again. If SDK
     * initialization has not produced a WebView yet, initialization is asked for again; the guard
     * folds this into any start-up already running.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lotteryEntryPrepared = false
        lotteryCheckPendingAfterAuth = false
        authDialogDismissed = false
        autoPlayHandled = false
        nativeTitlePage = isNativeTitleIntent(intent)
        updateNativeTitleVisibility(nativeTitlePage)
        if (webView == null) {
            initializeXimalayaPage()
        } else {
            handleIntentAfterLoginPhoneCheck()
        }
    }

    /**
     * 初始化喜马拉雅页面
     */
    private fun initializeXimalayaPage() {
        // Extra calls during a pending initialization return here. The pending callback will read
        // the current intent when it arrives.
        if (xmlySdkInitializing) {
            return
        }
        xmlySdkInitializing = true

        // 初始化喜马拉雅SDK，完成后创建WebView并加载页面
        val application = App.getInstance() as Application
        com.valmelio.driver.manager.SDKInitManager.getInstance().initXimalayaSdk(
            application
        ) { success ->
            runOnUiThread {
                // The flag is cleared before the finishing check, so it never stays set after the
                // callback arrives.
                xmlySdkInitializing = false
                // The SDK callback can arrive after the page has closed. In that case, no views
                // are touched and no URL is loaded.
                if (isFinishing || isDestroyed) {
                    return@runOnUiThread
                }
                if (success) {
                    // 初始化WebView
                    if (webView == null) {
                        // If onNewIntent re-runs initialization, a WebView that already exists is
                        // kept and only the intent is processed again.
                        initWebView()
                    }
                    // 处理 Intent
                    handleIntentAfterLoginPhoneCheck()
                } else {
                    // SDK 初始化失败：记录日志、提示用户并关闭页面
                    Log.e(TAG, "喜马拉雅SDK初始化失败，关闭听书页")
                    loadingLayout?.visibility = View.GONE
                    com.bytedance.sdk.djx.core.util.ToastUtil.show(this, "听书服务初始化失败，请稍后再试")
                    // A failed SDK start closes the page instead of showing an empty WebView.
                    finish()
                }
            }
        }
    }

    /**
     * 状态栏全透明 - 内容延伸到状态栏下方
     */
    private fun setupEdgeToEdge() {
        // Any exception here is only logged, and the window keeps its default bars. The legacy
        // layout flags are ORed in after the version branch, so on Android 11 and later they apply
        // together with setDecorFitsSystemWindows(false).
        try {
            // 允许 Window 装饰窗口延伸到系统窗口区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 使用新 API
                window.setDecorFitsSystemWindows(false)
            } else {
                // Android 11 以下使用 systemUiVisibility
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            }
            
            // 布局延伸到状态栏和导航栏下方，并使用浅色状态栏（深色图标）
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or // 状态栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or // 导航栏区域
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status-bar icons, which stay readable
                // over the light page under the transparent bar.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            
            // Android 8.0+ 使用浅色导航栏（深色图标）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            
            // 清除 FLAG_TRANSLUCENT_STATUS 标志，使用 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
            // because the transparent colours set below only take effect under that combination.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            
            // 设置 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 允许设置状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            
            // 设置透明的状态栏和导航栏背景
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            
            // 禁用对比度强制，允许透明状态栏和导航栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later, contrast enforcement can lay a scrim over the bars.
                // Turning it off keeps them fully transparent.
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }
        } catch (e: Exception) {
            Log.w(TAG, "设置 edge-to-edge 失败: ${e.message}")
        }
    }

    /**
     * 初始化 IWebView 实例
     * 使用封装的 BusinessWebView 接口，简化创建和管理
     */
    private fun initWebView() {
        // 创建 IWebView 实例（使用默认 WebView 实现）
        webView = BusinessSDK.getInstance().webViewManager.createWebView(this)
        
        // 配置 UI 事件回调
        webView?.setUIEventCallback(object : UIEventCallback {
            // Only the close request does anything, by finishing the activity. The other three
            // bridge handlers only log.
            override fun onCloseWebViewContainerRequested(resultCallback: (Boolean, String?) -> Unit) {
                // 处理关闭请求，关闭当前 Activity
                finish()
                Log.d(TAG, "onCloseWebViewContainerRequested")
            }

            override fun onTabLayoutVisibilityQueryRequested(resultCallback: (Boolean, String?) -> Unit) {
                Log.d(TAG, "onTabLayoutVisibilityQueryRequested")
            }

            override fun onTabLayoutVisibilityChangeRequested(
                visible: Boolean,
                resultCallback: (Boolean, String?) -> Unit
            ) {
                Log.d(TAG, "onTabLayoutVisibilityChangeRequested: $visible")
            }

            override fun onNotifyPageUrl(url: String, resultCallback: (Boolean, String?) -> Unit) {
                // 页面 URL 变化通知，仅记录日志
                Log.d(TAG, "onNotifyPageUrl: $url")
            }
        })

        // 获取 WebView 实例并添加到容器
        val webViewContainerView = webView?.getView()
        // The WebView is attached and its clients installed only when getView returns an android
        // WebView. For any other view type, nothing is added to the container.
        if (webViewContainerView is WebView) {
            webViewContainer?.addView(webViewContainerView)
            
            // 设置 WebView 的 WebViewClient 和 WebChromeClient
            // 使用 BusinessWebViewClient 以支持 Scheme 处理和 URL 预处理
            setupWebViewClient(webViewContainerView)
            
            Log.d(TAG, "WebView 初始化完成")
        }
    }

    /**
     * 设置 WebViewClient 和 WebChromeClient
     */
    private fun setupWebViewClient(webView: android.webkit.WebView) {
        // 设置 WebChromeClient（处理进度和控制台日志）
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                progressBar?.let {
                    // The bar stays visible below 100 and hides at 100, so it reappears on each
                    // new load.
                    it.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    it.progress = newProgress
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    Log.d(TAG, "Console: ${it.message()} (${it.sourceId()}:${it.lineNumber()})")
                }
                // Returning true marks the console message as handled by this client.
                return true
            }
        }
        
        // 设置 BusinessWebViewClient（自动处理 Scheme 和 URL 预处理）
        webView.webViewClient = BusinessWebViewClient(object : PageLoadCallback {
            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                Log.d(TAG, "页面开始加载: $url")
                // A lottery check put off on the previous page is dropped once a new load begins.
                lotteryCheckPendingAfterAuth = false
            }

            // Runs on every finish, including later navigations. The loading report, auto-play and
            // lottery steps each guard themselves (a zero timestamp, autoPlayHandled,
            // lotteryEntryPrepared), so repeated finishes cause no repeated work.
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                Log.d(TAG, "页面加载完成: $url")
                // 关闭加载动效
                loadingLayout?.visibility = View.GONE
                // 上报页面加载动效时长
                reportLoadingDuration()
                handleAutoPlayAfterPageFinished()
                handleLotteryAfterPageFinished()
            }

            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView,
                request: WebResourceRequest
            ): Boolean {
                // Sub-frame navigations always stay in this WebView.
                if (!request.isForMainFrame) {
                    return false
                }
                // Returning true cancels the load here, because openNonDefaultUrlInNativeTitlePage
                // has already launched a native-title page for that URL.
                return openNonDefaultUrlInNativeTitlePage(request.url?.toString())
            }

            // This is the older single-string overload. It follows the same rule but has no
            // main-frame check.
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                return openNonDefaultUrlInNativeTitlePage(url)
            }

            // Treated like a finished load, so the overlay does not spin forever and the duration
            // is still reported.
            override fun onSchemeError(url: String, error: Exception) {
                Log.e(TAG, "处理 Scheme 失败: $url", error)
                // 隐藏加载动效
                loadingLayout?.visibility = View.GONE
                // 上报页面加载动效时长（即使失败也上报）
                reportLoadingDuration()
                ToastUtil.show(this@XmWebViewActivity, "无法打开链接")
            }
        })
    }

    /**
     * 刷新 WebView 显示
     */
    private fun refreshWebView() {
        // Called after the auth dialog result. The flags are cleared so the reloaded page runs
        // auto-play and the lottery check again. The overlay and timer restart too. If nothing has
        // loaded yet, EXTRA_URL or the default page is loaded. Otherwise the current page is
        // reloaded.
        lotteryEntryPrepared = false
        lotteryCheckPendingAfterAuth = false
        autoPlayHandled = false
        // 刷新时重新显示加载动效
        loadingLayout?.visibility = View.VISIBLE
        loadingStartTime = System.currentTimeMillis()
        
        val webViewInstance = webView?.getView() as? android.webkit.WebView
        val currentUrl = webViewInstance?.url
        if (currentUrl.isNullOrEmpty()) {
            // 如果当前没有加载的 URL，尝试从 Intent 获取
            val url = intent.getStringExtra(EXTRA_URL)
            if (!url.isNullOrEmpty()) {
                webView?.loadUrl(url)
            } else {
                loadDefaultUrl()
            }
        } else {
            // 重新加载当前 URL
            webViewInstance?.reload()
        }
    }

    /**
     * 上报页面加载动效时长埋点
     */
    private fun reportLoadingDuration() {
        // Example: loading starts at 1000 ms and finishes at 3500 ms, so duration is reported as
        // "2500". The timestamp is then set to 0, so later finishes skip the report until
        // refreshWebView or onCreate sets it again.
        if (loadingStartTime > 0) {
            val duration = System.currentTimeMillis() - loadingStartTime
            TrackLogUtils.getInstance().uploadEvent(
                this,
                TrackLogUtils.UploadMode.BOTH,
                "load_page_ximashow_view",
                "喜马拉雅听书页加载动效",
                "view", null, null, null,
                intent.getStringExtra(EXTRA_REFERRER), null, null, null, null,
                mapOf(
                    "duration" to duration.toString(),
                    "isView" to "1"
                )
            )
            loadingStartTime = 0L
        }
    }

    /**
     * 处理 Intent（内部方法）
     */
    private fun handleIntent(intent: Intent?) {
        // A null intent loads the default page without touching the third-party auth setting.
        if (intent == null) {
            loadDefaultUrl()
            return
        }
        // The local phone cache alone decides whether the SDK may use third-party auth for this
        // load.
        val canUseThirdPartyAuth = isXmlyLoggedInByLocalCache()
        XmSdkManager.getInstance().setThirdPartyAuthAllowed(canUseThirdPartyAuth)

        val url = intent.getStringExtra(EXTRA_URL)
        // EXTRA_URL is loaded only when the user is logged in or this is a native-title page.
        // Example: a plain page launched with a URL but no cached login loads the default page and
        // then offers the auth dialog.
        if (canUseThirdPartyAuth || nativeTitlePage) {
            if (!url.isNullOrEmpty()) {
                Log.d(TAG, "加载指定 URL: $url")
                webView?.loadUrl(url)
            } else {
                loadDefaultUrl()
            }
        } else {
            loadDefaultUrl()
        }

        if (!canUseThirdPartyAuth) {
            showAuthDialogIfNeeded()
        }
    }

    private fun getXmlyLoginPhone(): String {
        // A missing or null value becomes "", and an empty result means not logged in.
        return xmlyLoginStorage.decodeString(XM_LOGIN_PHONE_KEY, "") ?: ""
    }

    private fun isXmlyLoggedInByLocalCache(): Boolean {
        return getXmlyLoginPhone().isNotEmpty()
    }

    /**
     * Example: the cache holds phone A but the current user has phone B. The SDK session is logged
     * out, the cache entry is removed, and handleIntent then sees no login and offers the dialog.
     * When the cache is empty or the phones match, handleIntent runs at once.
     */
    private fun handleIntentAfterLoginPhoneCheck() {
        val currentPhone = UserCacheManger.getInstance().getPhone()
        val xmlyLoginPhone = getXmlyLoginPhone()
        if (isXmlyLoggedInByLocalCache() && currentPhone != xmlyLoginPhone) {
            if (xmlyLoginPhoneChecking) {
                return
            }
            xmlyLoginPhoneChecking = true
            Log.d(TAG, "喜马拉雅登录手机号已变化，重新登录")
            LoginManager.logout()
                .subscribe(
                    {
                        xmlyLoginPhoneChecking = false
                        // Both the success and the error path drop the cached phone. handleIntent
                        // then reads an empty cache and turns third-party auth off in both cases.
                        xmlyLoginStorage.removeValueForKey(XM_LOGIN_PHONE_KEY)
                        if (!isFinishing && !isDestroyed) {
                            XmSdkManager.getInstance().setThirdPartyAuthAllowed(false)
                            handleIntent(intent)
                        }
                    },
                    { throwable ->
                        xmlyLoginPhoneChecking = false
                        xmlyLoginStorage.removeValueForKey(XM_LOGIN_PHONE_KEY)
                        Log.e(TAG, "喜马拉雅登录态重置失败", throwable)
                        if (!isFinishing && !isDestroyed) {
                            handleIntent(intent)
                        }
                    }
                )
            return
        }
        handleIntent(intent)
    }

    // ========== 授权弹窗 ==========
    private fun showAuthDialogIfNeeded() {
        // The checks are made again inside post because login, a refusal or finishing can happen
        // before the posted block runs. The isShowing check there also stops two close calls from
        // opening two dialogs.
        if (authDialogDismissed || isXmlyLoggedInByLocalCache() || isFinishing) {
            return
        }
        if (xmlyAuthDialog?.isShowing == true) {
            return
        }
        webViewContainer?.post {
            if (authDialogDismissed || isXmlyLoggedInByLocalCache() || isFinishing) {
                return@post
            }
            if (xmlyAuthDialog?.isShowing == true) {
                return@post
            }

            xmlyAuthDialog = XmlyAuthDialog(this) { agreed ->
                handleAuthDialogResult(agreed)
            }.also {
                it.show()
            }
        }
    }

    /**
     * 处理授权弹窗结果
     * @param agreed 用户是否同意授权
     */
    private fun handleAuthDialogResult(agreed: Boolean) {
        // Agreeing starts a login and then a refresh. Refusing is remembered, falls back to
        // hot-album auto-play, and runs any lottery check that was waiting for the dialog.
        if (agreed) {
            lotteryCheckPendingAfterAuth = false
            // 用户勾选协议后，允许第三方调用喜马拉雅登录接口
            XmSdkManager.getInstance().setThirdPartyAuthAllowed(true)
            loginAndRefreshWebView()
        } else {
            authDialogDismissed = true
            XmSdkManager.getInstance().setThirdPartyAuthAllowed(false)
            handleAutoPlayAfterAuthDismissed()
            handlePendingLotteryAfterAuthDismissed()
        }
    }

    /**
     * Auto-play happens only on the default page, once per load, and never while the dialog is
     * open. When there is no login and no refusal yet, it waits: a refusal triggers
     * handleAutoPlayAfterAuthDismissed, and agreeing refreshes the page, which runs this again.
     */
    private fun handleAutoPlayAfterPageFinished() {
        if (!isDefaultListeningPage() || isFinishing) {
            return
        }
        if (autoPlayHandled) {
            return
        }
        if (xmlyAuthDialog?.isShowing == true) {
            return
        }
        if (!isXmlyLoggedInByLocalCache() && !authDialogDismissed) {
            return
        }
        autoPlayHandled = true
        // A cached login plays the latest history item. Without a login, the hot album is played.
        if (isXmlyLoggedInByLocalCache()) {
            fetchHistoryAndPlay()
        } else {
            fetchHotAlbumAndPlay()
        }
    }

    private fun isDefaultListeningPage(): Boolean {
        val url = intent.getStringExtra(EXTRA_URL)
        // The default page means no native title and either no EXTRA_URL or one that contains the
        // gatekeeper page address.
        return !nativeTitlePage && (
            url.isNullOrEmpty() ||
            url.contains("https://m.ximalaya.com/gatekeeper/aiot-common-h5")
        )
    }

    private fun handleAutoPlayAfterAuthDismissed() {
        if (autoPlayHandled) {
            return
        }
        if (!isDefaultListeningPage()) {
            return
        }
        if (isFinishing) {
            return
        }
        // autoPlayHandled is set here so a later page finish does not start a second play.
        autoPlayHandled = true
        fetchHotAlbumAndPlay()
    }

    private fun fetchHistoryAndPlay() {
        val businessService = BusinessSDK.getInstance().getBusinessService()
        // Page 1 with size 1 fetches only the most recent history entry.
        businessService.fetchCommonHistoryList(1, 1, object : Callback<ApiResponse<List<HistoryInfo>>> {
            override fun onSuccess(response: ApiResponse<List<HistoryInfo>>) {
                if (!response.isSuccess) {
                    Log.w(TAG, "获取播放历史失败: ${response.code} ${response.msg}")
                    fetchHotAlbumAndPlay()
                    return
                }
                val latestHistory = response.data?.firstOrNull()
                if (latestHistory == null) {
                    Log.d(TAG, "没有播放历史，查询热门专辑")
                    fetchHotAlbumAndPlay()
                    return
                }
                // A missing album or an id of zero or less cannot be played, so every failure
                // path, this one included, falls back to the hot album.
                val albumId = latestHistory.album?.albumId ?: 0L
                if (albumId <= 0L) {
                    Log.w(TAG, "播放历史缺少专辑 ID，查询热门专辑")
                    fetchHotAlbumAndPlay()
                    return
                }
                playContent(
                    albumId = albumId,
                    trackId = latestHistory.track?.trackId,
                    breakSecond = latestHistory.breakSecond
                )
            }

            override fun onError(code: Int, message: String?) {
                Log.w(TAG, "获取播放历史异常: $code $message")
                fetchHotAlbumAndPlay()
            }
        })
    }

    /**
     * This is the last fallback. Its failures are only logged, and nothing plays.
     */
    private fun fetchHotAlbumAndPlay() {
        xmlyListenApi.fetchHotListen(1, 1, HOT_LISTEN_ID)
            .enqueue(object : retrofit2.Callback<ApiResponse<ListenGroup>> {
                override fun onResponse(
                    call: Call<ApiResponse<ListenGroup>>,
                    response: Response<ApiResponse<ListenGroup>>
                ) {
                    val body = response.body()
                    val item = body?.data?.listens?.firstOrNull()
                    // Playback needs all five checks to pass: HTTP success, a body, a business
                    // success code, a first item, and a positive album id.
                    if (!response.isSuccessful || body == null || !body.isSuccess || item == null || item.albumId <= 0L) {
                        Log.w(TAG, "热门专辑列表为空: ${body?.code} ${body?.msg}")
                        return
                    }
                    playContent(
                        albumId = item.albumId,
                        trackId = null,
                        breakSecond = 0.0
                    )
                }

                override fun onFailure(call: Call<ApiResponse<ListenGroup>>, t: Throwable) {
                    Log.w(TAG, "获取热门专辑异常: ${t.message}", t)
                }
            })
    }

    /**
     * A track id that is null or not positive becomes null, which passes only the album.
     * breakSecond is the resume position, and it is 0.0 for the hot album.
     */
    private fun playContent(albumId: Long, trackId: Long?, breakSecond: Double) {
        val audioService = BusinessSDK.getInstance().getAudioService()
        val success = audioService.playContent(
            albumId.toString(),
            trackId?.takeIf { it > 0L }?.toString(),
            null,
            breakSecond,
            false
        )
        if (success) {
            // The floating player is checked for after 500 ms on the main looper, whatever thread
            // the fetch callback ran on, and is shown only if it is not already visible.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!BusinessSDK.getInstance().isFloatingPlayerVisible(this)) {
                    BusinessSDK.getInstance().showFloatingPlayer(this)
                }
            }, 500L)
        }
        Log.d(TAG, "自动播放内容: albumId=$albumId, trackId=$trackId, success=$success")
    }

    private fun handlePendingLotteryAfterAuthDismissed() {
        if (!lotteryCheckPendingAfterAuth) {
            return
        }
        // The flag is cleared first, so a lottery check put off earlier runs only once after a
        // refusal.
        lotteryCheckPendingAfterAuth = false
        handleLotteryAfterPageFinished()
    }

    /**
     * 登录并刷新 WebView
     * 如果本地没有登录缓存，会先执行登录操作
     */
    private fun loginAndRefreshWebView() {
        // There are three outcomes. With no bound phone, the page refreshes in guest mode. With a
        // cached login, it refreshes with auth allowed. Otherwise an SDK login is tried, and the
        // page refreshes with auth on or off depending on the result.
        val currentPhone = UserCacheManger.getInstance().getPhone()
        if (currentPhone.isEmpty()) {
            Log.w(TAG, "当前账号未绑定手机号，授权后仍以游客模式刷新听书页")
            XmSdkManager.getInstance().setThirdPartyAuthAllowed(false)
            refreshWebView()
            return
        }
        
        val businessSDK = BusinessSDK.getInstance()
        
        // 检查是否有登录缓存
        if (isXmlyLoggedInByLocalCache()) {
            // 本地存在登录缓存，直接刷新
            XmSdkManager.getInstance().setThirdPartyAuthAllowed(true)
            refreshWebView()
            return
        }
        
        // 本地没有登录缓存，尝试登录
        businessSDK.ensureLoginWithThirdPartyAuth(object : ExternalLoginCallback {
            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                Log.w(TAG, "喜马拉雅授权登录失败: $error, code=$errorCode")
                // 登录失败，允许以普通模式打开（不使用三方授权登录）
                XmSdkManager.getInstance().setThirdPartyAuthAllowed(false)
                runOnUiThread {
                    refreshWebView()
                }
            }
            
            override fun onLoginSuccess(loginStatus: LoginStatus) {
                Log.d(TAG, "喜马拉雅授权登录成功: $loginStatus")
                // Storing the current phone marks the login locally.
                // handleIntentAfterLoginPhoneCheck later compares this value to detect an account
                // change.
                xmlyLoginStorage.encode(XM_LOGIN_PHONE_KEY, currentPhone)
                // 登录成功后刷新 WebView
                XmSdkManager.getInstance().setThirdPartyAuthAllowed(true)
                // refreshWebView touches views, so it is posted to the UI thread.
                runOnUiThread {
                    refreshWebView()
                }
            }
        })
    }

    /**
     * 加载默认 URL
     * 通过 BusinessSDK 获取默认 URL 并加载
     */
    private fun loadDefaultUrl() {
        Log.d(TAG, "加载默认 URL")
        // With no WebView, this returns without loading anything.
        BusinessSDK.getInstance().loadDefaultUrl(webView ?: return)
    }

    /**
     * 非默认听书 URL 由原生标题页打开。
     */
    private fun openNonDefaultUrlInNativeTitlePage(url: String?): Boolean {
        // Native-title pages never forward links again. Example: on the plain page, a link to a
        // different https page opens a native-title page; the default page address and non-http
        // links load in place.
        if (url.isNullOrEmpty() || nativeTitlePage || !shouldShowNativeTitle(url)) {
            return false
        }
        // The original referrer is passed on, or "" when there is none.
        startListeningPage(this, intent.getStringExtra(EXTRA_REFERRER) ?: "", url)
        return true
    }

    private fun isNativeTitleIntent(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(EXTRA_SHOW_NATIVE_TITLE, false) == true
    }

    private fun initNativeTitle() {
        // The bar sits under the transparent status bar, so its top padding equals the status-bar
        // height.
        nativeTitleLayout?.setPadding(0, StatusBarUtil.getHeight(this), 0, 0)
        findViewById<TextView>(R.id.xm_nativeTitleText)?.text = "喜马拉雅"
        findViewById<View>(R.id.xm_nativeBackLayout)?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Returns when the visibility is already correct. When showing, the bar's height is known only
     * after layout, so the content margin is set in a posted block. When hiding, the margin goes
     * back to 0 at once.
     */
    private fun updateNativeTitleVisibility(shouldShowTitle: Boolean) {
        val titleLayout = nativeTitleLayout ?: return
        val targetVisibility = if (shouldShowTitle) View.VISIBLE else View.GONE
        if (titleLayout.visibility == targetVisibility) {
            return
        }

        titleLayout.visibility = targetVisibility
        if (!shouldShowTitle) {
            updateContentTopMargin(0)
        } else {
            titleLayout.post {
                updateContentTopMargin(titleLayout.height)
            }
        }
    }

    private fun updateContentTopMargin(topMargin: Int) {
        updateTopMargin(webViewContainer, topMargin)
        updateTopMargin(progressBar, topMargin)
    }

    private fun updateTopMargin(view: View?, topMargin: Int) {
        // Only FrameLayout params are changed. Assigning layoutParams again makes the view lay
        // itself out with the new margin.
        val layoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: return
        if (layoutParams.topMargin == topMargin) {
            return
        }
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first goes through the WebView history, and the activity closes only when there is
        // none.
        val webViewInstance = webView?.getView() as? android.webkit.WebView
        if (webViewInstance?.canGoBack() == true) {
            webViewInstance.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the lottery page reports the exit. The flag is cleared on every resume,
        // so each lottery visit reports once.
        if (lotteryPageOpened && currentLotteryActivityId != null) {
            TrackLogUtils.getInstance().uploadEvent(
                this,
                TrackLogUtils.UploadMode.BOTH,
                "lottery_page_exit",
                "用户离开抽奖页面",
                "pageview",
                currentLotteryActivityId ?: "",
                "抽奖活动",
                adUrl,
                null,
                null,
                currentLotteryActivityId,
                "抽奖活动ID",
                null,
                mapOf(
                    "code" to currentLotteryActivityId.toString(),
                    "name" to "抽奖活动ID"
                )
            )
        }
        lotteryPageOpened = false
    }

    override fun onDestroy() {
        // Subscriptions are disposed before teardown so their callbacks cannot reach views. The
        // WebView is removed from its container before destroy, and the references are set to null
        // afterwards.
        ActivityCollector.remove(weakRefActivity)
        reportExitListeningPage()
        lotteryInfoDisposable?.dispose()
        lotteryInfoDisposable = null
        lotteryUserInfoDisposable?.dispose()
        lotteryUserInfoDisposable = null
        removeLotteryFloatView()
        // 清理 WebView 相关资源
        webViewContainer?.removeAllViews()
        lotteryPopDialog?.dismiss()
        lotteryPopDialog = null
        xmlyAuthDialog?.dismiss()
        xmlyAuthDialog = null
        // 清理加载动效布局引用
        loadingLayout = null
        val webViewInstance = webView?.getView() as? android.webkit.WebView
        webViewInstance?.destroy()
        webView = null
        super.onDestroy()
    }

    private fun reportEnterListeningPage() {
        // Native-title pages report neither enter nor exit, so only the plain page is counted.
        if (nativeTitlePage) {
            return
        }
        VideoPointUtils.getInstance().point2Service(
            this,
            this::class.java.name,
            "听书",
            intent.getStringExtra(EXTRA_REFERRER),
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
            "ENTER_LISTEN_BOOK",
            "进入听书",
            DeviceIdManager.getDeviceId(),
            hashMapOf(
                "path" to (intent.getStringExtra(EXTRA_REFERRER) ?: ""),
                "user" to (TokenLocalManager.get()?.uid ?: ""))
        )
    }

    private fun reportExitListeningPage() {
        if (nativeTitlePage) {
            return
        }
        // The path is always reported as the fixed click-exit value, whatever ended the page.
        VideoPointUtils.getInstance().point2Service(
            this,
            this::class.java.name,
            "听书",
            intent.getStringExtra(EXTRA_REFERRER),
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
            "EXIT_LISTEN_BOOK",
            "退出听书",
            DeviceIdManager.getDeviceId(),
            hashMapOf(
                "path" to ("点击退出"),
                "user" to (TokenLocalManager.get()?.uid ?: ""))
        )
    }

    private fun handleLotteryAfterPageFinished() {
        // While the auth dialog is open, the check is put off.
        // handlePendingLotteryAfterAuthDismissed or a refresh runs it later.
        if (xmlyAuthDialog?.isShowing == true) {
            lotteryCheckPendingAfterAuth = true
            return
        }
        if (lotteryEntryPrepared) {
            return
        }
        // The flag is set before the request, so page finishes during the network call do not
        // start a second request.
        lotteryEntryPrepared = true

        requestPrizeDrawActivityInfo { info ->
            if (isFinishing) {
                return@requestPrizeDrawActivityInfo
            }
            // When the policy rejects the info, an entry float left from earlier is removed. The
            // null check after it lets info be used as non-null.
            if (!XmlyLotteryPolicy.canShowEntry(info)) {
                removeLotteryFloatView()
                return@requestPrizeDrawActivityInfo
            }
            if (info == null) {
                return@requestPrizeDrawActivityInfo
            }
            showLotteryFloatView(info)
            showLotteryPopIfNeeded(info)
        }
    }

    /**
     * 请求抽奖活动信息
     */
    private fun requestPrizeDrawActivityInfo(callback: (PrizeDrawActivityInfoDTO?) -> Unit) {
        // An invalid code, an empty result and a network error all reach the callback as null.
        lotteryInfoDisposable = NetManager.api().getLotteryStartInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { httpResponse ->
                    if (httpResponse.isCodeInvalid) {
                        Log.w(TAG, "获取抽奖活动信息失败: ${httpResponse.code} ${httpResponse.msg}")
                        callback(null)
                        return@subscribe
                    }
                    val data = httpResponse.result
                    if (data == null) {
                        Log.d(TAG, "当前无抽奖活动")
                        callback(null)
                        return@subscribe
                    }
                    callback(data)
                },
                { e ->
                    Log.e(TAG, "获取抽奖活动信息异常: ${e.message}", e)
                    callback(null)
                }
            )
    }

    /**
     * 显示抽奖弹窗（每日仅一次）
     */
    private fun showLotteryPopIfNeeded(info: PrizeDrawActivityInfoDTO) {
        // The pop-up shows at most once per day per uid. The stored yyyy-MM-dd string and today's
        // string go to XmlyLotteryPolicy.shouldShowPop. Today is saved as soon as the policy
        // allows, before the dialog appears.
        if (isFinishing || lotteryPopDialog?.isShowing == true) {
            return
        }
        val preferences = SharedPreferencesUtils(this, "xmly_lottery")
        val uid = TokenLocalManager.get()?.uid ?: ""
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val lastShown = preferences.getSharedPreference(
            XmlyLotteryPolicy.popShownDateKey(uid),
            ""
        ) as? String
        if (!XmlyLotteryPolicy.shouldShowPop(lastShown, today)) {
            return
        }
        preferences.put(XmlyLotteryPolicy.popShownDateKey(uid), today)

        lotteryPopDialog = XmlyLotteryPopDialog(this) {
            TrackLogUtils.getInstance().uploadEvent(
                this,
                TrackLogUtils.UploadMode.BOTH,
                "lottery_pop_click",
                "喜马拉雅听书页抽奖弹窗点击",
                "click",
                info.activityCode ?: "",
                "抽奖活动",
                null,
                null,
                null,
                info.activityCode,
                "抽奖活动ID",
                null,
                mapOf(
                    "code" to info.activityCode.toString(),
                    "name" to "抽奖活动ID"
                )
            )
            openLotteryPage(info)
        }.also { it.show() }

        TrackLogUtils.getInstance().uploadEvent(
            this,
            TrackLogUtils.UploadMode.BOTH,
            "lottery_pop_view",
            "喜马拉雅听书页抽奖弹窗曝光",
            "view",
            info.activityCode ?: "",
            "抽奖活动",
            null,
            null,
            null,
            info.activityCode,
            "抽奖活动ID",
            null,
            mapOf(
                "code" to info.activityCode.toString(),
                "name" to "抽奖活动ID"
            )
        )
    }

    /**
     * 显示抽奖入口悬浮窗
     */
    private fun showLotteryFloatView(info: PrizeDrawActivityInfoDTO) {
        // Returns if this activity already holds a float, or if EasyFloat already shows one with
        // the same tag.
        if (lotteryFloatView != null) {
            return
        }
        if (EasyFloat.isShow(LOTTERY_FLOAT_TAG)) {
            return
        }
        val imageView = ImageView(this).apply {
            setImageResource(R.drawable.xmly_lottery_tag_icon)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                TrackLogUtils.getInstance().uploadEvent(
                    this@XmWebViewActivity,
                    TrackLogUtils.UploadMode.BOTH,
                    "lottery_xuanfu_click",
                    "喜马拉雅听书页悬浮窗点击",
                    "click",
                    info.activityCode ?: "",
                    "抽奖活动",
                    null,
                    null,
                    null,
                    info.activityCode,
                    "抽奖活动ID",
                    null,
                    mapOf(
                        "code" to info.activityCode.toString(),
                        "name" to "抽奖活动ID"
                    )
                )
                openLotteryPage(info)
            }
        }

        // The float is 75 dp wide and 68 dp tall, placed at the bottom end and lifted 96 dp. After
        // a drag it snaps to a horizontal edge.
        val size = dp(75)
        val height = dp(68)
        imageView.layoutParams = ViewGroup.LayoutParams(size, height)

        EasyFloat.with(this)
            .setLayout(imageView)
            .setTag(LOTTERY_FLOAT_TAG)
            .setDragEnable(true)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, -dp(96))
            .registerCallback {
                createResult { isSuccess, error, view ->
                    if (isSuccess) {
                        // lotteryFloatView is set only when creation succeeds, and that is also
                        // when the exposure event is sent.
                        lotteryFloatView = imageView
                        Log.d(TAG, "抽奖悬浮窗创建成功")
                        TrackLogUtils.getInstance().uploadEvent(
                            this@XmWebViewActivity,
                            TrackLogUtils.UploadMode.BOTH,
                            "lottery_xuanfu_view",
                            "喜马拉雅听书页悬浮窗曝光",
                            "view",
                            info.activityCode ?: "",
                            "抽奖活动",
                            null,
                            null,
                            null,
                            info.activityCode,
                            "抽奖活动ID",
                            null,
                            mapOf(
                                "code" to info.activityCode.toString(),
                                "name" to "抽奖活动ID"
                            )
                        )
                    } else {
                        lotteryFloatView = null
                        Log.e(TAG, "抽奖悬浮窗创建失败: $error")
                    }
                }
            }
            .show()
    }

    /**
     * 移除抽奖悬浮窗
     */
    private fun removeLotteryFloatView() {
        // The float is removed by tag, and the reference is cleared, so showLotteryFloatView can
        // create one again.
        EasyFloat.dismiss(LOTTERY_FLOAT_TAG, true)
        lotteryFloatView = null
    }

    /**
     * 打开抽奖页面
     */
    private fun openLotteryPage(info: PrizeDrawActivityInfoDTO) {
        // The lottery URL needs an activity code, an ID code and a real name. Missing user details
        // are fetched first; a missing code only shows a toast.
        val activityCode = info.activityCode
        if (activityCode.isNullOrEmpty()) {
            ToastUtil.show(this, "活动信息异常，请稍后再试")
            return
        }
        if (isLotteryUserInfoMissing()) {
            requestUserInfoAndOpenLotteryPage(activityCode)
            return
        }
        openLotteryPage(activityCode)
    }

    private fun openLotteryPage(activityCode: String) {
        // The URL is built and stored before validation. currentLotteryActivityId and
        // lotteryPageOpened change only when validation passes.
        adUrl = buildLotteryPageUrl(activityCode)
        if (!LinkUtils.validation(adUrl)) {
            ToastUtil.show(this, "无法打开抽奖活动")
            return
        }
        currentLotteryActivityId = activityCode
        TrackLogUtils.getInstance().uploadEvent(
            this,
            TrackLogUtils.UploadMode.BOTH,
            "lottery_page_show",
            "用户进入抽奖大转盘页面",
            "pageview",
            activityCode,
            "抽奖活动",
            adUrl,
            null,
            null,
            activityCode,
            "抽奖活动ID",
            null,
            mapOf(
                "code" to activityCode,
                "name" to "抽奖活动ID"
            )
        )
        lotteryPageOpened = true
        WebViewActivity.start(this, "", adUrl, true)
    }

    private fun isLotteryUserInfoMissing(): Boolean {
        return UserCacheManger.getInstance().getIdCode().isEmpty() ||
            UserCacheManger.getInstance().getRealName().isEmpty()
    }

    private fun requestUserInfoAndOpenLotteryPage(activityCode: String) {
        // Taps made while a user-info request is running are ignored.
        if (lotteryUserInfoLoading) {
            return
        }
        lotteryUserInfoLoading = true
        lotteryUserInfoDisposable = Observable.fromCallable {
            // The call runs synchronously on the io thread. A null body cannot be emitted by
            // RxJava 2, so it ends in the error branch.
            NetManager.api().getUserInfo().execute().body() as HttpResponse<UserEntity>?
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    lotteryUserInfoLoading = false
                    val data = response?.result
                    if (response == null || response.isCodeInvalid || data == null) {
                        ToastUtil.show(this, "获取用户信息失败，请稍后再试")
                        return@subscribe
                    }
                    // The fetched user replaces the cache. The page opens only if the ID code and
                    // real name are now both non-empty.
                    UserCacheManger.getInstance().set(data)
                    if (isLotteryUserInfoMissing()) {
                        ToastUtil.show(this, "用户信息不完整，请稍后再试")
                        return@subscribe
                    }
                    openLotteryPage(activityCode)
                },
                { error ->
                    lotteryUserInfoLoading = false
                    Log.e(TAG, "获取用户信息异常: ${error.message}", error)
                    ToastUtil.show(this, "获取用户信息失败，请稍后再试")
                }
            )
    }

    private fun buildLotteryPageUrl(activityCode: String): String {
        // topHeight is the status-bar height converted to dp. Each query value is URL-encoded as
        // UTF-8 before it is appended.
        val statusHeight = StatusBarUtil.getHeight(this)
        val topHeight = ScreenUtils.px2dp(this, statusHeight)
        val token = URLEncoder.encode(TokenLocalManager.getToken(), "UTF-8")
        val encodedActivityCode = URLEncoder.encode(activityCode, "UTF-8")
        val idCard = URLEncoder.encode(UserCacheManger.getInstance().getIdCode(), "UTF-8")
        val userName = URLEncoder.encode(UserCacheManger.getInstance().getRealName(), "UTF-8")
        return ApiConfig.getH5Url() +
            "/activities/wheel/home" +
            "?topHeight=$topHeight" +
            "&token=$token" +
            "&activityCode=$encodedActivityCode" +
            "&idCard=$idCard" +
            "&userName=$userName"
    }

    /**
     * dp 转像素
     */
    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel. Example: 75 at density 2.75 gives 206.25 + 0.5 = 206.75,
        // which truncates to 206.
        val density = resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }
}
