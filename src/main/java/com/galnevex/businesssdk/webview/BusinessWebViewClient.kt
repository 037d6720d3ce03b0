/*
 * Wraps a WebView's navigation callbacks so each loaded page gets an SDK bridge object, a
 * visibility state pushed into window.BusinessSDK, and, on a fixed set of shop order and cashier
 * paths, a script that hides the page's own header. onPageFinished drives the flow: it injects the
 * bridge, conditionally injects the header-hiding script, starts visibility monitoring through a
 * per-client WebViewVisibilityManager, pushes the current state, then forwards to
 * pageLoadCallback. URL loading first asks pageLoadCallback, then handleUrl, which gives one
 * payment host a Referer header and sends non-http(s) schemes to external apps.
 */
package com.galnevex.businesssdk.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.visibility.WebViewVisibilityManager
import java.util.Locale

/**
 * Custom WebViewClient for the Business SDK
 * Handles navigation control, JavaScript bridge injection, and SDK-specific behavior
 */
class BusinessWebViewClient(
    private val pageLoadCallback: PageLoadCallback? = null
) : WebViewClient() {

    /**
     * One manager per client instance, shared by the start, stop and ViewPager-check paths and by
     * the fallback check in notifyPageVisibilityToH5.
     */
    private val visibilityManager = WebViewVisibilityManager()

    /**
     * 通知 H5 页面当前可见性状态；未指定状态时按 WebView 实际可见性计算
     */
    fun notifyPageVisibilityToH5(view: WebView?, url: String?, visible: Boolean? = null) {
        // A null view makes the call a silent no-op; nothing is logged.
        view ?: return

        try {
            // An explicit state always wins; only a null argument makes the manager measure the
            // view. Example: visible=false sends false even when the view is on screen.
            val isVisible = visible ?: visibilityManager.isWebViewVisible(view)

            Logger.d(TAG, "页面状态通知 - URL: $url, 可见: $isVisible")

            // 使用独立方法生成 JS
            val js = createVisibilityJS(isVisible)

            // The script's last expression returns true, so the logged result is normally "true";
            // the call is asynchronous and the log runs later on the callback.
            view.evaluateJavascript(js) { result ->
                Logger.d(TAG, "页面状态通知结果: $isVisible, JS执行结果: $result")
            }

        } catch (e: Exception) {
            // Failures are only logged, so callers such as onPageFinished carry on with their
            // remaining steps.
            Logger.w(TAG, "通知页面可见性失败", e)
        }
    }

    /**
     * 启动WebView可见性监控
     */
    private fun startVisibilityMonitoring(webView: WebView) {
        Logger.d(TAG, "启动WebView可见性监控，WebView=${webView.hashCode()}")

        // Each state reported by the manager is passed explicitly, so notifyPageVisibilityToH5
        // does not measure again; the URL is read from the view when the report arrives.
        visibilityManager.startVisibilityMonitoring(webView) { isVisible ->
            Logger.d(TAG, "检测到可见性状态变化: $isVisible")
            notifyPageVisibilityToH5(webView, webView.url, isVisible)
        }
    }

    /**
     * 停止WebView可见性监控
     */
    fun stopVisibilityMonitoring(webView: WebView) {
        Logger.d(TAG, "停止WebView可见性监控，WebView=${webView.hashCode()}")
        // Nothing in this class calls this, so stopping monitoring depends on the code that owns
        // the WebView.
        visibilityManager.stopVisibilityMonitoring(webView)
    }

    /**
     * 在ViewPager切换时触发可见性检查
     */
    fun triggerViewPagerVisibilityCheck(webView: WebView) {
        Logger.d(TAG, "触发ViewPager可见性检查，WebView=${webView.hashCode()}")

        // Uses the same notify route as normal monitoring, so the page sees a ViewPager switch the
        // same way as any other visibility change.
        visibilityManager.checkVisibilityForViewPager(webView) { isVisible ->
            Logger.d(TAG, "检测到可见性状态变化: $isVisible")
            notifyPageVisibilityToH5(webView, webView.url, isVisible)
        }
    }

    companion object {
        private const val TAG = "BusinessWebViewClient"

        /**
         * applyHide repeats the host and path rule of shouldHideEmbeddedXmHeader inside the page,
         * hides the .header and header elements and sets .view top padding to 6px. Off target it
         * disconnects the observer but keeps __xmSdkHeaderMOInst, which reattaches when a later
         * navigation lands on a target path. The history hooks, popstate/hashchange listeners and
         * a MutationObserver debounced to 100 ms are installed once per document, guarded by
         * __xmSdkHeaderNavHooked. Newlines are stripped, so the script must stay free of //
         * comments.
         */
        private val HIDE_EMBEDDED_HEADER_JS = """
            (function(){try{
              function applyHide(){
                try{
                  var path=location.pathname||'';
                  var host=location.hostname||'';
                  var ok=(host==='m.shop.example'||host==='m.test.shop.example')&&
                    (path.indexOf('/trade/order/index')===0||path.indexOf('/cashier2/mcashier/')===0);
                  if(!ok){
                    if(window.__xmSdkHeaderMO){try{window.__xmSdkHeaderMO.disconnect();}catch(e2){}}
                    window.__xmSdkHeaderMO=null;
                    return;
                  }
                  var c=document.querySelector('.header');
                  if(c)c.style.display='none';
                  var t=document.querySelector('header');
                  if(t)t.style.display='none';
                  var v=document.querySelector('.view');
                  if(v)v.style.paddingTop='6px';
                  if(!window.__xmSdkHeaderMO&&window.__xmSdkHeaderMOInst&&document.documentElement){try{window.__xmSdkHeaderMOInst.observe(document.documentElement,{childList:true,subtree:true});window.__xmSdkHeaderMO=window.__xmSdkHeaderMOInst;}catch(e3){}}
                }catch(e){}
              }
              window.__xmSdkApplyHideEmbeddedHeader=applyHide;
              applyHide();
              if(window.__xmSdkHeaderNavHooked)return;
              window.__xmSdkHeaderNavHooked=true;
              var hist=window.history;
              if(hist){
                var op=hist.pushState;
                var or=hist.replaceState;
                if(typeof op==='function'){
                  hist.pushState=function(){var r=op.apply(this,arguments);setTimeout(applyHide,0);return r;};
                }
                if(typeof or==='function'){
                  hist.replaceState=function(){var r=or.apply(this,arguments);setTimeout(applyHide,0);return r;};
                }
              }
              window.addEventListener('popstate',function(){setTimeout(applyHide,0);});
              window.addEventListener('hashchange',function(){setTimeout(applyHide,0);});
              var moT;
              var mo=new MutationObserver(function(){
                clearTimeout(moT);
                moT=setTimeout(applyHide,100);
              });
              window.__xmSdkHeaderMO=mo;
              window.__xmSdkHeaderMOInst=mo;
              var root=document.documentElement;
              if(root)mo.observe(root,{childList:true,subtree:true});
            }catch(e){}})();
        """.trimIndent().replace("\n", "")

        /**
         * Kotlin interpolates the Boolean as the bare literal true or false. _pageVisible is
         * overwritten on every call, but the getter and the registration function are defined only
         * the first time. Only one page callback is stored, so registering again replaces it.
         * Example: with false, a registered callback gets callback(false) straight away.
         */
        private fun createVisibilityJS(visible: Boolean): String {
            return """
                (function() {
                    if (!window.BusinessSDK) {
                        window.BusinessSDK = {};
                    }

                    // 更新内部状态
                    window.BusinessSDK._pageVisible = $visible;

                    // 方法1: 主动获取当前可见性状态
                    if (!window.BusinessSDK.getPageVisibility) {
                        window.BusinessSDK.getPageVisibility = function() {
                            return window.BusinessSDK._pageVisible;
                        };
                    }

                    // 方法2: 注册可见性变化监听器
                    if (!window.BusinessSDK.onPageVisibilityChanged) {
                        window.BusinessSDK.onPageVisibilityChanged = function(callback) {
                            if (typeof callback !== 'function') {
                                console.error('[BusinessSDK] onPageVisibilityChanged 参数必须是函数');
                                return;
                            }
                            
                            // 保存回调到全局
                            window.BusinessSDK._visibilityCallback = callback;
                            
                            // 立即触发一次，返回当前状态
                            try {
                                callback(window.BusinessSDK._pageVisible);
                                console.log('[BusinessSDK] 页面可见性监听已注册，当前状态: ' + window.BusinessSDK._pageVisible);
                            } catch (e) {
                                console.error('[BusinessSDK] 回调执行失败:', e);
                            }
                        };
                    }

                    // 如果之前已经注册了回调，立即通知新状态
                    if (window.BusinessSDK._visibilityCallback) {
                        try {
                            window.BusinessSDK._visibilityCallback($visible);
                            console.log('[BusinessSDK] 状态变化通知: ' + $visible);
                        } catch (e) {
                            console.error('[BusinessSDK] 回调执行失败:', e);
                        }
                    }

                    // 调试信息
                    console.log('[BusinessSDK] 页面可见性状态更新: ' + $visible);
                    
                    return true;
                })();
            """.trimIndent()
        }

        /**
         * BUSINESS SDK Bridge JavaScript
         * Ensures window.BusinessSDK exists and adds a ready() helper without overwriting existing members
         */
        private val BRIDGE_JS = """
            (function() {
                // 确保BusinessSDK对象存在，但不覆盖已有的属性
                if (!window.BusinessSDK) {
                    window.BusinessSDK = {};
                }

                // 只添加ready方法，如果还没有的话
                if (!window.BusinessSDK.ready) {
                    window.BusinessSDK.ready = function(callback) {
                        if (document.readyState !== 'loading') {
                            callback();
                        } else {
                            document.addEventListener('DOMContentLoaded', callback);
                        }
                    };
                }

                console.log('BusinessSDK bridge initialized, existing events preserved');
            })();
        """.trimIndent()

        /**
         * 业务 WebView 是否需隐藏内嵌 H5 顶栏/主栏
         * 仅对目标域名下的以下两类路径生效，其余路径不隐藏。
         */
        internal fun shouldHideEmbeddedXmHeader(url: String?): Boolean {
            // Null, empty and whitespace-only URLs never qualify.
            if (url.isNullOrBlank()) return false
            return try {
                val uri = Uri.parse(url)
                // Opaque URIs such as mailto: have no host or path to test, so they are rejected
                // here.
                if (!uri.isHierarchical) return false
                // The scheme is lowercased first, so "HTTPS" passes as "https".
                val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
                if (scheme != "http" && scheme != "https") return false
                val host = uri.host?.lowercase(Locale.ROOT) ?: return false
                // Host matching is exact: a subdomain or a different port-free alias of these
                // hosts does not qualify.
                if (host != "m.shop.example" && host != "m.test.shop.example") return false
                val path = uri.path ?: return false
                // Prefix match on the decoded path only; query and fragment are ignored. Example:
                // "/cashier2/mcashier/pay?x=1" matches, and so does "/trade/order/indexes", while
                // "/trade/order" does not.
                path.startsWith("/trade/order/index") || path.startsWith("/cashier2/mcashier/")
            } catch (_: Exception) {
                // Any parse failure is treated as "do not hide".
                false
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Errors are only logged after the default handling; pageLoadCallback is not told.
        Logger.e(TAG, "Resource error: ${error?.description}, code: ${error?.errorCode}, url: ${request?.url}")
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Logger.e(TAG, "HTTP error: ${errorResponse?.statusCode}, url: ${request?.url}")
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Every SSL error is logged and then cancelled, so the load never proceeds; super is not
        // called and pageLoadCallback gets no notice.
        Logger.e(TAG, "SSL Error: ${error?.toString()}")
        // Cancel the request for security
        handler?.cancel()
    }

    /**
     * Scripts are requested in a fixed order: bridge first, then the header script, then the
     * visibility push, and pageLoadCallback is told only after all of them are queued.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d(TAG, "Page finished loading: $url")

        // 注入JavaScript桥接代码
        injectBridgeJavaScript(view)

        // Skipped entirely unless the finished URL passes shouldHideEmbeddedXmHeader.
        hideEmbeddedXmHeaderIfNeeded(view, url)

        // 启动可见性监控
        view?.let { webView ->
            startVisibilityMonitoring(webView)

            // 立即检查可见性状态，不要延迟
            Logger.d(TAG, "页面加载完成，立即检查可见性状态")
            // The state is measured and pushed at once, so the page has a value without waiting
            // for the manager to report a change.
            val isVisible = visibilityManager.isWebViewVisible(webView)
            notifyPageVisibilityToH5(webView, url, isVisible)
        }

        // Called even when view is null, after the null-guarded steps above.
        pageLoadCallback?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d(TAG, "Page started loading: $url")
        // Page start only logs and forwards; nothing is injected at this point.
        pageLoadCallback?.onPageStarted(view, url, favicon)
    }


    /**
     * Inject bridge JavaScript into the page
     */
    private fun injectBridgeJavaScript(view: WebView?) {
        // A null view skips injection; the script itself keeps any existing ready and other
        // members.
        view?.evaluateJavascript(BRIDGE_JS) { result ->
            Logger.d(TAG, "Bridge JavaScript injection result: $result")
        }
    }

    /**
     * Handle URL destination with special handling for WeChat Pay and external schemes
     */
    private fun handleUrl(view: WebView, url: String): Boolean {
        Logger.d(TAG, "Handling URL: $url")
        // Runs for every URL that reaches handleUrl, including ones later redirected or handed to
        // an external app.
        WebViewFactory.handleUrlParams(view, url)

        // The load is restarted with a fixed Referer header and true is returned so the WebView
        // drops its own load of this URL, which would go out without that header.
        if (url.startsWith("https://wx.tenpay.com")) {
            Logger.d(TAG, "处理微信支付URL，添加Referer头")
            val headers = mapOf("Referer" to "https://m.shop.example")
            view.loadUrl(url, headers)
            return true
        }

        // 不同的scheme做处理
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Logger.d(TAG, "尝试启动外部应用处理scheme: $url")
            // 尝试启动外部应用来处理这个URL
            return try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The flag lets startActivity work when the WebView's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
                Logger.d(TAG, "成功启动外部应用处理scheme: $url")
                true // 成功启动外部应用，阻止WebView继续加载
            } catch (e: Exception) {
                Logger.e(TAG, "启动外部应用失败: $url", e)
                // 如果找不到对应的应用，调用错误回调
                pageLoadCallback?.onSchemeError(url, e)
                // After the failure is reported through onSchemeError, false lets the WebView try
                // the URL itself.
                false // 让WebView继续尝试加载，可能会报错或显示错误页面
            }
        }

        // Plain http(s) URLs other than the payment host stay inside the WebView.
        return false // Let WebView handle normal HTTP/HTTPS URLs
    }

    private fun hideEmbeddedXmHeaderIfNeeded(view: WebView?, url: String?) {
        view ?: return
        // The header script goes only to qualifying URLs, checked again in the delayed run.
        if (!shouldHideEmbeddedXmHeader(url)) return
        try {
            view.evaluateJavascript(HIDE_EMBEDDED_HEADER_JS, null)
        } catch (e: Exception) {
            Logger.w(TAG, "hideEmbeddedXmHeader evaluateJavascript failed", e)
        }
        // 部分 DOM 在首屏后才出现，延迟再注入一次
        view.postDelayed({
            try {
                val u = view.url
                if (shouldHideEmbeddedXmHeader(u)) {
                    view.evaluateJavascript(HIDE_EMBEDDED_HEADER_JS, null)
                }
            } catch (e: Exception) {
                Logger.w(TAG, "hideEmbeddedXmHeader delayed inject failed", e)
            }
        }, 400)
    }

    /**
     * 覆写 doUpdateVisitedHistory 方法,用于处理SPA应用通过history.pushState进行的导航
     * 在这些导航中,不会触发onPageFinished等回调,而doUpdateVisitedHistory是少数能捕获到url变化的回调之一
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        if (view != null) {
            // A blank URL from the callback falls back to the view's current URL.
            val urlToCheck =
                when {
                    !url.isNullOrBlank() -> url
                    else -> view.url
                }
            if (shouldHideEmbeddedXmHeader(urlToCheck)) {
                try {
                    // This only calls the hide function if an earlier injection defined it on this
                    // document; otherwise the snippet does nothing.
                    view.evaluateJavascript(
                        "try{if(window.__xmSdkApplyHideEmbeddedHeader){window.__xmSdkApplyHideEmbeddedHeader();}}catch(e){}",
                        null
                    )
                } catch (e: Exception) {
                    Logger.w(TAG, "doUpdateVisitedHistory invoke hide header failed", e)
                }
            }
        }
    }

    /**
     * Override URL loading to apply our destination handling
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // A true answer from pageLoadCallback stops here, so handleUrl and handleUrlParams never
        // run for that request; a null callback counts as false.
        val shouldOverrideCallback = pageLoadCallback?.shouldOverrideUrlLoading(view, request) ?: false
        if (shouldOverrideCallback) {
            return true
        } else {
            val url = request.url.toString()
            return handleUrl(view, url)
        }
    }

    /**
     * Fallback for older API levels
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Same order as the request overload: pageLoadCallback decides first, handleUrl only on
        // false.
        val shouldOverrideCallback = pageLoadCallback?.shouldOverrideUrlLoading(view, url) ?: false
        if (shouldOverrideCallback) {
            return true
        } else {
            return handleUrl(view, url)
        }
    }
}
