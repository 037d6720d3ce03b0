/*
 * Shows the contents of a tapped push notification and then hands control to MainActivity.
 * onCreate uses a bare TextView as the whole layout and then calls handleOpenClick. That method
 * takes a JSON string from the intent's data Uri, or from the "JMessageExtra" extra when there is
 * no Uri. It reads the message id, channel, title, content and extras and shows them. Finally it
 * starts MainActivity, finishes itself and reports the open to JPush.
 */
package com.valmelio.driver.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    private static final String TAG = "JIGUANG-Example";
    private TextView mTextView;

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created before handleOpenClick runs, because the parse step writes into it.
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }

    /**
     * 处理点击事件，此处可获取自定义数据。
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        // A data Uri takes priority; extras are read only when the Uri is absent or converts to an
        // empty string.
        String data = null;
        if(getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        // 没有 Uri 数据时从 extras 中读取
        if(TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + data);
        // With no payload at all, the activity stays open showing an empty view and nothing is
        // reported.
        if(TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);

            String msgId = jsonObject.optString(KEY_MSGID);
            // optInt gives 0 for a missing or non-numeric field, and the byte cast keeps only the
            // low eight bits, so 3 stays 3 and 260 becomes 4.
            byte sourceType = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            String title = jsonObject.optString(KEY_TITLE);
            String content = jsonObject.optString(KEY_CONTENT);
            String extras = jsonObject.optString(KEY_EXTRAS);

            // optString never returns null, so these conversions always yield the same text, or ""
            // for absent keys.
            String msgIdStr = String.valueOf(msgId);
            String titleStr = String.valueOf(title);
            String contentStr = String.valueOf(content);
            String extrasStr = String.valueOf(extras);
            String sourceTypeStr = Utils.getPushSDKName(sourceType);

            mTextView.setText("msgId:"+msgIdStr
                    +"\ntitle:"+titleStr
                    +"\ncontent:"+contentStr
                    +"\nextras:"+extrasStr
                    +"\nplatform:"+sourceTypeStr
            );

            Intent intent = new Intent();
            intent.setClass(OpenClickActivity.this, MainActivity.class);
            // MainActivity receives the extra "type" = 8 and decides what to do with it.
            intent.putExtra("type", 8);
            // NEW_TASK together with RESET_TASK_IF_NEEDED brings the app's task forward with
            // MainActivity instead of stacking it on this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();

            // finish() only schedules teardown, so the open is still reported with the parsed id
            // and channel byte.
            JPushInterface.reportNotificationOpened(this, msgId, sourceType);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }
}
