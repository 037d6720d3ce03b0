// Stand-in for AgentWeb (not served): the web container OilWebSwitchActivity builds. It loads the
// page into a plain WebView (the IWebLayout's, else a new one) inside the given parent, with
// JavaScript on and the named JavaScript objects added.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            if (js.startsWith("javascript:")) webView.loadUrl(js);
            else webView.evaluateJavascript(js, null);
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public interface JsAccessEntrace {
        void callJs(String js);
    }

    public interface JsInterfaceHolder {
        void addJavascriptInterface(String name, Object object);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /** The chain from with(activity) to go(url). */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private IWebLayout<?, ?> webLayout;
        private int errorLayout;
        private boolean interceptUnknownUrl;
        private final Map<String, Object> jsObjects = new LinkedHashMap<>();
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * No progress bar is shown, unlike AgentWeb, whose default indicator draws one while a
         * page loads.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        /**
         * clickViewId is dropped, so tapping the error view does not reload the page as it does in
         * AgentWeb.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setWebLayout(IWebLayout<?, ?> webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        /** Links with a scheme the WebView can't open (not http/https) are not followed. */
        public Builder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public Builder createAgentWeb() {
            WebView webView = webLayout != null ? webLayout.getWebView() : new WebView(activity);
            View content = webLayout != null ? webLayout.getLayout() : webView;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            for (Map.Entry<String, Object> e : jsObjects.entrySet()) webView.addJavascriptInterface(e.getValue(), e.getKey());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String scheme = request.getUrl().getScheme();
                    return interceptUnknownUrl && !"http".equals(scheme) && !"https".equals(scheme);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    content.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame() && errorLayout != 0 && parent != null) {
                        parent.addView(LayoutInflater.from(activity).inflate(errorLayout, parent, false));
                    }
                }
            });
            if (parent != null) {
                if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
                parent.addView(content, params != null ? params : new ViewGroup.LayoutParams(-1, -1));
            }
            agentWeb = new AgentWeb(webView);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (agentWeb == null) createAgentWeb();
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
