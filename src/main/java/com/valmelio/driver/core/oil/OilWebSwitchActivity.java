/*
 * Hosts one of three web-based fuelling pages inside an AgentWeb view and links it to the app
 * through two JavaScript bridge objects. The int extra type picks the header text and what the
 * right header button does. Types 1 and 2 offer a confirmed switch between two services through
 * OilH5Presenter, whose onGetOilSwitch callback opens a new instance and finishes this one. Any
 * other type offers a card-order page in the same web view. Leaving needs confirmation and
 * oilCardBalanceRecovery; the activity closes only when oilCardBalanceRecoverySuccess comes back.
 */
package com.valmelio.driver.core.oil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.valmelio.driver.App;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.CameraActivity;
import com.valmelio.driver.core.oil.data.IOilH5Contract;
import com.valmelio.driver.core.oil.data.OilH5Presenter;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.OilH5Entity;
import com.valmelio.driver.utils.CuMaterialDialogBehavior;
import com.valmelio.driver.utils.DeviceIdUtil;
import com.valmelio.driver.utils.NavigationUtils;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.result.SimpResult;
import com.valmelio.driver.widget.OrderActionDialog;
import com.valmelio.driver.widget.WebLayout;
import com.just.agentweb.AgentWeb;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OilWebSwitchActivity extends BaseActivity implements IOilH5Contract.IOilH5View, IOilH5Contract.OilWebView {
    private boolean isClear;
    private String llUrl;
    /**
     * 1 and 2 are the two switchable services; any other value, 0 by default, takes the card-order
     * layout.
     */
    private int type;
    private String wjUrl;
    /**
     * Lets onResume tell the first resume, while llUrl is still loading, from later returns to
     * this screen.
     */
    private boolean firstLoad = true;
    private OilH5Presenter oilH5Presenter;
    private OrderActionDialog orderActionDialog;
    private FrameLayout webContent;
    protected AgentWeb mAgentWeb;
    /**
     * Set only for types 1 and 2, the two cases where the switch dialog can be shown.
     */
    private String titleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_web_switch;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * The extra keys written here must match the keys initView reads back.
     */
    public static void start(Context context, String llUrl, String wjUrl, int type) {
        Intent intent = new Intent(context, OilWebSwitchActivity.class);
        intent.putExtra("llUrl", llUrl);
        intent.putExtra("wjUrl", wjUrl);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        webContent = findViewById(R.id.web_content);
        oilH5Presenter = new OilH5Presenter(this, this);
        orderActionDialog = new OrderActionDialog(this);
        // llUrl is the page that initAgentWebView loads. In the shown code wjUrl is only logged.
        llUrl = getIntent().getStringExtra("llUrl");
        type = getIntent().getIntExtra("type", 0);
        wjUrl = getIntent().getStringExtra("wjUrl");
        Log.w("数据网络", wjUrl + "");
        // Each branch sets the header and the right-button label, and the click handler later
        // branches on that label. The label is compared as text, so it must stay identical to the
        // string checked in the listener and in back_lay.
        if (type == 1) {
            setTopTitle("老吕加油");
            getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
            setRightTitle("切换到万金油");
            setLeftImage(R.drawable.x_back);
            getRightTitle().setTextColor(getResources().getColor(R.color.detail_black));
            titleDialog = "确认要切换到万金油吗";
        } else if (type == 2) {
            setTopTitle("万金油加油");
            getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
            setRightTitle("切换到老吕加油");
            titleDialog = "确认要切换到老吕加油吗";
            setLeftImage(R.drawable.x_back);
            getRightTitle().setTextColor(getResources().getColor(R.color.detail_black));
        } else {
            setTopTitle("惠加油");
            getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
            setLeftImage(R.drawable.x_back);
            setRightTitle("卡券订单");
            getRightTitle().setTextColor(getResources().getColor(R.color.detail_black));
        }
        // Only the else branch of the type check sets the order label, so this path is for types
        // other than 1 and 2. It changes only the top title, which back_lay then reads to know it
        // must return to the main page.
        getRightTitle().setOnClickListener(v -> {
            if ("卡券订单".equals(getRightTitle().getText().toString())) {
                setTopTitle("卡券订单");
                setLeftImage(R.drawable.black_back);
                mAgentWeb.getUrlLoader().loadUrl(ApiConfig.getHuiH5Url() + "/#/pages/order/index/index");
            } else {
                // Type 3 has no switch dialog, so the click is ignored.
                if(type == 3){
                    return ;
                }
                orderActionDialog.setViewData("提示", titleDialog, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderActionDialog.dismiss();
                    }
                }, "确认切换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The argument is the service to switch to: type 1 asks for "2", and type
                        // 2 asks for "1".
                        if (type == 1) {
                            oilH5Presenter.getOilDSwitch("2");
                        } else {
                            oilH5Presenter.getOilDSwitch("1");
                        }
                        orderActionDialog.dismiss();
                    }
                });
                orderActionDialog.show();
            }
        });
        // Runs last because the web view needs webContent, which is looked up at the start of
        // initView.
        initAgentWebView();
    }

    @Override
    public void back_lay() {
        // A top title showing the order label means the order page was opened from the right
        // button. Back then restores the main title and icon and steps the web view back one page
        // instead of leaving.
        if ("卡券订单".equals(getTopTitle().getText().toString())) {
            setTopTitle("惠加油");
            setLeftImage(R.drawable.x_back);
            mAgentWeb.back();
        } else {
            // noAutoDismiss keeps the dialog open after the confirm tap. The activity then
            // finishes only through oilCardBalanceRecoverySuccess, and the cancel handler must
            // dismiss the dialog itself.
            new MaterialDialog(this, CuMaterialDialogBehavior.INSTANCE).title(null, "提示")
                    .message(null, "确认要离开当前加油服务吗？", null)
                    .positiveButton(null, "确认离开", materialDialog -> {
                        oilH5Presenter.oilCardBalanceRecovery();
                        return Unit.INSTANCE;
                    })
                    .noAutoDismiss()
                    .negativeButton(null, "取消", materialDialog -> {
                        materialDialog.dismiss();
                        return Unit.INSTANCE;
                    })
                    .show();
        }
    }

    private void initAgentWebView() {
        // Places the web view in webContent with a default progress bar and an error layout for
        // main-frame failures. It exposes JsAndroidApi to the page as "android" and
        // JsEventInterface as "$api", then loads llUrl.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(webContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))  // 设置   IWebLayout
                .addJavascriptInterface("android", new JsAndroidApi(this))//添加js对象
                .addJavascriptInterface("$api", new JsEventInterface())
                .interceptUnkownUrl() // 拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings.
                .go(llUrl);
    }

    @Override
    protected void onResume() {
        // The web view lifecycle is forwarded before super here, and in onPause, so the page
        // pauses and resumes together with the activity.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // From the second resume on, for example after returning from CameraActivity, the page's
        // window.isReLoad() is called so it can refresh itself.
        if (!firstLoad) {
            if (mAgentWeb != null)
                mAgentWeb.getJsAccessEntrace().callJs("javascript:window.isReLoad()");
        }
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    public void onGetOilH5(OilH5Entity response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first and consumes it when it can act on it, for example by going
        // back in the page history. Only keys it leaves unused reach the checks below.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        new MaterialDialog(this, CuMaterialDialogBehavior.INSTANCE).title(null, "提示")
                .message(null, "确认要离开当前加油服务吗？", null)
                .positiveButton(null, "确认离开", materialDialog -> {
                    oilH5Presenter.oilCardBalanceRecovery();
                    return Unit.INSTANCE;
                })
                .noAutoDismiss()
                .negativeButton(null, "取消", materialDialog -> {
                    materialDialog.dismiss();
                    return Unit.INSTANCE;
                })
                .show();
        // The back key is always consumed here. The activity closes only after the confirm dialog
        // and a successful balance recovery.
        return true;
    }

    //老吕和万金油切换
    @Override
    public void onGetOilSwitch(String entity) {
        // The server reply is passed in as both URL extras. The type flips 1 to 2, and any other
        // value becomes 1. finish keeps only the new instance on the stack.
        start(this, entity, entity, type == 1 ? 2 : 1);
        finish();
    }

    @Override
    public void oilCardBalanceRecoverySuccess() {
        finish();
    }

    @Override
    public void getHuiTokenSuccess(String token) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Web view teardown runs after super.onDestroy, the reverse of the pause and resume order.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    //js跟java互相传值的桥梁
    class JsEventInterface {
        @JavascriptInterface
        public void getLocation(String fuckName) {
            // Calls back into the page function whose name the script passes in, with 1 and a
            // coordinates object. For example, the name cb with lat 30.5 and lng 120.1 gives
            // javascript:cb(1,{lat:30.5,lng:120.1}).
            StringBuilder sb = new StringBuilder();
            sb.append("javascript:")
                    .append(fuckName)
                    .append("(")
                    .append(1)
                    .append(",{lat:")
                    .append(App.Companion.getInstance().getLat())
                    .append(",lng:")
                    .append(App.Companion.getInstance().getLng())
                    .append("})");
            mAgentWeb.getJsAccessEntrace().callJs(sb.toString());
        }

        @JavascriptInterface
        public void openNav(String fuckName) {
            NavigationUtils.showMapDialog(OilWebSwitchActivity.this, fuckName, "");
        }

    }

    //js跟java互相传值的桥梁
    class JsAndroidApi {

        private FragmentActivity mContext;

        public JsAndroidApi(FragmentActivity context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public String getLocation() {
            // Unlike the "$api" version, this returns the coordinates synchronously as JSON
            // strings, for example {"lat":"30.5","lng":"120.1"}.
            Map map = new HashMap();
            map.put("lat", String.valueOf(App.getInstance().getLat()));
            map.put("lng", String.valueOf(App.getInstance().getLng()));
            Gson gson = new Gson();
            return gson.toJson(map);
        }

        @JavascriptInterface
        public void scanCode(String data) {
            // WebView calls @JavascriptInterface methods on a background thread, so the permission
            // check and the activity launch are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PermissionHelper.checkPermissionIsGranted(mContext, new RxPermissions(mContext), new String[]{Manifest.permission.CAMERA}, true, null, false, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CameraActivity.class);
                            intent.putExtra("type", 2);
                            // CameraActivity is started with type 2. The scanned text arrives in
                            // the "result" extra, and nothing is sent to the page when no data
                            // comes back.
                            SimpResult.getInstance().startActivityForResult(mContext, intent, (resultCode, resultData) -> {
                                if (resultData != null) {
                                    String result = resultData.getStringExtra("result");
                                    Map map = new HashMap();
                                    map.put("code", result);
                                    Gson gson = new Gson();
                                    // The result is wrapped as {"code": ...} JSON and handed to
                                    // window.scanCodeCallback as a single-quoted string argument.
                                    mAgentWeb.getJsAccessEntrace().callJs("javascript:window.scanCodeCallback('" + gson.toJson(map) + "')");

                                }
                            });
                            return null;
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public String getUniqueId() {
            // Returns whatever DeviceIdUtil gives for this activity, so the page can identify the
            // device.
            return DeviceIdUtil.getDeviceId(mContext);
        }

    }

    /**
     * @brief 内部WebChromeClient类
     */
    private class MyWbChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
