/*
 * Gives AgentWeb a custom layout by inflating a RelativeLayout and finding its WebView once in the
 * constructor. Both getters return those same instances on every call.
 */
package com.valmelio.driver.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.valmelio.driver.R;
import com.just.agentweb.IWebLayout;

public class WebLayout implements IWebLayout {

    private final RelativeLayout relativeLayout;
    private Activity mActivity;
    private WebView mWebView = null;

    public WebLayout(Activity activity) {

        this.mActivity = activity;
        // Inflated with no parent, so the layout is only attached when AgentWeb places it.
        this.relativeLayout = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_web_view, null);
        // Looked up by id inside the inflated layout, so the returned view is the one shown in
        // getLayout.
        this.mWebView = this.relativeLayout.findViewById(R.id.web_view);
    }

    @Override
    public ViewGroup getLayout() {
        return this.relativeLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
