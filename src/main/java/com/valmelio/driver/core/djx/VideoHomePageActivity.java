/*
 * Shows a DPSdk widget, built from DPWidgetUserProfileParam, as a fragment inside this activity's
 * container layout under a black status bar. onCreate calls init only when the SDK reports a
 * successful start and the fragment manager holds no fragment tagged "home_page". init creates the
 * widget through the SDK factory, attaches a listener whose callbacks only write debug log lines,
 * and adds the widget's fragment under that tag. The tag check and the isInited flag together keep
 * the fragment from being added twice.
 */
package com.valmelio.driver.core.djx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.valmelio.driver.R;
import com.valmelio.driver.utils.StatusBarUtils;

import java.util.List;
import java.util.Map;

public class VideoHomePageActivity extends AppCompatActivity {

    private static final String TAG = "VideoHomePageActivity";
    /**
     * Set once init has added the fragment; any later init call on this instance returns at once.
     */
    private boolean isInited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_djx_fragment_container);
        StatusBarUtils.setStatusBarColor(this, R.color.black);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getBundleExtra("extra_bundle");
        }

        // After the activity is recreated, the fragment manager restores the tagged fragment by
        // itself, so skipping init here avoids a second copy in the container. If the SDK has not
        // started, nothing is added at all.
        if (DPSdk.isStartSuccess() && getSupportFragmentManager().findFragmentByTag("home_page") == null) {
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        if (isInited) {
            return;
        }

        // Every callback below only logs its name, plus the position for page changes; the maps,
        // flags, error code and message passed in are not read.
        IDPWidget widget = DPSdk.factory().create(DPWidgetUserProfileParam.get().listener(new IDPDrawListener() {
            @Override
            public void onDPPageChange(int position) {
                log("onDPPageChange: " + position);
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                log("onDPVideoPlay");
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
                log("onDPVideoCompletion: " );
            }

            @Override
            public void onDPVideoOver(Map<String, Object> map) {
                log("onDPVideoOver");
            }

            @Override
            public void onDPClose() {
                log("onDPClose");
            }

            @Override
            public void onDPReportResult(boolean isSucceed) {
                log("onDPReportResult");
            }

            @Override
            public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
                log("onDPReportResult");
            }

            @Override
            public void onDPRequestStart(Map<String, Object> map) {
                log("onDPRequestStart");
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                log("onDPRequestSuccess");
            }

            @Override
            public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                log("onDPRequestFail");
            }

            @Override
            public void onDPClickAuthorName(Map<String, Object> map) {
                log("onDPClickAuthorName");
            }

            @Override
            public void onDPClickAvatar(Map<String, Object> map) {
                log("onDPClickAvatar");
            }

            @Override
            public void onDPClickComment(Map<String, Object> map) {
                log("onDPClickComment");
            }

            @Override
            public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                log("onDPClickLike");
            }

            @Override
            public void onDPVideoPause(Map<String, Object> map) {
                log("onDPVideoPause");
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> map) {
                log("onDPVideoContinue");
            }

            @Override
            public void onDPRefreshFinish() {
                log("onDPRefreshFinish");
            }
        }));
        // "home_page" is the tag onCreate looks up. commitAllowingStateLoss lets the add go
        // through even after the activity's state has been saved, at the cost of the add being
        // lost if that saved state is restored later.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, widget.getFragment(), "home_page").commitAllowingStateLoss();
        isInited = true;
    }

    private static void log(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(TAG, String.valueOf(msg));
    }
}
