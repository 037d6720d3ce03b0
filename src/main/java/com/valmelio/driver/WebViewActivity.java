/*
 * Hosts an H5 page in a WebView and links it to native screens, sharing, speech recognition, event
 * tracking and mini program payment. The static start overloads pack a title, URL and flags into
 * Intent extras. initBundle and initView read them back, set up the title bar, WebSettings and the
 * two WebView clients, register JsEventInterface under the name "android", and load the URL. Page
 * script calls the interface, whose methods mostly hop to the UI thread before touching views or
 * starting activities. Native code answers through evaluateJavascript: window.refreshData on each
 * resume, plus the speech and share callbacks. onDestroy releases share and speech state, the
 * EventBus registration, the WebView and its caches, and the assistant location started in
 * initView.
 */
package com.valmelio.driver;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.location.LocationManager;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.core.order.ShareDialog;
import com.valmelio.driver.core.order.SourceDetailActivity;
import com.valmelio.driver.core.speech.SpeechRecognitionManager;
import com.valmelio.driver.core.user.ApplyAccountActivity;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.FunctionConfig;
import com.valmelio.driver.data.entity.ShareSourceEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.event.RefreshSupplyHallEvent;
import com.valmelio.driver.event.SignReturnEvent;
import com.valmelio.driver.event.WXMinProgramPayEvent;
import com.valmelio.driver.event.WebViewReloadEvent;
import com.valmelio.driver.flutter.BaseFlutterDelegate;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.manager.WXAPIManager;
import com.valmelio.driver.net.NetManager;
import com.valmelio.driver.utils.LinkUtils;
import com.valmelio.driver.utils.ScreenUtils;
import com.valmelio.driver.utils.StatusBarUtils;
import com.valmelio.driver.utils.TrackLogUtils;
import com.valmelio.driver.utils.UtilsSystemBar;
import com.valmelio.driver.utils.WechatShareUtils;
import com.valmelio.driver.widget.NormalNoticeNewDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One screen per launch. Its URL, title and flags come only from the extras written by the start
 * methods, and its page state lives in the single webView field.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Read from the FROM_TAG extra in initView and passed on in SignReturnEvent by
     * signReturnNative; null when the launching overload did not set it.
     */
    String fromTag;
    /**
     * Created only when the NEED_PROGRESS_DIALOG extra is true. The page callbacks test the same
     * flag before show/dismiss, so it is never touched while null.
     */
    ProgressDialog progressDialog;//进度对话框

    private final static String FROM_TAG = "from_tag";
    private static final String TAG = "WebViewActivity";

    private static final String PARAM_TITLE = "PARAM_TITLE";
    private static final String PARAM_URL = "PARAM_URL";
    private static final String NEED_SHARE = "need_share";
    private static final String PAYMENT_TYPE = "payment_type"; // 支付方式，为 1 时提示 tips
    private static final String TIPS = "tips";
    private static final String NEED_PROGRESS_DIALOG = "need_progress_dialog";
    private static final String APP_CACAHE_DIRNAME = "/webcache"; // webview 缓存的目录：文件夹
    private static final String REFERRER = "referrer";

    /**
     * Public extra key. When true, getStatusBarColor returns transparent and initView hides both
     * the top bar and the status bar placeholder so the page fills the screen.
     */
    public static final String HIDE_TITLE = "hide_title";

    /**
     * Set by the shareCargoInfo bridge call and read by the share button to build the share title;
     * stays null until the page reports it.
     */
    private String shipperName;

    private TextView rightText;

    private ImageView share;

    private String mTitle;
    private String mUrl;
    private String mReferrer;

    private int type;

    private SpeechRecognitionManager speechRecognitionManager;

    private WebView webView;

    private IWXAPI wxApi;

    protected FrameLayout webViewContainer;
    protected View loadingLayout;
    /**
     * True only between the moment a WeChat share actually starts and its first result. It is
     * cleared on that result, when the share fails to start, or in onDestroy, so stale or repeated
     * results are ignored.
     */
    private boolean wechatSharePending;
    /**
     * Taken from SystemClock.elapsedRealtime, so the measured share duration is not affected by
     * wall clock changes.
     */
    private long wechatShareStartedAt;
    /**
     * Last SHARE_FRIEND_INTERVAL value, in milliseconds, fetched after a successful share.
     */
    private long wechatShareIntervalMillis;

    public static void start(Context mContext, String title, String url) {
        LogUtils.dTag(TAG, "initWebView---------" + url);
        Uri uri = Uri.parse(url);
        String fromSource = uri.getQueryParameter("fromSource");
        String needBar = uri.getQueryParameter("needBar");
        boolean hideTitle  = "0".equals(needBar);  // needBar 为 0 时隐藏头部
        // The five-argument start calls appendStatusBarHeight again; that second call finds
        // topHeight already present and returns the URL unchanged, so the parameter is never added
        // twice.
        url = appendStatusBarHeight(mContext, url, hideTitle);
        start(mContext, title, url, hideTitle, fromSource);
    }

    private static String appendStatusBarHeight(Context context, String url, boolean hideTitle) {
        // 隐藏头部且 url 未带 topHeight 时，追加状态栏高度(dp)
        String topHeightOld = null;
        if(!hideTitle) return url;
        Uri uri = Uri.parse(url);
        topHeightOld = uri.getQueryParameter("topHeight");
        if(!TextUtils.isEmpty(topHeightOld)) return url;

        int px = ScreenUtils.getStatusBarHeight(context);
        int topHeight = ScreenUtils.px2dp(context, px);
        String topHeightStr = String.valueOf(topHeight);
        Uri newUri = uri.buildUpon()
                .appendQueryParameter("topHeight", topHeightStr)
                .build();
        url = newUri.toString();
        return url;
    }

    /**
     * Main overload that the URL-driven entry points end in. The referrer extra is read by
     * initBundle and used as the fallback referrer in biz_event_report.
     */
    public static void start(Context context, String title, String url, boolean hideTitle, String referrer) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, appendStatusBarHeight(context, url, hideTitle));
        intent.putExtra(HIDE_TITLE, hideTitle);
        intent.putExtra(REFERRER, referrer);
        context.startActivity(intent);
    }

    /**
     * Sets no HIDE_TITLE, so the title bar shows and no topHeight is added; the tag comes back
     * through SignReturnEvent.
     */
    public static void start(Context mContext, String title, String url, String tag) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(FROM_TAG, tag);
        mContext.startActivity(intent);
    }


    /**
     * initView shows tips as a toast only when paymentType is 1; any other value only loads the
     * page.
     */
    public static void start(Context mContext, String title, String url, int paymentType, String tips) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PAYMENT_TYPE, paymentType);
        intent.putExtra(TIPS, tips);
        mContext.startActivity(intent);
    }

    /**
     * A Boolean argument picks the Serializable putExtra overload; getBooleanExtra still reads it
     * back, and a null needShare reads as false.
     */
    public static void start(Context mContext, String title, String url, Boolean needShare) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(NEED_SHARE, needShare);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, String title, String url, boolean hideTitle) {
        LogUtils.dTag(TAG, "initWebView---------" + url);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(HIDE_TITLE, hideTitle);
        mContext.startActivity(intent);
    }

    /**
     * With showJump2Systemm true, the caller gets a result: the browser fallback in initView sets
     * result 136 before finishing. Without it, no result is expected.
     */
    public static void start(Activity mContext, String title, String url, String tag, boolean showJump2Systemm) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(FROM_TAG, tag);
        intent.putExtra("showJump2Systemm", showJump2Systemm);
        if(showJump2Systemm) {
            mContext.startActivityForResult(intent, 102);
        } else {
            mContext.startActivity(intent);
        }
    }

    /**
     * needProgressDialog follows the same Boolean rule as needShare: null reads as false.
     */
    public static void startWithProgressDialog(Context mContext, String title, String url, Boolean needProgressDialog) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(NEED_PROGRESS_DIALOG, needProgressDialog);
        mContext.startActivity(intent);
    }

    /**
     * Both protocol helpers go through the three-argument start, so needBar and fromSource in the
     * URL are honoured.
     */
    public static void startProtocol(Context context, String url) {
        start(context, "", url);
    }

    public static void startProtocol(Context context, String url, String title) {
        start(context, title, url);
    }

    public static void startHelp(Context context) {
        start(context, "帮助中心", ApiConfig.getAPPH5Host() + "#/help");
    }

    /** params is a query tail such as "&key=value&key2=value2". */
    public static void startCustomerService(Context context, String params) {
        // The token sits inside the "#/..." fragment, so it is read by the H5 router, not sent as
        // a server query. params is appended as given, e.g. "&orderNo=1" gives
        // "...?token=<token>&orderNo=1".
        start(context, "在线客服", ApiConfig.getAPPH5Host() + "#/customerService?token="
                + TokenLocalManager.Companion.getToken() + params);
    }

    /**
     * Each entry becomes "&key=value" with no encoding, in the map's own iteration order; an empty
     * map leaves only the token. Example: {"a":"1"} gives the tail "&a=1".
     */
    public static void startCustomerService(Context context, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        startCustomerService(context, query.toString());
    }

    public static void startDriverRegister(Context context) {
        start(context, "司机注册", ApiConfig.getAPPH5Host() + "#/driverRegister");
    }

    public static void startActivityCenter(Context context) {
        start(context, "蜂狂赚钱", ApiConfig.getAPPH5Host() + "#/activity/center?token="
                + TokenLocalManager.Companion.getToken());
    }

    public static void startDisclaimerAgreement(Context context) {
        start(context, "免责申明", ApiConfig.getAPPH5Host() + "#/disclaimer");
    }

    public static void startTransportAgreement(Context context) {
        start(context, "货物运输交易协议", ApiConfig.getTransportAgreementUrl2());
    }

    public static void startCargoProtocol(Context context) {
        start(context, "货物运输交易协议", ApiConfig.getTransportAgreementUrl2());
    }

    public static void startProtocolDetailUrlAgreement(Context context) {
        start(context, "运输协议", ApiConfig.getProtocolDetailNewUrl());
    }

    public static void startDepositAgreement(Context context) {
        start(context, "示例平台订金担保协议", ApiConfig.getAPPH5Host() + "#/depositagree");
    }

    public static void startPerformanceRuleAgreement(Context context) {
        start(context, "平台履约保证金担保规则", ApiConfig.getAPPH5Host() + "#/performanceRule");
    }

    /** Banner pages: the share fields are not used by this container. */
    public static void newInstance(Activity activity, String url, String title, boolean needToken,
                                   boolean needTitle, boolean isShare, String shareTitle,
                                   String shareContent, String shareImage, String shareUrl) {
        start(activity, title, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_our_web_view;
    }

    /**
     * Fills the three fields that initView uses for the title, the URL to load and the tracking
     * referrer; the other extras are read straight from getIntent() in initView.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mTitle = bundle.getString(PARAM_TITLE);
        mUrl = bundle.getString(PARAM_URL);
        mReferrer = bundle.getString(REFERRER);
    }

    /**
     * Transparent when the title is hidden, so the page drawn under the status bar stays visible;
     * white otherwise to match the top bar.
     */
    @Override
    protected int getStatusBarColor() {
        boolean hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        if(hideTitle) {
            return Color.TRANSPARENT;
        } else {
            return getResources().getColor(R.color.white);
        }
    }


    @Override
    protected boolean isSetStatusBarColor() {
        return false;
    }


    @Override
    protected void initView() {
        super.initView();
        // The two flags OR'd into the existing visibility let the content lay out behind the
        // status bar, and keeping the old bits preserves whatever the helper above set.
        UtilsSystemBar.INSTANCE.setTransparentStatusBarWithWhiteNavigation(this);

        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        wxApi = WXAPIManager.INSTANCE.createWXAPI(this);
        setTopTitle(mTitle);
        View statusBar = findViewById(R.id.status_bar_placeholder);
        boolean hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        if(hideTitle) {
            findViewById(R.id.top_lay).setVisibility(View.GONE);
            statusBar.setVisibility(View.GONE);
        }

        setLeftImage(R.drawable.black_back);
        getTopTitle().setTextColor(getResources().getColor(R.color.text_black_666));

        // The placeholder gets the exact status bar height so the top bar starts below it when the
        // title is shown.
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(this);
        statusBar.setLayoutParams(lp);
        if(hideTitle) {
            findViewById(R.id.top_lay).setVisibility(View.GONE);
            statusBar.setVisibility(View.GONE);
        }


        webView = findViewById(R.id.web_view);
        configureWebViewProfile(webView);
        share = findViewById(R.id.share);
        rightText = findViewById(R.id.rightText);
        // getBooleanExtra returns a primitive, so the boxed value is never null.
        Boolean needShare = getIntent().getBooleanExtra(NEED_SHARE, false);
        boolean needDialog = getIntent().getBooleanExtra(NEED_PROGRESS_DIALOG, false);
        boolean showJump2Systemm = getIntent().getBooleanExtra("showJump2Systemm", false);
        fromTag = getIntent().getStringExtra(FROM_TAG);
        int paymentType = getIntent().getIntExtra(PAYMENT_TYPE, 0);
        String tips = getIntent().getStringExtra(TIPS);

        // 支付方式为 1 时，toast 提示 tips
        if (paymentType == 1) {
            ToastUtils.showShort(tips);
        }
        Log.d("tag", "yunslog====url========== " + mUrl);
        // The share title uses at most the first 10 characters of shipperName. Example:
        // "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...", null becomes "", and the shared link is mUrl,
        // including any added topHeight.
        if(needShare) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener((view)->{
                ShareDialog dialog = new ShareDialog();
                String title = shipperName == null ? "" : shipperName.length() > 10 ? shipperName.subSequence(0, 10).toString() + "..." : shipperName;
                dialog.shareSourceEntity = new ShareSourceEntity(title + "主页，点击可查看靠谱优质货源", "货主实名认证，运费结算有保障", mUrl);
                dialog.show(getSupportFragmentManager(), "");
            });
        }

        // Offers to open the same URL in an external browser; choosing it sets the result and
        // closes this screen.
        if(showJump2Systemm) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("无内容？");
            rightText.setTextColor(Color.parseColor("#FFA901"));
            rightText.setOnClickListener(view -> {
                new NormalNoticeNewDialog(this, "提示", "部分手机存在适配问题，签署合同无法显示出内容，可尝试跳转浏览器查看并签署",
                        () -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(mUrl));
                            startActivity(intent);
                            setResult(136);
                            finish();
                        }, "跳转浏览器", "取消").show();
            });

        }
        // Ties assistant location to this WebView; onDestroy turns it off with false and null.
        LocationManager.get().startAssistantLocation(true, webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 允许执行 JavaScript
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        WebView.setWebContentsDebuggingEnabled(true); // 开启web调试模式
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are expired and goes to
        // the network only when nothing is cached, so a changed page can keep showing old content
        // until the cache is cleared.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持自动打开窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false); // 允许加载网络图片

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 允许混合内容

        // The dialog exists only under this flag, and the client below captures the same
        // needDialog value, so show and dismiss never run on a null dialog.
        if (needDialog) {
            progressDialog = new ProgressDialog(this);
        }
        // Page start and finish call the protected hooks, which drive the loading layout;
        // subclasses override those hooks, not this client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (needDialog) {
                    progressDialog.show();
                }
                onWebPageStarted(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored. Only a
                // main-frame failure shows a toast and hides the loading layout, so the spinner
                // does not stay up over an error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                ToastUtils.showLong("加载失败: " + error.getDescription());
                hideLoadingView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (needDialog) {
                    progressDialog.dismiss();
                }
                onWebPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Such URLs are parsed as intent: URIs. Adding the BROWSABLE category and clearing
                // the component means only activities that accept browsable intents can receive
                // them. A parse or launch failure is logged and still returns true, so the WebView
                // never tries to load the URL itself.
                if (url.contains("platformapi/startapp")) {
                    try {
                        Uri parse = Uri.parse(url);
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        Log.e(TAG, "打开应用链接失败: " + e.getMessage());
                        return true;
                    }
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; nothing is
                    // called without the user.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any other URL falls through to the default, which lets the WebView load it in
                // place.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();  // 证书校验失败时取消加载
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(!TextUtils.isEmpty(mTitle)) {
                    return;
                }
                if(title == null) {
                    title = "";
                } else {
                    title = title.trim();
                }
                if(TextUtils.isEmpty(title)
                        || isLinkTitle(title)
                        || title.equals(getTopTitle().getText().toString())) {
                    return;
                }
                setTopTitle(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to the asking origin without retaining the grant, so the
                // page is asked about again on later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onWebProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // 禁止H5弹出系统提示框
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // 禁止H5弹出系统提示框
                result.cancel();
                return true;
            }
        });
        JsEventInterface jsEventInterface = new JsEventInterface(this);
        // Exposed to page script as window.android. Bridge methods run on a WebView background
        // thread, which is why most of them post their work with runOnUiThread.
        webView.addJavascriptInterface(jsEventInterface, "android");

        webViewContainer = findViewById(R.id.web_view_container);
        loadingLayout = findViewById(R.id.loading_layout);
        // Shown before loadUrl and hidden by page finish, by progress reaching 75, or by a
        // main-frame error, whichever comes first.
        showLoadingView();
        webView.loadUrl(mUrl);
    }

    private boolean isLinkTitle(String title) {
        Uri uri = Uri.parse(title);
        if(uri.getScheme() != null && (uri.getHost() != null || title.contains("://"))) {
            return true;
        }
        String normalized = title.split("[/#?]", 2)[0];
        return normalized.matches("^[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+(:\\d+)?$");
    }

    protected void onWebPageStarted(WebView view, String url) {
        showLoadingView();
    }

    protected void onWebPageFinished(WebView view, String url) {
        hideLoadingView();
    }

    /**
     * Hides the loading layout at 75% so content shows before every resource has finished.
     */
    protected void onWebProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 75) {
            hideLoadingView();
        }
    }

    protected void showLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily on first use, always from UI-thread runnables; results come back through
     * notifySpeechRecognitionResult.
     */
    private SpeechRecognitionManager getSpeechRecognitionManager() {
        if (speechRecognitionManager == null) {
            speechRecognitionManager = new SpeechRecognitionManager(this, this::notifySpeechRecognitionResult);
        }
        return speechRecognitionManager;
    }

    /**
     * Status 0 becomes {"code":200,"message":"","result":result}; any other status becomes code
     * 400 with errorMsg and an empty result. The call is posted to the UI thread because
     * evaluateJavascript must run there, and the window.nativeSpeechCallback && guard keeps a page
     * without the callback from throwing. A destroyed WebView (null field) drops the result.
     */
    private void notifySpeechRecognitionResult(int status, String errorMsg, String result) {
        runOnUiThread(() -> {
            if (webView == null) {
                return;
            }
            boolean success = status == 0;
            JSONObject response = new JSONObject();
            response.put("code", success ? 200 : 400);
            response.put("message", success ? "" : errorMsg);
            response.put("result", success ? result : "");
            String js = "window.nativeSpeechCallback && window.nativeSpeechCallback(" + response.toJSONString() + ");";
            webView.evaluateJavascript(js, null);
        });
    }


    /**
     * Needs a created API object and WeChat installed; otherwise only a toast is shown. The
     * payment outcome arrives later as a WXMinProgramPayEvent.
     */
    private void jumpToWechatMiniProgram(String businessNo, String sequenceCode, String token) {
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
            // The three values are joined into the path with no encoding, so they must not contain
            // '&' or '='.
            req.path = "pages/insure/pay/index?businessNo=" + businessNo + "&sequenceCode=" + sequenceCode + "&token=" + token;

            //拉起小程序页面的类型
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxApi.sendReq(req);
        } else {
            ToastUtils.showShort("微信未安装，请安装微信");
        }
    }

    /**
     * Steps back through WebView history first and closes the screen only when there is no page to
     * return to. The back button, the hardware back key and the navigateBack bridge calls all use
     * it.
     */
    private void navigateBackInternal() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void back_lay() {
        navigateBackInternal();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBackInternal();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // base64转图片
    public Bitmap base64ToPicture(String imgBase64) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(imgBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                bitmapArray.length);
        return bitmap;
    }

    // 存储图片到相册
    public void savePictureToAlbum(Context mContext, Bitmap bitmap) {

        // 图片为空
        if (bitmap == null) {
            return;
        }
        String savedUri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
        ToastUtils.showLong(savedUri != null ? "保存图片成功" : "保存图片失败");
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, when the page may still be loading; if
        // window.refreshData is not defined yet, the error stays inside page script and the null
        // callback ignores it.
        super.onResume();
        refreshH5Data();
    }

    private void refreshH5Data() {
        if (webView != null) {
            webView.evaluateJavascript("window.refreshData()", null);
        }
    }

    /**
     * The first callback runs when the share is actually launched and records its start time. If
     * share returns false, pending is cleared so a late result does nothing; results go to
     * onWechatShareResult.
     */
    private void startWechatShare(String jsonStr) {
        JSONObject mJSONObject = JSON.parseObject(jsonStr);
        boolean started = WechatShareUtils.getInstance().share(this, mJSONObject, () -> {
            wechatShareStartedAt = SystemClock.elapsedRealtime();
            wechatSharePending = true;
        }, this::onWechatShareResult);
        if (!started) {
            wechatSharePending = false;
        }
    }

    /**
     * Only the first result after a started share counts. Elapsed time is fixed now, before the
     * config request, so network delay is not included. Example: 8000 ms elapsed with config "5"
     * gives 5000 ms, and 8000 > 5000 calls window.doSubmitSendCodeCallback(); with "10" it is
     * skipped. A failed share, a non-numeric value or a negative value also skip the call.
     */
    private void onWechatShareResult(boolean success) {
        Log.d(TAG, "wechatShare 收到分享结果: success=" + success + ", pending=" + wechatSharePending);
        if (!wechatSharePending) {
            return;
        }
        wechatSharePending = false;
        long elapsedMillis = SystemClock.elapsedRealtime() - wechatShareStartedAt;
        Log.d(TAG, "wechatShare 微信返回: elapsedMillis=" + elapsedMillis);
        if (!success) {
            Log.d(TAG, "wechatShare 分享未成功，跳过配置请求");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userTypeCode", "DRIVER");
        params.put("code", "SHARE_FRIEND_INTERVAL");
        Log.d(TAG, "wechatShare 请求 getNormalConfig: code=SHARE_FRIEND_INTERVAL");
        HttpRxObservable.getObservable(NetManager.api().getNormalConfig(params), this)
                .subscribe(new CallBack<FunctionConfig>(this) {
                    @Override
                    protected void onSuccess(FunctionConfig functionConfig) {
                        super.onSuccess(functionConfig);
                        Log.d(TAG, "wechatShare 配置请求成功: value=" + functionConfig.getValue());
                        int intervalSeconds;
                        try {
                            intervalSeconds = Integer.parseInt(functionConfig.getValue());
                        } catch (NumberFormatException e) {
                            Log.w(TAG, "wechatShare 配置值解析失败，跳过 JS");
                            return;
                        }
                        if (intervalSeconds < 0) {
                            Log.w(TAG, "wechatShare 配置间隔为负数: intervalSeconds=" + intervalSeconds);
                            return;
                        }
                        // The long cast keeps large values from overflowing; 3,000,000 seconds
                        // times 1000 would not fit in an int.
                        wechatShareIntervalMillis = ((long) intervalSeconds) * 1000L;
                        Log.d(TAG, "wechatShare 判断分享耗时: elapsedMillis=" + elapsedMillis
                                + ", intervalMillis=" + wechatShareIntervalMillis);
                        if (elapsedMillis <= wechatShareIntervalMillis) {
                            Log.d(TAG, "wechatShare 分享耗时未超过间隔，跳过 JS");
                            return;
                        }
                        // The activity may close while the request is in flight, and the WebView
                        // must not be used after that.
                        if (isFinishing() || isDestroyed() || webView == null) {
                            Log.d(TAG, "wechatShare 页面正在关闭或已销毁，跳过 JS");
                            return;
                        }
                        Log.d(TAG, "wechatShare 调用 JS: window.doSubmitSendCodeCallback()");
                        webView.evaluateJavascript("window.doSubmitSendCodeCallback()", null);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        Log.e(TAG, "wechatShare 配置请求失败: code=" + e.getCode());
                        super.onFailure(e);
                    }
                });
    }

    /**
     * Delivered on the main thread; only isPay "1" opens the order detail for the returned order
     * number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXMiniProgramPayEvent(WXMinProgramPayEvent event) {
        if ("1".equals(event.getIsPay())) {
            OrderDetailActivity.start(this, event.getOrderNumber());
        }
    }

    /**
     * 分享到短信
     */
    private void getMessage(String requestUrl, String shareTitle, String shareImage, String shareMsg) {
        //设置短信的分享参数
        Platform platform = ShareSDK.getPlatform(ShortMessage.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(shareMsg);
        if (!StringUtils.isEmpty(shareTitle)) {
            sp.setTitle(shareTitle);
        } else {
            sp.setTitle("找货发货用云驰，效率高赚钱多，快来！");
        }

        //监听分享状态
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showLong("分享完成");
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform plat, int action) {
                ToastUtils.showLong("分享取消");
            }
        });
        //执行短信分享
        platform.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    private void wxFriend(String requestUrl, String shareTitle, String shareImage, String shareMsg) {
        Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();

        if (!StringUtils.isEmpty(shareTitle)) {
            sp.setTitle(shareTitle);
        } else {
            sp.setTitle("来跟我一起发货赚佣金把");
        }
        if (!StringUtils.isEmpty(shareMsg)) {
            sp.setText(shareMsg);
        } else {
            sp.setText("找货发货用云驰，效率高赚钱多，快来！");
        }
        if (!StringUtils.isEmpty(shareImage)) {
            sp.setImageUrl(shareImage);
        } else {
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_acitivity, null));
        }

        sp.setUrl(requestUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //监听分享状态
        wechatMoment.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showLong("分享完成");
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform plat, int action) {
                ToastUtils.showLong("分享取消");
            }
        });
        //分享过程中调用
        wechatMoment.share(sp);
    }

    /**
     * 分享到微信好友
     */
    private void wxChat(String requestUrl, String shareTitle, String shareImage, String shareMsg) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();

        if (!StringUtils.isEmpty(shareTitle)) {
            sp.setTitle(shareTitle);
        } else {
            sp.setTitle("来跟我一起发货赚佣金把");
        }
        if (!StringUtils.isEmpty(shareMsg)) {
            sp.setText(shareMsg);
        } else {
            sp.setText("找货发货用云驰，效率高赚钱多，快来！");
        }
        if (!StringUtils.isEmpty(shareImage)) {
            sp.setImageUrl(shareImage);
        } else {
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_acitivity, null));
        }

        sp.setUrl(requestUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //监听分享状态
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                ToastUtils.showLong("分享完成");
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform plat, int action) {
                ToastUtils.showLong("分享取消");
            }
        });
        //分享过程中调用
        wechat.share(sp);
    }

    /**
     * 分享到QQ
     */
    private void getQQ(String requestUrl, String shareTitle, String shareImage, String shareMsg) {

        final Platform.ShareParams sp = new Platform.ShareParams();
        if (!StringUtils.isEmpty(shareTitle)) {
            sp.setTitle(shareTitle);
            sp.setSite(shareTitle);
        } else {
            sp.setTitle("来跟我一起发货赚佣金吧");
            sp.setSite("来跟我一起发货赚佣金吧");
        }
        if (!StringUtils.isEmpty(shareMsg)) {
            sp.setText(shareMsg);
        } else {
            sp.setText("找货发货用云驰，效率高赚钱多，快来！");
        }

        sp.setTitleUrl(requestUrl);
        if (!StringUtils.isEmpty(shareImage)) {
            sp.setImageUrl(shareImage);
        } else {
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_acitivity, null));
        }
        sp.setSiteUrl(requestUrl);
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {


            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {

            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap arg2) {
                ToastUtils.showLong("分享完成");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtils.showLong("分享取消");
            }
        });
        qzone.share(sp);
    }

    @Override
    public void onDestroy() {
        wechatSharePending = false;
        WechatShareUtils.getInstance().cancel(this);
        if (speechRecognitionManager != null) {
            speechRecognitionManager.release();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            try {
                if (shouldClearWebViewCacheOnDestroy()) {
                    webView.clearCache(true);
                    clearWebViewCache();
                }
                webView.clearHistory();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LocationManager.get().startAssistantLocation(false, null);
    }

    /**
     * Hook for subclasses; returning false keeps the WebView cache across screens.
     */
    protected boolean shouldClearWebViewCacheOnDestroy() {
        return true;
    }

    /**
     * Called in initView before the WebSettings block, so any setting also changed there is
     * overwritten by this class.
     */
    protected void configureWebViewProfile(WebView webView) {
    }

    // 移除所有 webview 有关 cache
    public void clearWebViewCache() {

        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // appcache
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        Log.e(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        // 删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        // 删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {

        Log.i(TAG, "delete file path=" + file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * 重新加载链接
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadWebView(WebViewReloadEvent event) {
        if (webView != null) {
            webView.reload();
        }
    }


    /**
     * webview js交互事件
     */
    public class JsEventInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public JsEventInterface(Context c) {
            mContext = c;
        }

        /**
         * 前往原生界面
         *
         * @param page
         */
        @JavascriptInterface
        public void goNativePage(String page) {
            runOnUiThread(() -> {
                if ("name".equals(page)) {
                    Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                            .addActivityDelegate(BaseFlutterDelegate.class)
                            .build(mContext);
                    mContext.startActivity(intent);
                } else if ("xs".equals(page)) {
                    ApplyAccountActivity.Companion.start(mContext);
                }
            });
        }


        /**
         * 按路径前往原生界面，参数为路径或带 path 的 JSON
         *
         * @param page
         */
        @JavascriptInterface
        public void navigateTo(String page) {
            runOnUiThread(() -> {
                String path = page;

                JSONObject jsonObject = null;

                if (page.startsWith("{")) {
                    jsonObject = JSON.parseObject(page);
                    path = jsonObject.getString("path");
                }

                if ("webview".equals(path) && jsonObject != null) {
                    String url = jsonObject.getString("url");
                    String needBar = jsonObject.getString("needBar");
                    WebViewActivity.start(mContext, "", url, "0".equals(needBar), "");
                    return;
                }
                // Paths not listed fall through the switch with no effect.
                switch (path) {
                    //去供货大厅
                    case "supplyHallPage":
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                        break;
                    // 司机认证
                    case "driverAuthPage":
                        Bundle bundle = new Bundle();
                        bundle.putInt("JumpPageType", 0);
                        Intent intentauth = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_auth_page") // Specifies the route name
                                .addParam(bundle)
                                .addActivityDelegate(BaseFlutterDelegate.class)
                                .build(mContext);
                        mContext.startActivity(intentauth);
                        break;
                    // 身份证页面
                    case "idCardPage":
                        Bundle data = new Bundle();
                        data.putInt("JumpPageType", 0);
                        Intent intent1 = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page") // Specifies the route name
                                .addParam(data)
                                .addActivityDelegate(BaseFlutterDelegate.class)
                                .build(mContext);
                        mContext.startActivity(intent1);
                        break;
                    // 车辆认证
                    case "carAuthPage":
                        Bundle carData = new Bundle();
                        carData.putInt("isGua", 0);
                        Intent carIntent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                                .addParam(carData)
                                .addActivityDelegate(BaseFlutterDelegate.class)
                                .build(mContext);
                        mContext.startActivity(carIntent);
                        break;
                    case "homeSubscribeLinePage":
                        Intent homeSubscribeLineIntent  = new Intent(mContext, MainActivity.class);
                        homeSubscribeLineIntent.putExtra("type", 3);
                        homeSubscribeLineIntent.putExtra("homeTab", 1);
                        mContext.startActivity(homeSubscribeLineIntent);
                        break;
                }
            });
        }

        /**
         * 分享货主信息
         */
        @JavascriptInterface
        public void shareCargoInfo(String info) {
            runOnUiThread(() -> {
                JSONObject jsonObject = JSON.parseObject(info);
                shipperName = jsonObject.getString("shipperName");
            });
        }

        /**
         * 跳转开户申请页面并关闭当前页
         */
        @JavascriptInterface
        public void startXishangPage() {
            runOnUiThread(() -> {
                ApplyAccountActivity.Companion.start(mContext);
                if (mContext instanceof WebViewActivity) {
                    ((WebViewActivity) mContext).finish();
                }
            });
        }

        /**
         * 跳转开户申请页面并关闭当前页
         */
        @JavascriptInterface
        public void startXishangPage(String data) {
            runOnUiThread(() -> {
                ApplyAccountActivity.Companion.start(mContext);
                if (mContext instanceof WebViewActivity) {
                    ((WebViewActivity) mContext).finish();
                }
            });
        }

        /**
         * 获取用户token. Only a page of the app's own host gets it; any other page gets "". The page's
         * URL is read on the UI thread, as WebView requires, while the bridge thread waits.
         */
        @JavascriptInterface
        public String getToken() {
            // FutureTask runs webView.getUrl on the UI thread while get() blocks this bridge
            // thread until it is done; any exception, including interruption, yields "".
            FutureTask<String> pageUrl = new FutureTask<>(webView::getUrl);
            runOnUiThread(pageUrl);
            try {
                return LinkUtils.isAppHost(pageUrl.get()) ? TokenLocalManager.Companion.getToken() : "";
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * 获取用户token (方法重载), under the same host rule.
         */
        @JavascriptInterface
        public String getToken(String data) {
            return getToken();
        }

        // h5 调用原生方法，签字回调 1：签字成功
        @JavascriptInterface
        public void signReturnNative(String returnVal) {
            if ("1".equals(returnVal)) {
                EventBus.getDefault().post(new SignReturnEvent(fromTag));
            }
            if (mContext instanceof WebViewActivity) {
                ((WebViewActivity) mContext).finish();
            }
        }

        // 活动分享  type  1微信好友  2朋友圈 3短信 其他QQ
        @JavascriptInterface
        public void activityShare(String requestStr) {
            JSONObject mJSONObject = JSON.parseObject(requestStr);
            if (mJSONObject.containsKey("type")) {
                String type = mJSONObject.getString("type");
                String url = mJSONObject.getString("url");
                String shareTitle = mJSONObject.getString("title");
                String shareImage = mJSONObject.getString("img");
                String shareMsg = mJSONObject.getString("content");
                if (type.equals("1")) {
                    wxChat(url, shareTitle, shareImage, shareMsg);
                } else if (type.equals("2")) {
                    wxFriend(url, shareTitle, shareImage, shareMsg);
                } else if (type.equals("3")) {
                    getMessage(url, shareTitle, shareImage, shareMsg);
                } else {
                    getQQ(url, shareTitle, shareImage, shareMsg);
                }
            }
        }

        @JavascriptInterface
        public void wechatShare(String message) {
            runOnUiThread(() -> startWechatShare(message));
        }


        // 保存图片到相册
        @JavascriptInterface
        public void saveImage(String imgBase64) {
            if (TextUtils.isEmpty(imgBase64)) {
                return;
            }
            if (!imgBase64.contains(",")) {
                return;
            }
            Bitmap bitmap = base64ToPicture(imgBase64.split(",")[1]);
            savePictureToAlbum(WebViewActivity.this, bitmap);
        }

        // 关闭当前页面
        @JavascriptInterface
        public void goAppBack(String data) {
            finish();
        }

        // 刷新供货大厅
        @JavascriptInterface
        public void refreshSupplyHall(String data) {
            RefreshSupplyHallEvent event = new RefreshSupplyHallEvent();
            EventBus.getDefault().post(event);
        }

        @JavascriptInterface
        public void refreshSupplyHall() {
            RefreshSupplyHallEvent event = new RefreshSupplyHallEvent();
            EventBus.getDefault().post(event);
        }

        // 拉起原生语音识别
        @JavascriptInterface
        public void nativeSpeech(String data) {
            WebViewActivity.this.runOnUiThread(() -> getSpeechRecognitionManager().start());
        }

        // 停止原生语音识别
        @JavascriptInterface
        public void nativeSpeechStop(String data) {
            WebViewActivity.this.runOnUiThread(() -> getSpeechRecognitionManager().stop());
        }


        /**
         * 跳转货源详情页
         */
        @JavascriptInterface
        public void goToSourceDetail(String requestStr) {
            JSONObject mJSONObject = JSON.parseObject(requestStr);
            if (mJSONObject.containsKey("type")) {
                String type = mJSONObject.getString("type");
                String orderNumber = mJSONObject.getString("orderNumber");
                runOnUiThread(() -> {
                    if ("bulk".equals(type)) {
                        Intent intent1 = new Intent();
                        intent1.setClass(WebViewActivity.this, SourceDetailActivity.class);
                        intent1.putExtra("sourceNo", orderNumber);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        Bundle data = new Bundle();
                        data.putString("sourceNumber", orderNumber);
                        data.putString("driverOfferId", "");
                        data.putString("businessType", "5");
                        Intent intent1 = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                                .addActivityDelegate(BaseFlutterDelegate.class)
                                .addParam(data)
                                .build(mContext);
                        mContext.startActivity(intent1);
                    }
                });
            }
        }

        /**
         * 保险支付
         */
        @JavascriptInterface
        public void onPayInsure(String dataStr) {
            JSONObject dataJson = JSON.parseObject(dataStr);
            String businessNo = dataJson.containsKey("businessNo") ? dataJson.getString("businessNo") : "";
            String sequenceCode = dataJson.containsKey("sequenceCode") ? dataJson.getString("sequenceCode") : "";
            String token = TokenLocalManager.Companion.getToken();
            runOnUiThread(() -> {
                //拉起微信小程序支付
                jumpToWechatMiniProgram(businessNo, sequenceCode, token);
            });
            LogUtils.i("onPayInsure", "=====onPayInsure=======data===" + dataStr);
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void navigateBack() {
            LogUtils.dTag("OrderDetailActivity", "goAppBack");
            runOnUiThread(() -> navigateBackInternal());
        }

        /**
         * 返回上一页 (方法重载)
         */
        @JavascriptInterface
        public void navigateBack(String data) {
            LogUtils.dTag("OrderDetailActivity", "goAppBack with params: " + data);
            runOnUiThread(() -> navigateBackInternal());
        }

        /**
         * 埋点上报接口 - 供H5页面调用
         */
        @JavascriptInterface
        public void biz_event_report(String json) {
            try {
                JSONObject params = JSON.parseObject(json);
                Map<String, Object> bizExtParams = new HashMap<>();
                JSONObject extParams = params.getJSONObject("bizExtParams");
                if (extParams != null) {
                    bizExtParams.putAll(extParams);
                }
                String paramReferrer = params.getString("referrer");
                String referrer = TextUtils.isEmpty(paramReferrer) ? mReferrer : paramReferrer;
                TrackLogUtils.getInstance().uploadEvent(
                        mContext,
                        TrackLogUtils.UploadMode.BOTH,
                        params.getString("eventId") != null ? params.getString("eventId") : "",
                        params.getString("eventName"),
                        params.getString("eventType"),
                        params.getString("adCode") != null ? params.getString("adCode") : "",
                        params.getString("adName"),
                        params.getString("adLink"),
                        referrer,
                        "",
                        params.getString("bizCode"),
                        params.getString("bizName"),
                        params.getString("bizExt"),
                        bizExtParams,
                        false,
                        null
                );
            } catch (Exception e) {
                Log.e("WebViewActivity", "biz_event_report 解析失败: " + e.getMessage());
            }
        }
    }
}
